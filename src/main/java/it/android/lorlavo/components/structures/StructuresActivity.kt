/*
 * Opens the structures screen and puts StructuresFragment inside it, with the structures string as
 * its title.
 */
package it.android.lorlavo.components.structures

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import io.caldeno.android.ui.UpperActivity

import it.android.lorlavo.R

class StructuresActivity : UpperActivity() {
    companion object {
        fun start(activity: AppCompatActivity) {
            activity.startActivity(
                Intent(activity, StructuresActivity::class.java)
            )
        }
    }

    override fun getFragment() = StructuresFragment.newInstance()

    override fun getActivityTitle() = R.string.structures
}
