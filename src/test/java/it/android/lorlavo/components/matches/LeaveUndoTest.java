/*
 * Checks that a player can leave a match and then undo it. User 2 posts a match for tomorrow, user
 * 3 joins it through the players endpoint, and then, signed in as user 3, the test opens the
 * match, confirms leaving in the dialog and taps play again. play reads the button's text and
 * plays reads the backend's slots, so each step is checked both on screen and in the stored match.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeaveUndoTest extends AppTest {

    @Test
    public void aPlayerWhoLeftAMatchSeesSubstitutingAndUndoesTheLeave() throws Exception {
        backend.tokens.put("h3-token-leave-of-giulia", 2);
        backend.tokens.put("h3-token-leave-of-luca", 3);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:30:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h3-token-leave-of-giulia", "{\"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        // User 3 joins side 1 with role "2" before signing in, so the main screen lists the match
        // from the start.
        assertEquals(201, call("POST", "matches/" + matchId + "/players", "h3-token-leave-of-luca", "{\"user\": 3, \"role\": \"2\", \"side_key\": 1}"));

        Activity main = signIn("h3-token-leave-of-luca", 3);
        // On the main screen the match's row is found by an Integer tag equal to the id.
        waitFor(() -> find(main.getWindow().getDecorView(), v -> Integer.valueOf(matchId).equals(v.getTag())) != null);
        find(main.getWindow().getDecorView(), v -> Integer.valueOf(matchId).equals(v.getTag())).performClick();
        Activity match = Robolectric.buildActivity(MatchActivity.class, started(main, MatchActivity.class)).setup().get();
        waitFor(() -> play(match).equals(match.getString(R.string.match_enrolled)));
        match.findViewById(R.id.play).performClick();
        // Tapping play while enrolled opens a MaterialDialog; its positive button confirms
        // leaving.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> play(match).equals(match.getString(R.string.match_substituting)));
        // After leaving, the button reads substituting and no slot with status 4 holds user 3.
        assertFalse(plays(matchId, 3));

        // Runs the main looper's pending tasks so the leave has settled before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        match.findViewById(R.id.play).performClick();
        waitFor(() -> play(match).equals(match.getString(R.string.match_enrolled)));
        assertTrue(plays(matchId, 3));
    }

    private static String play(Activity match) {
        TextView play = match.findViewById(R.id.play);
        // Empty while the button is not inflated, so the waits can compare strings without a null
        // check.
        return play == null ? "" : play.getText().toString();
    }

    private static boolean plays(int matchId, int userId) {
        for (String side : new String[]{"_side1", "_side2"})
            for (JsonElement slot : backend.matches.get(matchId).getAsJsonArray(side))
                if (slot.getAsJsonObject().get("status").getAsInt() == 4 && slot.getAsJsonObject().get("user").getAsInt() == userId) return true;
        return false;
    }
}
