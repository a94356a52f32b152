/*
 * Checks that a chosen role reaches the backend by reading the role on the user's slot in the
 * match's _side1 and _side2 arrays. One test joins a match through ConfirmSubscriptionActivity.
 * The other has the organiser change his role from a roster sheet and the role dialog it opens.
 * pick walks a MaterialSpinner one position at a time until the selected view shows the wanted
 * label.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlavo.sdk.models.Player;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import fr.ganfra.materialspinner.MaterialSpinner;
import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The role saved is the one the user picked in the role spinner (Soccer: 1 Goalkeeper, 2 Defender, 3 Midfielder, 4 Forward). */
public class RoleChoiceTest extends AppTest {

    @Test
    public void joiningAMatchSavesTheRolePicked() throws Exception {
        // Giulia organises with no role in the body, and Marco then joins.
        int matchId = organise("h1-token-of-giulia", 2, null);
        Activity main = signIn("h1-token-of-marco", 1);
        Activity match = openMatch(main, matchId);
        // The play button exists only once the match has loaded.
        waitFor(() -> match.findViewById(R.id.play) != null);
        match.findViewById(R.id.play).performClick();

        // The Intent started by play is replayed into a real ConfirmSubscriptionActivity.
        Activity confirm = Robolectric.buildActivity(ConfirmSubscriptionActivity.class, started(match, ConfirmSubscriptionActivity.class)).setup().get();
        pick(confirm.findViewById(R.id.role), "Forward");
        confirm.findViewById(R.id.confirm).performClick();
        // The confirm screen finishes after the subscription is saved.
        waitFor(confirm::isFinishing);
        // 4 is Forward for soccer, stored as a string.
        assertEquals("4", roleOf(matchId, 1));
    }

    @Test
    public void theOrganiserChangesHisRoleFromTheRoster() throws Exception {
        int dario = newUser("h1-token-of-dario", "Dario", "Rosa");
        // Dario organises as role 3, Midfielder, so the change to Forward shows up in the backend.
        int matchId = organise("h1-token-of-dario", dario, "3");
        Activity main = signIn("h1-token-of-dario", dario);
        Activity match = openMatch(main, matchId);
        ((TabLayout) match.findViewById(R.id.tabs)).getTabAt(1).select();
        View screen = match.getWindow().getDecorView();
        // Waits for the roster list, told apart by its NewRosterAdapter, to hold a view tagged
        // with a Player whose isFull is true; the same search then clicks that view.
        waitFor(() -> find(screen, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NewRosterAdapter
                && find(v, p -> p.getTag() instanceof Player && ((Player) p.getTag()).isFull()) != null) != null);
        find(screen, v -> v.getTag() instanceof Player && ((Player) v.getTag()).isFull()).performClick();

        // The first dialog is a sheet holding change_role; the role dialog that follows is a newer
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.change_role) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.change_role).performClick();
        // Requiring a dialog other than the sheet keeps the spinner search off the old dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.role_spinner) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.role_spinner), "Forward");
        dialog.findViewById(R.id.confirm).performClick();
        // The role is polled because it reaches the backend only after the confirm's request
        // completes.
        waitFor(() -> "4".equals(roleOf(matchId, dario)));
    }

    /** Chooses the entry that shows this label, as the user does in the spinner's list. */
    private static void pick(MaterialSpinner spinner, String label) throws InterruptedException {
        // Entries fill in asynchronously; with a count of zero the loop would fail at once.
        waitFor(() -> spinner.getCount() > 0);
        for (int p = 0; p < spinner.getCount(); p++) {
            int position = p;
            spinner.setSelection(position);
            // Each selection is awaited until the spinner has laid out its selected view, so the
            // label check reads the new entry.
            waitFor(() -> spinner.getSelectedItemPosition() == position && !spinner.isLayoutRequested() && spinner.getSelectedView() != null);
            if (find(spinner.getSelectedView(), label) != null) return;
        }
        // Reached only when no entry showed the label.
        fail("no entry " + label);
    }

    private static int organise(String token, int userId, String role) throws Exception {
        backend.tokens.put(token, userId);
        // Tomorrow at 21:00, so the match is still upcoming.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        // A null role leaves the role field out of the body; otherwise it is sent as a string.
        assertEquals(201, call("POST", "matches", token, "{" + (role == null ? "" : "\"role\": \"" + role + "\", ")
                + "\"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5, \"type\": 1, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        return Collections.max(backend.matches.keySet());
    }

    /**
     * Returns the role of the first slot with status 4 held by this user, searching side 1 before
     * side 2, or null if no slot matches.
     */
    private static String roleOf(int matchId, int userId) {
        for (String side : new String[]{"_side1", "_side2"})
            for (JsonElement slot : backend.matches.get(matchId).getAsJsonArray(side))
                if (slot.getAsJsonObject().get("status").getAsInt() == 4 && slot.getAsJsonObject().get("user").getAsInt() == userId)
                    return slot.getAsJsonObject().get("role").getAsString();
        return null;
    }
}
