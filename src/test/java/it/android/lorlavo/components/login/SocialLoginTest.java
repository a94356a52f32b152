/*
 * Checks that each social sign-in button on the launch screen starts that provider's own sign-in
 * screen. tap launches the entry activity, waits for the button, and clicks it. The Facebook test
 * builds the started intent into a running activity, while the Google test only checks that the
 * package manager resolves it.
 */
package it.android.lorlavo.components.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertNotNull;

public class SocialLoginTest extends AppTest {

    private static Activity tap(int button) throws Exception {
        Activity entry = launch();
        // Waiting until isEnabled returns true keeps the click from running before the screen has
        // enabled the button.
        waitFor(entry.findViewById(button)::isEnabled);
        entry.findViewById(button).performClick();
        return entry;
    }

    @Test
    public void facebookSignInStartsFacebooksScreen() throws Exception {
        Activity entry = tap(R.id.facebook_button);
        Intent facebook = started(entry, FacebookActivity.class);
        Robolectric.buildActivity(FacebookActivity.class, facebook).setup();
    }

    @Test
    public void googleSignInOpensPlayServicesSignInScreen() throws Exception {
        Activity entry = tap(R.id.google_button);
        Intent google = started(entry, SignInHubActivity.class);
        assertNotNull(entry.getPackageManager().resolveActivity(google, 0));
    }
}
