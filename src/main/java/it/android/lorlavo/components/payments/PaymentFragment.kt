/*
 * Shows the user's account as a one-item payment list, applies coupons, and confirms payment by
 * updating the account on the server. The PaymentInfo parsed in onCreate is the same object
 * MatchPaymentAdapter holds, so fields changed here appear when rows are rebound. Confirming with
 * an editable card first gets a Stripe token from the adapter's card, then pay sends the update,
 * all under a non-cancelable progress dialog.
 */
package it.android.lorlavo.components.payments

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.lorlavo.sdk.api.PaymentsApi
import com.lorlavo.sdk.api.results.forms.PaymentHolderFormError
import com.lorlavo.sdk.api.results.forms.StripeCardFormError
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException
import com.lorlavo.sdk.models.Account
import com.lorlavo.sdk.models.PaymentInfo
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Token

import io.reactivex.Flowable

import it.android.lorlavo.R
import it.android.lorlavo.ui.AppListFragment
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.boolApiCall

import timber.log.Timber

class PaymentFragment : AppListFragment<Account>(), MatchPaymentAdapter.Listener {

    object Args {
        const val PaymentInfo = "payment_info"
    }

    private var paymentInfo: PaymentInfo? = null
    /**
     * Null until retrieveData emits; onConfirm does nothing while it is null, and pay sends this
     * same object.
     */
    private var account: Account? = null
    private var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws unless the fragment was built through newInstance; later code
        // dereferences paymentInfo with !!, so this must succeed.
        paymentInfo = PaymentInfo.fromJson(requireArguments().getString(Args.PaymentInfo))
    }

    override fun retrieveData(): Flowable<Iterable<Account>> {
        return apiCall { PaymentsApi().account }
            .map { account = it as Account
                val list = ArrayList<Account>()
                list.add(account!!)
                @Suppress("UNCHECKED_CAST")
                list as Iterable<Account> }
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        super.configureRecyclerView(recyclerView)
        recyclerView.setItemViewCacheSize(5)
        // A maximum of 0 keeps no spare holders of these view types in the shared pool, so each
        // one is created fresh rather than reused.
        recyclerView.recycledViewPool.setMaxRecycledViews(11, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(22, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(2, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(3, 0)
    }

    override fun getAdapter(items: ArrayList<Account>): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        MatchPaymentAdapter(items, paymentInfo!!, this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Non-cancelable so the user cannot dismiss it while a Stripe or account request is still
        // running.
        activity?.let { UiUtils.getProgressDialog(it) }?.let {
            it.setCancelable(false)
            progressDialog = it
        }
    }

    private fun showDialog() {
        progressDialog?.show()
    }

    private fun hideDialog() {
        progressDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that may still be showing if a request outlives the fragment.
        progressDialog?.dismiss()
    }

    override fun onCouponApplied(coupon: String) {
        apiCall { PaymentsApi().checkCoupon(paymentInfo!!, coupon) }
            .map { it as PaymentInfo }
            .subscribe({
                // Only the coupon fields are copied into the existing object, which the adapter
                // also holds, then the row at position 2 is rebound to show them.
                paymentInfo!!.couponError = it.couponError
                paymentInfo!!.coupon = it.coupon
                notifyItemChanged(2)
            }, {
                Timber.e(it)
            })
    }

    override fun onConfirm() {
        if (account != null) {
            // Editable card: the card entered in the adapter is tokenized first; otherwise the
            // stored card is kept and pay runs with no token.
            if (account!!.card.isEditable()) {
                val adapter = (rv.adapter as MatchPaymentAdapter)
                val card = adapter.card
                if (card != null) {
                    showDialog()
                    Stripe(requireActivity(), getString(R.string.stripe_key))
                        .createCardToken(card, callback = object : ApiResultCallback<Token> {
                            // The dialog stays up here; pay hides it once the account update
                            // finishes.
                            override fun onSuccess(result: Token) {
                                val token = result.id
                                Timber.i("stripe token received")
                                pay(token)
                            }

                            override fun onError(e: Exception) {
                                hideDialog()
                                showSnackbar(getString(R.string.stripe_card_error))
                                Timber.e(e)
                            }
                        })
                } else {
                    // No card entered: the error goes on the card row at position 0 and the list
                    // scrolls there, with no network call.
                    val adapter = (rv.adapter as? MatchPaymentAdapter)
                    adapter?.setCardFormError(StripeCardFormError().apply {
                        token.error = getString(R.string.stripe_card_error)
                    })
                    rv.adapter?.notifyItemChanged(0)
                    rv.smoothScrollToPosition(0)
                }
            } else
                pay(null)
        }
    }

    private fun pay(stripeToken: String?) {
        // A null token leaves the card's existing stripeToken untouched.
        if (stripeToken != null) account?.card?.stripeToken = stripeToken
        boolApiCall { PaymentsApi().updateAccount(account) }
            .subscribe({
                hideDialog()
                (activity as PaymentActivity).finishWith(true, paymentInfo!!)
            }, {
                hideDialog()
                it.printStackTrace()
                when (it) {
                    is InvalidFormException -> {
                        // Validation errors are routed to the holder or card form in the adapter;
                        // other failures show a snackbar with the message, or the exception text
                        // if there is none.
                        when (it.form) {
                            is PaymentHolderFormError -> {
                                (rv.adapter as? MatchPaymentAdapter)?.setHolderFormError(it.form as PaymentHolderFormError)
                            }
                            is StripeCardFormError -> {
                                (rv.adapter as? MatchPaymentAdapter)?.setCardFormError(it.form as StripeCardFormError)
                            }
                        }
                    }
                    else -> {
                        Timber.e("TODO")
                        showSnackbar(it.localizedMessage ?: it.toString())
                    }
                }

            })
    }

    companion object {
        /**
         * paymentInfo is the JSON string that onCreate parses with PaymentInfo.fromJson.
         */
        fun newInstance(paymentInfo: String) = PaymentFragment().apply {
            arguments = Bundle().apply {
                putString(Args.PaymentInfo, paymentInfo)
            }
        }
    }
}
