/*
 * Runs a whole no-show warning scenario against the backend held by AppTest, then checks it in the
 * UI. A second user joins a match created one day in the past, is voted a no-show there, and then
 * joins a match two days ahead. The organiser signs in, opens the upcoming match's roster tab and
 * checks the warning icon on that user's row. The test then follows the row's action sheet to the
 * profile, and the profile's alert to the warnings list, where a line naming the first match's day
 * must appear. Each new match id is read back as the largest key of backend.matches, so every
 * creation must finish before its id is read.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorlavo.sdk.models.Player;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.user.ProfileActivity;
import it.android.lorlavo.components.user.UserWarningsActivity;

import static org.junit.Assert.assertEquals;

public class WarningsTest extends AppTest {

    /** Dario was voted a no-show in Marco's last match; when he joins Marco's next one, its roster and Dario's profile warn Marco. */
    @Test
    public void aPlayerVotedANoShowCarriesAWarningIntoTheNextRoster() throws Exception {
        // newPlayer signs the user up and maps this token to the new id, so later calls with the
        // token act as the joining player.
        int dario = newPlayer("h4-dario@example.com", "h4-token-of-dario", "Dario");
        // Maps the organiser's token to user id 1; every call and the sign-in below use it.
        backend.tokens.put("h4-warnings-token-of-marco", 1);
        // days = -1 puts this match at 20:00 the day before today, so it can be treated as played
        // and reported on.
        int played = marcoOrganisesAndDarioJoins(-1, dario);
        backend.matches.get(played).addProperty("status", 3); // played: the backend's clock opens the report
        // The voted player goes under side_2, matching the side_key 2 he joined with; side_1
        // carries no players. 204 means the report was accepted with no body.
        assertEquals(204, call("POST", "matches/" + played + "/report/votes", "h4-warnings-token-of-marco",
                "{\"side_1\": {\"players\": []}, \"side_2\": {\"players\": [{\"user\": " + dario + ", \"vote\": {\"vote\": 0, \"no_show\": \"1\", \"late\": \"0\"}}]}}"));
        // Two days ahead, so this match is upcoming and its roster is what the organiser opens.
        int next = marcoOrganisesAndDarioJoins(2, dario);

        Activity main = signIn("h4-warnings-token-of-marco", 1);
        MatchActivity.start(main, String.valueOf(next));
        // Robolectric does not launch started activities by itself, so the match screen is built
        // from the intent main started for it.
        FragmentActivity match = Robolectric.buildActivity(MatchActivity.class, started(main, MatchActivity.class)).setup().get();
        // A title starting with "Soccer" shows the match has loaded; selecting the roster tab
        // earlier could find no rows.
        waitFor(() -> match.getTitle().toString().startsWith("Soccer"));
        ((TabLayout) match.findViewById(R.id.tabs)).getTabAt(1).select();
        // One-element array so the lambda can hand the found row back, since a captured local must
        // be effectively final.
        View[] row = new View[1];
        // Only rows tagged with a Player whose isFull() is true and whose user id equals the
        // joining player's id are taken; any other row is skipped until the next poll.
        waitFor(() -> (row[0] = find(match.getWindow().getDecorView(), v -> v.getTag() instanceof Player && ((Player) v.getTag()).isFull()
                && ((Player) v.getTag()).getUser().getId() == dario)) != null);
        assertEquals(View.VISIBLE, row[0].findViewById(R.id.iv_warning).getVisibility());
        row[0].performClick();

        // The sheet fragment is added asynchronously, and its view is inflated after that, so both
        // must be non-null before any lookups.
        waitFor(() -> sheet(match) != null && sheet(match).getView() != null);
        assertEquals(View.VISIBLE, sheet(match).getView().findViewById(R.id.unreliable).getVisibility());
        sheet(match).getView().findViewById(R.id.show_profile).performClick();
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, started(match, ProfileActivity.class)).setup().get();
        // isShown requires the alert and all its ancestors to be visible, not just the alert's own
        // visibility flag.
        waitFor(() -> profile.findViewById(R.id.alert).isShown());
        profile.findViewById(R.id.alert).performClick();
        Activity warnings = Robolectric.buildActivity(UserWarningsActivity.class, started(profile, UserWarningsActivity.class)).setup().get();
        // The expected line uses the first ten characters of the played match's stored
        // start_datetime_st, so it tracks whatever day the backend recorded.
        String day = backend.matches.get(played).get("start_datetime_st").getAsString().substring(0, 10);
        waitFor(() -> find(warnings.getWindow().getDecorView(), "No-show at Soccer 5 vs 5 on " + day) != null);
    }

    /** A new user who signed up by e-mail and completed the profile; returns the id. */
    private static int newPlayer(String email, String token, String firstName) throws Exception {
        // Signup expects 201; the reply's id is not read, so the loop below finds the user by
        // e-mail instead.
        assertEquals(201, call("POST", "signup/email", token, "{\"email\": \"" + email + "\", \"password\": \"secret\"}"));
        // Stays 0 if no stored user has this e-mail, and then the token is mapped to 0.
        int id = 0;
        // Users without an "email" field are skipped; if several match, the last one iterated
        // wins.
        for (JsonObject u : backend.users.values()) if (u.has("email") && email.equals(u.get("email").getAsString())) id = u.get("id").getAsInt();
        // The token can only be mapped once the id is known, and the two PUTs below need it.
        backend.tokens.put(token, id);
        // Setting the name and then location with terms accepted completes the profile; both
        // expect 204.
        assertEquals(204, call("PUT", "me/profile", token, "{\"first_name\": \"" + firstName + "\", \"last_name\": \"Neri\"}"));
        assertEquals(204, call("PUT", "me/location/tos", token, "{\"location\": {\"address\": \"Milano\"}, \"tos\": true}"));
        return id;
    }

    /** Marco organises a soccer match as forward, days from today; Dario joins it as goalkeeper on the other side. */
    private static int marcoOrganisesAndDarioJoins(int days, int dario) throws Exception {
        // 86400000L is a long, so days * 86400000L is computed in long arithmetic and cannot
        // overflow int. For days = 2 it adds 172,800,000 ms. The pattern's fixed "20:00:00"
        // replaces the current time of day.
        String when = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() + days * 86400000L));
        assertEquals(201, call("POST", "matches", "h4-warnings-token-of-marco", "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"type\": 1, \"player_payment_type\": 1, \"start_datetime\": [\"" + when + "\"]}}"));
        // The newest match is taken to be the one with the largest id, so this must run right
        // after the creating call.
        int matchId = Collections.max(backend.matches.keySet());
        // The joining player posts with his own token and side_key 2, the side the vote later
        // names.
        assertEquals(201, call("POST", "matches/" + matchId + "/players", "h4-token-of-dario", "{\"user\": " + dario + ", \"role\": \"1\", \"side_key\": 2}"));
        return matchId;
    }

    /**
     * Returns the first UserProfileRosterActionFragment in the activity's support fragment
     * manager, or null while none is attached; callers poll it through waitFor.
     */
    private static Fragment sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof UserProfileRosterActionFragment) return f;
        return null;
    }
}
