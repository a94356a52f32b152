/*
 * Tests e-mail login from the entry screen. A new address creates an account and leads to
 * MainActivity, a known address with its password signs in, and a wrong password shows an error
 * and keeps the screen open. Each test calls insertEmail first. It sets entry and loginIntent,
 * which the sign-up test reuses to feed the login result back to the entry screen.
 */
package it.android.lorlavo.components.login;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class EmailLoginTest extends AppTest {

    /**
     * Entry screen and the intent it started for LoginActivity, kept so a result can be delivered
     * back to entry.
     */
    private Activity entry;
    private Intent loginIntent;

    /** From the entry screen, taps "email" and types the address: the email login opens as the entry screen starts it. */
    private Activity insertEmail(String address) throws Exception {
        entry = launch();
        // The email button can be used only once it is enabled.
        waitFor(entry.findViewById(R.id.email_button)::isEnabled);
        entry.findViewById(R.id.email_button).performClick();
        waitFor(() -> {
            // Started-for-result intents are drained until the one for LoginActivity turns up; any
            // others are dropped.
            ShadowActivity.IntentForResult next = shadowOf(entry).getNextStartedActivityForResult();
            if (next != null && LoginActivity.class.getName().equals(next.intent.getComponent().getClassName())) loginIntent = next.intent;
            return loginIntent != null;
        });
        // Robolectric only records the start, so the login screen is built from the recorded
        // intent.
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((TextView) login.findViewById(R.id.email)).setText(address);
        login.findViewById(R.id.go_on).performClick();
        return login;
    }

    /**
     * Reads the token saved under "access_token" in default shared preferences; null when none is
     * stored.
     */
    private static String storedToken() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("access_token", null);
    }

    @Test
    public void aNewUserSignsUpWithEmailAndEntersTheApp() throws Exception {
        Activity login = insertEmail("anna@example.com");
        // A new address makes the login screen offer button_create.
        waitFor(() -> login.findViewById(R.id.button_create) != null);
        ((TextView) login.findViewById(R.id.password)).setText("secret9");
        login.findViewById(R.id.button_create).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        JsonObject user = backend.users.values().stream()
                .filter(u -> u.has("email") && "anna@example.com".equals(u.get("email").getAsString())).findFirst().orElse(null);
        assertNotNull(user);
        // In the backend, the stored token maps to the id of the newly created user.
        assertEquals(user.get("id").getAsInt(), (int) backend.tokens.get(storedToken()));

        // Delivers the OK result back to entry by hand, after which entry finishes and starts
        // MainActivity.
        shadowOf(entry).receiveResult(loginIntent, Activity.RESULT_OK, null);
        waitFor(entry::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKnownUserSignsInWithTheRightPassword() throws Exception {
        Activity login = insertEmail("marco@example.com");
        // A known address offers buttonLogIn instead of button_create.
        waitFor(() -> login.findViewById(R.id.buttonLogIn) != null);
        ((TextView) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.buttonLogIn).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The saved token belongs to user 1.
        assertEquals(1, (int) backend.tokens.get(storedToken()));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() throws Exception {
        Activity login = insertEmail("giulia@example.com");
        waitFor(() -> login.findViewById(R.id.buttonLogIn) != null);
        ((TextView) login.findViewById(R.id.password)).setText("not-her-password");
        login.findViewById(R.id.buttonLogIn).performClick();
        TextInputLayout wrapper = login.findViewById(R.id.password_wrapper);
        // The error appears on the password wrapper, and the screen stays open.
        waitFor(() -> wrapper.getError() != null);
        assertEquals("Wrong password", wrapper.getError().toString());
        assertFalse(login.isFinishing());
    }
}
