/*
 * Drives the match screens against the backend object that AppTest exposes, by creating matches
 * through its HTTP calls and then waiting on the live views. marcoAndGiuliaPlay builds a
 * two-player soccer match, and openMatch signs Marco in and selects a tab. The statistics test
 * follows the stats button into StatisticsActivity and reads each labelled row's left and right
 * values. The grades tests post a vote or a match and set status 3 directly on the stored match.
 * They then look for rows in the RecyclerView whose adapter is a GradesAdapter, which gradesList
 * finds by a recursive search.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.stats.StatisticsActivity;

import static org.junit.Assert.assertEquals;

public class MatchStatsAndGradesTest extends AppTest {

    /** Marco (level 62) plays forward on side 1, Giulia (level 70) goalkeeper on side 2: the statistics compare the sides. */
    @Test
    public void theRostersStatisticsCompareTheSidesLevelsAndRoles() throws Exception {
        // One day ahead, so the match is still upcoming when its statistics are read.
        int matchId = marcoAndGiuliaPlay(1);
        Activity match = openMatch(matchId, 1);
        waitFor(() -> match.findViewById(R.id.stats) != null);
        match.findViewById(R.id.stats).performClick();

        // Robolectric records launches without running them, so the Intent the stats click started
        // is replayed into a new StatisticsActivity with the same extras.
        Activity stats = Robolectric.buildActivity(StatisticsActivity.class, started(match, StatisticsActivity.class)).setup().get();
        RecyclerView rows = stats.findViewById(R.id.rv);
        // The wait covers both the adapter being attached and its first rows being present.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Side 1 holds only Marco (level 62) and side 2 only Giulia (level 70), so each side's
        // level is that single player's.
        assertSides(statRow(rows, match.getString(R.string.level)), "62.0", "70.0");
        // Expected prediction split for levels 62 against 70; the two values sum to 100, with
        // Giulia's side ahead.
        assertSides(statRow(rows, match.getString(R.string.prediction)), "47.0", "53.0");
        // Role rows count players per role, and their labels are plain English strings rather than
        // resources: Giulia is side 2's goalkeeper, and side 1 has none.
        assertSides(statRow(rows, "Goalkeeper"), "0.0", "1.0");
        assertSides(statRow(rows, "Forward"), "1.0", "0.0");
    }

    /** Giulia voted Marco 7 after the match: Marco sees it in the grades tab and replies to it. */
    @Test
    public void aPlayerSeesTheVoteReceivedInTheGradesAndRepliesToIt() throws Exception {
        // Minus one day, so the match already lies in the past when it is marked played.
        int matchId = marcoAndGiuliaPlay(-1);
        backend.matches.get(matchId).addProperty("status", 3); // played: the backend's clock opens the report
        // Giulia votes Marco (user 1, on side 1) a 7 with no_show and late both "0"; 204 means the
        // backend accepted the report.
        assertEquals(204, call("POST", "matches/" + matchId + "/report/votes", "h4-token-of-giulia",
                "{\"side_1\": {\"players\": [{\"user\": 1, \"vote\": {\"vote\": 7, \"no_show\": \"0\", \"late\": \"0\"}}]}, \"side_2\": {\"players\": []}}"));
        // Tab 2 is the grades tab, as in the single-player test.
        Activity match = openMatch(matchId, 2);
        // A one-element array lets the lambda hand the found reply field out of waitFor.
        View[] reply = new View[1];
        // The reply field is the visible EditText with id et inside the grades list; requiring
        // visibility skips any hidden et views in other rows.
        waitFor(() -> gradesList(match.getWindow().getDecorView()) != null
                && (reply[0] = find(gradesList(match.getWindow().getDecorView()), v -> v.getId() == R.id.et && v.getVisibility() == View.VISIBLE)) != null);
        // The reply field sits two levels below the vote's row, which also holds the voter's name
        // and the vote.
        View vote = (View) reply[0].getParent().getParent();
        assertEquals("Giulia Rossi", ((TextView) vote.findViewById(R.id.name)).getText().toString());
        // The integer vote 7 is shown as 7.0.
        assertEquals("7.0", ((TextView) vote.findViewById(R.id.vote)).getText().toString());
        ((EditText) reply[0]).setText("Thanks, next time I score more");
        ((EditText) reply[0]).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The first vote of this match that carries a comment decides: the check passes only if
        // that comment equals the typed text, otherwise waitFor keeps polling.
        waitFor(() -> {
            for (JsonObject v : backend.votes.values())
                if (v.get("_match").getAsInt() == matchId && v.has("comment")) return "Thanks, next time I score more".equals(v.get("comment").getAsString());
            return false;
        });
    }

    /** Olga played a match alone: the grades tab shows her row, not the placeholder. */
    @Test
    public void aMatchPlayedByOnePlayerShowsThatPlayersGrades() throws Exception {
        int olga = newUser("h4-token-of-olga", "Olga", "Neri");
        // Yesterday at 20:00 local time, in the yyyy-MM-dd HH:mm:ss form the backend takes inside
        // a one-element start_datetime array.
        String when = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() - 86400000L));
        // Role 4 makes Olga play as Forward; nobody else joins, so she is the match's only player.
        assertEquals(201, call("POST", "matches", "h4-token-of-olga", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"type\": 1, \"player_payment_type\": 1, \"start_datetime\": [\"" + when + "\"]}}"));
        // The highest match key is taken as the match just created.
        int matchId = Collections.max(backend.matches.keySet());
        backend.matches.get(matchId).addProperty("status", 3);
        Activity main = signIn("h4-token-of-olga", olga);
        Activity match = openMatch(main, matchId);
        // A title starting with the sport's name marks the match as loaded, and only then are the
        // tabs used.
        waitFor(() -> match.getTitle().toString().startsWith("Soccer"));
        ((TabLayout) match.findViewById(R.id.tabs)).getTabAt(2).select();
        // Passes once the grades list holds a view showing Olga's full name.
        waitFor(() -> gradesList(match.getWindow().getDecorView()) != null && find(gradesList(match.getWindow().getDecorView()), "Olga Neri") != null);
    }

    /** Marco organises a soccer match as forward; Giulia joins it as goalkeeper on the other side. Days from today. */
    private static int marcoAndGiuliaPlay(int days) throws Exception {
        // Marco is user 1 and Giulia user 2; the user ids in the JSON bodies below rely on this
        // mapping.
        backend.tokens.put("h4-token-of-marco", 1);
        backend.tokens.put("h4-token-of-giulia", 2);
        // days * 86400000L is long arithmetic, so a negative count moves back: -1 gives yesterday
        // at 20:00.
        String when = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() + days * 86400000L));
        // Marco organises as role 4, the Forward the statistics count on side 1.
        assertEquals(201, call("POST", "matches", "h4-token-of-marco", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"type\": 1, \"player_payment_type\": 1, \"start_datetime\": [\"" + when + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        // Giulia joins side 2 as role 1, the goalkeeper.
        assertEquals(201, call("POST", "matches/" + matchId + "/players", "h4-token-of-giulia", "{\"user\": 2, \"role\": \"1\", \"side_key\": 2}"));
        return matchId;
    }

    /** Marco signs in, opens the match and picks its tab. */
    private static Activity openMatch(int matchId, int tab) throws Exception {
        // Signing in yields the main activity, from which the two-argument openMatch opens the
        // match.
        Activity main = signIn("h4-token-of-marco", 1);
        Activity match = openMatch(main, matchId);
        waitFor(() -> match.getTitle().toString().startsWith("Soccer"));
        ((TabLayout) match.findViewById(R.id.tabs)).getTabAt(tab).select();
        return match;
    }

    /** Scrolls the statistics down, as the user would, to the row with this label. */
    private static View statRow(RecyclerView rows, String label) throws InterruptedException {
        // Index of the next row to scroll to, held in an array so the lambda can advance it
        // between polls.
        int[] next = {0};
        // Each poll either finds the label among the bound rows or scrolls one position further,
        // so rows get bound in turn; past the last item it only keeps looking.
        waitFor(() -> {
            if (find(rows, label) != null) return true;
            if (next[0] < rows.getAdapter().getItemCount()) rows.scrollToPosition(next[0]++);
            return false;
        });
        // The matched label view is turned into its row, so assertSides can read both side values.
        return row(find(rows, label));
    }

    /**
     * Left is side 1 and right is side 2, as Marco's 62 on the left shows.
     */
    private static void assertSides(View row, String left, String right) {
        assertEquals(left, ((TextView) row.findViewById(R.id.left_value)).getText().toString());
        assertEquals(right, ((TextView) row.findViewById(R.id.right_value)).getText().toString());
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView with a GradesAdapter; returns
     * null while the grades list has not been built.
     */
    private static RecyclerView gradesList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof GradesAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = gradesList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
