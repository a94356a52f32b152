/*
 * Hosts a BoardDetailFragment built from intent extras under a fixed messages title. The start
 * companion is where those extras are written, so the keys in Args must match on both sides.
 */
package it.android.lorlavo.components.boards

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import io.caldeno.android.ui.UpperActivity

import it.android.lorlavo.R

class BoardActivity : UpperActivity() {

    object Args {
        const val ARG_BOARD_ID = "arg_board_id"
        const val ARG_BOARD_NAME = "arg_board_name"
        const val ARG_MATCH_ID = "arg_match_id"
    }

    override fun getFragment(): Fragment {
        return BoardDetailFragment.newInstance(
            intent.getIntExtra(Args.ARG_BOARD_ID, -1),
            intent.getStringExtra(Args.ARG_BOARD_NAME)
        )
    }

    override fun getActivityTitle(): Int {
        return R.string.tab_messages
    }

    companion object {
        fun start(activity: Activity, boardId: Int, boardName: String, matchId: Int?) {
            val intent = Intent(activity, BoardActivity::class.java)
            intent.putExtra(Args.ARG_BOARD_ID, boardId)
            intent.putExtra(Args.ARG_BOARD_NAME, boardName)
            // A match id is written only when it is positive, so null, 0 or a negative value
            // leaves the extra absent.
            if (matchId != null && matchId > 0) {
                intent.putExtra(Args.ARG_MATCH_ID, matchId)
            }
            activity.startActivity(intent)
        }
    }
}
