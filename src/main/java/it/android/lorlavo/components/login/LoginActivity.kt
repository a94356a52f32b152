package it.android.lorlavo.components.login

import androidx.fragment.app.Fragment

import it.android.lorlavo.ui.AppUpperActivity

/**
 * Email sign-in. InsertEmailFragment moves on, in the same content frame, to LoginFragment or
 * CreateAccountFragment, and those finish this activity with RESULT_OK once the user is signed in.
 * Each fragment sets its own title.
 */
class LoginActivity : AppUpperActivity() {

    override fun getFragment(): Fragment = InsertEmailFragment.newInstance()
}
