/*
 * Checks that picking a recent match on the new-match screen opens the match data form with the
 * same time one week later. The test creates a match through the backend two days ahead at 19:30,
 * signs in, and opens "Create match" from the drawer. It scrolls the recent list until the row
 * tagged with that match is bound, taps it, and compares the form's first date row with the start
 * plus seven days.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.models.Match;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;

public class CreateAgainTest extends AppTest {

    /** Marco picks one of his recent matches under "Create match": the form opens filled in, a week after it. */
    @Test
    public void aRecentMatchOpensTheFormForTheSameMatchAWeekLater() throws Exception {
        backend.tokens.put("h4-again-token-of-marco", 1);
        // Two days ahead is 2 × 86,400,000 ms, and the format pattern pins the sent time to 19:30
        // whatever the current hour is.
        long start = System.currentTimeMillis() + 2 * 86400000L;
        assertEquals(201, call("POST", "matches", "h4-again-token-of-marco", "{\"match\": {\"sport\": 3, \"structure\": 2, \"team_players\": 4,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + new SimpleDateFormat("yyyy-MM-dd 19:30:00").format(new Date(start)) + "\"]}}"));
        // The new match's id is read as the largest key in backend.matches.
        int matchId = Collections.max(backend.matches.keySet());

        Activity main = signIn("h4-again-token-of-marco", 1);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match))).performClick();
        AppCompatActivity create = (AppCompatActivity) Robolectric.buildActivity(NewMatchActivity.class, started(main, NewMatchActivity.class)).setup().get();
        // One-element arrays let the polling lambda write out the found row and the scroll
        // position, because locals it captures must be effectively final.
        View[] recent = new View[1];
        int[] next = {0};
        waitFor(() -> {
            RecyclerView list = create.findViewById(R.id.fl) == null ? null : create.findViewById(R.id.fl).findViewById(R.id.rv);
            if (list == null || list.getAdapter() == null) return false;
            recent[0] = find(list, v -> v.getTag() instanceof Match && ((Match) v.getTag()).getId() == matchId);
            // When the row isn't laid out yet, each poll scrolls one position further so later
            // items get bound, and next stops growing at the item count.
            if (recent[0] == null && next[0] < list.getAdapter().getItemCount()) list.scrollToPosition(next[0]++);
            return recent[0] != null;
        });
        recent[0].performClick();

        waitFor(() -> form(create) != null && form(create).getView().findViewById(R.id.row_proceed).getVisibility() == View.VISIBLE);
        View dateRow = ((RecyclerView) form(create).getView().findViewById(R.id.rv)).getChildAt(0);
        Calendar weekLater = Calendar.getInstance();
        weekLater.setTimeInMillis(start);
        // Adding seven days keeps the weekday, so a start on a Thursday expects the following
        // Thursday in the date row.
        weekLater.add(Calendar.DATE, 7);
        assertEquals(new SimpleDateFormat("EEEE, d MMM yyy").format(weekLater.getTime()), ((TextView) dateRow.findViewById(R.id.date)).getText().toString());
        assertEquals("19:30", ((TextView) dateRow.findViewById(R.id.time)).getText().toString());
    }

    /**
     * Returns the first MatchDataFragment that already has a view, or null, so it can be polled
     * while the form is still attaching.
     */
    private static Fragment form(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof MatchDataFragment && f.getView() != null) return f;
        return null;
    }
}
