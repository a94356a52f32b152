/*
 * Tests the entry screen's start-up paths, with launch opening the manifest's launcher activity
 * against the backend stub. On a first start, the login buttons are shown and the guide opens. A
 * token the backend knows leads to the dashboard and finishes the entry screen. An unknown token
 * leaves the entry screen open without starting MainActivity. Each path begins by writing or
 * skipping a stored token.
 */
package it.android.lorlavo.components;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;
import it.android.lorlavo.components.login.HowItWorksActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EntryActivityTest extends AppTest {

    /**
     * commit writes synchronously, so the token is already stored when launch starts the app and
     * reads it.
     */
    private static void storeToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("access_token", token).commit();
    }

    @Test
    public void firstStartShowsTheLoginChoiceAndHowItWorks() throws Exception {
        Activity entry = launch();
        assertTrue(entry instanceof EntryActivity);
        View email = entry.findViewById(R.id.email_button);
        // The login choice is checked only after the email button becomes enabled, which waitFor
        // polls by running the main looper.
        waitFor(email::isEnabled);
        for (int id : new int[]{R.id.telephone_button, R.id.google_button, R.id.facebook_button, R.id.email_button, R.id.how_it_works}) {
            assertEquals(View.VISIBLE, entry.findViewById(id).getVisibility());
        }
        // The guide is started by the entry screen itself, so the test waits until a started
        // intent is queued.
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(HowItWorksActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(HowItWorksActivity.class, next).setup().get();
        assertTrue(((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.home_guide_pager)).getAdapter().getCount() > 1);
    }

    @Test
    public void aKnownTokenSignsInAndOpensTheDashboard() throws Exception {
        backend.tokens.put("token-of-marco", 1);
        // The date is taken a day ahead of now, and the time part of the pattern is literal, so
        // the match always starts at 20:00:00. This gives the dashboard a future match to list.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "token-of-marco", "{\"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        storeToken("token-of-marco");
        Activity entry = launch();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(entry.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Passes once any TextView on the dashboard contains the text, which waitFor polls for up
        // to 20 s.
        waitFor(() -> shows(main.getWindow().getDecorView(), "Centro Sportivo Navigli"));
    }

    @Test
    public void anUnknownTokenKeepsTheLoginChoice() throws Exception {
        storeToken("token-nobody-has");
        Activity entry = launch();
        waitFor(entry.findViewById(R.id.email_button)::isEnabled);
        Intent next = shadowOf(entry).getNextStartedActivity();
        // Another start, such as the guide, may have been queued, so the test only rules out
        // MainActivity.
        assertTrue(next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(!entry.isFinishing());
    }

    /**
     * Depth-first search through the view tree. It returns true as soon as a TextView's text
     * contains the given text, and false for an empty tree or no match.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
