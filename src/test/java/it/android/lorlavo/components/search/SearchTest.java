/*
 * Checks the drawer's search screen against users and structures by name. A stored access token
 * makes the app start signed in. The launched entry activity then starts MainActivity, which the
 * test builds from that intent. The drawer's "Search" row must start SearchActivity. On the search
 * screen, each query must show the matching name and hide the result of the previous query.
 */
package it.android.lorlavo.components.search;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    /**
     * Signs in through the stored token instead of signIn, then searches a user's name followed by
     * a structure's name.
     */
    @Test
    public void theDrawersSearchFindsUsersAndStructuresByName() throws Exception {
        backend.tokens.put("search-token-of-marco", 1);
        // The token is stored under "access_token" in default shared preferences, and commit()
        // writes it before launch reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("access_token", "search-token-of-marco").commit();
        Activity entry = launch();
        // The entry activity starts the next activity asynchronously, so the test waits until one
        // is queued.
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the queued intent, so it is read only once.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation, so its rows can be found at once.
        drawerLayout.openDrawer(GravityCompat.START, false);
        // R.id.rv also names lists in the home's tabs: the menu is the drawer's own child.
        View drawer = drawerLayout.getChildAt(1);
        waitFor(() -> find(drawer, text("Search")) != null);
        // The text view sits inside the row; the loop below climbs to the RecyclerView's direct
        // child, which takes the click.
        View entryRow = find(drawer, text("Search"));
        while (!(entryRow.getParent() instanceof RecyclerView)) entryRow = (View) entryRow.getParent();
        entryRow.performClick();
        // Tapping the row must start SearchActivity, as the next assertion checks.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        Activity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        View screen = search.getWindow().getDecorView();
        // This text appearing marks the search screen as ready for input.
        waitFor(() -> find(screen, text("Search users and structures")) != null);
        EditText query = search.findViewById(R.id.query);
        query.setText("Giulia");
        waitFor(() -> find(screen, text("Giulia Rossi")) != null);
        // The other user must not be listed, so the query filters by name.
        assertNull(find(screen, text("Marco Bianchi")));
        query.setText("Navigli");
        waitFor(() -> find(screen, text("Centro Sportivo Navigli")) != null);
        // The earlier user result must be gone once the query changes.
        assertNull(find(screen, text("Giulia Rossi")));
    }

    /**
     * Same matcher as in the pickers test: a shown, non-editable TextView whose text is exactly
     * the given string.
     */
    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && !(v instanceof EditText) && v.isShown() && ((TextView) v).getText().toString().equals(text);
    }
}
