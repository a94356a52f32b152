/*
 * Checks that unticking a sport in the filters dialog stores the choice on the user in the test
 * backend and drops that sport's match from the match list. The test creates two matches as one
 * user, signs in as another, opens the dialog from the filter button, then waits for the stored
 * filter and the refreshed list. listed and holds search the list by scrolling each adapter
 * position into view and looking for a Match tag anywhere in the bound rows.
 */
package it.android.lorlavo.components.filters;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorlavo.sdk.models.Match;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MatchFiltersTest extends AppTest {

    /** Carla leaves basketball out of her match filters: the choice is stored and the match list drops Dario's basketball match. */
    @Test
    public void aSportLeftOutOfTheFiltersLeavesTheMatchList() throws Exception {
        // Dario's id is not kept, since he only creates the matches.
        newUser("h9-token-of-dario", "Dario", "Villa");
        int carla = newUser("h9-token-of-carla", "Carla", "Longo");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 19:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h9-token-of-dario", "{\"match\": {\"sport\": 3, \"structure\": 2, \"team_players\": 3, \"type\": 1,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        // The largest key right after the call is taken as that match, the sport-3 one held in
        // basketball.
        int basketball = Collections.max(backend.matches.keySet());
        assertEquals(201, call("POST", "matches", "h9-token-of-dario", "{\"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5, \"type\": 1,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int soccer = Collections.max(backend.matches.keySet());

        Activity main = signIn("h9-token-of-carla", carla);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The sport-3 match must be listed before filtering; otherwise its absence later would
        // prove nothing.
        waitFor(() -> listed(main, basketball));
        main.findViewById(R.id.filter).performClick();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("FiltersDialog") != null);
        View dialog = ((FiltersDialog) main.getFragmentManager().findFragmentByTag("FiltersDialog")).getView();
        waitFor(() -> find(dialog, "Basketball") != null);
        // row() lifts from the label to its row, so the check box in that same row is clicked.
        row(find(dialog, "Basketball")).findViewById(R.id.check).performClick();
        dialog.findViewById(R.id.confirm).performClick();

        // Saving adds key "103" to the user's stored "_filters" object, and its value must read
        // "0".
        waitFor(() -> backend.users.get(carla).has("_filters") && backend.users.get(carla).getAsJsonObject("_filters").has("103"));
        assertEquals("0", backend.users.get(carla).getAsJsonObject("_filters").get("103").getAsString());
        waitFor(() -> main.getFragmentManager().findFragmentByTag("FiltersDialog") == null);
        // Waiting for the other match first ensures the list has reloaded, so the absence check
        // that follows sees the filtered list.
        waitFor(() -> listed(main, soccer));
        assertFalse(listed(main, basketball));
    }

    /** Whether the match list, scrolled through as the user would, shows the match. */
    private static boolean listed(Activity main, int matchId) {
        // Only the list inside R.id.fl is searched; a missing, unbound or empty list counts as not
        // listed.
        RecyclerView list = main.findViewById(R.id.fl).findViewById(R.id.rv);
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only rows near the visible area, so each position is scrolled
            // to and the main looper idled to lay it out. With three items, positions 0, 1 and 2
            // are tried in turn, stopping at the first hit.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(list, matchId)) return true;
        }
        return false;
    }

    /**
     * Depth-first: true if this view or any descendant carries a Match tag with the given id.
     */
    private static boolean holds(View view, int matchId) {
        if (view.getTag() instanceof Match && ((Match) view.getTag()).getId() == matchId) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holds(((ViewGroup) view).getChildAt(i), matchId)) return true;
        return false;
    }
}
