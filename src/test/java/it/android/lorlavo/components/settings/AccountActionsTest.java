/*
 * Covers the two ways a session ends: logging out from the navigation drawer, and deleting the
 * account from the account settings. Each must end on the entry screen with the stored access
 * token emptied. Both flows find their action by its visible text, which may lie below the visible
 * rows, so scrolledDown runs inside each waitFor condition to push every list to its end before
 * the text lookup. A confirmation dialog must be accepted through its positive button before the
 * result checks.
 */
package it.android.lorlavo.components.settings;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.EntryActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AccountActionsTest extends AppTest {

    /** Elena logs out from the drawer: the login choice opens and her token is no longer stored. */
    @Test
    public void loggingOutFromTheDrawerLeadsBackToTheLoginChoice() throws Exception {
        Activity main = signIn("h9-token-of-elena", newUser("h9-token-of-elena", "Elena", "Conti"));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        String logout = main.getString(R.string.logout);
        // scrolledDown always returns true, so it adds only its scrolling side effect; the outcome
        // rests on finding the logout text, and the scroll is redone each time the condition is
        // checked.
        waitFor(() -> scrolledDown(drawer) && find(drawer, logout) != null);
        row(find(drawer, logout)).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Both checks matter: the entry screen must be started from the signed-in screen, and that
        // screen must also be finishing so it does not stay behind it.
        assertNotNull(started(main, EntryActivity.class));
        assertTrue(main.isFinishing());
        // The default shared preferences are read directly with an empty-string fallback, so the
        // token counts as cleared whether the key was removed or set to empty.
        String token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("access_token", "");
        assertTrue(token == null || token.isEmpty());
    }

    /** Piero deletes his account from Settings → Account: the backend forgets him and the login choice opens. */
    @Test
    public void deletingTheAccountLeadsBackToTheLoginChoice() throws Exception {
        int piero = newUser("h9-token-of-piero", "Piero", "Galli");
        Activity main = signIn("h9-token-of-piero", piero);
        Activity settings = openAccountSettings(main);
        String delete = settings.getString(R.string.cancel_your_account);
        // Same pattern as the drawer case, applied to the settings window's whole view tree so any
        // list on the account page is scrolled before the delete text is looked up.
        waitFor(() -> scrolledDown(settings.getWindow().getDecorView()) && find(settings.getWindow().getDecorView(), delete) != null);
        find(settings.getWindow().getDecorView(), delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertNotNull(started(settings, EntryActivity.class));
        assertTrue(settings.isFinishing());
        // The backend's user map must no longer hold the user's id, so the deletion has to reach
        // the backend and not only clear the local session.
        assertFalse(backend.users.containsKey(piero));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("access_token", "").isEmpty());
    }

    /** Scrolls the shown lists to their last row, as the user would to reach it. */
    private static boolean scrolledDown(View view) {
        // The adapter null check guards the getItemCount call; an adapter with 5 items scrolls to
        // position 4, its last row.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null)
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        // Recurses depth-first into every child of a ViewGroup, so lists nested anywhere inside
        // the drawer or a settings page are scrolled too.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrolledDown(((ViewGroup) view).getChildAt(i));
        // Always true, so it can be chained with && inside a wait condition purely for its side
        // effect.
        return true;
    }
}
