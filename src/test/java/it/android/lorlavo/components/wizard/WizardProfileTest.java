package it.android.lorlavo.components.wizard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WizardProfileTest extends AppTest {

    /**
     * A go-wizard action (as a notification opens the home) leads to the wizard's profile step: once
     * filled, the form settles (no layout pass in its second second of frames: the main looper goes
     * idle) and its confirm completes the step. Frames run only as the clock moves, so a screen
     * that keeps laying out fails here instead of hanging the looper.
     */
    @Test
    public void theProfileStepSettlesAndCompletes() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity main = signIn("h6-token-of-carla", newUser("h6-token-of-carla", "Carla", "Rosa"));
        Intent action = new Intent(main, MainActivity.class);
        action.putExtra("main_action_type", "go-wizard");
        action.putExtra("main_action_arg", "profile");
        Activity home = Robolectric.buildActivity(MainActivity.class, action).setup().get();
        Activity wizard = Robolectric.buildActivity(WizardActivity.class, started(home, WizardActivity.class)).setup().get();
        waitFor(() -> wizard.findViewById(R.id.name) != null && "Carla".equals(((EditText) wizard.findViewById(R.id.name)).getText().toString()));

        int[] passes = {0};
        wizard.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> passes[0]++);
        for (int frame = 0; frame < 120; frame++) {
            if (frame == 60) passes[0] = 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals("the profile step keeps laying out", 0, passes[0]);

        ((EditText) wizard.findViewById(R.id.last_name)).setText("Rosati");
        wizard.findViewById(R.id.confirm).performClick();
        waitFor(wizard::isFinishing);
        assertEquals("Rosati", backend.users.get(backend.tokens.get("h6-token-of-carla")).get("last_name").getAsString());
    }

    /**
     * A user without a profile joins a match: the wizard asks for the profile, then the play area. The
     * screen turns (the activity is recreated) on the second step; saving it closes the wizard.
     */
    @Test
    public void aTurnedScreenKeepsTheWizardsStep() throws Exception {
        assertEquals(201, call("POST", "signup/email", null, "{\"email\": \"h2-wizard-bruno@example.com\", \"password\": \"secret9\"}"));
        JsonObject user = backend.users.values().stream().filter(u -> u.has("email") && u.get("email").getAsString().equals("h2-wizard-bruno@example.com")).findFirst().get();
        backend.tokens.put("h2-wizard-token-of-giulia", 2);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 19:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "h2-wizard-token-of-giulia", "{\"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5, \"type\": 1,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());

        Activity main = signIn("h2-wizard-token-of-bruno", user.get("id").getAsInt());
        Activity confirm = confirmJoining(main, matchId);
        ActivityController<WizardActivity> controller = Robolectric.buildActivity(WizardActivity.class, started(confirm, WizardActivity.class)).setup();

        // The form is filled once the user has loaded (no birthday yet).
        waitFor(() -> controller.get().findViewById(R.id.date) != null && ((TextView) controller.get().findViewById(R.id.date)).getText().length() > 0);
        ((EditText) controller.get().findViewById(R.id.name)).setText("Bruno");
        ((EditText) controller.get().findViewById(R.id.last_name)).setText("Galli");
        controller.get().findViewById(R.id.confirm).performClick();
        waitFor(() -> controller.get().findViewById(R.id.tos) != null);

        controller.recreate();
        Activity wizard = controller.get();
        waitFor(() -> wizard.findViewById(R.id.tos) != null);
        ((PlaceAutocompleteTextView) wizard.findViewById(R.id.location)).setTextWithoutAutocomplete("Milano");
        ((CheckBox) wizard.findViewById(R.id.tos)).setChecked(true);
        wizard.findViewById(R.id.save).performClick();
        waitFor(wizard::isFinishing);
        assertEquals("Galli", user.get("last_name").getAsString());
        assertTrue(user.get("_tos").getAsBoolean());
    }
}
