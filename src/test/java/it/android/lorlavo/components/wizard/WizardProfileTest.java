package it.android.lorlavo.components.wizard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;

import static org.junit.Assert.assertEquals;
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
}
