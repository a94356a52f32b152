/*
 * Hosts the payment screen and carries a PaymentInfo in and out as JSON under one extra key.
 * startForResult serialises it into the launching intent, and getFragment hands the raw JSON to
 * PaymentFragment. finishWith either returns the info with RESULT_OK or returns RESULT_CANCELED
 * with no data, then closes the activity.
 */
package it.android.lorlavo.components.payments

import android.content.Intent

import androidx.fragment.app.Fragment

import com.lorlavo.sdk.models.PaymentInfo

import it.android.lorlavo.R
import it.android.lorlavo.ui.AppUpperActivity

class PaymentActivity : AppUpperActivity() {
  object Args {
    const val PaymentInfo = "payment_info"
  }

  companion object {
    fun startForResult(fragment: Fragment, paymentInfo: PaymentInfo, requestCode: Int) {
      val intent = Intent(fragment.activity, PaymentActivity::class.java)

      intent.putExtra(Args.PaymentInfo, paymentInfo.toJson())

      fragment.startActivityForResult(intent, requestCode)
    }
  }

  override fun getFragment(): Fragment {
    // Throws if the activity was started without the extra; startForResult always sets it.
    val paymentInfoJson = intent.getStringExtra(Args.PaymentInfo)!!

    return PaymentFragment.newInstance(paymentInfoJson)
  }

  override fun getActivityTitle(): Int {
    return R.string.match_payment
  }

  override val screenName: String get() {
    return "payments"
  }

  fun finishWith(success: Boolean, paymentInfo: PaymentInfo) {
    if (success) {
      val intent = Intent()

      intent.putExtra(Args.PaymentInfo, paymentInfo.toJson())

      setResult(RESULT_OK, intent)
    } else {
      setResult(RESULT_CANCELED)
    }

    finish()
  }
}
