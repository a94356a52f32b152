/*
 * Checks the follow control on a match screen against the backend's _followers list. One user
 * creates a match for tomorrow, and the other signs in, opens it, and taps follow. The test then
 * waits for the list to be exactly the follower's id and for the label to change. After more than
 * a second it taps again and waits for an empty list and the original label.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;

public class FollowMatchTest extends AppTest {

    /** Irene follows Bruno's match from its screen, then stops following it: the control and the backend follow her. */
    @Test
    public void theMatchScreenFollowsAndUnfollows() throws Exception {
        newUser("h9-token-of-bruno", "Bruno", "Ferri");
        int irene = newUser("h9-token-of-irene", "Irene", "Sala");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h9-token-of-bruno", "{\"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5, \"type\": 1,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());

        Activity main = signIn("h9-token-of-irene", irene);
        Activity match = openMatch(main, matchId);
        waitFor(() -> match.findViewById(R.id.follow) != null);
        TextView follow = match.findViewById(R.id.follow);
        assertEquals(match.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        // Comparing with "[id]" requires the follower to be the only entry and to appear just
        // once.
        waitFor(() -> backend.matches.get(matchId).getAsJsonArray("_followers").toString().equals("[" + irene + "]"));
        waitFor(() -> ((TextView) match.findViewById(R.id.follow)).getText().toString().equals(match.getString(R.string.follower)));

        long refreshed = System.currentTimeMillis() + 1000;
        // The second tap happens only after more than a second of wall-clock time has passed since
        // the first round.
        waitFor(() -> System.currentTimeMillis() > refreshed);
        match.findViewById(R.id.follow).performClick();
        waitFor(() -> backend.matches.get(matchId).getAsJsonArray("_followers").size() == 0);
        waitFor(() -> ((TextView) match.findViewById(R.id.follow)).getText().toString().equals(match.getString(R.string.follow)));
    }
}
