/*
 * Robolectric test that opening the board of a chat shows the other member's profile with figures
 * from a match they played together. The match, its players, its score and the board are set up
 * through backend calls. The signed-in user then opens the board from the boards tab and its menu,
 * and the profile's counts, role, season list and feed are checked. boards and text are helpers
 * that read views from the main and profile screens.
 */
package it.android.lorlavo.components.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import it.android.lorlavo.components.boards.BoardActivity;
import it.android.lorlavo.components.boards.BoardsFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProfileFiguresTest extends AppTest {

    /** Anna and Piero played a match together; Piero opens their chat's board menu and sees what Anna played. */
    @Test
    public void openBoardOnAChatShowsTheOtherMembersProfileWithTheMatchesPlayedTogether() throws Exception {
        int anna = newUser("h3-token-of-anna", "Anna", "Neri"), piero = newUser("h3-token-of-piero", "Piero", "Gialli");
        // The time part of the pattern holds no pattern letters, so it is copied as written. The
        // result is the date 86400000 ms, one day, before now, at 20:00:00.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(201, call("POST", "matches", "h3-token-of-anna", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + yesterday + "\"]}}"));
        // The new match is taken to be the one with the largest id in the map.
        int matchId = Collections.max(backend.matches.keySet());
        // The second user joins the match on side 2.
        assertEquals(201, call("POST", "matches/" + matchId + "/players", "h3-token-of-piero", "{\"user\": " + piero + ", \"role\": \"1\", \"side_key\": 2}"));
        backend.matches.get(matchId).addProperty("status", 3); // played: the backend's clock opens the report
        // A 3 to 1 score is reported on the match once it is marked played.
        assertEquals(204, call("POST", "matches/" + matchId + "/report/score", "h3-token-of-anna", "{\"side_1\": {\"score\": 3}, \"side_2\": {\"score\": 1}}"));
        // The board gives the two users a chat that appears in the boards tab.
        assertEquals(201, call("POST", "boards", "h3-token-of-anna", "{\"recipient_id\": " + piero + "}"));

        Activity main = signIn("h3-token-of-piero", piero);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        waitFor(() -> find(boards(main), "Anna Neri") != null);
        row(find(boards(main), "Anna Neri")).performClick();
        Activity board = Robolectric.buildActivity(BoardActivity.class, started(main, BoardActivity.class)).setup().get();
        waitFor(() -> "Anna Neri".contentEquals(board.getTitle()));
        // The board's menu action starts the other member's profile. Its user_id extra, read as 0
        // when absent, must name that member.
        shadowOf(board).clickMenuItem(R.id.action_board);
        Intent open = started(board, ProfileActivity.class);
        assertEquals(anna, open.getIntExtra("user_id", 0));

        Activity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        waitFor(() -> profile.findViewById(R.id.n_together) != null);
        // One match together and one played, both of them the match set up above.
        assertEquals("1", text(profile, R.id.n_together));
        assertEquals("1", text(profile, R.id.n_played));
        assertEquals("Forward", text(profile, R.id.role));
        RecyclerView seasons = profile.findViewById(R.id.list);
        // Two rows load, and the second is read as the season of the match.
        waitFor(() -> seasons.getChildCount() == 2);
        View season = seasons.getChildAt(1);
        // The year is the first four characters of the yyyy pattern, so it follows the match's
        // date even around New Year.
        assertEquals(yesterday.substring(0, 4), ((TextView) season.findViewById(R.id.year)).getText().toString());
        assertEquals("1", ((TextView) season.findViewById(R.id.v)).getText().toString());
        // The profile's feed lists the event of the match being created.
        waitFor(() -> find(profile.findViewById(R.id.rv), "Anna Neri created the match") != null);
    }

    /** The boards tab's view. */
    private static View boards(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof BoardsFragment && f.getView() != null) return f.getView();
        return new View(main);
    }

    /**
     * Reads the shown text of the TextView with the given id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
