/*
 * Checks how a sent invite shows on the followers screen and on the invite screen, and that a pick
 * survives the activity being recreated. openMarcosMatchWithGiuliaInvited maps three tokens to
 * users 1 to 3 and creates a type 2 match as user 1. Users 2 and 3 follow it, user 2 is invited,
 * and user 1 opens it. showInDetails scrolls the details list until a button exists, rowOf finds a
 * list row by its tagged User, and assertInvited states what an invited row shows.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonPrimitive;
import com.lorlavo.sdk.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.admin.MatchFollowersActivity;
import it.android.lorlavo.components.matches.invites.InviteActivity;
import it.android.lorlavo.components.matches.invites.InvitedUserListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InviteStatusTest extends AppTest {

    /** Giulia and Luca follow Marco's match and Marco invited Giulia: among the followers, only Luca can still be picked. */
    @Test
    public void theMatchsFollowersShowWhoIsAlreadyInvited() throws Exception {
        FragmentActivity match = openMarcosMatchWithGiuliaInvited();
        // manage opens the AdminMatchActions sheet, whose followers entry starts
        // MatchFollowersActivity.
        showInDetails(match, R.id.manage);
        match.findViewById(R.id.manage).performClick();
        waitFor(() -> sheet(match) != null && sheet(match).getView() != null);
        sheet(match).getView().findViewById(R.id.followers).performClick();

        Activity followers = Robolectric.buildActivity(MatchFollowersActivity.class, started(match, MatchFollowersActivity.class)).setup().get();
        View screen = followers.getWindow().getDecorView();
        // Users 2 and 3 are the two followers; user 2 is invited and user 3 is not.
        waitFor(() -> rowOf(screen, 2) != null && rowOf(screen, 3) != null);
        assertInvited(rowOf(screen, 2));
        // A follower who is not invited has no invited mark, a visible unchecked checkbox, and no
        // automatic invite.
        View luca = rowOf(screen, 3);
        assertEquals(View.GONE, luca.findViewById(R.id.invited).getVisibility());
        assertEquals(View.VISIBLE, luca.findViewById(R.id.checkbox).getVisibility());
        assertFalse(((CompoundButton) luca.findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.GONE, luca.findViewById(R.id.auto_invite).getVisibility());
    }

    /** The invite screen's "invited" tab shows Giulia as invited, with nothing left to pick. */
    @Test
    public void theInvitedTabShowsTheInviteSent() throws Exception {
        FragmentActivity match = openMarcosMatchWithGiuliaInvited();
        showInDetails(match, R.id.invite);
        match.findViewById(R.id.invite).performClick();

        Activity invite = Robolectric.buildActivity(InviteActivity.class, started(match, InviteActivity.class)).setup().get();
        ((TabLayout) invite.findViewById(R.id.tabs)).getTabAt(2).select();
        // The tab's list must exist and have user 2's row bound before the row is checked.
        waitFor(() -> invitedList(invite) != null && rowOf(invitedList(invite), 2) != null);
        assertInvited(rowOf(invitedList(invite), 2));
    }

    /** Bruno follows Ada; Ada turns the phone on her match's invite screen, then picks Bruno and invites him. */
    @Test
    public void afterTurningThePhoneTheFollowerPickedIsInvited() throws Exception {
        int ada = newUser("h5-invites-token-of-ada", "Ada", "Fontana");
        int bruno = newUser("h5-invites-token-of-bruno", "Bruno", "Sarti");
        // The follow goes from the second user to the first, so the first user's invite screen
        // lists them.
        assertTrue(call("POST", "users/" + ada + "/followers", "h5-invites-token-of-bruno", null) < 300);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h5-invites-token-of-ada", "{\"role\": \"3\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"type\": 2, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        Activity main = signIn("h5-invites-token-of-ada", ada);
        Activity match = openMatch(main, matchId);
        showInDetails(match, R.id.invite);
        match.findViewById(R.id.invite).performClick();

        ActivityController<InviteActivity> controller = Robolectric.buildActivity(InviteActivity.class, started(match, InviteActivity.class)).setup();
        // Recreating only after the row is bound means the pick happens on a rebuilt screen that
        // had already loaded its list.
        waitFor(() -> rowOf(controller.get().getWindow().getDecorView(), bruno) != null);
        controller.recreate();
        Activity invite = controller.get();
        // The row must be shown, not just present, before its checkbox is clicked.
        waitFor(() -> rowOf(invite.getWindow().getDecorView(), bruno) != null && rowOf(invite.getWindow().getDecorView(), bruno).isShown());
        rowOf(invite.getWindow().getDecorView(), bruno).findViewById(R.id.checkbox).performClick();
        find(invite.getWindow().getDecorView(), v -> v.getId() == R.id.cta && v.isShown()).performClick();
        waitFor(invite::isFinishing);
        // _invited must hold the picked id as a JSON number; JsonPrimitive compares by value.
        assertTrue(backend.matches.get(matchId).getAsJsonArray("_invited").contains(new JsonPrimitive(bruno)));
    }

    /** Marco's private match tomorrow, followed by Giulia and Luca, with Giulia invited; Marco opens it. */
    private static FragmentActivity openMarcosMatchWithGiuliaInvited() throws Exception {
        // Fixed ids 1 to 3 let the assertions refer to the invited user as 2 and the other
        // follower as 3.
        backend.tokens.put("h4-invites-token-of-marco", 1);
        backend.tokens.put("h4-invites-token-of-giulia", 2);
        backend.tokens.put("h4-invites-token-of-luca", 3);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h4-invites-token-of-marco", "{\"role\": \"3\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"type\": 2, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        assertEquals(204, call("POST", "matches/" + matchId + "/followers", "h4-invites-token-of-giulia", null));
        assertEquals(204, call("POST", "matches/" + matchId + "/followers", "h4-invites-token-of-luca", null));
        // The invite is sent as user 1, the match's creator, for user 2 only.
        assertEquals(204, call("POST", "matches/" + matchId + "/invites/invited", "h4-invites-token-of-marco", "{\"users\": [2]}"));

        Activity main = signIn("h4-invites-token-of-marco", 1);
        return openMatch(main, matchId);
    }

    /** Scrolls the details tab down, as the user would, until the view with this id shows. */
    private static void showInDetails(Activity match, int id) throws InterruptedException {
        // The scroll position lives in an array so the polling lambda can advance it.
        int[] next = {0};
        waitFor(() -> {
            RecyclerView details = (RecyclerView) find(match.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MatchDetailsAdapter);
            // The id is checked before scrolling, so the list stops moving once the view exists.
            if (match.findViewById(id) != null) return true;
            // The position is clamped to the last item; with 5 items the polls scroll to 0, 1, 2,
            // 3, 4, 4 and so on. The list is searched again on each poll because it may not exist
            // yet.
            if (details != null && details.getAdapter().getItemCount() > 0) details.scrollToPosition(Math.min(next[0]++, details.getAdapter().getItemCount() - 1));
            return false;
        });
    }

    /** An invite sent: the invited mark, no checkbox and no automatic invite. */
    private static void assertInvited(View row) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.invited).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.checkbox).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.auto_invite).getVisibility());
    }

    private static RecyclerView invitedList(Activity invite) {
        // Only a fragment with a view counts, and the first RecyclerView inside it is returned.
        for (Fragment f : ((FragmentActivity) invite).getSupportFragmentManager().getFragments())
            if (f instanceof InvitedUserListFragment && f.getView() != null) return (RecyclerView) find(f.getView(), v -> v instanceof RecyclerView);
        return null;
    }

    /** The row of the user with this id. */
    private static View rowOf(View list, int userId) {
        // Requiring a RecyclerView parent limits the match to list items themselves, not views
        // nested inside them.
        return find(list, v -> v.getParent() instanceof RecyclerView && v.getTag() instanceof User && ((User) v.getTag()).getId() == userId);
    }

    private static Fragment sheet(FragmentActivity activity) {
        // Returns the first AdminMatchActions fragment, or null while the sheet is not open.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof AdminMatchActions) return f;
        return null;
    }
}
