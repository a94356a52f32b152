/*
 * Hosts StructureFormFragment either to create a structure or to edit one, depending on the
 * boolean "edit" extra. startForEdit also passes the structure id. finishWith returns the saved
 * structure as JSON under "structure" with RESULT_OK.
 */
package it.android.lorlavo.components.structures

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.lorlavo.sdk.models.Structure

import it.android.lorlavo.R
import it.android.lorlavo.ui.AppUpperActivity

class StructureFormActivity : AppUpperActivity() {

    /**
     * Only startForEdit sets "edit" to true; a missing "id" falls back to 0.
     */
    override fun getFragment() =
        if (intent.getBooleanExtra("edit", false)) {
            StructureFormFragment.newInstanceForEdit(intent.getIntExtra("id", 0))
        } else {
            StructureFormFragment.newInstanceForCreation()
        }

    /**
     * The title follows the same "edit" flag as the fragment choice, so the two always agree.
     */
    override fun getActivityTitle() =
        if (intent.getBooleanExtra("edit", false)) {
            R.string.edit_structure_data
        } else {
            R.string.new_structure
        }

    fun finishWith(structure: Structure) {
        val intent = Intent()
        intent.putExtra("structure", structure.toJson())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        fun startForCreation(fragment: Fragment, requestCode: Int) {
            val intent = Intent(fragment.activity, StructureFormActivity::class.java)
            intent.putExtra("edit", false)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun startForEdit(fragment: Fragment, structure: Structure, requestCode: Int) {
            val intent = Intent(fragment.activity, StructureFormActivity::class.java)
            intent.putExtra("id", structure.id)
            intent.putExtra("edit", true)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
