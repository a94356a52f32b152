/*
 * Shows a form for a user's first name, last name, phone prefix and phone number, used either to
 * create a new user or to edit an existing one, with an optional delete button. The companion
 * factories write the mode, id, delete permission and an optional JSON-encoded user into the
 * arguments, and onCreate reads them back. onViewCreated then either loads the user to edit
 * through UserApi or prefills the fields from the passed user, and wires the submit, confirm and
 * delete handlers. Submitting through the keyboard Done action or the confirm button calls create
 * or save, and the shared loading flag plus the disabled button keep a second request from
 * starting until the first one finishes.
 */
package it.android.lorlavo.components.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.forms.UserFormError
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.User
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import io.caldeno.android.inflate
import io.caldeno.android.gone
import io.caldeno.android.disable
import io.caldeno.android.enable
import it.android.lorlavo.R
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.onClick
import it.android.lorlavo.ui.handleError
import timber.log.Timber

/**
 * [Fragment] subclass to handle the user form.
 */
class UserFormFragment : AppBaseFragment() {
    /**
     * Overwritten in onCreate whenever arguments exist; Bundle.getInt yields 0 when the key is
     * absent, as in instances from newInstanceForCreation, so -1 remains only when there are no
     * arguments. Only loadUserIfEditing reads it.
     */
    private var userId: Int?= -1
    /**
     * Chooses create versus save in confirm, and whether onViewCreated loads a user or prefills
     * from userFromContacts.
     */
    private var edit: Boolean = false
    private var allowDelete = false
    /**
     * True from the moment confirm starts a request until its success or error callback runs; both
     * submit paths check it to ignore repeated taps or Done actions.
     */
    private var loading = false

