/*
 * Signs in a user who has added a contact and opens the drawer's invite entry. It checks that the
 * contact is listed on the invite screen and that the invite button starts a share intent carrying
 * the invite text.
 */
package it.android.lorlavo.components.friends;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.menu.MenuAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's "Invite friends": the users one added, and the invite text shared. */
public class InviteOnLorlavoTest extends AppTest {

    @Test
    public void invitingFriendsSharesTheInviteTextAndListsTheUsersAdded() throws Exception {
        int nina = newUser("h7-token-of-nina", "Nina", "Sala");
        // Nina adds Piero by phone; 201 means he was created.
        assertEquals(201, call("POST", "users", "h7-token-of-nina", "{\"first_name\": \"Piero\", \"last_name\": \"Neri\", \"phone_prefix\": \"+39\", \"phone_number\": \"3337770001\"}"));
        Activity main = signIn("h7-token-of-nina", nina);
        String entry = main.getString(R.string.menu_invite_friends);
        // Next menu position to scroll to, kept in an array so the lambda can advance it across
        // polls.
        int[] next = {0};
        waitFor(() -> {
            RecyclerView menu = (RecyclerView) find(main.findViewById(R.id.drawer_layout), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MenuAdapter);
            // Each poll scrolls one position further down the drawer menu, so an entry beyond the
            // first rows is eventually bound. Once the index reaches the item count, scrolling
            // stops.
            if (menu != null && next[0] < menu.getAdapter().getItemCount()) menu.scrollToPosition(next[0]++);
            return find(main.findViewById(R.id.drawer_layout), entry) != null;
        });
        row(find(main.findViewById(R.id.drawer_layout), entry)).performClick();
        Activity invite = Robolectric.buildActivity(InviteOnLorlavoActivity.class, started(main, InviteOnLorlavoActivity.class)).setup().get();
        waitFor(() -> find(invite.getWindow().getDecorView(), "Piero") != null);

        invite.findViewById(R.id.invite_button).performClick();
        Intent[] share = new Intent[1];
        waitFor(() -> { // other starts (the permission request) are passed over
            // Drains the recorded starts, skipping each that is not ACTION_SEND, and keeps the
            // first share intent.
            for (Intent i; share[0] == null && (i = shadowOf(invite).getNextStartedActivity()) != null; ) if (Intent.ACTION_SEND.equals(i.getAction())) share[0] = i;
            return share[0] != null;
        });
        assertEquals("Join me on the app and let's play together!", share[0].getStringExtra(Intent.EXTRA_TEXT));
    }
}
