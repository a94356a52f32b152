/*
 * Lets the signed-in user edit their profile (names, description, birthday, location, avatar) and
 * link or unlink Google and Facebook, all against one cached `user` object. `loadUser` fetches the
 * user when the page becomes visible in a pager, or on resume when shown standalone, then fills
 * the form and wires the social buttons. Edits are written into `user` in place and only sent to
 * the server by `confirm`. Google sign-in, Facebook login, location change, image picking and
 * cropping all come back through `onActivityResult`, keyed by request code. `awaitingForPicture`
 * blocks reloads while a picture is being picked, downloaded or cropped, so the server copy does
 * not overwrite the new picture.
 */
package it.android.lorlavo.components.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.forms.ProfileFormError
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException
import com.lorlavo.sdk.models.GoogleCoverPhoto
import com.lorlavo.sdk.models.User
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.caldeno.android.gone
import io.caldeno.android.loadUrl
import io.caldeno.android.ui.FragmentVisibleOnViewPager
import io.caldeno.android.visible
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.android.lorlavo.R
import it.android.lorlavo.components.settings.SocialViewHolder
import it.android.lorlavo.components.user.BaseLoginFragment
import it.android.lorlavo.components.user.CropPictureActivity
import it.android.lorlavo.components.user.UserLocationActivity
import it.android.lorlavo.components.wizard.WizardActivity
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.boolApiCall
import it.android.lorlavo.ui.handleError
import it.android.lorlavo.ui.loadAvatar
import it.android.lorlavo.ui.onClick
import it.android.lorlavo.ui.subscribe
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Calendar
import java.util.GregorianCalendar
import it.android.lorlavo.databinding.UserDetailsFragmentBinding
import timber.log.Timber

/**
 * Receives the birthday picker's result through `onDateSet`, and page-visibility calls from a
 * pager through `onVisibleInViewPager`.
 */
