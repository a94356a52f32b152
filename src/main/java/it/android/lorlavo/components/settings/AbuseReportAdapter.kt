/*
 * Shows a form for the first AbuseReport in items: one row per abuse option, then a free-text
 * description row, then a submit row. Row types are chosen by counting back from the end, so the
 * setting rows index straight into abuses. The description row writes edits back into the report's
 * body, so the report already holds the user's text when the submit row hands its button to
 * SubmitListener.
 */
package it.android.lorlavo.components.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.models.AbuseReport
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.view.RxView
import io.caldeno.android.inflate
import io.reactivex.android.schedulers.AndroidSchedulers
import it.android.lorlavo.R
import java.util.concurrent.TimeUnit

class AbuseReportAdapter(private val items: ArrayList<AbuseReport>, private val submitListener : SubmitListener)
    : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    object ViewType {
        const val SETTING = 1
        const val DESCRIPTION = 2
        const val SUBMIT = 3
    }

    interface SubmitListener {
        fun onSubmit(report: Button)
    }

    /**
     * With 3 abuses itemCount is 5: positions 0 to 2 are SETTING, 3 is DESCRIPTION and 4 is
     * SUBMIT.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == itemCount - 1 -> ViewType.SUBMIT
        position == itemCount - 2 -> ViewType.DESCRIPTION
        else -> ViewType.SETTING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder = when (viewType) {
        ViewType.SETTING -> SettingViewHolder.create(parent)
        ViewType.DESCRIPTION -> DescriptionAbuseReportViewHolder.create(parent)
        ViewType.SUBMIT -> {
            val holder = SubmitAbuseReportViewHolder.create(parent)
            // The click stream is wired once per created submit holder. debounce emits only after
            // 500 ms with no further click, so a burst of taps gives one onSubmit. It emits on
            // RxJava's computation scheduler, which is why observeOn brings delivery back to the
            // main thread.
            RxView.clicks(holder.itemView.findViewById<AppCompatButton>(R.id.report))
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        val button = holder.itemView.findViewById<AppCompatButton>(R.id.report)
                        submitListener.onSubmit(button)
                    }
            holder
        }
        else -> throw Exception()
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Every row binds against the first report only. A setting row's adapter position is also
        // its index in abuses.
        with(items[0]) {
            when (holder) {
                is SettingViewHolder -> holder.bind(abuses[position])
                is DescriptionAbuseReportViewHolder -> holder.bind(this)
                is SubmitAbuseReportViewHolder -> { }
                else -> throw Exception()
            }
        }
    }

    // One row per abuse, plus the description and submit rows
    override fun getItemCount(): Int {
        // With no report, or with null abuses, the list is empty, so neither the description row
        // nor the submit row appears.
        return if (items.size == 0 || items[0].abuses == null) 0 else items[0].abuses.size + 2
    }

    class SubmitAbuseReportViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup) = SubmitAbuseReportViewHolder(parent.inflate(R.layout.row_submit_abuse_report))
        }
    }

    class DescriptionAbuseReportViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        /**
         * The watcher is kept so it can be removed before setText on a rebind. Otherwise setText
         * would fire the old watcher and write this report's text into the previously bound
         * report, and listeners would pile up.
         */
        private var watcher: TextWatcher? = null

        fun bind(report: AbuseReport) = with(report) {
            itemView.findViewById<TextInputEditText>(R.id.description).removeTextChangedListener(watcher)
            itemView.findViewById<TextInputEditText>(R.id.description).setText(body)
            watcher = object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    body = text.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            }
            itemView.findViewById<TextInputEditText>(R.id.description).addTextChangedListener(watcher)
        }

        companion object {
            fun create(parent: ViewGroup) = DescriptionAbuseReportViewHolder(parent.inflate(R.layout.row_description_abuse_report))
        }
    }
}
