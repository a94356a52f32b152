/*
 * Lists one user's abuse report and submits it back. The list holds at most one item: the latest
 * AbuseReport from the hosting ReportAbuseActivity. Every emission from the activity's subject
 * clears the list and reloads it. The adapter calls onSubmit with its button. The fragment then
 * saves its current report for the user id in its arguments and closes the activity when the save
 * returns true.
 */
package it.android.lorlavo.components.user

import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.AbuseReport
import io.reactivex.Flowable
import it.android.lorlavo.components.settings.AbuseReportAdapter
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppListFragment
import timber.log.Timber

class ReportAbuseFragment: AppListFragment<AbuseReport>(), AbuseReportAdapter.SubmitListener {

    companion object {

        /**
         * onSubmit reads the id back from these arguments with !!, so an instance without
         * arguments would crash on submit.
         */
        fun newInstance(userId: Int):Fragment {
            val fragment = ReportAbuseFragment()
            val bundle = Bundle()
            bundle.putInt(ReportAbuseActivity.Args.UserId, userId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getFabIcon(): Int = 0
    override fun useFab(): Boolean = false
    override fun onFabClick() { }

    /**
     * Starts empty and is replaced by each report the activity emits.
     */
    private var report: AbuseReport = AbuseReport()

    override fun getAdapter(items: ArrayList<AbuseReport>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return AbuseReportAdapter(items, this)
    }

    override fun retrieveData(): Flowable<Iterable<AbuseReport>> {
        // A report whose abuses is null yields an empty list rather than a single row.
        if( report.abuses == null) {
            return Flowable.just(ArrayList())
        }
        val items: ArrayList<AbuseReport> = arrayListOf()
        items.add(report)
        return Flowable.just(items)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as ReportAbuseActivity).getReport().subscribe {
            report = it
            clearItems()
            loadData()
        }
    }

    override fun onSubmit(report: Button) {
        // The button stays disabled until the call succeeds or fails, which blocks duplicate
        // submissions while a save is running.
        report.isEnabled = false
        boolApiCall(object : ApiCallUtils.Api {
            override fun call(): Result {
                return UserApi().saveAbuseReport(this@ReportAbuseFragment.arguments!!.getInt(ReportAbuseActivity.Args.UserId), this@ReportAbuseFragment.report)
            }
        })
        .subscribe(
                {
                    report.isEnabled = true
                    // A false result re-enables the button and keeps the screen open for another
                    // try.
                    if(it.isTrue)
                        activity?.finish()
                }, {
                    Timber.e(it)
                    report.isEnabled = true
                }
        )
    }
}
