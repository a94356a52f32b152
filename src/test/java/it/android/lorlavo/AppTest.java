package it.android.lorlavo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorlavo.sdk.models.Match;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import it.android.lorlavo.components.home.MainActivity;
import it.android.lorlavo.components.matches.ConfirmSubscriptionActivity;
import it.android.lorlavo.components.matches.MatchActivity;
import it.android.lorlavo.components.settings.SettingsActivity;
import it.android.lorlavo.components.structures.StructureDetailActivity;
import it.android.lorlavo.components.structures.StructuresActivity;
import it.android.lorlavo.components.structures.StructuresListFragment;
import stubs.host.HostRunner;
import stubs.server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: Android's part done by the host runner, the app pointed at the backend stand-in. */
@RunWith(HostRunner.class)
public abstract class AppTest {

    protected static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty("lorlavo.api.endpoint", backend.endpoint());
        }
    }

    /** Each test is a fresh process for the app: Glide's view tag id is set once per process. */
    @Before
    public void freshGlide() throws Exception {
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
    }

    /** Opens the manifest's launcher activity, as the launcher does. */
    protected static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** A stored token signs the app in at start, as a signed-in user opens it; returns the dashboard it leads to. */
    protected static Activity signIn(String token, int userId) throws Exception {
        backend.tokens.put(token, userId);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("access_token", token).commit();
        Activity entry = launch();
        return Robolectric.buildActivity(MainActivity.class, started(entry, MainActivity.class)).setup().get();
    }

    /** Signs up a user with a complete profile, as the app's sign-up and wizard leave it; returns the id. */
    protected static int newUser(String token, String first, String last) throws Exception {
        String email = token + "@example.com";
        assertEquals(201, call("POST", "signup/email", null, "{\"email\": \"" + email + "\", \"password\": \"secret\"}"));
        int id = 0;
        for (JsonObject u : backend.users.values()) if (u.has("email") && email.equals(u.get("email").getAsString())) id = u.get("id").getAsInt();
        backend.tokens.put(token, id);
        assertEquals(204, call("PUT", "me/profile", token, "{\"first_name\": \"" + first + "\", \"last_name\": \"" + last + "\"}"));
        assertEquals(204, call("PUT", "me/location/tos", token, "{\"location\": {\"address\": \"Milano\"}, \"tos\": 1}"));
        return id;
    }

    /** The next screen of this kind that the app started; other starts (e.g. the permission request) are passed over. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the match's screen from the home, as a tap on one of its rows does. */
    protected static MatchActivity openMatch(Activity main, int matchId) throws InterruptedException {
        MatchActivity.start(main, String.valueOf(matchId));
        return Robolectric.buildActivity(MatchActivity.class, started(main, MatchActivity.class)).setup().get();
    }

    /** Opens the match, taps play and confirms on the enrolment screen, which is returned. */
    protected static Activity confirmJoining(Activity main, int matchId) throws InterruptedException {
        Activity match = openMatch(main, matchId);
        waitFor(() -> match.findViewById(R.id.play) != null);
        match.findViewById(R.id.play).performClick();
        Activity confirm = Robolectric.buildActivity(ConfirmSubscriptionActivity.class, started(match, ConfirmSubscriptionActivity.class)).setup().get();
        confirm.findViewById(R.id.confirm).performClick();
        return confirm;
    }

    /** Sends a request to the backend stand-in as another client would; returns the status code. */
    protected static int call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.endpoint() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/json");
        if (json != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    /** Runs the main looper while the app's background calls answer, until the condition holds (20 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The first view under the view (itself included) that the condition holds for, or null. */
    protected static View find(View view, Predicate<View> what) {
        if (what.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first text view under the view whose text contains the given text, or null. */
    protected static TextView find(View view, String text) {
        return (TextView) find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** The list row holding the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The screen's fragment of that kind, once its view exists. */
    protected static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (kind.isInstance(f) && f.getView() != null) return f;
        return null;
    }

    /** The shown list row of that match. */
    protected static View matchRow(View view, int matchId) {
        if (view.getTag() instanceof Match && ((Match) view.getTag()).getId() == matchId && view.isShown()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = matchRow(((ViewGroup) view).getChildAt(i), matchId);
                if (found != null) return found;
            }
        return null;
    }

    /** Opens Settings from the dashboard's drawer and its Account tab; returns the settings screen. */
    protected static Activity openAccountSettings(Activity main) throws InterruptedException {
        String entry = main.getString(R.string.menu_settings);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), entry) != null);
        row(find(main.findViewById(R.id.drawer_layout), entry)).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, started(main, SettingsActivity.class)).setup().get();
        TabLayout tabs = settings.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() > 3);
        tabs.getTabAt(3).select();
        return settings;
    }

    /** Opens the drawer's Structures; returns the structures screen. */
    protected static Activity openStructures(Activity main) throws InterruptedException {
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_structures)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_structures))).performClick();
        return Robolectric.buildActivity(StructuresActivity.class, started(main, StructuresActivity.class)).setup().get();
    }

    /** Opens the drawer's Structures and taps the named structure, scrolling the list to it; returns its detail screen. */
    protected static Activity openStructure(Activity main, String name) throws InterruptedException {
        Activity structures = openStructures(main);
        int[] next = {0};
        waitFor(() -> {
            RecyclerView list = structures.findViewById(R.id.rv);
            if (list == null || find(list, name) != null) return list != null;
            if (list.getAdapter() != null && next[0] < list.getAdapter().getItemCount()) list.scrollToPosition(next[0]++);
            return false;
        });
        row(find(structures.findViewById(R.id.rv), name)).performClick();
        return Robolectric.buildActivity(StructureDetailActivity.class, started(structures, StructureDetailActivity.class)).setup().get();
    }

    /** On the new match screen, taps "new match" and picks the named structure from the structure list. */
    protected static void pickStructure(AppCompatActivity create, String name) throws InterruptedException {
        waitFor(() -> create.findViewById(R.id.newMatch) != null);
        create.findViewById(R.id.newMatch).performClick();
        waitFor(() -> fragment(create, StructuresListFragment.class) != null
                && find(fragment(create, StructuresListFragment.class).getView(), name) != null);
        row(find(fragment(create, StructuresListFragment.class).getView(), name)).performClick();
    }

    /** The device's location service knows where the device is, and the app may read it. */
    protected static void deviceIsAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager manager = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        manager.simulateLocation(location);
    }
}
