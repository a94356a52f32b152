/*
 * Drives the board chat end to end against the test backend: one test opens a two-person board
 * from the main screen's third tab, and the other uses the fourth tab of a match screen. Each test
 * seeds state through the backend maps and call(), signs in, and walks the view tree with find and
 * the text predicate. It then types into the R.id.message box, taps R.id.send, and checks that the
 * backend board's last stored item is the new message.
 */
package it.android.lorlavo.components.boards;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;
import it.android.lorlavo.components.matches.MatchActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BoardMessagesTest extends AppTest {

    @Test
    public void aMessageSentOnABoardIsStoredAndShownBesideTheOtherUsersOne() throws Exception {
        // Tokens map to user ids, so Marco is user 1 and Giulia user 2. Both tokens are registered
        // before call() or signIn uses them.
        backend.tokens.put("board-token-of-marco", 1);
        backend.tokens.put("board-token-of-giulia", 2);
        // Giulia opens a board with user 1; 201 means the board was created.
        assertEquals(201, call("POST", "boards", "board-token-of-giulia", "{\"recipient_id\": 1}"));
        int boardId = 0;
        // Picks the new board by its member list, which reads "[2,1]" with Giulia first; boardId
        // stays 0 if no board matches.
        for (JsonObject b : backend.boards.values()) if (b.get("_members").toString().equals("[2,1]")) boardId = b.get("id").getAsInt();
        assertEquals(201, call("POST", "boards/" + boardId + "/items", "board-token-of-giulia", "{\"body\": \"Ciao, giochi giovedì?\"}"));
        Activity main = signIn("board-token-of-marco", 1);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // The board list fills after sign-in, so the row is looked up only once Giulia's name
        // appears.
        waitFor(() -> find(main.getWindow().getDecorView(), text("Giulia Rossi")) != null);
        View row = find(main.getWindow().getDecorView(), text("Giulia Rossi"));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // The click only records the start; the board screen is then built by hand from that
        // recorded intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), open.getComponent().getClassName());

        Activity board = Robolectric.buildActivity(BoardActivity.class, open).setup().get();
        View screen = board.getWindow().getDecorView();
        // Giulia's earlier message must load first, which proves the board shows the other user's
        // message before Marco replies.
        waitFor(() -> find(screen, text("Ciao, giochi giovedì?")) != null);
        // R.id.message also names the text of each chat row: the send box is the EditText holding it.
        EditText message = (EditText) find(screen, v -> v instanceof EditText && v.getId() == R.id.message);
        message.setText("Sì, alle 20");
        board.findViewById(R.id.send).performClick();
        waitFor(() -> find(screen, text("Sì, alle 20")) != null);
        // The newest message is the last entry of the stored "_items" array, and its author must
        // be 1, Marco.
        JsonArray items = backend.boards.get(boardId).getAsJsonArray("_items");
        JsonElement last = items.get(items.size() - 1);
        assertEquals("Sì, alle 20", last.getAsJsonObject().get("body").getAsString());
        assertEquals(1, last.getAsJsonObject().get("_author").getAsInt());
        // A successful send empties the box.
        assertEquals("", message.getText().toString());
    }

    @Test
    public void theMatchBoardTabSendsOnTheMatchsBoard() throws Exception {
        backend.tokens.put("board-token-of-luca", 3);
        // Tomorrow at 19:00, since 86400000 ms is one day; this keeps the match in the future.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 19:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "board-token-of-luca", "{\"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        // The largest key in backend.matches is taken as the match just created.
        JsonObject match = backend.matches.get(Collections.max(backend.matches.keySet()));
        Activity main = signIn("board-token-of-luca", 3);
        // MatchActivity.start records an intent on main, which then builds the match screen.
        MatchActivity.start(main, match.get("id").getAsString());
        Activity activity = Robolectric.buildActivity(MatchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).select();
        View screen = activity.getWindow().getDecorView();
        // The board is ready once its opening item naming the creator shows.
        waitFor(() -> find(screen, text("Luca Verdi created the match")) != null);
        EditText message = (EditText) find(screen, v -> v instanceof EditText && v.getId() == R.id.message);
        message.setText("Porto io il pallone");
        activity.findViewById(R.id.send).performClick();
        waitFor(() -> find(screen, text("Porto io il pallone")) != null);
        // The match's board id is read from its "_board" field.
        JsonArray items = backend.boards.get(match.get("_board").getAsInt()).getAsJsonArray("_items");
        assertEquals("Porto io il pallone", items.get(items.size() - 1).getAsJsonObject().get("body").getAsString());
    }

    /**
     * Only a TextView showing exactly this text counts. EditText is excluded so the typed draft in
     * the send box is never taken for the sent message.
     */
    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().equals(text);
    }
}
