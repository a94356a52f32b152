/*
 * Hosts a fragment that describes Stripe Connect and opens the given URL in a web view for result.
 * When the web view returns OK, the activity also finishes with OK, so the caller that used start
 * receives RESULT_OK for its own request code.
 */
package it.android.lorlavo.components.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.caldeno.android.inflate

import it.android.lorlavo.R
import it.android.lorlavo.components.home.WebViewActivity
import it.android.lorlavo.databinding.FragmentStripeConnectBinding
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.AppUpperActivity
import it.android.lorlavo.ui.onClick

class StripeConnectActivity : AppUpperActivity() {
    /**
     * The URL extra is put there by start; the !! throws if the activity is launched without it.
     */
    override fun getFragment() = StripeConnectFragment.newInstance(intent.getStringExtra(StripeConnectFragment.Args.Url)!!)

    class StripeConnectFragment : AppBaseFragment() {

        object Args {
            const val Url = "url"
        }

        object RequestCodes {
            /**
             * Tags the web view launch so onActivityResult can ignore results from other requests.
             */
            const val StripeConnect = 1001
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            container?.inflate(R.layout.fragment_stripe_connect)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val description = FragmentStripeConnectBinding.bind(view).description
            // The string resource holds HTML; LinkMovementMethod makes its links tappable.
            description.text = Html.fromHtml(resources.getString(R.string.stripe_connect_platform_overview))
            description.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // Without arguments the connect button gets no click handler.
            val args = arguments ?: return

            FragmentStripeConnectBinding.bind(requireView()).connect.onClick {
                // A missing URL falls back to an empty string rather than failing.
                WebViewActivity.startForResult(this@StripeConnectFragment,
                    args.getString(Args.Url, ""),
                    "Stripe Connect",
                    RequestCodes.StripeConnect
                )
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Results for other request codes, or anything other than OK, leave the activity open.
            if (requestCode != RequestCodes.StripeConnect) return
            if (resultCode != Activity.RESULT_OK) return
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }


        companion object {
            fun newInstance(url: String) = StripeConnectFragment().apply {
                arguments = Bundle().apply {
                    putString(Args.Url, url)
                }
            }
        }
    }

    companion object {
        fun start(fragment: Fragment, url: String, requestCode: Int) {
            val intent = Intent(fragment.activity, StripeConnectActivity::class.java).apply {
                putExtra(StripeConnectFragment.Args.Url, url)
            }
            // Launching from the fragment delivers the result to that fragment's onActivityResult
            // with the caller's requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
