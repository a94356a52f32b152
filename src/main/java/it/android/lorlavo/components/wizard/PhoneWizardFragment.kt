/*
 * Runs a phone-number step. On creation it loads the user's settings to prefill the login with the
 * saved phone prefix and number, or starts the login blank if that load fails. The callback it
 * installs sends the login result to UserApi.verifyWithAccountKit, then calls finish on the host.
 * Under WizardActivity that call advances to the next step; under PhoneVerificationActivity,
 * success also reports RESULT_OK.
 */
package it.android.lorlavo.components.wizard

import android.app.Activity
import android.os.Bundle

import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.models.User

import it.android.lorlavo.components.settings.PhoneVerificationActivity
import it.android.lorlavo.components.user.BaseLoginFragment
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.apiCall

import com.lorlavo.sdk.exceptions.ErrorException

import timber.log.Timber

class PhoneWizardFragment : BaseLoginFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is assigned before the login is started below, so it is in place when a
        // result arrives.
        onAccountKitLogin = {
            apiCall({ UserApi().verifyWithAccountKit(it) })
                    .subscribe({
                        // The fragment may be detached by the time the call completes; with no
                        // activity, the result is dropped.
                        val act = activity ?: return@subscribe
                        when (act) {
                            is WizardActivity -> {
                                act.finish()
                            }
                            is PhoneVerificationActivity -> {
                                // Only this host gets an explicit OK result, and only on success.
                                act.setResult(Activity.RESULT_OK)
                                act.finish()
                            }
                        }
                    }, {
                        Timber.e(it)
                        hideDialog()
                        val act = activity ?: return@subscribe
                        when (act) {
                            is WizardActivity -> {
                                // Error exceptions show their error in a dialog and finish only
                                // from its callback; any other failure finishes at once.
                                if (it is ErrorException) {
                                    UiUtils.getErrorDialog(act, it.error) {
                                        act.finish()
                                    }.show()
                                } else {
                                    act.finish()
                                }
                            }
                            is PhoneVerificationActivity -> {
                                if (it is ErrorException) {
                                    UiUtils.getErrorDialog(act, it.error) {
                                        act.finish()
                                    }.show()
                                } else {
                                    act.finish()
                                }
                            }
                        }
                    })
        }
        apiCall({ UserApi().getMeSettings() })
                .map {
                    // A response of another type fails this cast and goes to the error branch,
                    // which starts a blank login.
                    it as User
                }
                .subscribe({
                    loginWithAccountKit(it.account.phonePrefix, it.account.phoneNumber)
                }, {
                    loginWithAccountKit(null, null)
                })
    }

    override fun onAccountKitCancelled() {
        activity?.finish()
    }
}