    /**
     * In edit mode this is set only once loadUserIfEditing receives the server copy; save and
     * delete read its id.
     */
    var user: User? = null
    /**
     * Decoded from the USER argument in create mode and used only to prefill the form.
     */
    private var userFromContacts: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {
            userId = it.getInt(Args.ID)
            edit = it.getBoolean(Args.EDIT, false)
            allowDelete = it.getBoolean(Args.ALLOW_DELETE, false)
            // Bundle.getString with a default returns "" both when the key is missing and when
            // newInstanceForCreation stored a null user, so the decode below runs only for an
            // actual JSON string.
            val json = it.getString(Args.USER, "")
            if (!json.isEmpty()) {
                userFromContacts = User.fromJson(json)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return container?.inflate(R.layout.fragment_user_form)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Edit mode fills the fields later, once the server copy arrives; create mode fills them
        // immediately from the passed user, if there is one.
        if (edit) {
            loadUserIfEditing()
        } else {
            userFromContacts?.also {
                this.view!!.findViewById<TextInputEditText>(R.id.first_name).setText(it.firstName)
                this.view!!.findViewById<TextInputEditText>(R.id.last_name).setText(it.lastName)
                // The prefix is converted to a numeric calling code, so "39" becomes 39, and the
                // picker uses the matching country as its default.
                this.view!!.findViewById<CountryCodePicker>(R.id.phone_prefix)
                        .setDefaultCountryUsingPhoneCode(it.phonePrefix.toInt())
                this.view!!.findViewById<TextInputEditText>(R.id.phone_number).setText(it.phoneNumber)
            }
        }

        // The handlers look up views through view!!, which is only available from onViewCreated
        // on.
        handleSubmit()
        handleConfirm()
        handleDelete()
    }

    private fun handleSubmit() {
        // Returning true consumes every editor action on this field, not just Done.
        view!!.findViewById<TextInputEditText>(R.id.phone_number).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && !loading) {
                // Mirrors the confirm button path; confirm re-enables the button in both of its
                // callbacks.
                view!!.findViewById<AppCompatButton>(R.id.confirm).disable()
                this.confirm()
            }

            true
        }
    }

    private fun handleDelete() {
        // Without delete permission the button is hidden, so no click listener is attached.
        if (!allowDelete) {
            view!!.findViewById<AppCompatButton>(R.id.delete).gone()
        } else {
            view!!.findViewById<AppCompatButton>(R.id.delete).onClick {
                // The deletion runs only from the confirmation dialog's callback, so the request
                // starts only after the user accepts.
                UiUtils.getConfirmationDialog(activity!!, block = { dialog, which ->
                    val flow = boolApiCall(object : ApiCallUtils.Api {
                        override fun call(): Result {
                            return UserApi().delete(user!!.id)
                        }
                    })
                    addSubscription(flow.subscribe({
                        Timber.i("User delete")

                        // The activity may already be gone when the response arrives, so it is
                        // checked before finishing.
                        if (activity != null) {
                            activity!!.finish()
                        }
                    }, {
                        Timber.e(it)
                    }))
                }).show()
            }
        }
    }

    private fun handleConfirm() {
        view!!.findViewById<AppCompatButton>(R.id.confirm).onClick {
            if (loading) {
                // Is already loading
                return@onClick
            }
            // Disabled before confirm sets loading, and re-enabled in both result callbacks below.
            view!!.findViewById<AppCompatButton>(R.id.confirm).disable()
            confirm()
        }
    }

    private fun confirm() {
        loading = true

        val flow = apiCall(object : ApiCallUtils.Api {
            override fun call(): Result {
                // The field text is read when the request runs; create sends no id, while save
                // sends the loaded user's id followed by the same four values.
                return if (!edit) {
                    UserApi().create(
                            view!!.findViewById<TextInputEditText>(R.id.first_name).text.toString(),
                            view!!.findViewById<TextInputEditText>(R.id.last_name).text.toString(),
                            view!!.findViewById<CountryCodePicker>(R.id.phone_prefix).selectedCountryCode,
                            view!!.findViewById<TextInputEditText>(R.id.phone_number).text.toString()
                    )
                } else {
                    UserApi().save(
                            user!!.id,
                            view!!.findViewById<TextInputEditText>(R.id.first_name).text.toString(),
                            view!!.findViewById<TextInputEditText>(R.id.last_name).text.toString(),
                            view!!.findViewById<CountryCodePicker>(R.id.phone_prefix).selectedCountryCode,
                            view!!.findViewById<TextInputEditText>(R.id.phone_number).text.toString()
                    )
                }
            }
        })

        // The result is cast to User, so create and save must yield the stored user; on success it
        // is passed to the hosting UserFormActivity.
        addSubscription(flow.map { res -> res as User }.subscribe(
            { user ->
                view!!.findViewById<AppCompatButton>(R.id.confirm).enable()
                // Cleared only once the request has finished, so a new submit is accepted again.
                loading = false
                Timber.i("User saved")

                if (activity != null) {
                    (activity as UserFormActivity).finishWith(user)
                }
            },
            { e ->
                view!!.findViewById<AppCompatButton>(R.id.confirm).enable()
                loading = false

                // Only validation failures carry per-field errors; each wrapper gets its own entry
                // from UserFormError, and other failures are only logged.
                if (e is InvalidFormException) {
                    val errors = (e.form as UserFormError)
                    view!!.findViewById<TextInputLayout>(R.id.first_name_wrapper).handleError(errors.firstName)
                    view!!.findViewById<TextInputLayout>(R.id.last_name_wrapper).handleError(errors.lastName)
                    view!!.findViewById<TextInputLayout>(R.id.phone_number_wrapper).handleError(errors.phoneNumber)
                }

                Timber.e(e)
            }
        ))
    }

    private fun loadUserIfEditing() {
        addSubscription(apiCall(object : ApiCallUtils.Api {
            override fun call(): Result {
                // userId comes from the ID argument, which newInstanceForEdit always supplies.
                return UserApi().getUserForEdit(userId!!)
            }
        }).map { result -> result as User }.subscribe({ user ->
            this.user = user
            // Until this runs, the edit form shows only what the layout holds.
            setFields()

        }, { e ->
            Timber.e(e)
        }))
    }

    private fun setFields() {
        // Returns early in create mode, so prefilled or typed values stay untouched.
        if (!edit) {
            return
        }

        // Each field is cleared before appending, so a repeated load replaces the text instead of
        // concatenating it.
        view!!.findViewById<TextInputEditText>(R.id.first_name).text?.clear()
        view!!.findViewById<TextInputEditText>(R.id.first_name).text?.append(user!!.firstName)
        view!!.findViewById<TextInputEditText>(R.id.last_name).text?.clear()
        view!!.findViewById<TextInputEditText>(R.id.last_name).text?.append(user!!.lastName)
        // Unlike the create path, this selects the country for the loaded prefix instead of only
        // setting a default.
        view!!.findViewById<CountryCodePicker>(R.id.phone_prefix).setCountryForPhoneCode(user!!.phonePrefix.toInt())
        view!!.findViewById<TextInputEditText>(R.id.phone_number).text?.clear()
        view!!.findViewById<TextInputEditText>(R.id.phone_number).text?.append(user!!.phoneNumber)
    }

    /**
     * Bundle keys shared by the factories and onCreate; renaming one side alone means that value
     * is no longer read.
     */
    object Args {
        const val EDIT = "edit"
        const val ID = "id"
        const val ALLOW_DELETE = "allow_delete"
        const val USER = "user"
    }

    companion object {
        /**
         * Fragment for create.
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of [UserFormFragment]
         */
        fun newInstanceForCreation(user: User?): Fragment {
            // Creation instances never store ID, so onCreate reads 0 for userId, which is used
            // only in edit mode.
            return UserFormFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(Args.EDIT, false)
                    putBoolean(Args.ALLOW_DELETE, false)
                    putString(Args.USER, user?.toJson())

                }
            }
        }

        /**
         * Fragment for edit.
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of [UserFormFragment]
         */
        fun newInstanceForEdit(userId: Int, allowDelete: Boolean): Fragment {
            // Edit instances store no USER, so userFromContacts stays null.
            return UserFormFragment().apply {
                arguments = Bundle().apply {
                    putInt(Args.ID, userId)
                    putBoolean(Args.EDIT, true)
                    putBoolean(Args.ALLOW_DELETE, allowDelete)
                }
            }
        }
    }
}
