/*
 * Covers the drawer's events screen and an invitation widget on the dashboard. The first test
 * seeds a future and a past event into backend.events and opens EventsActivity through the drawer.
 * It checks that the future event comes first, under the scheduled header, and the past one under
 * the past header, both read from the sticky header decoration. The second test has Giulia invite
 * Carla to a match, then checks the widget's texts, that confirm opens the match, and that cancel
 * records the widget as dismissed for Carla.
 */
package it.android.lorlavo.components.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.GravityCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavo.sdk.models.Action;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.events.EventsActivity;
import it.android.lorlavo.components.matches.MatchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventsAndWidgetsTest extends AppTest {

    @Test
    public void theDrawersEventsShowScheduledEventsBeforeThePastOnes() throws Exception {
        // One day ahead and one day back, passed to event as millisecond offsets from now.
        backend.events.add(event("Cup final in h3 park", 86400000L));
        backend.events.add(event("Spring relay in h3 park", -86400000L));
        Activity main = signIn("h3-token-events-of-marco", 1);
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        // Opens the start drawer without animation.
        drawerLayout.openDrawer(GravityCompat.START, false);
        // The events entry is searched in child 1 of the drawer layout, the view after the main
        // content.
        waitFor(() -> find(drawerLayout.getChildAt(1), main.getString(R.string.menu_events)) != null);
        row(find(drawerLayout.getChildAt(1), main.getString(R.string.menu_events))).performClick();

        Activity events = Robolectric.buildActivity(EventsActivity.class, started(main, EventsActivity.class)).setup().get();
        View screen = events.getWindow().getDecorView();
        waitFor(() -> find(screen, "Cup final in h3 park") != null && find(screen, "Spring relay in h3 park") != null);
        RecyclerView list = events.findViewById(R.id.rv);
        // Adapter positions rather than child indices, so the comparison reflects the list's data
        // order.
        int scheduled = list.getChildAdapterPosition(row(find(list, "Cup final in h3 park")));
        int past = list.getChildAdapterPosition(row(find(list, "Spring relay in h3 park")));
        assertTrue(scheduled < past);
        assertEquals(events.getString(R.string.scheduled_events), header(list, scheduled));
        assertEquals(events.getString(R.string.past_events), header(list, past));
    }

    @Test
    public void anInvitationWidgetOpensTheMatchAndIsDismissed() throws Exception {
        backend.tokens.put("h3-token-widgets-of-giulia", 2);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 20:30:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h3-token-widgets-of-giulia", "{\"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        int carla = newUser("h3-token-widgets-of-carla", "Carla", "Verdi");
        // The invite answers 204, with no body.
        assertEquals(204, call("POST", "matches/" + matchId + "/invites/invited", "h3-token-widgets-of-giulia", "{\"users\": [" + carla + "]}"));

        Activity main = signIn("h3-token-widgets-of-carla", carla);
        waitFor(() -> button(main, matchId) != null);
        // row climbs from the confirm button to the whole widget, whose title and cancel texts are
        // then read.
        View widget = row(button(main, matchId));
        assertEquals("Giulia Rossi invited you", ((TextView) widget.findViewById(R.id.title)).getText().toString());
        assertEquals("Dismiss", ((TextView) widget.findViewById(R.id.button_cancel)).getText().toString());
        widget.findViewById(R.id.button_confirm).performClick();
        // Confirm opens MatchActivity with the match id as the "match_id" extra.
        assertEquals(String.valueOf(matchId), started(main, MatchActivity.class).getStringExtra("match_id"));

        // Idles the main looper so work queued by the confirm click runs before cancel is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        widget.findViewById(R.id.button_cancel).performClick();
        // The dismissal is stored in the user's "_dismissed_widgets" array as "invite-" plus the
        // match id; match 7 gives "invite-7".
        waitFor(() -> backend.users.get(carla).has("_dismissed_widgets")
                && backend.users.get(carla).getAsJsonArray("_dismissed_widgets").toString().contains("invite-" + matchId));
    }

    /** The text of the sticky header that the list draws over the row at this position. */
    private static String header(RecyclerView list, int position) {
        // The sticky header decoration is taken as the list's last decoration. getHeaderView
        // builds the header for that position, and its first TextView holds the title.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        return ((TextView) find(headers.getHeaderView(list, position), v -> v instanceof TextView)).getText().toString();
    }

    private static JsonObject event(String title, long fromNow) {
        // The date is formatted to the second and shifted by fromNow milliseconds, so a negative
        // offset gives a past event.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNow));
        return JsonParser.parseString("{\"type\": 1, \"_date\": \"" + date + "\", \"title\": \"" + title + "\", \"body\": \"Open to everyone\"}").getAsJsonObject();
    }

    /** The dashboard's confirm button that opens this match. */
    private static View button(Activity main, int matchId) {
        // Only a shown button_confirm whose Action tag's arg1 equals the match id counts, so
        // hidden widgets and widgets for other matches are skipped.
        return find(main.getWindow().getDecorView(), v -> v.getId() == R.id.button_confirm && v.isShown() && v.getTag() instanceof Action
                && String.valueOf(matchId).equals(((Action) v.getTag()).getArg1()));
    }
}
