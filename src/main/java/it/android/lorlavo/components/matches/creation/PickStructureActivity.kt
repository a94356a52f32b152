/*
 * Hosts a structures list that a fragment opens for a result and that returns the chosen
 * structure. The caller passes its own request code to start, and finishWith sends the structure
 * back as JSON, sets RESULT_OK and closes the screen.
 */
package it.android.lorlavo.components.matches.creation

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.lorlavo.sdk.models.Structure

import it.android.lorlavo.components.structures.StructuresFragment
import it.android.lorlavo.ui.AppUpperActivity

class PickStructureActivity: AppUpperActivity() {
    companion object {
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.activity, PickStructureActivity::class.java), requestCode)
        }
    }

    override fun getFragment(): Fragment {
        return StructuresFragment.newInstance()
    }

    fun finishWith(structure: Structure) {
        val intent = Intent()
        // The caller reads the result under the "structure" key as a JSON string and must parse it
        // back itself.
        intent.putExtra("structure", structure.toJson())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
