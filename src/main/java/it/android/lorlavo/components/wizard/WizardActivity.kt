/*
 * Hosts a sequence of steps, named by strings in the launching intent, and shows one fragment at a
 * time in R.id.content_frame. currentStep indexes that array and is saved and restored across
 * recreation. Each call to finish advances it, then either swaps in the next step's fragment or,
 * past the last step, sets RESULT_OK and closes. Fragments such as PhoneWizardFragment end their
 * step just by calling finish on the activity.
 */
package it.android.lorlavo.components.wizard

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import io.caldeno.android.ui.ModalActivity

import it.android.lorlavo.R
import it.android.lorlavo.components.login.EmailVerificationCodeFragment
import it.android.lorlavo.components.login.LocationTosFragment
import it.android.lorlavo.components.login.UserDetailsFragment
import it.android.lorlavo.components.settings.ChangeUserEmailFragment

import timber.log.Timber

class WizardActivity : ModalActivity() {
    private var currentStep = 0

    object Args {
        const val ARG_STEP = "arg_step"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate, so a fragment lookup during the superclass call sees the
        // saved step rather than the first.
        currentStep = savedInstanceState?.getInt(STATE_CURRENT_STEP, 0) ?: 0
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_STEP, currentStep)
    }

    override fun getActivityTitle(): Int {
        return R.string.app_name
    }

    override fun getFragment(): Fragment {
        return getNextStepFragment()
    }

    private fun getNextStepFragment(): Fragment {
        // A launch without ARG_STEP throws here. currentStep must be below the array size, which
        // finish checks before asking for a fragment.
        val array = intent.getStringArrayExtra(Args.ARG_STEP)!!
        when (array[currentStep]) {
            "profile" -> {
                return UserDetailsFragment.newInstance()
            }
            "location_tos" -> {
                return LocationTosFragment.newInstance()
            }
            "phone", "phone_verification" -> {
                return PhoneWizardFragment()
            }
            "email" -> {
                return ChangeUserEmailFragment.newInstance()
            }
            "email_verification" -> {
                return EmailVerificationCodeFragment.newInstance()
            }
            else -> {
                return UserDetailsFragment.newInstance()
            }
        }
    }

    // Moves to the next wizard step; closes the activity after the last one.
    override fun finish() {
        currentStep++
        val array = intent.getStringArrayExtra(Args.ARG_STEP)!!
        if (array.size < currentStep) {
            Timber.e("cached")
        }
        // Example: steps [profile, phone] start at 0. The first finish makes it 1 and shows
        // PhoneWizardFragment; the second makes it 2, equal to the size, so the activity closes
        // with RESULT_OK.
        if (array.size <= currentStep) {
            setResult(Activity.RESULT_OK)
            super.finish()
        } else {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, getFragment())
                    .commit()
        }
    }

    companion object {
        private const val STATE_CURRENT_STEP = "state_current_step"

        fun start(activity: Activity, steps: Array<String>) {
            val intent = Intent(activity, WizardActivity::class.java)
            intent.putExtra(Args.ARG_STEP, steps)
            activity.startActivity(intent)
        }

        /**
         * With a request code, the caller receives RESULT_OK through onActivityResult once every
         * step has finished.
         */
        fun start(activity: Activity, steps: Array<String>, requestCode: Int) {
            val intent = Intent(activity, WizardActivity::class.java)
            intent.putExtra(Args.ARG_STEP, steps)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
