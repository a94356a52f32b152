/*
 * Robolectric test that blocking and then unblocking from a profile's actions sheet toggles the
 * signed-in user's _blacklist in the backend and the label of the sheet's row. blockRow opens the
 * sheet again each time and returns its block row, so each phase reads a freshly shown sheet.
 */
package it.android.lorlavo.components.user;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BlockUserTest extends AppTest {

    /** Nadia blocks Oscar from his profile, and the sheet's row then offers to unblock him, which she does. */
    @Test
    public void theProfileSheetBlocksAndUnblocks() throws Exception {
        int nadia = newUser("h9-token-of-nadia", "Nadia", "Fontana");
        int oscar = newUser("h9-token-of-oscar", "Oscar", "Moretti");
        Activity main = signIn("h9-token-of-nadia", nadia);
        ProfileActivity.Companion.start(main, oscar);
        FragmentActivity profile = (FragmentActivity) Robolectric.buildActivity(ProfileActivity.class, started(main, ProfileActivity.class)).setup().get();
        // The waits below read this same stored user object each time, so the backend must update
        // it in place.
        JsonObject me = backend.users.get(nadia);

        TextView block = blockRow(profile);
        assertEquals(profile.getString(R.string.add_to_blacklist), block.getText().toString());
        block.performClick();
        // The list must hold exactly the blocked user's id.
        waitFor(() -> me.has("_blacklist") && me.getAsJsonArray("_blacklist").toString().equals("[" + oscar + "]"));
        // The sheet closes after the action. The main looper is then idled so pending UI work
        // finishes before the sheet is reopened.
        waitFor(() -> sheet(profile) == null);
        shadowOf(Looper.getMainLooper()).idle();

        TextView unblock = blockRow(profile);
        // The label may change only once the blocked state is known, so it is waited for rather
        // than asserted straight away.
        waitFor(() -> unblock.getText().toString().equals(profile.getString(R.string.remove_from_blacklist)));
        unblock.performClick();
        // Unblocking leaves an empty array, not a missing key.
        waitFor(() -> me.getAsJsonArray("_blacklist").size() == 0);
    }

    /**
     * Waits for the profile's more button, opens the actions sheet, waits for its view and returns
     * the block row.
     */
    private static TextView blockRow(FragmentActivity profile) throws InterruptedException {
        waitFor(() -> profile.findViewById(R.id.more).isShown());
        profile.findViewById(R.id.more).performClick();
        waitFor(() -> sheet(profile) != null && sheet(profile).getView() != null);
        return sheet(profile).getView().findViewById(R.id.block);
    }

    private static Fragment sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileActionsFragment) return f;
        return null;
    }
}
