/*
 * Activity for editing match rosters, started with a match id passed as an extra and titled by a
 * string resource.
 */
package it.android.lorlavo.components.matches;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.caldeno.android.ui.UpperActivity;

import it.android.lorlavo.R;

public class RosterActivity extends UpperActivity {

    /**
     * Intent extra key under which start() stores the match id.
     */
    private static final String MATCH_ID = "match_id";

    public static void start(AppCompatActivity activity, String matchId) {

        Intent intent = new Intent(activity, RosterActivity.class);
        intent.putExtra(MATCH_ID, matchId);

        activity.startActivity(intent);
    }

    @Override
    public int getActivityTitle() {
        return R.string.modify_rosters;
    }

    @Override
    public Fragment getFragment() {
        // Returns no fragment; how UpperActivity handles null is not visible here.
        return null;
    }
}
