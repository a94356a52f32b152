/*
 * Screen that hosts a fresh PaymentsFragment under the match-payments title; start launches it
 * from any activity without expecting a result.
 */
package it.android.lorlavo.components.payments

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import io.caldeno.android.ui.UpperActivity

import it.android.lorlavo.R

class PaymentsActivity : UpperActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PaymentsActivity::class.java))
        }
    }

    override fun getFragment(): Fragment = PaymentsFragment.newInstance()
    override fun getActivityTitle() = R.string.match_payments
}
