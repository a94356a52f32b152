/*
 * Hosts the abuse-report screen for one user. On create it fetches that user's AbuseReport through
 * UserApi.getAbuses. The fetched report is stored and pushed into reportPublishSubject, which
 * ReportAbuseFragment reads through getReport. The subject starts with an empty AbuseReport, so a
 * subscriber gets a value before the fetch completes.
 */
package it.android.lorlavo.components.user

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.AbuseReport
import io.caldeno.android.ui.ModalActivity
import io.reactivex.subjects.BehaviorSubject
import it.android.lorlavo.R
import it.android.lorlavo.ui.ApiCallUtils
import timber.log.Timber

class ReportAbuseActivity : ModalActivity() {

    /**
     * Key shared with ReportAbuseFragment, used for both the intent extra and the fragment
     * arguments.
     */
    object Args {
        const val UserId: String = "user_id"
    }

    private val reportPublishSubject: BehaviorSubject<AbuseReport> = BehaviorSubject.createDefault(AbuseReport())

    private var report: AbuseReport? = null

    companion object {

        fun start(activity: AppCompatActivity, userId: Int) {
            val intent = Intent(activity, ReportAbuseActivity::class.java)
            intent.putExtra(Args.UserId, userId)
            activity.startActivity(intent)
        }

    }

    override fun getFragment(): Fragment {
        // A missing extra gives user id 0, and that id is passed on to the fragment.
        return ReportAbuseFragment.newInstance(intent.getIntExtra(Args.UserId, 0))
    }

    override fun getActivityTitle(): Int {
        return R.string.report
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApiCallUtils.apiCall(this,
                object : ApiCallUtils.Api {
                    override fun call(): Result {
                        return UserApi().getAbuses(intent.getIntExtra(Args.UserId, 0))
                    }
                })
                .map{ it as AbuseReport }
                .subscribe({
                    report = it
                    reportPublishSubject.onNext(it)
                }, { Timber.e(it) })
    }

    /**
     * Hands out the subject itself, so callers get the replayed latest report and every later one.
     */
    fun getReport(): BehaviorSubject<AbuseReport> {
        return reportPublishSubject
    }

}
