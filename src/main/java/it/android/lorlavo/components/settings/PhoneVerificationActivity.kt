/*
 * A modal screen that hosts PhoneWizardFragment. It is started from a fragment for a result, so
 * the result comes back to that fragment with the given request code.
 */
package it.android.lorlavo.components.settings

import android.content.Intent
import androidx.fragment.app.Fragment
import io.caldeno.android.ui.ModalActivity
import it.android.lorlavo.components.wizard.PhoneWizardFragment

class PhoneVerificationActivity : ModalActivity() {

    companion object {
        fun start(fragment: Fragment, requestCode: Int) {
            val i = Intent(fragment.activity, PhoneVerificationActivity::class.java)

            fragment.startActivityForResult(i, requestCode)
        }
    }

    override fun getFragment(): Fragment = PhoneWizardFragment()
}
