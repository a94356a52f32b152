/*
 * Opens the roster editor for a match from a fragment. The match travels as JSON in the intent and
 * reaches ModifyRostersFragment still as that string. The result goes back to the starting
 * fragment under its requestCode.
 */
package it.android.lorlavo.components.matches;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorlavo.sdk.models.Match;
import com.google.gson.Gson;

import io.caldeno.android.ui.UpperActivity;

import it.android.lorlavo.R;

public class ModifyRostersActivity extends UpperActivity {
    public static void startForResult(Fragment fragment, Match match, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ModifyRostersActivity.class);
        // The whole match is serialized with Gson, so the screen gets a copy rather than the
        // caller's object.
        intent.putExtra(MATCH, new Gson().toJson(match));
        fragment.startActivityForResult(intent, requestCode);
    }

    private final static String MATCH = "match";

    @Override
    public Fragment getFragment() {
        // The fragment receives the raw JSON and parses it itself.
        return ModifyRostersFragment.newInstance(getIntent().getStringExtra(MATCH));
    }

    @Override
    public int getActivityTitle() {
        return R.string.modify_rosters;
    }
}
