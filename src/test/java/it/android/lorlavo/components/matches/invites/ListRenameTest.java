/*
 * Renames a member list from its detail screen and checks that the new name reaches the title, the
 * edit-members intent and a reopened rename dialog. A new user creates the list through the API,
 * then creates a match for tomorrow. Signed in, she opens the match's invite screen straight from
 * its start method rather than through the match screen. On the invite screen's second tab she
 * taps the list, renames it through the menu and dialog, and reopens both menu items.
 */
package it.android.lorlavo.components.matches.invites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.models.MatchToken;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListRenameTest extends AppTest {

    /** After a rename, the edit-members screen and the rename box use the new name too. */
    @Test
    public void aRenamedListKeepsItsNewNameAcrossTheListScreens() throws Exception {
        // newUser returns the created user's id, which signIn needs below.
        int elena = newUser("h6-token-of-elena", "Elena", "Viola");
        // The list exists before any screen opens, so the invite tab can show it by name.
        assertEquals(201, call("POST", "me/lists", "h6-token-of-elena", "{\"name\": \"Calcetto del martedì\"}"));
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h6-token-of-elena", "{\"role\": \"3\", \"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5,"
                + " \"type\": 1, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        // The match just created is the one with the largest id.
        int matchId = Collections.max(backend.matches.keySet());

        Activity main = signIn("h6-token-of-elena", elena);
        // Only the match id is given; the two other MatchToken arguments are empty strings.
        InviteActivity.Companion.start((AppCompatActivity) main, new MatchToken(matchId, "", ""));
        Activity invite = Robolectric.buildActivity(InviteActivity.class, started(main, InviteActivity.class)).setup().get();
        ((TabLayout) invite.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> find(invite.getWindow().getDecorView(), "Calcetto del martedì") != null);
        // Taps the row holding the list's name, not the text view itself.
        row(find(invite.getWindow().getDecorView(), "Calcetto del martedì")).performClick();

        // Built from the intent the invite screen started for ListDetailActivity.
        Activity list = Robolectric.buildActivity(ListDetailActivity.class, started(invite, ListDetailActivity.class)).setup().get();
        shadowOf(list).clickMenuItem(R.id.rename_list);
        // The latest dialog is the rename box the menu item just opened.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.name)).setText("Calcetto del giovedì");
        rename.findViewById(R.id.create).performClick();
        // The dialog closing marks the rename as finished, so the title can be checked.
        waitFor(() -> !rename.isShowing());
        assertEquals("Calcetto del giovedì", list.getTitle().toString());

        // Idling runs the posted work left by the rename before the menu is used again.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).clickMenuItem(R.id.edit_members);
        // Only the extra carried by the started intent is checked; the edit screen itself is not
        // built.
        Intent edit = started(list, ListEditActivity.class);
        assertEquals("Calcetto del giovedì", edit.getStringExtra("list_name"));
        shadowOf(list).clickMenuItem(R.id.rename_list);
        // The reopened rename box must be prefilled with the new name, not the one the list was
        // created with.
        assertEquals("Calcetto del giovedì", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString());
    }
}
