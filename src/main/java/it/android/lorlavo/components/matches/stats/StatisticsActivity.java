/*
 * Opens a modal screen that shows statistics for one match: start puts the whole match, serialized
 * to JSON, into the launching intent, and getFragment passes that JSON string to StatsListFragment
 * as its only input.
 */
package it.android.lorlavo.components.matches.stats;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorlavo.sdk.models.Match;

import io.caldeno.android.ui.ModalActivity;

import it.android.lorlavo.R;

public class StatisticsActivity extends ModalActivity {

    private static final String MATCH = "match_id";

    public StatisticsActivity() {
    }

    public static void start(Context context, Match match) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        // The extra stored under the key MATCH holds the full match as JSON, not just an id.
        intent.putExtra(MATCH, match.toJson());
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return StatsListFragment.Companion.newInstance(getIntent().getStringExtra(MATCH));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the current content has no view with this id when this runs, findViewById returns
        // null and this line throws.
        findViewById(R.id.coordinator).setBackgroundColor(Color.WHITE);
    }

    @Override
    public int getActivityTitle() {
        return R.string.statistics;
    }
}
