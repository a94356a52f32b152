/*
 * Checks the two search pickers that return a result to the screen that opened them. In the first
 * test, the structures screen opens structure search, a query picks a structure by name, and the
 * search finishes with RESULT_OK. The result is then fed back to the structures screen by hand,
 * and it must start the structure's detail with that structure's id. In the second test, the
 * boards tab's FAB opens user search, and picking a user feeds the result back to main. Main must
 * start a board, and the backend must hold a new non-system board whose members include users 2
 * and 3.
 */
package it.android.lorlavo.components.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.Predicate;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.boards.BoardActivity;
import it.android.lorlavo.components.structures.StructureDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchPickersTest extends AppTest {

    /** The structures screen's search finds a structure by name; picking it opens its detail. */
    @Test
    public void theStructuresSearchPicksAStructure() throws Exception {
        // Signs in as user 1.
        Activity main = signIn("h8-search-structure-token-of-marco", 1);
        Activity structures = openStructures(main);
        waitFor(() -> structures.findViewById(R.id.date_filter) != null);
        // date_filter is the view that opens structure search here, as the next line checks.
        structures.findViewById(R.id.date_filter).performClick();

        Intent open = started(structures, SearchStructureActivity.class);
        Activity search = Robolectric.buildActivity(SearchStructureActivity.class, open).setup().get();
        View screen = search.getWindow().getDecorView();
        // The search screen's title text appearing marks it ready for a query.
        waitFor(() -> find(screen, text(search.getString(R.string.search_structures))) != null);
        ((EditText) search.findViewById(R.id.query)).setText("Arena");
        // The result row appears only after the backend answers the typed query.
        waitFor(() -> find(screen, text("Arena Monza")) != null);
        row(find(screen, text("Arena Monza"))).performClick();
        waitFor(search::isFinishing);
        // Picking a row must finish the search with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // Robolectric does not route results between activities, so the search's result intent is
        // handed back by hand.
        shadowOf(structures).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        Intent detail = started(structures, StructureDetailActivity.class);
        int arena = 0;
        // Finds the structure's id by name, so the expected id follows the backend's data; it
        // stays 0 if no structure has the name.
        for (JsonObject s : backend.structures.values()) if ("Arena Monza".equals(s.get("name").getAsString())) arena = s.get("id").getAsInt();
        assertEquals(arena, detail.getIntExtra("id", 0));
    }

    /** The boards tab's new chat searches a user by name; picking her opens a board with her. */
    @Test
    public void theNewChatSearchPicksAUser() throws Exception {
        // Signs in as user 3, one of the two members the new board must hold.
        Activity main = signIn("h8-search-user-token-of-luca", 3);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // Only a shown FAB counts, since the same id can exist on other tabs.
        waitFor(() -> find(main.getWindow().getDecorView(), v -> v.getId() == R.id.fab && v.isShown()) != null);
        find(main.getWindow().getDecorView(), v -> v.getId() == R.id.fab && v.isShown()).performClick();

        Intent open = started(main, SearchUsersActivity.class);
        Activity search = Robolectric.buildActivity(SearchUsersActivity.class, open).setup().get();
        View screen = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.query)).setText("Giulia");
        waitFor(() -> find(screen, text("Giulia Rossi")) != null);
        row(find(screen, text("Giulia Rossi"))).performClick();
        waitFor(search::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // Snapshot of existing board ids, so only a board created by this result is counted.
        java.util.Set<Integer> before = new java.util.HashSet<>(backend.boards.keySet());
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        started(main, BoardActivity.class);
        boolean board = false;
        for (JsonObject b : backend.boards.values()) {
            // System boards and boards that existed before are skipped.
            if (b.has("_system") || before.contains(b.get("id").getAsInt())) continue;
            java.util.List<Integer> members = new java.util.ArrayList<>();
            for (JsonElement m : b.getAsJsonArray("_members")) members.add(m.getAsInt());
            // Any single new board holding both users 2 and 3 makes the check pass; the OR keeps a
            // match once it is found.
            board |= members.contains(2) && members.contains(3);
        }
        assertTrue(board);
    }

    /**
     * Matches a shown TextView with exactly this text. EditText is excluded so the query box,
     * which holds the typed text, is never taken for a result.
     */
    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && !(v instanceof EditText) && v.isShown() && ((TextView) v).getText().toString().equals(text);
    }
}
