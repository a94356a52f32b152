/*
 * Checks correcting a reported score. Anna reports 3-1 through the backend; then Piero opens the
 * match, follows the visible modify button into ReportActivity, sees Anna's report as a suggestion
 * row and saves 2-2. The final asserts read the score the backend stored for each side.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;

public class ReportScoreTest extends AppTest {

    /** Anna reported 3-1; Piero opens the match, taps the score's modify, sees her report among the suggestions and corrects it to 2-2. */
    @Test
    public void aPlayerCorrectsTheReportedScoreSeeingWhatTheOtherReported() throws Exception {
        int anna = newUser("h10-token-of-anna", "Anna", "Ferri"), piero = newUser("h10-token-of-piero", "Piero", "Conti");
        String yesterday = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() - 86400000L));
        // Anna organises as role 4, and Piero joins side 2 below as role 1.
        assertEquals(201, call("POST", "matches", "h10-token-of-anna", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + yesterday + "\"]}}"));
        // The highest match key is taken as the match just created.
        int matchId = Collections.max(backend.matches.keySet());
        assertEquals(201, call("POST", "matches/" + matchId + "/players", "h10-token-of-piero", "{\"user\": " + piero + ", \"role\": \"1\", \"side_key\": 2}"));
        backend.matches.get(matchId).addProperty("status", 3); // played: the backend's clock opens the report
        // Anna reports side 1 at 3 and side 2 at 1; 204 means the backend accepted it.
        assertEquals(204, call("POST", "matches/" + matchId + "/report/score", "h10-token-of-anna", "{\"side_1\": {\"score\": 3}, \"side_2\": {\"score\": 1}}"));

        Activity main = signIn("h10-token-of-piero", piero);
        Activity match = openMatch(main, matchId);
        View[] modify = new View[1];
        // isShown needs the view and every ancestor visible, so a hidden modify view elsewhere on
        // the screen is not picked.
        waitFor(() -> (modify[0] = find(match.getWindow().getDecorView(), v -> v.getId() == R.id.modify && v.isShown())) != null);
        modify[0].performClick();

        Activity report = Robolectric.buildActivity(ReportActivity.class, started(match, ReportActivity.class)).setup().get();
        waitFor(() -> find(report.findViewById(R.id.rv), "Anna Ferri") != null);
        // The suggestion row is the parent of Anna's name view and shows her score as vote text.
        View suggestion = (View) find(report.findViewById(R.id.rv), "Anna Ferri").getParent();
        assertEquals("3 - 1", ((TextView) suggestion.findViewById(R.id.vote)).getText().toString());
        // The home field starts filled with the score already reported.
        assertEquals("3", ((EditText) report.findViewById(R.id.home_score)).getText().toString());
        ((EditText) report.findViewById(R.id.home_score)).setText("2");
        ((EditText) report.findViewById(R.id.away_score)).setText("2");
        report.findViewById(R.id.confirm).performClick();
        // The goals step appearing shows the score was saved.
        waitFor(() -> report.findViewById(R.id.your_goals) != null);
        // The backend now holds Piero's 2-2 in place of Anna's 3-1.
        assertEquals(2.0, backend.matches.get(matchId).get("_score_1").getAsDouble(), 0);
        assertEquals(2.0, backend.matches.get(matchId).get("_score_2").getAsDouble(), 0);
    }
}
