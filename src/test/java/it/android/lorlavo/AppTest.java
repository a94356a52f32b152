package it.android.lorlavo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import it.android.lorlavo.components.home.MainActivity;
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
}
