/*
 * Hosts the warnings list for one user and passes a user id and a match id through Intent extras
 * to the fragment that getFragment builds, with unreliable_user as the title.
 */
package it.android.lorlavo.components.user;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppUpperActivity;

public class UserWarningsActivity extends AppUpperActivity {

    private static final String USER_ID = "user_id";
    private static final String MATCH_ID = "match_id";

    /**
     * Writes an empty string rather than leaving out the match extra, so getFragment reads a
     * non-null match id.
     */
    public static void start(Activity source, String userId) {
        Intent intent = new Intent(source, UserWarningsActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(MATCH_ID, "");
        source.startActivity(intent);
    }

    public static void startForMatch(Activity source, String userId, String matchId) {
        Intent intent = new Intent(source, UserWarningsActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(MATCH_ID, matchId);
        source.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        // Reads both extras from the launching intent; the keys must match the ones written by
        // start and startForMatch.
        return UserWarningsFragment.newInstance(getIntent().getStringExtra(USER_ID), getIntent().getStringExtra(MATCH_ID));
    }

    @Override
    public int getActivityTitle() {
        return R.string.unreliable_user;
    }
}
