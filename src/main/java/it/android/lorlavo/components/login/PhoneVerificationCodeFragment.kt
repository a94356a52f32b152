/*
 * Runs phone verification in steps. The user's settings are loaded, the account number goes into
 * etCellular, and Firebase is asked to send a code; onCodeSent stores verificationId. A typed
 * code, or Firebase's automatic verification, leads to signIn. signIn fetches a Firebase ID token
 * and passes it to the server. The check button's enabled state guards against repeat submissions
 * across these steps.
 */
package it.android.lorlavo.components.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.models.User

import it.android.lorlavo.databinding.PhoneVerificationCodeFragmentBinding
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.onChange
import it.android.lorlavo.ui.onClick

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Phone counterpart of EmailVerificationCodeFragment: a code is sent by SMS to the user's number,
 * typed into four one-character boxes (filling the last one submits it), and the phone sign-in
 * token is then verified by the server. On success the host activity finishes with RESULT_OK.
 */
class PhoneVerificationCodeFragment : AppBaseFragment() {

    /**
     * Null until Firebase reports the code sent; while null, verifyCode does nothing, so a code
     * typed earlier is ignored.
     */
    private var verificationId: String? = null

    /**
     * Binds the current root on each access; requireView throws once the view is gone, which is
     * why async callbacks below check view first.
     */
    private val binding get() = PhoneVerificationCodeFragmentBinding.bind(requireView())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, since the fragment manager adds the root itself.
        return PhoneVerificationCodeFragmentBinding.inflate(inflater, container, false).root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(R.string.verify_phone_number)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Typing moves focus forward one box; the last box submits once all four are filled.
        binding.etCode1.moveTo(binding.etCode2)
        binding.etCode2.moveTo(binding.etCode3)
        binding.etCode3.moveTo(binding.etCode4)
        // Filling box 4 submits only when the joined code has four characters: "1","2","","4"
        // gives "124", length 3, so nothing is sent.
        binding.etCode4.onChange { if (code().length == 4) verifyCode() }

        binding.btnCheckEmail.onClick { verifyCode() }
        binding.tvResendMail.onClick { sendCode() }
        // The number is typed on the previous step, so editing it goes back there.
        binding.buttonEdit.onClick { replaceFragment(InsertNumberFragment.newInstance(), InsertNumberFragment.TAG) }

        // The code goes to the number saved on the account.
        addSubscription(apiCall(this) { UserApi().getMeSettings() }
                .map { it as User }
                .subscribe({
                    // The prefix and number are joined after a "+" with no separator, e.g. prefix
                    // "39" and number "3331234567" give "+393331234567".
                    binding.etCellular.setText("+" + it.account.phonePrefix + it.account.phoneNumber)
                    // sendCode reads the number from etCellular, so it must run after setText
                    // above.
                    sendCode()
                }, { Timber.e(it) }))
    }

    /**
     * Moves focus only forward when a box gets text; clearing a box does not move focus back.
     */
    private fun EditText.moveTo(next: EditText) = onChange { if (!it.isNullOrEmpty()) next.requestFocus() }

    /**
     * The first box's toString makes this String concatenation, so the other Editables are
     * appended as their text.
     */
    private fun code() = binding.etCode1.text.toString() + binding.etCode2.text + binding.etCode3.text + binding.etCode4.text

    private fun sendCode() {
        // 60 seconds is the timeout Firebase gets for the request. Resending calls this again, and
        // a new onCodeSent replaces verificationId.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(binding.etCellular.text.toString(), 60, TimeUnit.SECONDS, requireActivity(),
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    // Automatic retrieval signs in without the code being typed.
                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                        // Automatic sign-in does not disable the check button first, unlike
                        // verifyCode.
                        signIn(credential)
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        Timber.tag("phone").e(e, "onVerificationFailed")
                        // Falls back to the generic error text when the exception has no message.
                        showError(e.localizedMessage ?: getString(R.string.error))
                    }

                    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                        // Qualified because the parameter has the same name as the field.
                        this@PhoneVerificationCodeFragment.verificationId = verificationId
                    }
                })
    }

    private fun verifyCode() {
        val id = verificationId ?: return
        // Blocks repeat submissions until the sign-in ends.
        binding.btnCheckEmail.isEnabled = false
        // A wrong code is not detected here; it surfaces as a failed task in signIn.
        signIn(PhoneAuthProvider.getCredential(id, code()))
    }

    private fun signIn(credential: PhoneAuthCredential) {
        // Passing the activity makes the listener activity-scoped, so Firebase drops it when that
        // activity stops.
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(requireActivity()) { task ->
                    if (!task.isSuccessful) {
                        // Re-enables the button and marks the field, but only while the view
                        // exists, since binding needs requireView.
                        view?.let { binding.btnCheckEmail.isEnabled = true; binding.labelMail.error = getString(R.string.error) }
                        return@addOnCompleteListener
                    }
                    // false reuses the cached token unless it has expired; this token is what the
                    // server verifies.
                    task.result?.user?.getIdToken(false)?.addOnCompleteListener { tokenTask ->
                        if (tokenTask.isSuccessful) verifyToken(tokenTask.result!!.token!!)
                    }
                }
    }

    private fun verifyToken(token: String) {
        // On success the host activity finishes with RESULT_OK, ending the sign-in flow.
        addSubscription(apiCall(this) { UserApi().verifyWithAccountKit(token) }
                .subscribe({
                    activity?.let { it.setResult(Activity.RESULT_OK); it.finish() }
                }, {
                    Timber.e(it)
                    // Re-enables the check button so the user can retry; guarded because the view
                    // may already be gone.
                    view?.let { binding.btnCheckEmail.isEnabled = true }
                    showError(it.message ?: getString(R.string.error))
                }))
    }

    private fun showError(text: String) {
        // Shows the dialog only while the fragment has an activity.
        activity?.let { UiUtils.getErrorDialog(it, text).show() }
    }

    companion object {
        const val TAG = "PhoneVerificationCodeFragment"

        @JvmStatic
        fun newInstance() = PhoneVerificationCodeFragment()
    }
}
