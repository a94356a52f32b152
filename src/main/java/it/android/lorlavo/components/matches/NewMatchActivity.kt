/*
 * Picks the first screen of the new-match flow from the intent's extras. Without
 * SKIP_STRUCTURE_SELECTION it starts at QuickMatchCreationFragment. With it, the Match JSON in
 * MATCH is decoded, and the structure's fee flag chooses between NonPartnerStructureFragment and
 * MatchDataFragment. The home button pops pushed fragments before falling back to the default
 * handling.
 */
package it.android.lorlavo.components.matches

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.models.Match
import com.lorlavo.sdk.models.Structure
import io.caldeno.android.ui.UpperActivity
import it.android.lorlavo.R

/**
 * The Activity responsible for new match creation.
 */
class NewMatchActivity : UpperActivity() {

    override fun getFragment(): Fragment {
        // Defaults to false, so a plain start opens the quick creation screen.
        val skipStructureFragment = intent.getBooleanExtra(Args.SKIP_STRUCTURE_SELECTION, false)
        return if (skipStructureFragment) {
            // Relies on MATCH being present whenever the flag is true, as startWithStructure sets
            // both.
            val match = Match.fromJson(intent.getStringExtra(Args.MATCH))
            if (match.structure.isFeePaymentRequired) {
                NonPartnerStructureFragment.newInstance(match.structure)
            } else {
                MatchDataFragment.newInstance(match)
            }
        } else {
            QuickMatchCreationFragment.newInstance()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up pops one fragment while the back stack has entries, such as StructuresFragment pushed
        // by QuickMatchCreationFragment.
        if (item.itemId == android.R.id.home && supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun getActivityTitle() = R.string.quick_creation

    object Args {
        const val SKIP_STRUCTURE_SELECTION = "skip_structure_selection"
        const val MATCH = "match"
    }

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, NewMatchActivity::class.java)
            activity.startActivity(intent)
        }

        fun startWithStructure(activity: Activity, structure: Structure) {
            val intent = Intent(activity, NewMatchActivity::class.java).apply {
                // The match carries only the chosen structure, serialized as JSON for the extra.
                putExtra(Args.MATCH, Match().apply {
                    this.structure = structure
                }.toJson())
                putExtra(Args.SKIP_STRUCTURE_SELECTION, true)
            }
            activity.startActivity(intent)
        }
    }
}
