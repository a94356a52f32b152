/*
 * Robolectric tests of editing the signed-in user's name from the settings screen. A valid change
 * must reach the backend and show on the profile and in the drawer once those screens come back.
 * An empty first name must show a form error and leave the stored name as it was. home signs in
 * with a stored token and returns the main screen's controller, so the tests can pause, stop and
 * restart screens to act out leaving and returning. drawerOf, rowOf and text locate drawer rows by
 * their shown text.
 */
package it.android.lorlavo.components.user;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Predicate;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;
import it.android.lorlavo.components.settings.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileTest extends AppTest {

    @Test
    public void marcoRenamesHimselfFromHisProfileAndSeesTheNewName() throws Exception {
        ActivityController<MainActivity> main = home("profile-token-of-marco", 1);
        View drawer = drawerOf(main.get());
        waitFor(() -> find(drawer, text("Marco Bianchi")) != null);
        // The user's own name row in the drawer opens their profile, and main is then stopped as
        // if left behind.
        rowOf(find(drawer, text("Marco Bianchi"))).performClick();
        main.pause().stop();

        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class, started(main.get(), ProfileActivity.class)).setup();
        waitFor(() -> profile.get().findViewById(R.id.modify_profile).isShown());
        profile.get().findViewById(R.id.modify_profile).performClick();
        // The profile is stopped once settings is started from it.
        profile.pause().stop();

        Activity settings = Robolectric.buildActivity(SettingsActivity.class, started(profile.get(), SettingsActivity.class)).setup().get();
        // The field is edited only after the current name has loaded, because a later load could
        // overwrite the edit.
        waitFor(() -> settings.findViewById(R.id.name) != null && ((EditText) settings.findViewById(R.id.name)).getText().toString().equals("Marco"));
        ((EditText) settings.findViewById(R.id.name)).setText("Marcello");
        settings.findViewById(R.id.confirm).performClick();
        waitFor(() -> "Marcello".equals(backend.users.get(1).get("first_name").getAsString()));
        // Only the edited field changes.
        assertEquals("Bianchi", backend.users.get(1).get("last_name").getAsString());

        // Finishing settings and restarting the profile acts out going back, and the profile must
        // then show the new full name.
        settings.finish();
        profile.restart().resume();
        waitFor(() -> ((TextView) profile.get().findViewById(R.id.name)).getText().toString().equals("Marcello Bianchi"));
        profile.pause().stop();
        main.restart().resume();
        // The drawer view captured at the start shows the new name once main has resumed.
        waitFor(() -> find(drawer, text("Marcello Bianchi")) != null);
    }

    @Test
    public void anEmptyFirstNameShowsTheFormErrorAndKeepsTheStoredName() throws Exception {
        ActivityController<MainActivity> main = home("profile-token-of-giulia", 2);
        View drawer = drawerOf(main.get());
        String entry = main.get().getString(R.string.menu_settings);
        waitFor(() -> find(drawer, text(entry)) != null);
        rowOf(find(drawer, text(entry))).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, started(main.get(), SettingsActivity.class)).setup().get();
        // Clearing the field only after the name has loaded keeps that load from refilling it.
        waitFor(() -> settings.findViewById(R.id.name) != null && ((EditText) settings.findViewById(R.id.name)).getText().length() > 0);
        ((EditText) settings.findViewById(R.id.name)).setText("");
        settings.findViewById(R.id.confirm).performClick();
        TextInputLayout wrapper = settings.findViewById(R.id.name_wrapper);
        // The error is shown on the wrapper around the field.
        waitFor(() -> wrapper.getError() != null);
        // The backend still holds the first name stored before the edit.
        assertEquals("Giulia", backend.users.get(2).get("first_name").getAsString());
    }

    /** A stored token signs the app in at start; the dashboard opens. */
    private static ActivityController<MainActivity> home(String token, int userId) throws Exception {
        // The token is mapped to the given user and saved as the access token the app reads at
        // start.
        backend.tokens.put(token, userId);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("access_token", token).commit();
        Activity entry = launch();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup();
    }

    private static View drawerOf(Activity main) {
        // The layout's second child is the drawer panel that the tests search for names and menu
        // entries.
        return ((ViewGroup) main.findViewById(R.id.drawer_layout)).getChildAt(1);
    }

    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static Predicate<View> text(String text) {
        // EditText is excluded so that an input field holding the same text is never matched.
        return v -> v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().equals(text);
    }
}
