/*
 * Lets the user change their password from a settings screen. A tap on the button and the
 * keyboard's Done action on the new-password field both lead to changePassword. It disables the
 * button, sends the old and new passwords through UserApi, and finishes the host activity on
 * success. On failure, per-field messages from an InvalidFormException are shown under the
 * matching input wrappers, and the button is enabled again so the user can retry.
 */
package it.android.lorlavo.components.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatButton
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.forms.PasswordChangeForm
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.caldeno.android.disable
import io.caldeno.android.enable
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.boolApiCall
import it.android.lorlavo.ui.handleError
import it.android.lorlavo.ui.onClick
import timber.log.Timber

class ChangeUserPasswordFragment : AppBaseFragment() {

    companion object {
        fun newInstance(): ChangeUserPasswordFragment {
            return ChangeUserPasswordFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.change_user_password, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<AppCompatButton>(R.id.change_password).onClick {
            changePassword()
        }

        view!!.findViewById<TextInputEditText>(R.id.new_password).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> changePassword()
            }
            // Returning true consumes every editor action, not just Done, so the keyboard's
            // default handling never runs for this field.
            true
        }
    }

    private fun changePassword() {
        // The button's enabled state also serves as an in-flight guard. A second tap or Done press
        // while a request is pending returns here, so only one change request runs at a time.
        if (!view!!.findViewById<AppCompatButton>(R.id.change_password).isEnabled) return
        view!!.findViewById<AppCompatButton>(R.id.change_password).disable()

        addSubscription(boolApiCall {
            UserApi().changePassword(view!!.findViewById<TextInputEditText>(R.id.old_password).text.toString(),
                    view!!.findViewById<TextInputEditText>(R.id.new_password).text.toString())
        }.subscribe({
            activity?.finish()
        }) {
            // Only form-validation failures carry per-field messages. Any other error skips this
            // block and just re-enables the button and logs.
            if (it is InvalidFormException) {
                // The cast assumes a failed password change always attaches a PasswordChangeForm
                // to the exception.
                val form = it.form as PasswordChangeForm
                view!!.findViewById<TextInputLayout>(R.id.old_password_wrapper).handleError(form.oldPassword)
                view!!.findViewById<TextInputLayout>(R.id.new_password_wrapper).handleError(form.newPassword)
            }

            // Re-enabling happens only on error. On success the activity finishes instead, so the
            // button stays disabled.
            view!!.findViewById<AppCompatButton>(R.id.change_password).enable()
            Timber.e(it)
        })
    }
}
