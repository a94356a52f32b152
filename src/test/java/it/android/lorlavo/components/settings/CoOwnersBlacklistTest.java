/*
 * Exercises the edit screen behind two settings tabs. openEditor signs in, opens Settings from the
 * drawer, selects a tab by index, taps its shown floating button, and builds the edit activity
 * from the intent that click started. One test searches a user by surname, selects them and
 * confirms, then expects the signed-in user's _co-owners list to hold them. The other blacklists a
 * user through the API first, and expects that tapping and confirming that user removes them. ids
 * flattens a JSON id array from the backend record for these checks.
 */
package it.android.lorlavo.components.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings' co-owners and blacklist tabs: their edit screen adds and removes users. */
public class CoOwnersBlacklistTest extends AppTest {

    @Test
    public void aUserFoundBySearchBecomesACoOwner() throws Exception {
        int olga = newUser("h7-token-of-olga", "Olga", "Riva"), pietro = newUser("h7-token-of-pietro", "Pietro", "Galli");
        Activity edit = openEditor("h7-token-of-olga", olga, 4);
        ((EditText) edit.findViewById(R.id.search)).setText("Galli");
        // The name is awaited under the frame view only, so the match must come from the results
        // shown after the surname query.
        waitFor(() -> find(edit.findViewById(R.id.frame), "Pietro") != null);
        row(find(edit.findViewById(R.id.frame), "Pietro")).performClick();
        edit.findViewById(R.id.cta).performClick();
        waitFor(edit::isFinishing);
        // The editor must report RESULT_OK as well as finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Checked against the backend record, so the change must have reached the backend, not
        // only the screen.
        assertTrue(ids(backend.users.get(olga), "_co-owners").contains(pietro));
    }

    @Test
    public void aBlockedUserIsUnblocked() throws Exception {
        int sara = newUser("h7-token-of-sara", "Sara", "Conti"), ugo = newUser("h7-token-of-ugo", "Ugo", "Ferri");
        // The block is set up through the blacklist endpoint with an add array, so the editor
        // opens with that user already listed; 204 is HTTP No Content.
        assertEquals(204, call("PUT", "me/users/blacklist", "h7-token-of-sara", "{\"add\": [" + ugo + "]}"));
        Activity edit = openEditor("h7-token-of-sara", sara, 2);
        // No search is typed here; the blocked user must appear in the editor's list straight
        // away.
        waitFor(() -> find(edit.findViewById(R.id.frame), "Ugo") != null);
        row(find(edit.findViewById(R.id.frame), "Ugo")).performClick();
        edit.findViewById(R.id.cta).performClick();
        waitFor(edit::isFinishing);
        // Tapping a listed user and confirming must remove them from the backend's _blacklist
        // array.
        assertTrue(!ids(backend.users.get(sara), "_blacklist").contains(ugo));
    }

    /** Signs in, opens Settings from the drawer, the tab, and its edit button. */
    private static Activity openEditor(String token, int userId, int tab) throws Exception {
        Activity main = signIn(token, userId);
        String entry = main.getString(R.string.menu_settings);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), entry) != null);
        row(find(main.findViewById(R.id.drawer_layout), entry)).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, started(main, SettingsActivity.class)).setup().get();
        TabLayout tabs = settings.findViewById(R.id.tabs);
        // Waits until the tab count exceeds the index, so getTabAt gets an existing tab; for index
        // 4 that means at least five tabs.
        waitFor(() -> tabs.getTabCount() > tab);
        tabs.getTabAt(tab).select();
        // Only a shown fab counts, so a view with the same id on a page that is not visible is
        // passed over.
        waitFor(() -> find(settings.getWindow().getDecorView(), v -> v.getId() == R.id.fab && v.isShown()) != null);
        find(settings.getWindow().getDecorView(), v -> v.getId() == R.id.fab && v.isShown()).performClick();
        // The fab must start the editor class; its intent is reused to build the editor so any
        // extras it carries reach the new activity.
        Intent intent = started(settings, CoOwnersBlacklistEditActivity.class);
        return Robolectric.buildActivity(CoOwnersBlacklistEditActivity.class, intent).setup().get();
    }

    /**
     * Returns an empty list when the key is absent, so a user with no such array reads as holding
     * nobody; each element is read as an int.
     */
    private static java.util.List<Integer> ids(JsonObject user, String key) {
        java.util.List<Integer> out = new java.util.ArrayList<>();
        if (user.has(key)) for (JsonElement e : user.getAsJsonArray(key)) out.add(e.getAsInt());
        return out;
    }
}
