/*
 * Signs up a user through the backend's e-mail signup and opens the password-change screen from
 * the account settings. The screen is submitted twice. A wrong old password must put an error on
 * the old-password field. The right one must finish the screen and leave the new password in the
 * backend's user record.
 */
package it.android.lorlavo.components.settings;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChangePasswordTest extends AppTest {

    /** Paola changes her password in the account settings: a wrong old one is shown on its field, the right one saves the new one. */
    @Test
    public void theAccountSettingsChangeThePassword() throws Exception {
        assertEquals(201, call("POST", "signup/email", "h8-token-of-paola", "{\"email\": \"h8-paola@example.com\", \"password\": \"first\"}"));
        JsonObject paola = null;
        // call yields only the status code, so the new user is found by scanning the backend for
        // the e-mail; if several match, the last one scanned is kept.
        for (JsonObject u : backend.users.values()) if (u.has("email") && "h8-paola@example.com".equals(u.get("email").getAsString())) paola = u;
        Activity main = signIn("h8-token-of-paola", paola.get("id").getAsInt());
        Activity settings = openAccountSettings(main);
        waitFor(() -> settings.findViewById(R.id.modify_password) != null);
        settings.findViewById(R.id.modify_password).performClick();

        Activity change = Robolectric.buildActivity(ChangeUserPasswordActivity.class, started(settings, ChangeUserPasswordActivity.class)).setup().get();
        ((EditText) change.findViewById(R.id.old_password)).setText("wrong");
        ((EditText) change.findViewById(R.id.new_password)).setText("second");
        change.findViewById(R.id.change_password).performClick();
        TextInputLayout old = change.findViewById(R.id.old_password_wrapper);
        waitFor(() -> old.getError() != null);
        // The error text is compared literally, so any change to the shown wording fails this
        // test.
        assertEquals("Wrong password", old.getError().toString());
        // Idling the main looper lets work left from the failed attempt finish before the old
        // password is corrected and the form is sent again.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) change.findViewById(R.id.old_password)).setText("first");
        change.findViewById(R.id.change_password).performClick();
        waitFor(change::isFinishing);
        // Reads _password from the same JSON object found before sign-in, so the check relies on
        // the backend updating that object in place.
        assertEquals("second", paola.get("_password").getAsString());
    }
}
