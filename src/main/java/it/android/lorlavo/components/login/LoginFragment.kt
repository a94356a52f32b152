/*
 * Provides the email/password login screen. The email field can be prefilled from arguments, and
 * submitting calls UserApi.login through apiCall. When the call yields true, the host activity
 * finishes with RESULT_OK. Form errors are shown on the matching input wrappers. The
 * forgot-password link swaps in PasswordRecoverFragment on the back stack and carries over the
 * typed email.
 */
package it.android.lorlavo.components.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.forms.SignupFormError
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException
import com.lorlavo.sdk.caldeno.core.results.BooleanValue
import com.google.android.material.textfield.TextInputEditText

import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.handleError
import it.android.lorlavo.ui.onClick

import it.android.lorlavo.databinding.LoginFragmentBinding

import timber.log.Timber

class LoginFragment : AppBaseFragment() {

    /**
     * The binding is recreated from requireView() on each access. It works only while the view
     * exists.
     */
    private val binding get() = LoginFragmentBinding.bind(requireView())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.login_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(R.string.login)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.also { bundle ->
            binding.etMailLogin.setText(bundle.getString(ARG_EMAIL, ""))
        }

        binding.buttonLogIn.onClick { proceed() }

        // Only IME_ACTION_DONE submits. Returning true consumes every editor action.
        binding.password.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) proceed()
            //Consume event for any action
            true
        }

        // Replaces whatever is in content_frame. addToBackStack lets Back return to this form.
        binding.forgotPassword.onClick {
            fragmentManager?.beginTransaction()?.replace(R.id.content_frame,
                    PasswordRecoverFragment.newInstance(binding.etMailLogin.text.toString()))?.addToBackStack(null)?.commit()
        }
    }

    private fun proceed() {
        // The button stays disabled until the success or error callback turns it back on, which
        // blocks duplicate submissions.
        binding.buttonLogIn.isEnabled = false
        // The raw result is cast to BooleanValue and reduced to its isTrue flag. A false value
        // re-enables the button and leaves the screen unchanged.
        apiCall(this) { UserApi().login(binding.etMailLogin.text.toString(), view!!.findViewById<TextInputEditText>(R.id.password).text.toString()) }
                .map { result -> result as BooleanValue }
                .map { t -> t.isTrue }
                .subscribe({ user ->
                    binding.buttonLogIn.isEnabled = true
                    // A true result closes the host activity with RESULT_OK.
                    if (user) {
                        activity!!.setResult(Activity.RESULT_OK)
                        activity!!.finish()
                    }
                }, { e ->
                    Timber.e("login error: %s", e.message)
                    binding.buttonLogIn.isEnabled = true
                    // Only InvalidFormException produces field errors. Any other error is just
                    // logged.
                    if (e is InvalidFormException) {
                        // The form payload is taken as a SignupFormError. Its email and password
                        // entries go to their respective wrappers.
                        val form = e.form as SignupFormError
                        binding.emailWrapper.handleError(form.email)
                        binding.passwordWrapper.handleError(form.password)
                    }
                }).let { subscription -> addSubscription(subscription) }
    }

    companion object {
        val TAG = "LoginFragment"

        private val ARG_EMAIL = "email"

        /**
         * The email is stored under ARG_EMAIL and prefilled in onViewCreated.
         */
        fun newInstance(email: String): LoginFragment {
            val fragment = LoginFragment()
            val args = Bundle()
            args.putString(ARG_EMAIL, email)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getScreenName() = "signin/email"
}
