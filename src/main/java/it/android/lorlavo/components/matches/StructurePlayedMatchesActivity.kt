/*
 * Opens a screen that hosts StructurePlayedMatchesFragment for one structure. start stores the
 * structure id as a string extra, and getFragment reads it back and passes it to the fragment's
 * factory.
 */
package it.android.lorlavo.components.matches

import android.app.Activity
import android.content.Intent
import io.caldeno.android.ui.UpperActivity

class StructurePlayedMatchesActivity : UpperActivity() {

    object Args {
        const val StructureId = "structure_id"
    }

    override fun getFragment(): StructurePlayedMatchesFragment {
        return StructurePlayedMatchesFragment.newInstance(
            intent.getStringExtra(Args.StructureId)
        )
    }

    companion object {

        fun start(activity: Activity, structureId: String) {
            activity.startActivity(Intent(activity, StructurePlayedMatchesActivity::class.java).apply {
                putExtra(Args.StructureId, structureId)
            })
        }

    }
}
