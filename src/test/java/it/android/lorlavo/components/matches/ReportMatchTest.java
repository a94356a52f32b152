/*
 * Exercises ReportActivity, the report of a played match. A match dated yesterday and set to
 * status 3 shows a report button on the dashboard, and that button opens the report. The report
 * then moves through steps: the score first, then goals, then votes for the other players. Each
 * test checks what the backend stored after those steps, and reportButton searches the view tree
 * for the visible report button tagged with the given match.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorlavo.sdk.models.Match;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReportMatchTest extends AppTest {

    @Test
    public void aPlayerReportsTheScoreAndVotesOfAPlayedMatchFromTheDashboard() throws Exception {
        // Marco is user 1 and Giulia user 2, as the vote assertions below expect.
        backend.tokens.put("report-token-of-marco", 1);
        backend.tokens.put("report-token-of-giulia", 2);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(201, call("POST", "matches", "report-token-of-marco", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + yesterday + "\"]}}"));
        // The loop keeps the id of the last match visited; the test relies on that being the match
        // just created.
        int matchId = 0;
        for (JsonObject m : backend.matches.values()) matchId = m.get("id").getAsInt();
        assertEquals(201, call("POST", "matches/" + matchId + "/players", "report-token-of-giulia", "{\"user\": 2, \"role\": \"1\", \"side_key\": 2}"));
        backend.matches.get(matchId).addProperty("status", 3); // played: the backend's clock opens the report
        // Storing the access token in default shared preferences signs Marco in, so the launched
        // entry activity starts MainActivity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("access_token", "report-token-of-marco").commit();

        Activity entry = launch();
        // The entry activity starts the next one asynchronously; peeking leaves the Intent in
        // place for getNextStartedActivity below.
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        // Effectively final copy of matchId for the lambdas.
        int id = matchId;
        waitFor(() -> reportButton(main.getWindow().getDecorView(), id) != null);
        reportButton(main.getWindow().getDecorView(), id).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The click must have started ReportActivity, checked by class name.
        assertEquals(ReportActivity.class.getName(), open.getComponent().getClassName());

        Activity report = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        // The side names Team A and Team B appear once the report has loaded the match.
        waitFor(() -> "Team A".contentEquals(((TextView) report.findViewById(R.id.team1)).getText()));
        assertEquals("Team B", ((TextView) report.findViewById(R.id.team2)).getText().toString());
        ((EditText) report.findViewById(R.id.home_score)).setText("3");
        ((EditText) report.findViewById(R.id.away_score)).setText("2");
        // Confirming the score moves the report to the goals step, marked by your_goals appearing.
        report.findViewById(R.id.confirm).performClick();
        waitFor(() -> report.findViewById(R.id.your_goals) != null);
        JsonObject stored = backend.matches.get(matchId);
        assertEquals(3.0, stored.get("_score_1").getAsDouble(), 0);
        assertEquals(2.0, stored.get("_score_2").getAsDouble(), 0);
        // The score fields are gone once the goals step replaces them.
        assertEquals(null, report.findViewById(R.id.home_score));

        report.findViewById(R.id.noremember).performClick();
        // Each poll scrolls to the last item, so Giulia's row gets bound even when it is far down
        // the list.
        waitFor(() -> {
            RecyclerView votes = report.findViewById(R.id.rv);
            if (votes != null && votes.getAdapter() != null) votes.scrollToPosition(votes.getAdapter().getItemCount() - 1);
            return find(report.getWindow().getDecorView(), "Giulia Rossi") != null;
        });
        // The name view sits three levels below the vote row that holds its seek bar and value.
        View row = (View) find(report.getWindow().getDecorView(), "Giulia Rossi").getParent().getParent().getParent();
        ((SeekBar) row.findViewById(R.id.seek_bar)).setProgress(6);
        // Progress 6 shows a vote of 8.0.
        assertEquals("8.0", ((TextView) row.findViewById(R.id.vote)).getText().toString());
        report.findViewById(R.id.confirm).performClick();
        // The report activity finishes after the votes are sent.
        waitFor(report::isFinishing);
        JsonObject vote = null;
        // Picks Marco's vote (voter 1) in this match; if none was stored, the asserts below fail
        // on null.
        for (JsonObject v : backend.votes.values()) if (v.get("_match").getAsInt() == matchId && v.get("_voter").getAsInt() == 1) vote = v;
        // The vote is about Giulia, user 2.
        assertEquals(2, vote.get("_voted").getAsInt());
        assertEquals(8.0, vote.get("vote").getAsDouble(), 0);
    }

    @Test
    public void theGoalsStepKeepsTheGoalsAlreadyReportedForTheOtherPlayers() throws Exception {
        int ada = newUser("goals-token-of-ada", "Ada", "Neri");
        int bice = newUser("goals-token-of-bice", "Bice", "Conti");
        String yesterday = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(201, call("POST", "matches", "goals-token-of-ada", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + yesterday + "\"]}}"));
        // The highest match key is taken as the match just created.
        int matchId = Collections.max(backend.matches.keySet());
        assertEquals(201, call("POST", "matches/" + matchId + "/players", "goals-token-of-bice", "{\"user\": " + bice + ", \"role\": \"1\", \"side_key\": 2}"));
        backend.matches.get(matchId).addProperty("status", 3); // played: the backend's clock opens the report
        // _points maps a user id, as a string key, to the goals already reported for that user.
        JsonObject points = new JsonObject();
        points.addProperty(String.valueOf(bice), 2); // Bice has already reported her two goals
        backend.matches.get(matchId).add("_points", points);

        Activity main = signIn("goals-token-of-ada", ada);
        waitFor(() -> reportButton(main.getWindow().getDecorView(), matchId) != null);
        reportButton(main.getWindow().getDecorView(), matchId).performClick();
        Activity report = Robolectric.buildActivity(ReportActivity.class, started(main, ReportActivity.class)).setup().get();
        waitFor(() -> "Team A".contentEquals(((TextView) report.findViewById(R.id.team1)).getText()));
        ((EditText) report.findViewById(R.id.home_score)).setText("3");
        ((EditText) report.findViewById(R.id.away_score)).setText("2");
        report.findViewById(R.id.confirm).performClick();
        waitFor(() -> report.findViewById(R.id.your_goals) != null);
        // rv_other lists the other players' goals, and its adapter must be set before the arrow is
        // clicked.
        waitFor(() -> ((RecyclerView) report.findViewById(R.id.rv_other)).getAdapter() != null);
        // Clicking the arrow makes Bice's row appear in rv_other.
        report.findViewById(R.id.iv_arrow).performClick();
        waitFor(() -> find(report.findViewById(R.id.rv_other), "Bice Conti") != null);
        // Idling the main looper for a second lets delayed UI work finish before the confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        report.findViewById(R.id.confirm).performClick();
        // your_goals disappearing marks the goals step as done.
        waitFor(() -> report.findViewById(R.id.your_goals) == null);
        // Bice's 2 must still be stored after Ada confirms the goals step.
        assertEquals(2, backend.matches.get(matchId).getAsJsonObject("_points").get(String.valueOf(bice)).getAsInt());
    }

    /**
     * Depth-first search for a visible button_report whose tag is the Match with this id; returns
     * null if none is shown yet.
     */
    private static View reportButton(View view, int matchId) {
        if (view.getId() == R.id.button_report && view.getVisibility() == View.VISIBLE
                && view.getTag() instanceof Match && ((Match) view.getTag()).getId() == matchId) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = reportButton(((ViewGroup) view).getChildAt(i), matchId);
                if (found != null) return found;
            }
        }
        return null;
    }
}
