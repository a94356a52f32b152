/*
 * Exercises two kinds of dashboard rows. One test backdates a match, sets its status to 4, and
 * checks that its page in the played-matches section opens MatchActivity with the match id. The
 * other has a second user join a match, taps the owner's notification row, and picks Dismiss in
 * the sheet that opens; the item must then leave every backend board. notification finds the row
 * by its BoardItem tag, and onAnyBoard scans the backend boards by item id.
 */
package it.android.lorlavo.components.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlavo.sdk.models.BoardItem;
import com.lorlavo.sdk.models.PlayedMatches;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.MatchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DashboardRowsTest extends AppTest {

    /** Sara, a new user, played a match last week: its page shows in the dashboard's played matches and a tap opens the match. */
    @Test
    public void aPlayedMatchShowsOnTheDashboardAndOpensTheMatch() throws Exception {
        int sara = newUser("h1-token-of-sara", "Sara", "Blu");
        // Seven days ago at 20:00, so the match lies in the past.
        String lastWeek = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() - 7 * 86400000L));
        assertEquals(201, call("POST", "matches", "h1-token-of-sara", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + lastWeek + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        backend.matches.get(matchId).addProperty("status", 4); // played and closed: the backend's clock

        Activity main = signIn("h1-token-of-sara", sara);
        View screen = main.getWindow().getDecorView();
        // The played-matches section may sit below the visible rows. Each poll therefore scrolls
        // the home list to every PlayedMatches position, the last one winning, then looks for a
        // view tagged with the match id.
        waitFor(() -> {
            RecyclerView home = (RecyclerView) find(screen, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HomeAdapter);
            if (home != null) for (int i = 0; i < ((HomeAdapter) home.getAdapter()).getItems().size(); i++)
                if (((HomeAdapter) home.getAdapter()).getItems().get(i) instanceof PlayedMatches) home.scrollToPosition(i);
            View page = find(screen, v -> Integer.valueOf(matchId).equals(v.getTag()));
            // The page must be shown with a nonzero height; a view that is laid out but hidden or
            // collapsed does not count.
            return page != null && page.isShown() && page.getHeight() > 0;
        });
        find(screen, v -> Integer.valueOf(matchId).equals(v.getTag())).performClick();
        Intent open = started(main, MatchActivity.class);
        // The match id travels as a String extra named "match_id".
        assertEquals(String.valueOf(matchId), open.getStringExtra("match_id"));
    }

    /** Franco joins Giulia's match; Giulia taps the notification on her dashboard, the sheet lists its actions, and Dismiss removes it. */
    @Test
    public void aNotificationRowOpensItsActionsSheetAndDismisses() throws Exception {
        backend.tokens.put("h1-token-of-giulia", 2);
        int franco = newUser("h1-token-of-franco", "Franco", "Nero");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h1-token-of-giulia", "{\"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5, \"type\": 1,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        // Franco joins as a player on side 1, which is what gives Giulia the notification.
        assertEquals(201, call("POST", "matches/" + matchId + "/players", "h1-token-of-franco", "{\"user\": " + franco + ", \"role\": \"2\", \"side_key\": 1}"));

        Activity main = signIn("h1-token-of-giulia", 2);
        View screen = main.getWindow().getDecorView();
        waitFor(() -> notification(screen, matchId) != null);
        // The item id is read before the click, so its removal from the backend can be checked
        // afterwards.
        String itemId = ((BoardItem) notification(screen, matchId).getTag()).getId();
        notification(screen, matchId).performClick();

        // The sheet counts only once its R.id.rv action list exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View actions = sheet.findViewById(R.id.rv);
        waitFor(() -> find(actions, "Open") != null && find(actions, "Dismiss") != null);
        row(find(actions, "Dismiss")).performClick();
        waitFor(() -> !onAnyBoard(itemId));
        // Dismiss also closes the sheet.
        assertTrue(!sheet.isShowing());
    }

    /** The dashboard's notification row about this match. */
    private static View notification(View screen, int matchId) {
        // A notification about this match is a BoardItem tag with exactly two actions, whose first
        // action's arg1 is the match id as text.
        return find(screen, v -> v.getTag() instanceof BoardItem && ((BoardItem) v.getTag()).getActions().length == 2
                && String.valueOf(matchId).equals(((BoardItem) v.getTag()).getActions()[0].getArg1()));
    }

    /**
     * Checks every item of every backend board; false when no board holds the id.
     */
    private static boolean onAnyBoard(String itemId) {
        for (JsonObject board : backend.boards.values())
            for (JsonElement item : board.getAsJsonArray("_items"))
                if (itemId.equals(item.getAsJsonObject().get("id").getAsString())) return true;
        return false;
    }
}
