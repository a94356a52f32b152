/*
 * Hosts the user form fragment on a screen that either creates a user or edits an existing one,
 * depending on intent extras. Callers launch it through the companion helpers, which write the
 * Args keys and start it for a result. getFragment and getActivityTitle read those extras back,
 * and finishWith returns the saved user as JSON.
 */
package it.android.lorlavo.components.user

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.lorlavo.sdk.models.User

import it.android.lorlavo.R
import it.android.lorlavo.ui.AppUpperActivity

class UserFormActivity : AppUpperActivity() {
    companion object {
        /**
         * Creation mode sends the optional user as JSON, and a null user leaves a null extra.
         */
        fun startForCreation(activity: Activity, user: User?, requestCode: Int) {
            val intent = Intent(activity, UserFormActivity::class.java)
            intent.putExtra(Args.EDIT, false)
            intent.putExtra(Args.ALLOW_DELETE, false)
            intent.putExtra(Args.USER, user?.toJson())
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Launching from the fragment delivers the result to that fragment rather than to its host
         * activity.
         */
        fun startForCreation(fragment: Fragment, user: User?, requestCode: Int) {
            val intent = Intent(fragment.activity, UserFormActivity::class.java)
            intent.putExtra(Args.EDIT, false)
            intent.putExtra(Args.ALLOW_DELETE, false)
            intent.putExtra(Args.USER, user?.toJson())
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Edit mode passes only the id, and allowDelete matters only here because creation always
         * writes false.
         */
        fun startForEdit(activity: Activity, userId: Int, allowDelete: Boolean, requestCode: Int) {
            val intent = Intent(activity, UserFormActivity::class.java)
            intent.putExtra(Args.ID, userId)
            intent.putExtra(Args.EDIT, true)
            intent.putExtra(Args.ALLOW_DELETE, allowDelete)
            activity.startActivityForResult(intent, requestCode)
        }

        fun startForEdit(fragment: Fragment, userId: Int, allowDelete: Boolean, requestCode: Int) {
            val intent = Intent(fragment.activity, UserFormActivity::class.java)
            intent.putExtra(Args.ID, userId)
            intent.putExtra(Args.EDIT, true)
            intent.putExtra(Args.ALLOW_DELETE, allowDelete)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The same keys are used by the launch helpers, getFragment and the result intent, so USER
     * carries user JSON both in and out.
     */
    object Args {
        const val ID = "id"
        const val EDIT = "edit"
        const val ALLOW_DELETE = "allow_delete"
        const val USER = "user"
    }

    // Edit mode loads an existing user by id; otherwise the form starts from the passed user
    override fun getFragment(): Fragment =
        if (intent.getBooleanExtra(Args.EDIT, false)) {
            // A missing ID extra reaches the fragment as -1.
            UserFormFragment.newInstanceForEdit(
                intent.getIntExtra(Args.ID, -1),
                intent.getBooleanExtra(Args.ALLOW_DELETE, false)
            )
        } else {
            UserFormFragment.newInstanceForCreation(
                User.fromJson(intent.getStringExtra(Args.USER))
            )
        }

    /**
     * A missing EDIT flag counts as creation and picks the enroll title.
     */
    override fun getActivityTitle(): Int =
        if (!intent.getBooleanExtra(Args.EDIT, false)) {
            R.string.match_enroll_a_friend
        } else {
            R.string.edit_user_data
        }

    /**
     * setResult must come before finish so the caller receives RESULT_OK and the user JSON under
     * Args.USER.
     */
    fun finishWith(user: User) {
        val intent = Intent()
        intent.putExtra(Args.USER, user.toJson())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