class UserDetailsFragment : AppBaseFragment(), DatePickerDialog.OnDateSetListener,
        FragmentVisibleOnViewPager {

    /**
     * Null until the first Facebook attempt; a new one is made on each attempt, and every activity
     * result is forwarded to it.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Built on the first Google login and reused afterwards; `enableAutoManage` ties its
     * connection to the hosting activity.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Shared progress dialog, created on first use by `showDialog` and reused by every network
     * step.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Set just before the Google sign-in intent is launched; `handleSignInResult` calls it with
     * the ID token. It is not cleared after use.
     */
    private var onGoogleLoginSuccess : ((String)->Unit)? = null
    /**
     * Set before leaving for the picker or crop screen so that coming back does not reload the
     * user over the new picture; cleared by the CROP result, or when picking is cancelled or fails.
     */
    var awaitingForPicture = false
    /**
     * Last user loaded from the server, mutated in place by the form, social merges and the date
     * picker; `confirm` and `onDateSet` dereference it with `!!`, so a load must have finished
     * first.
     */
    private var user: User? = null
    private var datePicker : DatePickerDialog?=null
    private var uploadPhoto : File? = null
    /**
     * Binds the fragment's current view on every access; `requireView` throws if the view is gone,
     * so callbacks reaching it must run while the view exists.
     */
    private val binding get() = UserDetailsFragmentBinding.bind(requireView())

    /**
     * Request code handed to `CropPictureActivity` and matched in `onActivityResult` to read the
     * cropped file.
     */
    object RequestCodes {
        const val CROP = 12
    }

    /**
     * Inside a pager the load happens on each visibility change, while `onResume` loads only
     * outside a pager, so a single show does not load twice.
     */
    override fun onVisibleInViewPager() {
        loadUser()
    }

    override fun onResume() {
        super.onResume()
        if(!isInViewPagerContext){
            loadUser()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.user_details_fragment, container, false)

    /**
     * Runs `block` only when storage write permission is granted; a denial is filtered out, so
     * nothing happens and nothing is logged. Only a stream error is logged.
     */
    private fun requirePermissionAndExec(block: () -> Unit) {
        RxPermissions(activity!!)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter { it == true }
                .subscribe(
                        { block() },
                        { Timber.e("failed to get write permissions: %s", it.message) })
                .let { addSubscription(it) }
    }

    /**
     * Fetches the full user and refreshes the whole screen, unless a picture flow is pending.
     */
    private fun loadUser() {
        if(awaitingForPicture){
            // a picture request is still pending: skip reloading the user
            Timber.v("not loading user, awaiting for picture...")
            return
        }
        subscribe(userFullApiCall(),
                { user ->
                   this.user = user
                   // A user without a location throws here; the error is printed and the rest of
                   // the form still fills.
                   try {
                       binding.userLocation.text = user.location.address
                   }catch (e : Exception){
                       e.printStackTrace()
                   }
                   fillForm(user)
                   socials(user)
                    // The listener is set again on every load, so the picker always reads the
                    // latest `user` captured by this lambda.
                    binding.date.setOnClickListener {
                        val year : Int
                        val month : Int
                        val day : Int
                        // An existing birthday seeds the picker. Otherwise it opens twenty years
                        // before today with today's month and day; for a current year Y it shows
                        // Y−20. `Calendar.MONTH` is zero-based, like the picker's month, so it is
                        // passed unchanged.
                        if(user.birthday!=null){
                            year = user.birthday.get(Calendar.YEAR)
                            month = user.birthday.get(Calendar.MONTH)
                            day = user.birthday.get(Calendar.DAY_OF_MONTH)
                        }else {
                            val calendar = Calendar.getInstance()
                            year = calendar.get(Calendar.YEAR) - 20
                            month = calendar.get(Calendar.MONTH)
                            day = calendar.get(Calendar.DAY_OF_MONTH)
                        }
                        val datePickerDialog =
                            DatePickerDialog.newInstance(this@UserDetailsFragment,year,
                                month, day)
                        datePickerDialog.showYearPickerFirst(true)
                        datePicker = datePickerDialog
                        datePicker!!.show(activity!!.supportFragmentManager,
                            "UserBirthDatePickerDialog")
                    }
                },
                {
                    Timber.e(it)
                    showGenericError()
                }
        )
    }

    /**
     * Copies the user's fields into the form; it is reused after the social profile merges so that
     * values filled from Google or Facebook appear at once.
     */
    private fun fillForm(it: User) {
        binding.name.setText(it.firstName)
        binding.lastName.setText(it.lastName)
        binding.description.setText(it.uiDescription())
        // With no birthday, a prompt string is shown in place of a date.
        if(it.birthday == null){
            binding.date.setText(R.string.user_profile_set_birthdate)
        }else {
            binding.date.text = it.uiBirthday()
        }
        binding.avatar.loadAvatar(it.uiAvatar())
    }


    private fun loginWithGoogle() {
        if (mGoogleApiClient == null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .requestIdToken(getString(R.string.google_server_client_id))
                    .build()

            //Builds our client
            mGoogleApiClient = GoogleApiClient.Builder(activity!!)
                    .enableAutoManage(activity as FragmentActivity) {
                        Timber.e("failed to connect with google: %d", it.errorCode)
                    }
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build()
        }
        // The sign-in result comes back in `onActivityResult` and is passed to
        // `handleSignInResult`, which calls `onGoogleLoginSuccess`.
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        // The same code is matched in onActivityResult to read the sign-in result.
        startActivityForResult(signInIntent, BaseLoginFragment.RequestCodes.LOGIN_WITH_GOOGLE)
    }

    /**
     * Registers the callback on the shared `LoginManager`; the login screen's result reaches it
     * only because `onActivityResult` forwards every result to `callbackManager`. Cancelling does
     * nothing, and errors are only logged.
     */
    private fun loginWithFacebook(onSuccess: (AccessToken) -> Unit) {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Timber.v("Got facebook access token")
                onSuccess(loginResult.accessToken)
            }

            override fun onCancel() {}
            override fun onError(exception: FacebookException) {
                Timber.i(exception.message)
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(this, arrayListOf("public_profile", "email"))
    }

    /**
     * Each button toggles. When the account is already linked, it shows progress and unlinks, then
     * reloads. Otherwise it logs in and links. For Google, the success callback must be stored
     * before the intent starts. For Facebook, one token starts both the backend link and the
     * profile fetch.
     */
    private fun socials(user: User) {
        val viewHolder = SocialViewHolder(binding.socials.root).apply {bind(user)}
        viewHolder.google.setOnClickListener {
            if(user.hasGoogleConnect()) {
                showDialog()
                disconnectGoogle()
                return@setOnClickListener
            }
            onGoogleLoginSuccess = { connectGoogle(it,viewHolder,user)}
            loginWithGoogle()
        }

        viewHolder.facebook.setOnClickListener {
            if(user.hasFacebookConnect()){
                showDialog()
                disconnectFacebook()
                return@setOnClickListener
            }
            loginWithFacebook {
                connectFacebook(it,viewHolder,user)
                getFacebookProfile(it,user)
            }
        }
    }

    /**
     * Uses the last signed-in Google account to fill only the empty name fields. After storage
     * permission is granted, it asks the backend for the account's picture URL and downloads it.
     * It returns quietly when detached or when no account is stored.
     */
    fun getGoogleProfile(accessToken: String, socialViewHolder: SocialViewHolder, user: User){
        if(activity == null) {
            return
        }
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(activity)
        val acct = googleSignInAccount ?: return
        if(user.firstName.isNullOrEmpty()){
            user.firstName = acct.givenName
        }
        if(user.lastName.isNullOrEmpty()){
            user.lastName = acct.familyName
        }
        fillForm(user)
        requirePermissionAndExec {
            subscribe(apiCall {
                UserApi().getGoogleProfilePictureUrl(acct.id!!, getString(R.string.google_api_key))
            }.map { it as GoogleCoverPhoto },
                    {
                        Timber.i("google picture url: %s", it.url)
                        downloadSocialAvatar((it.url))
                    }, {
                        Timber.e("can't get google picture: %s", it.message)
                    })
        }
    }

    /**
     * Fetches the Facebook profile with the listed fields and fills only blank names and a missing
     * birthday. It downloads the picture only when the user has no avatar. Any exception in the
     * callback, such as a missing field on `getString`, is logged, and the rest of the merge is
     * skipped.
     */
    fun getFacebookProfile(token: AccessToken, user: User){
        val request = GraphRequest.newMeRequest(token) { obj, _ ->
            try {
                Timber.v(obj.toString())
                if(user.firstName.isNullOrEmpty()){
                    user.firstName = obj?.getString("first_name")
                }
                if(user.lastName.isNullOrEmpty()){
                    user.lastName = obj?.getString("last_name")
                }
                // Birthday is optional in the Graph reply, so its presence is checked before
                // parsing.
                if(user.birthday == null && obj?.has("birthday") == true){
                    user.birthday = User.parseFacebookBirthdate(obj?.getString("birthday"))
                }
                fillForm(user)

                if(!user.hasAvatar()) {
                    requirePermissionAndExec {
                        val id = obj?.getString("id")
                        val url = "https://graph.facebook.com/$id/picture?type=large"
                        downloadSocialAvatar(url)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // The requested fields are listed explicitly in the request parameters.
        val parameters = Bundle()
        parameters.putString("fields", "id,first_name,last_name,email,gender,birthday")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * On an IO thread, streams the image at `pictureUrl` into one fixed file on external storage,
     * overwriting any earlier download. Back on the main thread it previews the remote URL and
     * opens the crop screen on the local copy.
     */
    fun downloadSocialAvatar(pictureUrl: String) {
        showDialog()
        subscribe(Flowable.fromCallable {
            val url = URL(pictureUrl)
            val connection = url.openConnection()
            val inputStream = connection.inputStream
            val localPicture = "${Environment.getExternalStorageDirectory()}/user_picture_fb.jpg"
            val myFilePath = File(localPicture)
            inputStream.use {
                FileOutputStream(myFilePath).use { fos ->
                    val buf = ByteArray(512)
                    while (true) {
                        //Read bytes to the Buffer until there is nothing more to read(-1).
                        val len = inputStream.read(buf)
                        // `read` returns -1 at end of stream; it may fill less than 512 bytes, so
                        // only `len` bytes are written.
                        if (len == -1) {
                            break
                        }
                        fos.write(buf, 0, len)
                    }
                    fos.flush()
                }
            }
            myFilePath
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                {
                    hideDialog()
                    binding.avatar.loadUrl(pictureUrl)
                    uploadPhoto = it
                    // Must be set before the crop screen opens, because returning from it resumes
                    // the fragment, and `onResume` would otherwise reload the server's old avatar.
                    awaitingForPicture = true // avoid reloading user
                    CropPictureActivity.start(this, it.absolutePath, RequestCodes.CROP)
                } , {
                    hideDialog()
                    Timber.e(it)
                })
    }

    /**
     * Updates the local flag and redraws the buttons only on success; failures are just logged,
     * and the button stays in its unlinked state.
     */
    fun connectFacebook(token: AccessToken, socialViewHolder: SocialViewHolder, user: User){
        subscribe(apiCall { UserApi().connectFacebook(token.token) },
                {
                    Timber.i("facebook linked")
                    user.setHasFacebookConnect(true)
                    socialViewHolder.bind(user)
                }, {
                    Timber.e("Error while linking facebook: %s", it.message)
                })
    }

    /**
     * `s` is the Google ID token; after a successful link, the profile and picture are merged.
     */
    fun connectGoogle(s: String, socialViewHolder: SocialViewHolder, user: User) {
        subscribe(apiCall { UserApi().connectGoogle(s) },
                {
                    Timber.i("google linked")
                    user.setHasGoogleConnect(true)
                    socialViewHolder.bind(user)
                    getGoogleProfile(s, socialViewHolder, user)
                }, {
                    Timber.e("Error while linking google: %s", it.message)
                })

    }

    /**
     * On success the user is reloaded, which redraws the social buttons from server state; the
     * caller has already shown the progress dialog.
     */
    private fun disconnectFacebook(){
        subscribe(boolApiCall { UserApi().disconnectFacebook()},
                {
                    hideDialog()
                    loadUser()
                }, {
                    hideDialog()
                    Timber.e(it)
                })
    }

    private fun disconnectGoogle(){
        subscribe(boolApiCall { UserApi().disconnectGoogle()},
                {
                    hideDialog()
                    loadUser()
                }, {
                    hideDialog()
                    Timber.e(it)
                })

    }


    /**
     * Creates the dialog once per fragment and shows that same instance each time.
     */
    private fun showDialog(){
        if (dialog == null) {
            dialog = UiUtils.getProgressDialog(activity!!)
        }
        dialog?.show()
    }

    private fun hideDialog(){
        dialog?.dismiss()
    }

    /**
     * Dismisses the dialog if a request is still running when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(dialog?.isShowing == true)
            dialog?.dismiss()
    }

    /**
     * Inside `WizardActivity` the screen is reduced to the basic fields: description, title and
     * location card are hidden.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity!!.setTitle(R.string.login_complete_profile)
        if(activity is WizardActivity) {
            binding.descriptionWrapper.gone()
            binding.title.gone()
            binding.locationCard.gone()
        }

        // Returns true for every editor action, so all of them are consumed, but only DONE submits
        // the form.
        binding.description.setOnEditorActionListener{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) { confirm() }
            true // consumed action
        }

        binding.changeLocation.onClick {
            // The result comes back with `RC_CHANGE_LOCATION`; only RESULT_OK reloads the user to
            // show the new address.
            UserLocationActivity.startForResult(activity!!, RC_CHANGE_LOCATION)
        }

        binding.insertImage.onClick {
            requirePermissionAndExec {
                // Set before the picker opens; the picker's cancel branch or the copy error path
                // clears it again.
                awaitingForPicture = true
                CropImage.startPickImageActivity(context!!, this)
            }
        }
        binding.confirm.onClick { confirm() }
    }

    /**
     * Disables the button until the server replies, so repeated taps cannot send overlapping
     * updates. Names and description are copied from the fields here; the birthday is already in
     * `user` from `onDateSet`.
     */
    private fun confirm(){
        binding.confirm.isEnabled = false
        user!!.firstName = binding.name.text.toString()
        user!!.lastName = binding.lastName.text.toString()
        user!!.setDescription(binding.description.text.toString())
        subscribe(boolApiCall {UserApi().updateProfile(user)},
            {
                binding.confirm.isEnabled = true
                // In the wizard a successful save closes the step; elsewhere a success message is
                // shown.
                if(activity is WizardActivity) {
                    activity!!.finish()
                }else{
                    showGenericSuccessMessage()
                }
            }, {
                binding.confirm.isEnabled = true
                // Validation errors come back per field. Names use their wrappers' error display,
                // while the birthday toggles its own error label and line colour.
                if(it is InvalidFormException) {
                    val form = it.form as ProfileFormError
                    binding.nameWrapper.handleError(form.firstName)
                    binding.lastNameWrapper.handleError(form.lastName)
                    if(form.birthday.isValid()){
                        binding.dateError.gone()
                        binding.bottomLineDate.setBackgroundColor(ContextCompat
                                .getColor(activity!!,R.color.bottom_line))
                    }else{
                        binding.dateError.visible()
                        binding.bottomLineDate.setBackgroundColor(ContextCompat
                                .getColor(activity!!,R.color.alert))
                    }
                }else{
                    showGenericError()
                }
            })
    }


    /**
     * Passes the ID token to the stored callback only on a successful result with a non-empty
     * account id and a non-null token; otherwise it does nothing, and only the failure status is
     * logged.
     */
    private fun handleSignInResult(result: GoogleSignInResult) {
        if (!result.isSuccess) {
            Timber.e("Can't login with google %s", result.status.statusCode)
            return
        }

        if(!TextUtils.isEmpty(result.signInAccount?.id) && result.signInAccount!=null) {
            val token = result.signInAccount?.idToken
            if (null != token) {
                Timber.v("Got google access token")
                onGoogleLoginSuccess?.invoke(token)
               }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.v("on activity result")
        // Every result is forwarded first, because the Facebook SDK matches its own request code
        // inside `callbackManager`.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            RC_CHANGE_LOCATION -> {
                if(resultCode != Activity.RESULT_OK){ return }
                loadUser()
            }
            BaseLoginFragment.RequestCodes.LOGIN_WITH_GOOGLE->{
                val signInResultFromIntent = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                handleSignInResult(signInResultFromIntent)
            }
            // `onActivityResult` runs before the `onResume` that follows the return. Clearing the
            // flag only after 250 ms keeps that resume from reloading the user over the new
            // avatar. The clear is posted on every crop result, including failures.
            RequestCodes.CROP -> {
                // release awaitingForPicture only after 250 msec
                Handler(Looper.getMainLooper())
                    .postDelayed({
                    awaitingForPicture = false},250)
                if(resultCode != Activity.RESULT_OK){
                    Timber.e("crop failed")
                    return
                }
                // The crop screen returns the cropped file path in the "uri" extra; with no extra,
                // nothing is uploaded.
                data!!.getStringExtra("uri")?.let { uri ->
                    val file = File(uri)
                    showDialog()
                    // After upload, the wizard closes; elsewhere the local file is shown, so no
                    // reload is needed.
                    subscribe(boolApiCall { UserApi().uploadAvatar(file) },
                        {
                            hideDialog()
                            if(activity is WizardActivity) {
                                activity!!.finish()
                            }else {
                                showGenericSuccessMessage()
                                loadAvatar(file)
                            }
                        }, {
                            hideDialog()
                            it.printStackTrace()
                        })
                }
            }
            // A cancelled or failed pick never reaches cropping, so the flag is cleared here at
            // once.
            CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE -> {
                if(resultCode != Activity.RESULT_OK){
                    awaitingForPicture = false
                    return
                }
                val imageUri = CropImage.getPickImageResultUri(context!!, data)
                getFileAndStartCrop(imageUri)
            }
        }
    }

    /**
     * Shows the uploaded local file, cropped to a circle.
     */
    private fun loadAvatar(file: File) {
        Glide.with(this)
            .load(file)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.avatar)
    }

    /**
     * Copies the picked content URI into a real file for the crop screen, named by the current
     * time in milliseconds. Below Android Q the file goes to shared external storage; from Q on it
     * goes to the app's own external files directory. The copy runs on an IO thread.
     */
    private fun getFileAndStartCrop(imageUri: Uri) {
        if(activity == null) {
            return
        }
        val file = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File(String.format("%s/%d", Environment.getExternalStorageDirectory(), Calendar.getInstance().time.time))
        } else {
            File(String.format("%s/%d", activity!!.getExternalFilesDir(null), Calendar.getInstance().time.time))
        }
        subscribe(Flowable.fromCallable {
            // A null stream from the resolver throws here, which leads to the error branch and
            // clears `awaitingForPicture`.
            activity?.contentResolver?.openInputStream(imageUri)!!.use { inputStream ->
                file.outputStream().use { fileOut ->
                    inputStream.copyTo(fileOut)
                }
            }
            file
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                {
                    CropPictureActivity.start(this, it.absolutePath, RequestCodes.CROP)
                },{
                    awaitingForPicture = false
                    Timber.e("Error while creating file: %s", it.message)
                })
    }


    companion object {
        /**
         * Request code of the location change, sent with its request and matched on its result.
         */
        private const val RC_CHANGE_LOCATION = 1001
        /**
         * Simple class name, available for use as a fragment tag.
         */
        val TAG: String = UserDetailsFragment::class.java.simpleName
        fun newInstance(): UserDetailsFragment {
            return UserDetailsFragment()
        }
    }

    /**
     * `set(year, month, day)` changes only the date, so the time of day stays at the moment the
     * dialog returned. The month is zero-based, as in `Calendar`. The change stays local until
     * `confirm` sends it.
     */
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val cal = GregorianCalendar.getInstance() as GregorianCalendar
        cal.set(year,monthOfYear,dayOfMonth)
        user!!.birthday = cal
        binding.date.text = user!!.uiBirthday()
    }
}
