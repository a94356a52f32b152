/*
 * Seeds the backend with a new structure and a match held there the previous evening, then forces
 * that match's status. The test checks that the structure's detail screen shows a played-matches
 * count of 1, and that tapping it opens a played-matches list containing the match. All setup goes
 * through backend calls under a token mapped to user id 1, which is also the signed-in user.
 */
package it.android.lorlavo.components.structures;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.StructurePlayedMatchesActivity;

import static org.junit.Assert.assertEquals;

public class StructureMatchesTest extends AppTest {

    /** A match was played yesterday at a new field: its detail counts it, and the count opens the structure's played matches. */
    @Test
    public void aStructuresPlayedMatchesOpenFromItsDetail() throws Exception {
        // Maps the token to user 1 directly in the backend's token table, so the calls and the
        // sign-in act as that existing user.
        backend.tokens.put("h8-token-structure-of-marco", 1);
        assertEquals(201, call("POST", "structures", "h8-token-structure-of-marco", "{\"structure\": {\"name\": \"Campo Gorla h8\", \"address\": \"Via Padova 300, Milano\","
                + " \"available_sports\": [{\"sport\": 1, \"team_size\": 5}]}}"));
        int structure = Collections.max(backend.structures.keySet());
        // Letters in the pattern are date fields, while digits and colons are copied literally, so
        // only the date comes from the clock: subtracting 86400000 ms, which is 24 hours, gives
        // yesterday's date followed by 20:00:00.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(201, call("POST", "matches", "h8-token-structure-of-marco", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": " + structure + ", \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + yesterday + "\"]}}"));
        // As with the structure, the highest match key is taken as the new match.
        int matchId = Collections.max(backend.matches.keySet());
        // The status is set to 3 directly in the backend's match JSON, with no API call, before
        // any screen loads it.
        backend.matches.get(matchId).addProperty("status", 3);

        Activity main = signIn("h8-token-structure-of-marco", 1);
        Activity detail = openStructure(main, "Campo Gorla h8");
        // Built from the same string resource with 1 as its argument, so the expected text follows
        // whatever the resource reads.
        String played = detail.getString(R.string.structures_number_of_played_matches, 1);
        waitFor(() -> {
            RecyclerView list = detail.findViewById(R.id.rv);
            // The detail list is scrolled to its last item on each check, since the count row may
            // lie below the visible items.
            if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(detail.getWindow().getDecorView(), played) != null;
        });
        row(find(detail.getWindow().getDecorView(), played)).performClick();

        Activity matches = Robolectric.buildActivity(StructurePlayedMatchesActivity.class, started(detail, StructurePlayedMatchesActivity.class)).setup().get();
        // The played-matches screen must list the seeded match by its id.
        waitFor(() -> matchRow(matches.getWindow().getDecorView(), matchId) != null);
    }
}
