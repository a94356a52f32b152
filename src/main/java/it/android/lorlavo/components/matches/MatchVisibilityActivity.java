/*
 * Opens a match's visibility screen from a fragment and hosts MakePublicMatchVisibilityFragment
 * for that match id. The result goes back to the fragment that started it, under the requestCode
 * it supplied.
 */
package it.android.lorlavo.components.matches;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.caldeno.android.ui.UpperActivity;

import it.android.lorlavo.R;

public class MatchVisibilityActivity extends UpperActivity {
    /**
     * Starting through the fragment rather than its activity sends onActivityResult to that same
     * fragment.
     */
    public static void startForResult(Fragment fragment, String matchId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), MatchVisibilityActivity.class);
        intent.putExtra(MATCH_ID, matchId);
        fragment.startActivityForResult(intent, requestCode);
    }

    private final static String MATCH_ID = "match_id";

    @Override
    public Fragment getFragment() {
        // The id read here is the one startForResult stored. If the activity is started without
        // that extra, the fragment receives null.
        return MakePublicMatchVisibilityFragment.newInstance(getIntent().getStringExtra(MATCH_ID));
    }

    @Override
    public int getActivityTitle() {
        return R.string.match_public;
    }
}
