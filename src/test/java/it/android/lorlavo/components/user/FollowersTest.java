/*
 * Robolectric tests of the followers screens: following back from the followers list, narrowing
 * both the followers and the following lists with the search field, and reloading a profile that
 * failed to load once its screen resumes. Follows are set up through backend calls made with each
 * user's token. Results are read either from the screen or from the users' _followers arrays in
 * the backend. follows checks whether one user's id appears in another's followers.
 */
package it.android.lorlavo.components.user;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FollowersTest extends AppTest {

    /** Luca follows Marco; Marco opens his followers from his profile, follows Luca back from the row, then opens Luca's profile. */
    @Test
    public void marcoFollowsBackAFollowerFromHisFollowersList() throws Exception {
        backend.tokens.put("h1-token-of-luca", 3);
        backend.tokens.put("h1-token-of-marco", 1);
        // User 3 follows user 1, and user 1 stops following user 3, so the follow back below
        // starts from a known state. Any status below 300 counts as success.
        assertTrue(call("POST", "users/1/followers", "h1-token-of-luca", null) < 300);
        assertTrue(call("DELETE", "users/3/followers", "h1-token-of-marco", null) < 300);

        Activity main = signIn("h1-token-of-marco", 1);
        // The drawer panel is the second child of the drawer layout.
        View drawer = ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1);
        JsonObject marco = backend.users.get(1);
        // The name is built from the stored user, in the form the drawer shows it.
        String name = marco.get("first_name").getAsString() + " " + marco.get("last_name").getAsString();
        waitFor(() -> find(drawer, name) != null);
        row(find(drawer, name)).performClick();
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, started(main, ProfileActivity.class)).setup().get();
        // The count is filled once the profile loads, and tapping it opens the followers screen.
        waitFor(() -> ((TextView) profile.findViewById(R.id.nfollower)).getText().length() > 0);
        profile.findViewById(R.id.nfollower).performClick();

        Activity followers = Robolectric.buildActivity(FollowerActivity.class, started(profile, FollowerActivity.class)).setup().get();
        View screen = followers.getWindow().getDecorView();
        waitFor(() -> find(screen, "Luca Verdi") != null);
        row(find(screen, "Luca Verdi")).findViewById(R.id.follow).performClick();
        // Tapping the follow button in the row must add user 1 to user 3's followers.
        waitFor(() -> follows(1, 3));

        row(find(screen, "Luca Verdi")).performClick();
        Activity luca = Robolectric.buildActivity(ProfileActivity.class, started(followers, ProfileActivity.class)).setup().get();
        waitFor(() -> "Luca Verdi".contentEquals(((TextView) luca.findViewById(R.id.name)).getText()));
        TextView chat = luca.findViewById(R.id.chat), more = luca.findViewById(R.id.more);
        // Another user's profile shows the chat and more actions with these labels.
        assertTrue(chat.isShown() && more.isShown());
        assertEquals("Chat", chat.getText().toString());
        assertEquals("More", more.getText().toString());
    }

    /** Nadia and two friends follow each other; typing part of one name in the search field of her followers, then of those she follows, leaves only that friend. */
    @Test
    public void searchNarrowsNadiasFollowersAndFollowing() throws Exception {
        int nadia = newUser("h3-token-of-nadia", "Nadia", "Conti"), bruno = newUser("h3-token-of-bruno", "Bruno", "Neri"), carla = newUser("h3-token-of-carla", "Carla", "Neri");
        // Both friends follow the user and the user follows both of them, so each list holds both
        // names.
        for (String friend : new String[]{"h3-token-of-bruno", "h3-token-of-carla"}) assertTrue(call("POST", "users/" + nadia + "/followers", friend, null) < 300);
        for (int friend : new int[]{bruno, carla}) assertTrue(call("POST", "users/" + friend + "/followers", "h3-token-of-nadia", null) < 300);

        Activity main = signIn("h3-token-of-nadia", nadia);
        ProfileActivity.Companion.start(main, nadia);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, started(main, ProfileActivity.class)).setup().get();
        waitFor(() -> ((TextView) profile.findViewById(R.id.nfollower)).getText().length() > 0);
        // Each pass taps one count, builds the followers screen it started, and filters that
        // screen.
        for (int count : new int[]{R.id.nfollower, R.id.nfollowing}) {
            profile.findViewById(count).performClick();
            View screen = Robolectric.buildActivity(FollowerActivity.class, started(profile, FollowerActivity.class)).setup().get().getWindow().getDecorView();
            waitFor(() -> find(screen, "Bruno Neri") != null && find(screen, "Carla Neri") != null);
            ((EditText) screen.findViewById(R.id.search)).setText("carl");
            waitFor(() -> find(screen, "Bruno Neri") == null && find(screen, "Carla Neri") != null);
        }
    }

    /** Marco opens Sara's profile while the server can't find her; when he comes back to the screen, it loads her. */
    @Test
    public void aProfileThatFailedToLoadLoadsWhenTheScreenComesBack() throws Exception {
        int sara = newUser("h5-profile-token-of-sara", "Sara", "Ferri");
        Activity main = signIn("h5-profile-token-of-marco", 1);
        // Removing the user makes the profile request fail. The same object is put back under the
        // same id once the failure is logged.
        JsonObject missing = backend.users.remove(sara);
        ProfileActivity.Companion.start(main, sara);
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class, started(main, ProfileActivity.class)).setup();
        // ShadowLog collects Log calls, so the failure is detected through its error message.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.ERROR && l.msg.contains("User not found")));
        backend.users.put(sara, missing);

        // Stopping and then resuming the screen must fetch the user again.
        profile.pause().stop().restart().resume();
        waitFor(() -> "Sara Ferri".contentEquals(((TextView) profile.get().findViewById(R.id.name)).getText()));
    }

    private static boolean follows(int follower, int followed) {
        // Returns false when the user has no _followers array yet.
        JsonElement list = backend.users.get(followed).get("_followers");
        return list != null && list.getAsJsonArray().contains(new JsonPrimitive(follower));
    }
}
