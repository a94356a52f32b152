/*
 * Robolectric test of adding a profile's user to the signed-in user's lists. The lists and one
 * membership are prepared through backend calls. The profile's actions sheet then opens the lists
 * screen, whose check boxes must show the existing membership and save the new one. list and
 * members read the backend's lists map to turn a name into a list id and a list id into member
 * ids. sheet finds the open actions sheet among the profile's fragments.
 */
package it.android.lorlavo.components.user;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddToListTest extends AppTest {

    /** Giulia is already on Marco's "H4 Tuesday" list: from her profile Marco adds her to "H4 Padel" too. */
    @Test
    public void fromAProfileTheListsShowTheMembershipAndAddTheUser() throws Exception {
        backend.tokens.put("h4-lists-token-of-marco", 1);
        // Both lists are created by user 1, the owner that list() filters on.
        assertEquals(201, call("POST", "me/lists", "h4-lists-token-of-marco", "{\"name\": \"H4 Tuesday\"}"));
        assertEquals(201, call("POST", "me/lists", "h4-lists-token-of-marco", "{\"name\": \"H4 Padel\"}"));
        int tuesday = list("H4 Tuesday"), padel = list("H4 Padel");
        // User 2 is put on the first list only, so that list's box starts checked and the other's
        // starts unchecked.
        assertEquals(204, call("PUT", "me/lists/user/2", "h4-lists-token-of-marco", "{\"add\": [" + tuesday + "]}"));

        Activity main = signIn("h4-lists-token-of-marco", 1);
        ProfileActivity.Companion.start(main, 2);
        // Robolectric only records the intent that the start call fires; started takes it, and the
        // activity is built from it.
        FragmentActivity profile = (FragmentActivity) Robolectric.buildActivity(ProfileActivity.class, started(main, ProfileActivity.class)).setup().get();
        waitFor(() -> profile.findViewById(R.id.more).isShown());
        profile.findViewById(R.id.more).performClick();
        // The sheet fragment can be attached before its view exists, so both are awaited.
        waitFor(() -> sheet(profile) != null && sheet(profile).getView() != null);
        sheet(profile).getView().findViewById(R.id.add_to_list).performClick();

        Activity lists = Robolectric.buildActivity(AddUserToListsActivity.class, started(profile, AddUserToListsActivity.class)).setup().get();
        waitFor(() -> find(lists.getWindow().getDecorView(), "H4 Padel") != null);
        CompoundButton tuesdayBox = row(find(lists.getWindow().getDecorView(), "H4 Tuesday")).findViewById(R.id.check_box);
        CompoundButton padelBox = row(find(lists.getWindow().getDecorView(), "H4 Padel")).findViewById(R.id.check_box);
        assertTrue(tuesdayBox.isChecked());
        assertFalse(padelBox.isChecked());
        padelBox.performClick();
        // The confirm view is looked up only once it exists in the screen.
        waitFor(() -> lists.findViewById(R.id.confirm) != null);
        lists.findViewById(R.id.confirm).performClick();
        waitFor(lists::isFinishing);
        // Both memberships are checked because confirming the new one must not drop the one
        // already there.
        assertTrue(members(padel).contains(2));
        assertTrue(members(tuesday).contains(2));
    }

    private static int list(String name) {
        // Matching on both the name and owner 1 skips a same-named list of another user. If
        // nothing matches, the test fails.
        for (JsonObject l : backend.lists.values()) if (name.equals(l.get("name").getAsString()) && l.get("_owner").getAsInt() == 1) return l.get("id").getAsInt();
        throw new AssertionError("no list " + name);
    }

    private static java.util.List<Integer> members(int listId) {
        java.util.List<Integer> out = new java.util.ArrayList<>();
        // _members holds plain user ids.
        for (JsonElement e : backend.lists.get(listId).getAsJsonArray("_members")) out.add(e.getAsInt());
        return out;
    }

    /**
     * Returns the first ProfileActionsFragment attached to the activity, or null while no actions
     * sheet is shown.
     */
    private static Fragment sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileActionsFragment) return f;
        return null;
    }
}
