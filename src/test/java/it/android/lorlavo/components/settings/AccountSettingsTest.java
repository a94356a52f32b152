/*
 * Checks that the account tab's enrol-permission radios each store their own value. Starting from
 * the followed-users choice, the test taps nobody, then followed users twice, and expects the
 * backend setting keyed 71 to move to 0 and then to 1. The settings screen is built from the
 * intent the drawer entry started. Radios are matched only among shown views, and stored reads the
 * value straight out of the backend's user JSON.
 */
package it.android.lorlavo.components.settings;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountSettingsTest extends AppTest {

    /** Who may enrol me: each radio sets its own choice, so tapping "Followed users" twice keeps it. */
    @Test
    public void theEnrolRadiosSetTheChoiceTapped() throws Exception {
        int id = newUser("h6-token-of-bruno", "Bruno", "Grigi");
        Activity main = signIn("h6-token-of-bruno", id);
        // Limits the menu-text lookup to child 1 of the drawer layout instead of the whole layout.
        View drawer = ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1);
        String entry = main.getString(R.string.menu_settings);
        waitFor(() -> find(drawer, entry) != null);
        row(find(drawer, entry)).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, started(main, SettingsActivity.class)).setup().get();
        // All five tabs are awaited before selecting index 3, since getTabAt returns null for an
        // index at or beyond the current tab count.
        waitFor(() -> ((TabLayout) settings.findViewById(R.id.tabs)).getTabCount() == 5);
        ((TabLayout) settings.findViewById(R.id.tabs)).getTabAt(3).select();
        waitFor(() -> {
            RecyclerView rows = (RecyclerView) find(settings.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof AccountAdapter);
            // Scrolling the account list to position 1 brings the radio row into view; radio()
            // matches only shown views, so without the scroll the row might never be found.
            if (rows != null && rows.getAdapter().getItemCount() > 1) rows.scrollToPosition(1);
            // Both presence and checked state are required, so the taps below start from followed
            // users already selected.
            return radio(settings, R.id.rb_followed_users) != null && radio(settings, R.id.rb_followed_users).isChecked();
        });

        radio(settings, R.id.rb_nobody).performClick();
        // Waiting for 0 in the backend confirms the nobody tap was saved, so the later 1 cannot be
        // left over from the starting state.
        waitFor(() -> "0".equals(stored(id)));
        radio(settings, R.id.rb_followed_users).performClick();
        // Idling the main looper after each tap lets queued work from that tap run, so the second
        // tap on the same radio acts on the state the first one left.
        shadowOf(Looper.getMainLooper()).idle();
        radio(settings, R.id.rb_followed_users).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap on an already checked radio must leave it checked instead of toggling back,
        // and nobody must stay unchecked.
        assertTrue(radio(settings, R.id.rb_followed_users).isChecked());
        assertFalse(radio(settings, R.id.rb_nobody).isChecked());
        waitFor(() -> "1".equals(stored(id)));
    }

    /** The shown radio of the account tab's "who may enrol me" row. */
    private static RadioButton radio(Activity settings, int id) {
        // Null when no shown view carries the id; the cast would throw if a shown view with that
        // id were not a RadioButton.
        return (RadioButton) find(settings.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

    /**
     * Null until the user's JSON has both a _settings object and its 71 entry, so wait conditions
     * comparing with "0" or "1" stay false meanwhile instead of throwing.
     */
    private static String stored(int id) {
        return backend.users.get(id).has("_settings") && backend.users.get(id).getAsJsonObject("_settings").has("71")
                ? backend.users.get(id).getAsJsonObject("_settings").get("71").getAsString() : null;
    }
}
