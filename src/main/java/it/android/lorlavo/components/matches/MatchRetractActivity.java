/*
 * Modal screen for retracting a match. It is launched for a result from a fragment, with the match
 * id as a string extra, and hosts a MatchRetractFragment built from that extra. The fragment sets
 * RESULT_OK and finishes this activity when a retraction succeeds.
 */
package it.android.lorlavo.components.matches;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseModalActivity;

public class MatchRetractActivity extends AppBaseModalActivity {

    private static final String MATCH_ID = "match_id";

    public static void startForResult(Fragment fragment, String matchId, int requestCode) {
        // The result is delivered to the given fragment's onActivityResult under requestCode.
        Intent intent = new Intent(fragment.getActivity(), MatchRetractActivity.class);
        intent.putExtra(MATCH_ID, matchId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return MatchRetractFragment.newInstance(getIntent().getStringExtra(MATCH_ID));
    }

    @Override
    public int getActivityTitle() {
        return R.string.retract_match;
    }

    @Override
    protected String getScreenName() {
        return "matches/id/retract";
    }
}
