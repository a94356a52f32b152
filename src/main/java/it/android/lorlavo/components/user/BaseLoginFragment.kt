/*
 * Hosts Google, Facebook, Firebase phone and email sign-in for subclasses and reports each success
 * through one of the public callback properties. Each loginWith method sets up its provider and
 * starts the flow. Google, Facebook and email results return through onActivityResult. Phone
 * results return through Firebase callbacks and two dialogs. onActivityCreated must run before any
 * phone sign-in, because it initializes auth and the shared progress dialog.
 */
package it.android.lorlavo.components.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.EditText

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.hbb20.CountryCodePicker

import io.caldeno.android.disable
import io.caldeno.android.enable

import it.android.lorlavo.R
import it.android.lorlavo.components.login.LoginActivity
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.UiUtils

import java.util.concurrent.TimeUnit

import timber.log.Timber

open class BaseLoginFragment : AppBaseFragment(), GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created again on each Facebook login; onActivityResult forwards every result to it so the
     * registered callback fires.
     */
    protected var callbackManager: CallbackManager? = null
    private var progressDialog: MaterialDialog? = null
    private lateinit var auth: FirebaseAuth

    object RequestCodes {
        const val LOGIN_WITH_GOOGLE = 1101
        const val LOGIN_WITH_ACCOUNT_KIT = 1102
        const val LOGIN_WITH_EMAIL = 1103
    }

    /**
     * Callbacks set by the host. Google and phone pass an ID token string, Facebook passes its
     * access token, and email passes nothing.
     */
    var onGoogleLogin: ((String) -> Unit)? = null
    var onFacebookLogin: ((AccessToken) -> Unit)? = null
    var onAccountKitLogin: ((String) -> Unit)? = null
    var onEmailLogin: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Non-cancelable, so the user cannot dismiss it by tapping outside or pressing back;
        // showDialog and hideDialog do nothing before this runs.
        progressDialog = UiUtils.getProgressDialog(activity!!).apply { setCancelable(false) }
        auth = FirebaseAuth.getInstance()
    }

    /**
     * Cancellation is ignored and errors are only logged, so onFacebookLogin fires only on
     * success.
     */
    private fun configureFacebook() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Timber.v("Got facebook access token")
                onFacebookLogin?.invoke(loginResult.accessToken)
            }

            override fun onCancel() {
            }

            override fun onError(e: FacebookException) {
                Timber.e(e.message)
            }
        })
    }

    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * enableAutoManage ties the client's connection to the activity's lifecycle; failures are
     * reported to onConnectionFailed, which only logs them.
     */
    protected fun configureGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.google_server_client_id))
            .build()
        mGoogleApiClient = GoogleApiClient.Builder(activity!!)
            .enableAutoManage(activity!!, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()
    }

    protected fun loginWithGoogle() {
        // Builds a new client on every attempt; onPause stops auto-management and disconnects the
        // previous one.
        configureGoogle()
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, RequestCodes.LOGIN_WITH_GOOGLE)
    }

    /**
     * State shared between the Firebase phone callbacks and the code dialog: the verification id
     * and resend token from onCodeSent, and the dialog that a successful sign-in dismisses.
     */
    internal var storedVerificationId: String? = null
    internal var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    internal var phoneVerificationDialog: MaterialDialog? = null
    internal var verificationInProgress = false
    /**
     * Shows a number dialog and, once the number is valid, starts Firebase verification. Either
     * automatic verification signs in directly, or onCodeSent opens a second dialog for the SMS
     * code. A null number leaves the picker empty, and a null prefix is treated as empty, so
     * prefix null with number "123" prefills "123".
     */
    protected fun loginWithAccountKit(prefix: String?, number: String?) {
        val mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Timber.tag("phone").d("onVerificationCompleted:$credential")
                verificationInProgress = false
                signInWithPhoneAuthCredential(credential)
            }

            // All three branches show the exception's localized message; only the
            // too-many-requests case also prints the stack trace.
            override fun onVerificationFailed(e: FirebaseException) {
                Timber.tag("phone").e(e, "onVerificationFailed")
                verificationInProgress = false
                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        val textMessage = e.localizedMessage
                        showAlertError(textMessage)
                    }
                    is FirebaseTooManyRequestsException -> {
                        e.printStackTrace()
                        val textMessage = e.localizedMessage
                        showAlertError(textMessage)
                    }
                    else -> {
                        val textMessage = e.localizedMessage
                        showAlertError(textMessage)
                    }
                }
            }

            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                Timber.tag("phone").d("onCodeSent:$verificationId")
                storedVerificationId = verificationId
                resendToken = token
                val phoneCodeCustomView = LayoutInflater.from(activity!!).inflate(R.layout.dialog_phone_verification, null, false)
                val phoneSecurityCode = phoneCodeCustomView.findViewById<EditText>(R.id.code)
                phoneVerificationDialog = MaterialDialog.Builder(activity!!)
                    .title(R.string.verify_phone_number)
                    .customView(phoneCodeCustomView, true)
                    .positiveText(R.string.confirm)
                    .autoDismiss(false)
                    .onPositive { dialog, which ->
                        val code = phoneSecurityCode.text
                        if (code.isEmpty()) {
                            phoneSecurityCode.error = getString(R.string.error)
                        } else {
                            // Disabled to block duplicate submissions;
                            // signInWithPhoneAuthCredential re-enables it on failure.
                            disable(dialog.getActionButton(which))
                            verifyPhoneNumberWithCode(verificationId, phoneSecurityCode.text.toString())
                        }
                    }.build()
                        .apply { show() }
            }
        }

        val dialogCustomView = LayoutInflater.from(activity!!).inflate(R.layout.dialog_phone, null, false)
        val ccp = dialogCustomView.findViewById<CountryCodePicker>(R.id.ccp)
        val editText = dialogCustomView.findViewById<EditText>(R.id.editText_carrierNumber)
        ccp.registerCarrierNumberEditText(editText)
        if (number != null) ccp.fullNumber = prefix.orEmpty() + number
        MaterialDialog.Builder(activity!!)
            .title(R.string.phone_number)
            .customView(dialogCustomView, true)
            .positiveText(R.string.confirm)
            .autoDismiss(false)
            .onPositive { dialog, which ->
                if (!ccp.isValidFullNumber) {
                    editText.error = getString(R.string.error)
                } else {
                    disable(dialog.getActionButton(which))
                    // Firebase waits up to 60 seconds for automatic code retrieval, with callbacks
                    // bound to this activity.
                    PhoneAuthProvider.getInstance().verifyPhoneNumber(ccp.fullNumberWithPlus, 60, TimeUnit.SECONDS, activity!!, mCallbacks)
                    dialog.dismiss()
                }
            }
            .show()
    }

    private fun showAlertError(textMessage: String) {
        activity?.let {
            UiUtils.getErrorDialog(it, textMessage).show()
        }
    }

    private fun verifyPhoneNumberWithCode(verificationId: String, code: String) {
        val credential = PhoneAuthProvider.getCredential(verificationId, code)
        signInWithPhoneAuthCredential(credential)
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // The listener is scoped to the activity, so it is dropped if the activity stops before
        // the task completes.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(activity!!) { task ->
                if (task.isSuccessful) {
                    Timber.tag("phone").i("signInWithCredential:success")
                    phoneVerificationDialog?.dismiss()
                    // Passing false lets Firebase return a cached ID token instead of forcing a
                    // refresh. The token goes to onAccountKitLogin only if that task succeeds, and
                    // a failed token fetch is silent.
                    val user = task.result?.user
                    user?.getIdToken(false)?.apply {
                        addOnCompleteListener { tokenTask ->
                            if (tokenTask.isSuccessful) {
                                onAccountKitLogin?.invoke(tokenTask.result!!.token!!)
                            }
                        }
                    }
                } else {
                    Timber.tag("phone").d("signInWithCredential:failure = %s", task.exception?.message)
                    // Re-enables Confirm and marks the code field so the user can retry in the
                    // same dialog.
                    phoneVerificationDialog?.run {
                        enable(getActionButton(DialogAction.POSITIVE))
                        customView?.findViewById<EditText>(R.id.code)?.error = getString(R.string.error)
                    }
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                    }
                }
            }
    }

    protected fun loginWithFacebook(permissions: Array<String>?) {
        configureFacebook()
        // Clears any current Facebook session before requesting a new login.
        LoginManager.getInstance().logOut()
        val permissionsArray = mutableListOf<String>()
        // Only a null array falls back to email and public_profile; an empty array requests no
        // permissions.
        if (permissions != null) {
            permissionsArray.addAll(permissions)
        } else {
            permissionsArray.add("email")
            permissionsArray.add("public_profile")
        }
        LoginManager.getInstance().logInWithReadPermissions(this, permissionsArray)
    }

    protected fun loginWithEmail() {
        // The result comes back in onActivityResult under LOGIN_WITH_EMAIL.
        startActivityForResult(Intent(activity, LoginActivity::class.java), RequestCodes.LOGIN_WITH_EMAIL)
    }

    override fun onPause() {
        super.onPause()
        progressDialog?.dismiss()
        // Releases the auto-managed Google client; the next loginWithGoogle builds a new one.
        mGoogleApiClient?.stopAutoManage(activity!!)
        mGoogleApiClient?.disconnect()
    }

    private fun handleSignInResult(result: GoogleSignInResult) {
        // Fails when the result is unsuccessful, has no account, or the account id is empty. A
        // successful account without an ID token is also dropped silently, because the let below
        // never runs.
        if (!result.isSuccess || result.signInAccount == null || TextUtils.isEmpty(result.signInAccount?.id)) {
            Timber.e("Can't login with google %s - %s", result.status.statusCode, result.status.statusMessage)
            return
        }
        result.signInAccount?.idToken?.let {
            onGoogleLogin?.invoke(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded before the request-code switch so Facebook can handle its own request codes.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RequestCodes.LOGIN_WITH_GOOGLE -> {
                val googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                handleSignInResult(googleSignInResult)
            }
            RequestCodes.LOGIN_WITH_EMAIL -> {
                // Only RESULT_OK triggers onEmailLogin; cancellation or any other code is ignored.
                when (resultCode) {
                    Activity.RESULT_OK -> onEmailLogin?.invoke()
                }
            }
        }
    }

    protected open fun onAccountKitCancelled() {

    }

    protected fun showDialog() {
        progressDialog?.show()
    }

    fun hideDialog() {
        progressDialog?.dismiss()
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
        Timber.e(p0.errorMessage)
    }
}
