/*
 * Hosts ChangeUserEmailFragment under the insert-mail title. start launches it for a result, so
 * the calling fragment's onActivityResult gets the outcome with the given request code.
 */
package it.android.lorlavo.components.settings

import android.content.Intent
import androidx.fragment.app.Fragment
import io.caldeno.android.ui.UpperActivity
import it.android.lorlavo.R

class ChangeUserEmailActivity : UpperActivity() {
    override fun getFragment(): Fragment {
        return ChangeUserEmailFragment.newInstance()
    }

    override fun getActivityTitle() = R.string.insert_mail

    companion object {
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.activity, ChangeUserEmailActivity::class.java), requestCode)
        }
    }

}
