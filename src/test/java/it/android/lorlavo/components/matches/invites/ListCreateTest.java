/*
 * Creates a member list from a match's invite screen and adds a user to it, checking both the UI
 * and the backend's stored list. The organiser creates a match for tomorrow, opens it, and scrolls
 * its details until the invite button is bound. From the invite screen's second tab, the FAB's
 * dialog creates "H8 Friday". The test then checks that the backend stores the list with owner 1,
 * and that the edit screen shows its name. Searching the edit screen and ticking user 2, then
 * confirming, must leave that list's _members as exactly [2].
 */
package it.android.lorlavo.components.matches.invites;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlavo.sdk.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListCreateTest extends AppTest {

    /** From his match's invite screen Marco creates the list "H8 Friday" and adds Giulia to it. */
    @Test
    public void theInviteScreensListsCreateAListAndAddItsMembers() throws Exception {
        // User 1 is the expected _owner asserted below.
        backend.tokens.put("h8-lists-token-of-marco", 1);
        // 86400000L ms is one day, so the match starts tomorrow at 21:00 whatever the current
        // time.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h8-lists-token-of-marco", "{\"role\": \"3\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"type\": 2, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        Activity main = signIn("h8-lists-token-of-marco", 1);
        Activity match = openMatch(main, matchId);
        // Index of the next details row to scroll to, kept in an array so the polling lambda can
        // advance it.
        int[] next = {0};
        // Each poll either finds the invite button or scrolls one row further, so rows below the
        // first screen get bound. With 3 items, the scroll targets run 0, 1, 2, 2, and so on,
        // capped at the last position.
        waitFor(() -> {
            // The details list is told apart from other RecyclerViews by its adapter's simple
            // class name.
            RecyclerView details = (RecyclerView) find(match.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getClass().getSimpleName().equals("MatchDetailsAdapter"));
            if (match.findViewById(R.id.invite) != null) return true;
            if (details != null && details.getAdapter().getItemCount() > 0) details.scrollToPosition(Math.min(next[0]++, details.getAdapter().getItemCount() - 1));
            return false;
        });
        match.findViewById(R.id.invite).performClick();

        Activity invite = Robolectric.buildActivity(InviteActivity.class, started(match, InviteActivity.class)).setup().get();
        ((TabLayout) invite.findViewById(R.id.tabs)).getTabAt(1).select();
        // Only a shown FAB counts, so a FAB with the same id on a hidden tab is not clicked.
        waitFor(() -> find(invite.getWindow().getDecorView(), v -> v.getId() == R.id.fab && v.isShown()) != null);
        find(invite.getWindow().getDecorView(), v -> v.getId() == R.id.fab && v.isShown()).performClick();
        // The latest dialog is the one the FAB just opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.name)).setText("H8 Friday");
        // Idling the main looper runs work posted by setText before the create button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.create).performClick();

        // The list is looked up by name after the edit screen is built. If none matches, list
        // stays null and the next assertion fails with an exception.
        Activity edit = Robolectric.buildActivity(ListEditActivity.class, started(invite, ListEditActivity.class)).setup().get();
        JsonObject list = null;
        for (JsonObject l : backend.lists.values()) if ("H8 Friday".equals(l.get("name").getAsString())) list = l;
        assertEquals(1, list.get("_owner").getAsInt());
        assertEquals("H8 Friday", edit.getTitle().toString());
        ((EditText) edit.findViewById(R.id.search)).setText("Giulia");
        // The search result row for user 2 appears only after the query is processed, hence the
        // wait.
        waitFor(() -> userRow(edit, 2) != null);
        userRow(edit, 2).findViewById(R.id.checkbox).performClick();
        // Runs the checkbox click's posted work before the confirm button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.cta).performClick();
        // The edit screen finishing marks the save as done; only then are members read.
        waitFor(edit::isFinishing);
        java.util.List<Integer> members = new java.util.ArrayList<>();
        // Reads _members from the same list object found before the edit.
        for (JsonElement e : list.getAsJsonArray("_members")) members.add(e.getAsInt());
        assertEquals(java.util.Arrays.asList(2), members);
    }

    /**
     * Finds a shown direct child of a RecyclerView whose tag is a User with the given id, or null
     * if none is bound yet.
     */
    private static View userRow(Activity activity, int userId) {
        return find(activity.getWindow().getDecorView(), v -> v.getParent() instanceof RecyclerView && v.getTag() instanceof User && ((User) v.getTag()).getId() == userId && v.isShown());
    }
}
