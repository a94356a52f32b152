/*
 * Opens a list of scheduled matches in one of two modes, chosen by intent extras. From structure
 * details it shows that structure's matches; from home it shows a user's matches for a given
 * sport. The two start methods write the extras, and getFragment reads them to pick the fragment.
 */
package it.android.lorlavo.components.structures;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.caldeno.android.ui.UpperActivity;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.UserScheduledMatchesListFragment;

public class ScheduledMatchesActivity extends UpperActivity
{
    public static final String ARG_ID = "arg_id";
    public static final String ARG_HOME = "home";
    public static final String ARG_SPORT_ID = "sport";


    public static void startFromStructureDetails(Activity activity, String id)
    {
        Intent intent = new Intent(activity, ScheduledMatchesActivity.class);
        intent.putExtra(ARG_ID, id);
        // getFragment also reads a missing flag as false, so this path opens the structure list.
        intent.putExtra(ARG_HOME, false);
        activity.startActivity(intent);
    }

    public static void startFromHome(AppCompatActivity activity, String id, int sportId)
    {
        Intent intent = new Intent(activity, ScheduledMatchesActivity.class);
        intent.putExtra(ARG_ID, id);
        intent.putExtra(ARG_HOME, true);
        intent.putExtra(ARG_SPORT_ID, sportId);
        activity.startActivity(intent);
    }

    @Override
    public Fragment getFragment()
    {
        // The ID extra feeds both fragments; only the home flag decides how it is interpreted.
        if(!getIntent().getBooleanExtra(ARG_HOME, false)){
            return StructureScheduledMatchesListFragment.newInstance(getIntent().getStringExtra(ARG_ID));
        }else{
            // The sport ID falls back to 0 when absent; only startFromHome supplies it.
            return UserScheduledMatchesListFragment.newInstance(getIntent().getStringExtra(ARG_ID), getIntent().getIntExtra(ARG_SPORT_ID, 0));
        }
    }

    @Override
    public int getActivityTitle()
    {
        return R.string.scheduled_matches;
    }
}
