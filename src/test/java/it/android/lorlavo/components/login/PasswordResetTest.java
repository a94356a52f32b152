/*
 * Walks the forgotten-password flow. The e-mail login opens from the entry screen, and its forgot
 * link leads to the recovery form prefilled with the address. The recover button has the backend
 * store a reset code on the user, and entering that code with a new password finishes the screen
 * and changes the stored password.
 */
package it.android.lorlavo.components.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PasswordResetTest extends AppTest {

    /** Sara forgot her password: from the e-mail login she asks for a code and sets a new password with it. */
    @Test
    public void aForgottenPasswordIsResetWithTheCodeSent() throws Exception {
        // Sara's id is kept to read her reset code and password from the backend.
        int sara = newUser("h9-token-of-sara", "Sara", "Neri");
        Activity entry = launch();
        waitFor(entry.findViewById(R.id.email_button)::isEnabled);
        entry.findViewById(R.id.email_button).performClick();
        Intent[] loginIntent = new Intent[1];
        // Drains started-for-result intents until LoginActivity's turns up; the array lets the
        // lambda set it.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(entry).getNextStartedActivityForResult();
            if (next != null && LoginActivity.class.getName().equals(next.intent.getComponent().getClassName())) loginIntent[0] = next.intent;
            return loginIntent[0] != null;
        });
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent[0]).setup().get();
        ((TextView) login.findViewById(R.id.email)).setText("h9-token-of-sara@example.com");
        login.findViewById(R.id.go_on).performClick();
        waitFor(() -> login.findViewById(R.id.forgot_password) != null);
        login.findViewById(R.id.forgot_password).performClick();

        waitFor(() -> login.findViewById(R.id.button_recover) != null);
        // The recovery form carries over the address typed earlier.
        assertEquals("h9-token-of-sara@example.com", ((TextView) login.findViewById(R.id.email)).getText().toString());
        login.findViewById(R.id.button_recover).performClick();
        waitFor(() -> login.findViewById(R.id.reset) != null);
        ((TextView) login.findViewById(R.id.code)).setText(backend.users.get(sara).get("_reset_code").getAsString());
        ((TextView) login.findViewById(R.id.password)).setText("new-secret");
        login.findViewById(R.id.reset).performClick();
        // Finishing the screen is the sign that the reset succeeded.
        waitFor(login::isFinishing);
        assertEquals("new-secret", backend.users.get(sara).get("_password").getAsString());
    }
}
