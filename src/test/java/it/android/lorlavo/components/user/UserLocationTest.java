package it.android.lorlavo.components.user;

import android.app.Activity;
import android.widget.SeekBar;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.settings.SettingsActivity;
import stubs.host.PlayServicesMaps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserLocationTest extends AppTest {

    @Test
    public void fromTheProfileTheUserLocatesHimselfSetsTheRadiusAndConfirmsTheMapsCentre() throws Exception {
        assertEquals(201, call("POST", "signup/email", null, "{\"email\": \"h5-nico@example.com\", \"password\": \"secret9\", \"address\": \"Milano\"}"));
        // The signup response is not read: the user's id comes from the backend record found by
        // email, and this same object is read again at the end, so the saved location must appear
        // on it.
        JsonObject user = backend.users.values().stream().filter(u -> u.has("email") && u.get("email").getAsString().equals("h5-nico@example.com")).findFirst().get();
        Activity main = signIn("h5-location-token-of-nico", user.get("id").getAsInt());
        String entry = main.getString(R.string.menu_settings);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), entry) != null);
        row(find(main.findViewById(R.id.drawer_layout), entry)).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, started(main, SettingsActivity.class)).setup().get();
        waitFor(() -> settings.findViewById(R.id.change_location) != null);
        settings.findViewById(R.id.change_location).performClick();
        Activity screen = Robolectric.buildActivity(UserLocationActivity.class, started(settings, UserLocationActivity.class)).setup().get();
        PlayServicesMaps.StandInMap map = PlayServicesMaps.maps.get(PlayServicesMaps.maps.size() - 1);
        waitFor(() -> map.circles.size() == 1);

        deviceIsAt(45.6983, 9.6773);
        shadowOf(screen).clickMenuItem(R.id.locate_me);
        // Uses the same 1e-4 degree tolerance as the asserts on the stored values.
        waitFor(() -> Math.abs(map.camera.target.latitude - 45.6983) < 1e-4);
        ((SeekBar) screen.findViewById(R.id.radius)).setProgress(7);
        screen.findViewById(R.id.confirm).performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject stored = user.getAsJsonObject("location");
        assertEquals(45.6983, stored.get("lat").getAsDouble(), 1e-4);
        assertEquals(9.6773, stored.get("lng").getAsDouble(), 1e-4);
        // Seek bar progress 7 must be saved unchanged as max_distance.
        assertEquals(7, stored.get("max_distance").getAsInt());
    }
}
