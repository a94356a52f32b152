/*
 * Sends a new email address to the server. The keyboard's done action and the goOn button both
 * call proceed, which passes the field text to changeEmail through boolApiCall. On success the
 * host activity is given RESULT_OK and finishes. On an InvalidFormException the form's email error
 * is shown on the email wrapper, and any other error is only logged.
 */
package it.android.lorlavo.components.settings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.forms.SignupFormError
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.boolApiCall
import it.android.lorlavo.ui.handleError
import it.android.lorlavo.ui.onClick
import it.android.lorlavo.databinding.InsertMailFragmentBinding
import timber.log.Timber

class ChangeUserEmailFragment : AppBaseFragment() {

    companion object {
        fun newInstance(): ChangeUserEmailFragment {
            return ChangeUserEmailFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.insert_mail_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener returns true for every action, so the event is consumed even when proceed
        // is not called.
        InsertMailFragmentBinding.bind(requireView()).email.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                proceed()
            }
            true
        }
        InsertMailFragmentBinding.bind(requireView()).goOn.onClick {
            proceed()
        }
    }

    private fun proceed() {
        boolApiCall(this) { UserApi().changeEmail(InsertMailFragmentBinding.bind(requireView()).email.text.toString()) }
                .subscribe({
                    // If the fragment is already detached, activity is null and nothing happens.
                    activity?.let { it.setResult(Activity.RESULT_OK); it.finish() }
                }, { e ->
                    Timber.e(e)

                    // Only form validation errors reach the UI; network or other failures give no
                    // visible feedback here.
                    when (e) {
                        is InvalidFormException -> (e.form as SignupFormError).let {
                            InsertMailFragmentBinding.bind(requireView()).emailWrapper.handleError(it.email)
                        }
                    }
                }).let { addSubscription(it) }
    }
}
