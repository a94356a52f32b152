/*
 * Tests phone-number sign-in and verification through dialogs. sendCode taps the phone button,
 * picks country code 39 and the number, and returns the code dialog. loggedCode reads the code
 * from the last "FirebaseAuth" log entry, and enter types a code and confirms. The tests cover a
 * known number signing in, a wrong code refused before the right one signs up a new number, and
 * verifying a saved number from the settings account tab.
 */
package it.android.lorlavo.components.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;
import it.android.lorlavo.components.settings.PhoneVerificationActivity;
import it.android.lorlavo.components.settings.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneLoginTest extends AppTest {

    /** From the entry screen, taps the phone button and sends the code to the number picked in the dialog; returns the code dialog. */
    private static MaterialDialog sendCode(Activity entry, String number) throws Exception {
        waitFor(entry.findViewById(R.id.telephone_button)::isEnabled);
        entry.findViewById(R.id.telephone_button).performClick();
        // The phone dialog is the latest dialog once it holds the country picker.
        MaterialDialog phone = (MaterialDialog) dialogWith(R.id.ccp);
        ((CountryCodePicker) phone.findViewById(R.id.ccp)).setCountryForPhoneCode(39);
        ((EditText) phone.findViewById(R.id.editText_carrierNumber)).setText(number);
        phone.getActionButton(DialogAction.POSITIVE).performClick();
        // The code dialog is then the latest dialog, found by its code field.
        return (MaterialDialog) dialogWith(R.id.code);
    }

    /** The dialog shown last, once it holds the view. */
    private static Dialog dialogWith(int id) throws InterruptedException {
        // Waiting for the view, not just any dialog, skips an earlier dialog that is still the
        // latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The code of the last SMS that the Firebase stand-in logged, which was sent to this number. */
    private static String loggedCode(String number) {
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("FirebaseAuth");
        // The last "FirebaseAuth" entry is used; it must name the full number with its prefix,
        // such as "+393334445555".
        String text = sms.get(sms.size() - 1).msg;
        assertTrue(text.contains(number));
        // The code is the message's last six characters.
        return text.substring(text.length() - 6);
    }

    private static void enter(MaterialDialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.code)).setText(code);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void aKnownNumberAndTheLoggedCodeSignInToTheDashboard() throws Exception {
        Activity entry = launch();
        // With prefix 39, 3334445555 belongs to user 2, as the token check below shows.
        enter(sendCode(entry, "3334445555"), loggedCode("+393334445555"));
        Intent main = started(entry, MainActivity.class);
        assertTrue(entry.isFinishing());
        String token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("access_token", null);
        assertEquals(2, (int) backend.tokens.get(token));
        // MainActivity must set up using the saved token.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void aWrongCodeIsRefusedAndTheLoggedOneSignsUpTheNewNumber() throws Exception {
        Activity entry = launch();
        MaterialDialog code = sendCode(entry, "3209876543");
        String sent = loggedCode("+393209876543");
        // Builds a different six-digit code by adding one, wrapping at a million and zero-padding:
        // "012345" gives "012346", and "999999" gives "000000".
        enter(code, String.format("%06d", (Integer.parseInt(sent) + 1) % 1000000));
        EditText field = (EditText) code.findViewById(R.id.code);
        waitFor(() -> field.getError() != null);
        assertEquals(entry.getString(R.string.error), field.getError().toString());
        // The dialog stays open with confirm enabled for another try, and no user with the number
        // exists yet.
        assertTrue(code.isShowing() && code.getActionButton(DialogAction.POSITIVE).isEnabled());
        assertFalse(backend.users.values().stream().anyMatch(u -> u.has("phone_number") && "3209876543".equals(u.get("phone_number").getAsString())));

        enter(code, sent);
        started(entry, MainActivity.class);
        JsonObject user = backend.users.values().stream()
                .filter(u -> u.has("phone_number") && "3209876543".equals(u.get("phone_number").getAsString())).findFirst().get();
        // The new user stores prefix "39" without the plus and is marked as verified.
        assertEquals("39", user.get("phone_prefix").getAsString());
        assertTrue(user.get("_phone_verified").getAsBoolean());
    }

    /** Settings → Account → verify: the wizard's phone step opens on the saved number, and its code verifies it. */
    @Test
    public void lucaVerifiesHisSavedNumberFromSettings() throws Exception {
        Activity main = signIn("h2-token-of-luca", 3);
        // The settings entry is searched in the drawer layout's second child.
        View drawer = ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1);
        waitFor(() -> find(drawer, main.getString(R.string.menu_settings)) != null);
        row(find(drawer, main.getString(R.string.menu_settings))).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, started(main, SettingsActivity.class)).setup().get();
        // Waits for all five tabs before selecting the fourth, at index 3.
        waitFor(() -> ((TabLayout) settings.findViewById(R.id.tabs)).getTabCount() == 5);
        ((TabLayout) settings.findViewById(R.id.tabs)).getTabAt(3).select();
        // The verify button must be shown, not just present.
        waitFor(() -> settings.findViewById(R.id.verify) != null && settings.findViewById(R.id.verify).isShown());
        settings.findViewById(R.id.verify).performClick();

        Intent verifyIntent = started(settings, PhoneVerificationActivity.class);
        Activity verify = Robolectric.buildActivity(PhoneVerificationActivity.class, verifyIntent).setup().get();
        MaterialDialog phone = (MaterialDialog) dialogWith(R.id.ccp);
        // The dialog opens on the saved number, prefix 39 and digits 3337778888; non-digits are
        // stripped because the field may format the number.
        assertEquals("39", ((CountryCodePicker) phone.findViewById(R.id.ccp)).getSelectedCountryCode());
        assertEquals("3337778888", ((EditText) phone.findViewById(R.id.editText_carrierNumber)).getText().toString().replaceAll("\\D", ""));
        phone.getActionButton(DialogAction.POSITIVE).performClick();

        enter((MaterialDialog) dialogWith(R.id.code), loggedCode("+393337778888"));
        // Verification ends with RESULT_OK, and user 3 is marked verified.
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(backend.users.get(3).get("_phone_verified").getAsBoolean());
    }
}
