/*
 * Opens the report flow directly at the goals step. It reuses the parent's report fetch and shared
 * subject, and starts with startActivity, so no result is delivered back to the caller.
 */
package it.android.lorlavo.components.matches;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import it.android.lorlavo.R;

public class ReportGoalsActivity extends ReportActivity {
	private static final String MATCH_ID = "match_id";
	private static final String MATCH_VISIBILITY = "match_visibility";

	/**
	 * Passes the match id as a String together with a visibility flag.
	 */
	public static void start(AppCompatActivity caller, String matchId, boolean matchVisibility) {
		Intent intent = new Intent(caller, ReportGoalsActivity.class);
		intent.putExtra(MATCH_ID, matchId);
		intent.putExtra(MATCH_VISIBILITY, matchVisibility);
		caller.startActivity(intent);
	}

	@Override
	public @NonNull Fragment getFragment() {
		// Always starts at the goals fragment, whatever step extra the intent holds.
		return ReportGoalsFragment.newInstance();
	}

	@Override
	public int getActivityTitle() {
		return R.string.match_report;
	}
}
