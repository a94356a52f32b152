/*
 * Runs the avatar change end to end. A small PNG is written to the app cache, and the settings
 * screen's insert-image button is clicked. The chooser it starts for a result is answered with
 * that file's URI, and the crop screen the settings then start is built, confirmed, and has its
 * result fed back to the settings. The test passes once the backend user record gains has_avatar
 * set to true. nextForResult pulls recorded for-result intents until one matches, so each step
 * depends on the previous one having queued its intent.
 */
package it.android.lorlavo.components.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.user.CropPictureActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangeAvatarTest extends AppTest {

    /** Teresa picks a picture in her profile settings, crops it, and the backend keeps it as her avatar. */
    @Test
    public void aPickedAndCroppedPictureBecomesTheAvatar() throws Exception {
        int teresa = newUser("h9-token-of-teresa", "Teresa", "Gatti");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "h9-teresa.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 ARGB bitmap gives a real, decodable image file; PNG is lossless, so the
            // quality argument of 100 has no effect on it.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Activity main = signIn("h9-token-of-teresa", teresa);
        String entry = main.getString(R.string.menu_settings);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), entry) != null);
        row(find(main.findViewById(R.id.drawer_layout), entry)).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, started(main, SettingsActivity.class)).setup().get();
        TabLayout tabs = settings.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() > 0 && settings.findViewById(R.id.insertImage) != null);
        settings.findViewById(R.id.insertImage).performClick();
        // Matched by action; any for-result intents with other actions recorded before it are
        // popped and dropped during the search.
        ShadowActivity.IntentForResult pick = nextForResult(settings, Intent.ACTION_CHOOSER);
        // Answers the chooser as if the user had picked the cache file: RESULT_OK with the file
        // URI as the result data.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Passing null switches nextForResult to matching by component, picking the crop screen
        // the settings start after receiving the picture.
        ShadowActivity.IntentForResult cropIntent = nextForResult(settings, null);
        Activity crop = Robolectric.buildActivity(CropPictureActivity.class, cropIntent.intent).setup().get();
        // The confirm tap is held back until the crop view has a drawable, meaning the picked
        // image has been loaded into it.
        waitFor(() -> ((android.widget.ImageView) crop.findViewById(R.id.crop)).getDrawable() != null);
        crop.findViewById(R.id.confirm).performClick();
        waitFor(crop::isFinishing);
        // Robolectric does not hand the crop screen's result back by itself, so its code and
        // intent are delivered to the settings by hand; only after this is the backend expected to
        // record the avatar.
        shadowOf(settings).receiveResult(cropIntent.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitFor(() -> backend.users.get(teresa).has("has_avatar"));
        assertTrue(backend.users.get(teresa).get("has_avatar").getAsBoolean());
    }

    /** The next screen the settings started for a result: the one with this action, or else the crop screen. */
    private static ShadowActivity.IntentForResult nextForResult(Activity from, String action) throws InterruptedException {
        // A one-element array lets the lambda store the match, because locals captured by a lambda
        // must be effectively final.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // Each check drains recorded for-result intents until a match is found or none remain;
            // non-matching intents are popped and lost, and the found[0] test stops the loop from
            // consuming more after a match.
            for (ShadowActivity.IntentForResult i; found[0] == null && (i = shadowOf(from).getNextStartedActivityForResult()) != null; )
                if (action != null ? action.equals(i.intent.getAction())
                        : i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(CropPictureActivity.class.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }
}
