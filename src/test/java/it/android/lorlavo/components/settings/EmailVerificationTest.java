/*
 * Follows an e-mail change from the account settings through to its verification. The change
 * screen is submitted and its result handed back to the settings, and the settings then start the
 * wizard. The wizard's four code boxes are filled one character per box from the code the backend
 * recorded. The test ends when the wizard finishes and the backend marks the e-mail verified.
 */
package it.android.lorlavo.components.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.wizard.WizardActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EmailVerificationTest extends AppTest {

    /** Elena changes her e-mail in the account settings and types the code that the backend mailed her: the new e-mail is verified. */
    @Test
    public void aChangedEmailIsVerifiedWithTheCodeSentToIt() throws Exception {
        assertEquals(201, call("POST", "signup/email", "h4-token-of-elena", "{\"email\": \"h4-elena@example.com\", \"password\": \"secret\"}"));
        JsonObject elena = null;
        // call yields only the status code, so the new user is found by its e-mail in the backend
        // map; the last match wins.
        for (JsonObject u : backend.users.values()) if (u.has("email") && "h4-elena@example.com".equals(u.get("email").getAsString())) elena = u;
        Activity main = signIn("h4-token-of-elena", elena.get("id").getAsInt());
        Activity settings = openAccountSettings(main);
        waitFor(() -> settings.findViewById(R.id.modify_email) != null);
        settings.findViewById(R.id.modify_email).performClick();

        Intent change = started(settings, ChangeUserEmailActivity.class);
        Activity email = Robolectric.buildActivity(ChangeUserEmailActivity.class, change).setup().get();
        ((EditText) email.findViewById(R.id.email)).setText("h4-elena.new@example.com");
        email.findViewById(R.id.go_on).performClick();
        waitFor(email::isFinishing);
        // Robolectric does not deliver the change screen's result by itself; it is handed to the
        // settings with no data, and the settings are then expected to have started the wizard.
        shadowOf(settings).receiveResult(change, shadowOf(email).getResultCode(), null);

        Activity wizard = Robolectric.buildActivity(WizardActivity.class, started(settings, WizardActivity.class)).setup().get();
        // Read from the backend after the change was submitted; it needs at least four characters
        // for the substrings below.
        String code = elena.get("_verification_code").getAsString();
        // The backend already holds the new address before verification, so the check covers the
        // stored change, not only the code step.
        assertEquals("h4-elena.new@example.com", elena.get("email").getAsString());
        waitFor(() -> wizard.findViewById(R.id.et_code1) != null);
        // One character per box: k=0 puts code.substring(0, 1) into et_code1, up to k=3 into
        // et_code4; no confirm tap follows, so filling the last box must be enough to submit.
        for (int k = 0; k < 4; k++)
            ((EditText) wizard.findViewById(new int[]{R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4}[k])).setText(code.substring(k, k + 1));
        waitFor(wizard::isFinishing);
        assertEquals(true, elena.get("_email_verified").getAsBoolean());
    }
}
