/*
 * Hosts a MatchDataFragment that edits a match's details. startForResult serializes the match to
 * JSON under "arg_match" and launches the screen from a fragment for a result. getFragment parses
 * that extra back into a Match for the fragment.
 */
package it.android.lorlavo.components.matches

import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.models.Match
import io.caldeno.android.ui.UpperActivity
import it.android.lorlavo.R

class MatchEditActivity : UpperActivity() {
    object Args {
        const val Match = "arg_match"
    }

    override fun getFragment(): Fragment {
        // Parses a fresh Match from the intent each time a fragment is requested.
        val matchUpdate = Match.fromJson(intent.getStringExtra(Args.Match))
        return MatchDataFragment.newInstance(matchUpdate)
    }

    override fun getActivityTitle(): Int = R.string.modify_match_details

    companion object {
        fun startForResult(fragment: Fragment, match: Match, requestCode: Int) {
            val intent = Intent(fragment.activity, MatchEditActivity::class.java)
            intent.putExtra(Args.Match, match.toJson())
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
