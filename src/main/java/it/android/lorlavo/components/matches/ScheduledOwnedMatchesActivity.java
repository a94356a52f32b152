/*
 * Screen that hosts a scheduled-matches fragment for the id passed in its intent, titled with the
 * scheduled matches string.
 */
package it.android.lorlavo.components.matches;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.caldeno.android.ui.UpperActivity;

import it.android.lorlavo.R;

public class ScheduledOwnedMatchesActivity extends UpperActivity {


	public static final String ARG_ID = "arg_id";


	/**
	 * Puts the id under ARG_ID and adds a "home" flag set to true before launching.
	 */
	public static void start(AppCompatActivity activity, String id) {
		Intent intent  = new Intent(activity, ScheduledOwnedMatchesActivity.class);
		intent.putExtra(ARG_ID, id);
		intent.putExtra("home", true);
		activity.startActivity(intent);
	}

	@Override
	public Fragment getFragment() {
		// Reads back the id stored by start; it is null if the activity was launched by another
		// path.
		return ScheduledOwnedMatchesFragment.Companion.newInstance(getIntent().getStringExtra(ARG_ID));
	}

	@Override
	public int getActivityTitle() {
		return R.string.scheduled_matches;
	}


}
