/*
 * Runs the joining flow for a user who has a name but no location and has not accepted the terms.
 * After confirming to join another user's match, the wizard opens at its location step. The device
 * position is set, and locate me fills the location field through the shadowed Geocoder. Saving
 * with the terms checked must finish the wizard and store both the terms flag and the coordinates
 * on the user's backend record. DeviceGeocoder replaces Android's Geocoder for this class and
 * answers every lookup with one fixed address at the coordinates asked.
 */
package it.android.lorlavo.components.wizard;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(shadows = LocateMeTest.DeviceGeocoder.class)
public class LocateMeTest extends AppTest {

    @Test
    public void joiningBeforeAcceptingTheTermsOpensTheLocationStepWhereLocateMeFillsTheDevicesPlace() throws Exception {
        assertEquals(201, call("POST", "signup/email", null, "{\"email\": \"h5-ada@example.com\", \"password\": \"secret9\"}"));
        JsonObject user = backend.users.values().stream().filter(u -> u.has("email") && u.get("email").getAsString().equals("h5-ada@example.com")).findFirst().get();
        // Registered directly in the backend so the profile call below can authenticate with this
        // token before signIn.
        backend.tokens.put("h5-wizard-token-of-ada", user.get("id").getAsInt());
        assertEquals(204, call("PUT", "me/profile", "h5-wizard-token-of-ada", "{\"first_name\": \"Ada\", \"last_name\": \"Neri\"}"));
        // User 2 creates the match under a separate token, so Ada joins someone else's match.
        backend.tokens.put("h5-wizard-token-of-giulia", 2);
        // Tomorrow at 19:00 in the default time zone, so the match is still to come when joining.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 19:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h5-wizard-token-of-giulia", "{\"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5, \"type\": 1,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());

        Activity main = signIn("h5-wizard-token-of-ada", user.get("id").getAsInt());
        Activity confirm = confirmJoining(main, matchId);
        Activity wizard = Robolectric.buildActivity(WizardActivity.class, started(confirm, WizardActivity.class)).setup().get();

        deviceIsAt(45.7035, 9.6621);
        waitFor(() -> wizard.findViewById(R.id.localize_me) != null);
        wizard.findViewById(R.id.localize_me).performClick();
        // This is the stub geocoder's fixed address line, so its arrival shows that locate me
        // reverse-geocoded the device position.
        waitFor(() -> ((TextView) wizard.findViewById(R.id.location)).getText().toString().equals("Piazza Vecchia, Bergamo"));
        ((CheckBox) wizard.findViewById(R.id.tos)).setChecked(true);
        wizard.findViewById(R.id.save).performClick();
        waitFor(wizard::isFinishing);
        assertTrue(user.get("_tos").getAsBoolean());
        // Both coordinates must equal the device position set above, within 1e-4 degrees.
        assertEquals(45.7035, user.getAsJsonObject("location").get("lat").getAsDouble(), 1e-4);
        assertEquals(9.6621, user.getAsJsonObject("location").get("lng").getAsDouble(), 1e-4);
    }

    /** The device's geocoder: every place is in Bergamo's old square. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Returns a one-element list whatever max is, with the asked coordinates copied onto the
         * address.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.ITALY);
            address.setAddressLine(0, "Piazza Vecchia, Bergamo");
            address.setLocality("Bergamo");
            address.setLatitude(lat);
            address.setLongitude(lng);
            return Collections.singletonList(address);
        }
    }
}
