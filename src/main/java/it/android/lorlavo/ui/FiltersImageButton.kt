/*
 * Image button that opens a FiltersDialog when clicked and swaps its icon to show whether filters
 * are active. includeMatches and listener are read at click time, so set them before the user
 * taps. The dialog is shown on the activity found by unwrapping the view's context.
 */
package it.android.lorlavo.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat

import it.android.lorlavo.R
import it.android.lorlavo.components.filters.FiltersDialog

class FiltersImageButton: AppCompatImageButton {

    var includeMatches: Boolean = false
    var listener: FiltersDialog.DismissListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context?) {
        this.setOnClickListener {
            val dialog = FiltersDialog.newInstance(this.includeMatches)
            // Each click copies the current listener into a new dialog, so reassigning it later
            // affects only dialogs opened afterwards.
            dialog.listener = listener

            val activity = getActivityLoopingOnContext()

            // If no AppCompatActivity hosts the view, the dialog is built but never shown, and the
            // click has no visible effect.
            if (activity != null && activity is AppCompatActivity){
                dialog.show(activity.fragmentManager, "FiltersDialog");
            }
        }
    }

    /**
     * Only switches the drawable. It does not change includeMatches or any filter state.
     */
    fun setActive(active: Boolean){
        if (active) {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_filters_active))
        } else {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_filter_list))
        }
    }

}
