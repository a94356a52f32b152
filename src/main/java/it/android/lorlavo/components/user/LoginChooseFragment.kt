/*
 * Shows the login choice screen and decides whether the user can skip it. On resume it disables
 * every control and shows a progress bar while UserApi checks for an existing login. After a 300
 * ms delay it re-enables the controls and either starts the app through EntryActivity or shows the
 * onboarding, which appears only once. Each button click is debounced and starts one login route.
 * The token callbacks assigned in onViewCreated send the token to the matching UserApi register
 * call, then open MainActivity and finish the host activity. Every subscription except the
 * onboarding check is passed to addSubscription.
 */
package it.android.lorlavo.components.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.caldeno.core.results.BooleanValue
import com.jakewharton.rxbinding2.view.RxView

import io.caldeno.android.disable
import io.caldeno.android.enable
import io.caldeno.android.gone
import io.caldeno.android.visible
import io.reactivex.android.schedulers.AndroidSchedulers

import it.android.lorlavo.R
import it.android.lorlavo.components.EntryActivity
import it.android.lorlavo.components.home.MainActivity
import it.android.lorlavo.components.login.HowItWorksActivity
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.boolApiCall

import java.util.concurrent.TimeUnit

import timber.log.Timber

class LoginChooseFragment : BaseLoginFragment() {
    companion object {
        fun newInstance(): LoginChooseFragment {
            return LoginChooseFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click goes through the private onClick extension below, so a burst of taps runs the
        // action once.
        requireView().findViewById<AppCompatButton>(R.id.telephone_button).onClick {
            loginWithAccountKit(null, null)
        }

        requireView().findViewById<AppCompatButton>(R.id.google_button).onClick {
            loginWithGoogle()
        }

        requireView().findViewById<AppCompatButton>(R.id.facebook_button).onClick {
            loginWithFacebook(null)
        }

        requireView().findViewById<AppCompatButton>(R.id.email_button).onClick {
            loginWithEmail()
        }

        requireView().findViewById<TextView>(R.id.how_it_works).onClick {
            howItWorksWizard()
        }

        //Add listener
        onFacebookLogin = { token ->
            showDialog()
            requireView().findViewById<ProgressBar>(R.id.progress1).visible()
            apiCall {
                val userApi = UserApi()
                userApi.registerWithFacebook(token.token)
            }.subscribe({
                // On success the progress bar and dialog are hidden before startApp, which
                // finishes the host activity.
                requireView().findViewById<ProgressBar>(R.id.progress1).gone()
                hideDialog()
                startApp()
            }, {
                // On failure the error is only logged, and the user stays on this screen to pick
                // another route.
                requireView().findViewById<ProgressBar>(R.id.progress1).gone()
                hideDialog()
                Timber.e(it)
            }).also { addSubscription(it) }
        }

        // This callback has the same shape as the Facebook one, but it passes the received token
        // straight to registerWithGoogle, while the Facebook one passes token.token.
        onGoogleLogin = { token ->
            showDialog()
            requireView().findViewById<ProgressBar>(R.id.progress1).visible()
            apiCall {
                val userApi = UserApi()
                userApi.registerWithGoogle(token)
            }.subscribe({
                requireView().findViewById<ProgressBar>(R.id.progress1).gone()
                hideDialog()
                startApp()
            }, {
                requireView().findViewById<ProgressBar>(R.id.progress1).gone()
                hideDialog()
                Timber.e(it)
            }).also { addSubscription(it) }
        }

        onAccountKitLogin = { token ->
            showDialog()
            requireView().findViewById<ProgressBar>(R.id.progress1).visible()
            apiCall {
                val userApi = UserApi()
                userApi.registerWithAccountKit(token)
            }.subscribe({
                requireView().findViewById<ProgressBar>(R.id.progress1).gone()
                hideDialog()
                startApp()
            }, {
                requireView().findViewById<ProgressBar>(R.id.progress1).gone()
                hideDialog()
                Timber.e(it)
            }).also { addSubscription(it) }
        }

        // The email route makes no register call here and goes straight to startApp.
        onEmailLogin = {
            startApp()
        }
    }

    /**
     * The controls stay disabled until the logged-in check settles, so no login flow can start
     * during the check. Both the result branch and the error branch re-enable them.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<AppCompatButton>(R.id.facebook_button).disable()
        requireView().findViewById<AppCompatButton>(R.id.google_button).disable()
        requireView().findViewById<AppCompatButton>(R.id.telephone_button).disable()
        requireView().findViewById<AppCompatButton>(R.id.email_button).disable()
        requireView().findViewById<TextView>(R.id.how_it_works).disable()

        requireView().findViewById<ProgressBar>(R.id.progress1).visible()
        // The result is delivered on the main thread after a 300 ms delay, so the UI updates below
        // run on the thread that owns the views.
        boolApiCall {
            val userApi = UserApi()
            userApi.isUserLoggedIn()
        }.delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // requireView throws if the view is already gone when the delayed result arrives, and
            // the EntryActivity cast throws under any other host. Both cases end in the catch,
            // which logs the error and falls back to the onboarding check.
            try {
                requireView().findViewById<ProgressBar>(R.id.progress1).gone()
                requireView().findViewById<AppCompatButton>(R.id.facebook_button).enable()
                requireView().findViewById<AppCompatButton>(R.id.google_button).enable()
                requireView().findViewById<AppCompatButton>(R.id.telephone_button).enable()
                requireView().findViewById<AppCompatButton>(R.id.email_button).enable()
                requireView().findViewById<TextView>(R.id.how_it_works).enable()
                if (it.isTrue()) {
                    (activity as EntryActivity).startApp()
                } else {
                    showOnBoarding()
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                showOnBoarding()
            }
        }, {
            // If the check fails, onboarding is considered before the controls are restored, so
            // first-time users still see the wizard.
            showOnBoarding()
            Timber.e(it)
            try {
                requireView().findViewById<ProgressBar>(R.id.progress1).gone()
                requireView().findViewById<AppCompatButton>(R.id.facebook_button).enable()
                requireView().findViewById<AppCompatButton>(R.id.google_button).enable()
                requireView().findViewById<AppCompatButton>(R.id.telephone_button).enable()
                requireView().findViewById<AppCompatButton>(R.id.email_button).enable()
                requireView().findViewById<TextView>(R.id.how_it_works).enable()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }).also { addSubscription(it) }
    }

    /**
     * Reads the first_start flag, which defaults to true when missing. The filter drops a false
     * value, so nothing happens after the first run. On true, the flag is written false and then
     * HowItWorksActivity opens, which limits it to one automatic showing.
     */
    private fun showOnBoarding() {
        if (activity != null) {
            boolApiCall {
                val settings = activity!!.getSharedPreferences("it.android.lorlavo.no_backup", Context.MODE_PRIVATE)
                BooleanValue(settings.getBoolean("first_start", true))
            }.filter {
                it.isTrue()
            }.subscribe({
                activity?.getSharedPreferences("it.android.lorlavo.no_backup", Context.MODE_PRIVATE)?.edit()?.putBoolean("first_start", false)?.apply()
                HowItWorksActivity.start(activity)
            }, {
                Timber.e(it)
            })
        }
    }

    /**
     * debounce emits only after 250 ms with no further click, so the action fires after the pause
     * rather than on the first tap. observeOn moves delivery back to the main thread before the
     * closure runs.
     */
    private fun View.onClick(closure: () -> Unit) {
        RxView.clicks(this).debounce(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
            closure.invoke()
        }, {
            it.printStackTrace()
        }).also { addSubscription(it) }
    }

    /**
     * Opens the wizard directly without touching first_start, so the user can replay it at any
     * time.
     */
    private fun howItWorksWizard() {
        startActivity(Intent(activity, HowItWorksActivity::class.java))
    }

    /**
     * Finishing the host activity right after starting MainActivity means Back from the main
     * screen does not return to login.
     */
    internal fun startApp() {
        MainActivity.start(activity, null)
        activity?.finish()
    }
}
