/*
 * Checks that opening the role-change dialog for the organiser's own roster row and cancelling it
 * changes nothing. The organiser creates a match with a role, and side1 is saved as JSON text. The
 * test then opens the roster tab, taps the organiser's own row, picks change role from the action
 * fragment, and cancels. No "role changed" text may show afterwards, and side1 must equal the
 * saved text.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.lorlavo.sdk.models.Player;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GradesAndRolesTest extends AppTest {

    /** The organiser opens the role change for his own roster row and cancels: nothing is said to have changed. */
    @Test
    public void cancellingTheRoleChangeLeavesTheRosterAsItWas() throws Exception {
        int dario = newUser("h6-token-of-dario", "Dario", "Neri");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h6-token-of-dario", "{\"role\": \"3\", \"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5,"
                + " \"type\": 1, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        // Saving the array as text lets the final check compare the whole side, slot by slot.
        String before = backend.matches.get(matchId).getAsJsonArray("_side1").toString();

        Activity main = signIn("h6-token-of-dario", dario);
        FragmentActivity match = openMatch(main, matchId);
        // All four tabs must exist before index 1, the roster, is selected.
        waitFor(() -> ((TabLayout) match.findViewById(R.id.tabs)).getTabCount() == 4);
        ((TabLayout) match.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> myRow(match, dario) != null);
        myRow(match, dario).performClick();
        waitFor(() -> fragment(match, UserProfileRosterActionFragment.class) != null);
        fragment(match, UserProfileRosterActionFragment.class).getView().findViewById(R.id.change_role).performClick();
        waitFor(() -> fragment(match, ChangeRoleDialog.class) != null);
        // Pending main-looper tasks are run so the dialog's view is in place before cancel is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        fragment(match, ChangeRoleDialog.class).getView().findViewById(R.id.cancel).performClick();
        waitFor(() -> fragment(match, ChangeRoleDialog.class) == null);

        // Draining the looper again lets any message caused by the cancel reach the screen before
        // the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(match.getWindow().getDecorView(), match.getString(R.string.match_roster_role_changed)));
        assertEquals(before, backend.matches.get(matchId).getAsJsonArray("_side1").toString());
    }

    /** The user's row in the roster tab. */
    private static View myRow(Activity match, int userId) {
        // Only shown player_container views tagged with a Player for this user match; rows whose
        // Player has no user are skipped.
        return find(match.getWindow().getDecorView(), v -> v.getId() == R.id.player_container && v.isShown()
                && v.getTag() instanceof Player && ((Player) v.getTag()).getUser() != null && ((Player) v.getTag()).getUser().getId() == userId);
    }
}
