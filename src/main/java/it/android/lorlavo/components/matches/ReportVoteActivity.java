/*
 * Starts the vote step of the match report flow. start passes the match id and the privacy flag as
 * intent extras and opens the activity for a result. The overrides of ReportActivity supply
 * ReportVoteFragment as the content and the vote string as the title.
 */
package it.android.lorlavo.components.matches;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import it.android.lorlavo.R;

public class ReportVoteActivity extends ReportActivity {
    private final static int REQUEST_CODE_OK = 1;
    private static final String MATCH_ID = "match_id";
    private static final String MATCH_VISIBILITY = "match_visibility";

    public static void start(AppCompatActivity caller, String id, boolean isMatchPrivate) {
        Intent i = new Intent(caller, ReportVoteActivity.class);

        i.putExtra(MATCH_ID, id);
        i.putExtra(MATCH_VISIBILITY, isMatchPrivate);

        // The caller gets the outcome in onActivityResult under request code 1.
        caller.startActivityForResult(i, REQUEST_CODE_OK);
    }

    @Override
    public Fragment getFragment() {
        return ReportVoteFragment.newInstance();
    }

    @Override
    public int getActivityTitle() {
        return R.string.vote_performance;
    }

}
