/*
 * Checks that turning off one notification toggle in Settings is saved to the backend. The
 * settings screen is built from the drawer's start intent and the tab at index 1 is selected. The
 * list shown in the pager is scrolled until a row reading New followers appears, and its switch is
 * clicked. The test then waits for the user's _settings entry keyed 21 in the backend to read 0.
 */
package it.android.lorlavo.components.settings;

import android.app.Activity;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertFalse;

public class NotificationSettingsTest extends AppTest {

    /** Franco turns off the notice of new followers in Settings → Notifications: the backend keeps it off. */
    @Test
    public void turningANotificationOffIsStored() throws Exception {
        int franco = newUser("h9-token-of-franco", "Franco", "Riva");
        Activity main = signIn("h9-token-of-franco", franco);
        String entry = main.getString(R.string.menu_settings);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), entry) != null);
        row(find(main.findViewById(R.id.drawer_layout), entry)).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, started(main, SettingsActivity.class)).setup().get();
        TabLayout tabs = settings.findViewById(R.id.tabs);
        // More than one tab must exist before getTabAt(1) is called, since it returns null for a
        // missing index.
        waitFor(() -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        waitFor(() -> {
            // Only a shown RecyclerView counts, so a list on a pager page that is not visible is
            // passed over.
            RecyclerView sections = find(settings.findViewById(R.id.pager), v -> v instanceof RecyclerView && v.isShown()) != null
                    ? (RecyclerView) find(settings.findViewById(R.id.pager), v -> v instanceof RecyclerView && v.isShown()) : null;
            // Scrolling to position 2 only when the list has more than two rows keeps the target
            // in range and brings that row into view for the text lookup.
            if (sections != null && sections.getAdapter() != null && sections.getAdapter().getItemCount() > 2) sections.scrollToPosition(2);
            return find(settings.getWindow().getDecorView(), "New followers") != null;
        });
        // switch1 is looked up inside the matched row, so it is that row's switch and not another
        // row's toggle.
        SwitchCompat toggle = row(find(settings.getWindow().getDecorView(), "New followers")).findViewById(R.id.switch1);
        toggle.performClick();
        // The switch state is checked at once, so a tap that did not flip it fails here instead of
        // in the backend wait.
        assertFalse(toggle.isChecked());
        JsonObject stored = backend.users.get(franco);
        // The same JSON object is read on each check; the condition stays false until both
        // _settings and its 21 entry exist.
        waitFor(() -> stored.has("_settings") && stored.getAsJsonObject("_settings").has("21")
                && "0".equals(stored.getAsJsonObject("_settings").get("21").getAsString()));
    }
}
