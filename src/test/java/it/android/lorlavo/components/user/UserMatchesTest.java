package it.android.lorlavo.components.user;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorlavo.sdk.models.ScheduledOwnedMatches;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.HomeAdapter;
import it.android.lorlavo.components.matches.ScheduledOwnedMatchesActivity;
import it.android.lorlavo.components.matches.SeasonsMatchActivity;
import it.android.lorlavo.components.structures.ScheduledMatchesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UserMatchesTest extends AppTest {

    /** Sara plays a match next week: from her profile Marco taps her scheduled matches and finds it. */
    @Test
    public void aProfilesScheduledMatchesListTheMatchesToCome() throws Exception {
        int sara = newUser("h8-token-of-sara", "Sara", "Verdi");
        // Seven days ahead, so the match is still to come.
        int next = organise("h8-token-of-sara", 7);
        Activity main = signIn("h8-matches-token-of-marco", 1);
        ProfileActivity.Companion.start(main, sara);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, started(main, ProfileActivity.class)).setup().get();
        // Waiting for isShown, not just the view's presence, lets the profile finish loading its
        // counts before the click.
        waitFor(() -> profile.findViewById(R.id.n_scheduled) != null && profile.findViewById(R.id.n_scheduled).isShown());
        profile.findViewById(R.id.n_scheduled).performClick();

        Activity scheduled = Robolectric.buildActivity(ScheduledMatchesActivity.class, started(profile, ScheduledMatchesActivity.class)).setup().get();
        waitFor(() -> matchRow(scheduled.getWindow().getDecorView(), next) != null);
    }

    /** Dario played a match two years ago and one yesterday: from his profile his played matches come by season, each in its tab. */
    @Test
    public void aProfilesPlayedMatchesComeBySeason() throws Exception {
        int dario = newUser("h8-token-of-dario", "Dario", "Blu");
        // 800 days back is always at least two calendar years before today, while yesterday is at
        // most one year back, so the two matches always fall in different seasons and two tabs are
        // expected.
        int lastYear = organise("h8-token-of-dario", -800), thisYear = organise("h8-token-of-dario", -1);
        // The status is changed on the backend records directly, without an API call, before the
        // profile loads them.
        backend.matches.get(lastYear).addProperty("status", 3);
        backend.matches.get(thisYear).addProperty("status", 3);
        Activity main = signIn("h8-seasons-token-of-marco", 1);
        ProfileActivity.Companion.start(main, dario);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, started(main, ProfileActivity.class)).setup().get();
        waitFor(() -> profile.findViewById(R.id.n_played) != null && profile.findViewById(R.id.n_played).isShown());
        profile.findViewById(R.id.n_played).performClick();

        Activity seasons = Robolectric.buildActivity(SeasonsMatchActivity.class, started(profile, SeasonsMatchActivity.class)).setup().get();
        TabLayout tabs = seasons.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 2);
        // The season tab is matched by its text against the year, taken as the first four
        // characters of the match's stored start_datetime_st.
        String year = backend.matches.get(thisYear).get("start_datetime_st").getAsString().substring(0, 4);
        for (int t = 0; t < 2; t++) if (year.equals(String.valueOf(tabs.getTabAt(t).getText()))) tabs.getTabAt(t).select();
        waitFor(() -> matchRow(seasons.getWindow().getDecorView(), thisYear) != null);
        // Only the selected season's matches are listed, so the older match must be absent.
        assertNull(matchRow(seasons.getWindow().getDecorView(), lastYear));
    }

    /** Irene organises seven matches to come: the dashboard shows six and its "show more" opens them all. */
    @Test
    public void theDashboardsShowMoreListsAllTheOwnedMatchesToCome() throws Exception {
        int irene = newUser("h8-token-of-irene", "Irene", "Viola");
        int last = 0;
        // Each organise call returns the newest id, so after the loop last holds the seventh
        // match, the one furthest in the future.
        for (int d = 1; d <= 7; d++) last = organise("h8-token-of-irene", d);
        // Copied into a variable that is never reassigned, so the lambda below may capture it;
        // last is reassigned in the loop.
        int seventh = last;
        Activity main = signIn("h8-token-of-irene", irene);
        String title = main.getString(R.string.dashboard_owned_scheduled_matches);
        // A RecyclerView only creates rows near the visible ones, so each poll scrolls to the
        // ScheduledOwnedMatches item before looking for the section title.
        waitFor(() -> {
            RecyclerView home = (RecyclerView) find(main.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HomeAdapter);
            if (home != null) for (int i = 0; i < ((HomeAdapter) home.getAdapter()).getItems().size(); i++)
                if (((HomeAdapter) home.getAdapter()).getItems().get(i) instanceof ScheduledOwnedMatches) home.scrollToPosition(i);
            return find(main.getWindow().getDecorView(), title) != null;
        });
        View section = (View) find(main.getWindow().getDecorView(), title).getParent();
        while (section.findViewById(R.id.btn_show_more) == null) section = (View) section.getParent();
        assertEquals(View.VISIBLE, section.findViewById(R.id.btn_show_more).getVisibility());
        section.findViewById(R.id.btn_show_more).performClick();

        Activity owned = Robolectric.buildActivity(ScheduledOwnedMatchesActivity.class, started(main, ScheduledOwnedMatchesActivity.class)).setup().get();
        waitFor(() -> {
            RecyclerView list = owned.findViewById(R.id.rv);
            // Scrolls to the end so rows beyond the first screenful get bound and can be searched.
            if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return matchRow(owned.getWindow().getDecorView(), seventh) != null;
        });
    }

    /** The user behind the token organises and plays a soccer match at Centro Sportivo Navigli, days from today; returns its id. */
    private static int organise(String token, int days) throws Exception {
        // 20:00 on the target day in the default time zone; days * 86400000L is computed as long,
        // so -800 gives -69,120,000,000 ms without int overflow.
        String day = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() + days * 86400000L));
        // A non-201 answer fails the calling test right here.
        assertEquals(201, call("POST", "matches", token, "{\"role\": \"4\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + day + "\"]}}"));
        // The new match's id is taken as the largest key, which holds only while ids grow and
        // nothing else creates matches meanwhile.
        return Collections.max(backend.matches.keySet());
    }
}
