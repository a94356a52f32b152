/*
 * Hosts ConfirmSubscriptionFragment in a modal screen for confirming a match enrollment.
 * startForResult passes the MatchSubscription as JSON under the "ms" extra and launches the screen
 * from a fragment with a request code. finishWith turns the outcome into RESULT_OK or
 * RESULT_CANCELED, so that fragment's onActivityResult learns whether the enrollment was
 * confirmed.
 */
package it.android.lorlavo.components.matches

import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.models.MatchSubscription
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseModalActivity

class ConfirmSubscriptionActivity : AppBaseModalActivity() {
    override fun getFragment(): Fragment {
        // Hands the raw JSON string to the fragment, which is responsible for parsing it.
        return ConfirmSubscriptionFragment.newInstance(intent.getStringExtra(Args.MatchSubscription))
    }

    fun finishWith(success: Boolean) {
        if (success) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun getActivityTitle(): Int = R.string.confirm_enrollment
    protected override val screenName: String
        /**
         * Screen name reported for this screen; it stays the same whatever the match id.
         */
        protected get() = "matches/id/subscribe"

    object Args {
        const val MatchSubscription = "ms"
    }

    companion object {
        fun startForResult(fragment: Fragment, ms: MatchSubscription, requestCode: Int) {
            val intent = Intent(fragment.activity, ConfirmSubscriptionActivity::class.java)
            intent.putExtra(Args.MatchSubscription, ms.toJson())
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
