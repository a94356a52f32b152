/*
 * Covers enrolling someone in a match from the roster's "Enroll a friend" screen. Each test
 * creates a match with marcoOrganises, signs in, opens it, and taps the roster button through
 * enrolFriend. The result of EnrollFriendActivity is handed back to the match screen with
 * receiveResult, which then starts ConfirmSubscriptionActivity, and confirming must leave the user
 * in a side slot that plays accepts. AddressBook answers the contacts tab's queries, and fillIn
 * drives the user form used for a guest.
 */
package it.android.lorlavo.components.matches;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.subscriptions.ContactsOnboardFragment;
import it.android.lorlavo.components.matches.subscriptions.EnrollFriendActivity;
import it.android.lorlavo.components.user.UserFormActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EnrolFriendTest extends AppTest {

    /** The phone's address book, as the host's contacts provider answers: one contact, Anna Neri. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns come from the caller's projection, and MatrixCursor rejects a row whose
            // length differs from that projection. So contacts queries must ask for two columns
            // and data queries for five.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Paths under /contacts get the contact's id and display name; any other path gets a
            // structured-name data row for the same id.
            if (uri.getPath().startsWith("/contacts")) cursor.addRow(new Object[]{7L, "Anna Neri"});
            else cursor.addRow(new Object[]{"7", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Anna Neri", "Anna", "Neri"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Elena follows Marco; Marco enrols Elena in his match from the roster's "Enroll a friend", which also lists his contacts and offers a guest player. */
    @Test
    public void theOrganiserEnrolsAFollowedUserFromEnrollAFriend() throws Exception {
        int elena = newUser("h1-token-of-elena", "Elena", "Viola");
        // Any status below 300 counts as success for the follow call.
        assertTrue(call("POST", "users/1/followers", "h1-token-of-elena", null) < 300);
        int matchId = marcoOrganises("h1-token-of-marco");
        // Registering under ContactsContract.AUTHORITY routes the app's contacts queries to
        // AddressBook.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        // READ_CONTACTS is granted up front so the contacts tab runs with the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Activity main = signIn("h1-token-of-marco", 1);
        Activity match = openMatch(main, matchId);
        Intent enrolIntent = enrolFriend(match);
        FragmentActivity enrol = Robolectric.buildActivity(EnrollFriendActivity.class, enrolIntent).setup().get();
        View enrolScreen = enrol.getWindow().getDecorView();
        waitFor(() -> find(enrolScreen, "Elena Viola") != null);
        // The first row view is kept so that, after returning to this tab, a different row
        // instance shows the list was rebuilt.
        View firstList = row(find(enrolScreen, "Elena Viola"));
        ((TabLayout) enrol.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> find(enrolScreen, "Anna Neri") != null);
        // The fab on the contacts tab opens the user form for a guest; this test only checks that
        // the form was started.
        contacts(enrol).getView().findViewById(R.id.fab).performClick();
        assertNotNull(started(enrol, UserFormActivity.class));

        // Back on the first tab its list loads again.
        ((TabLayout) enrol.findViewById(R.id.tabs)).getTabAt(0).select();
        waitFor(() -> find(enrolScreen, "Elena Viola") != null && row(find(enrolScreen, "Elena Viola")) != firstList);
        row(find(enrolScreen, "Elena Viola")).performClick();
        waitFor(enrol::isFinishing);
        // Results are not delivered automatically in Robolectric, so the enrol screen's result is
        // passed to the match screen with the intent that started it.
        shadowOf(match).receiveResult(enrolIntent, Activity.RESULT_OK, shadowOf(enrol).getResultIntent());

        Activity confirm = Robolectric.buildActivity(ConfirmSubscriptionActivity.class, started(match, ConfirmSubscriptionActivity.class)).setup().get();
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(confirm::isFinishing);
        assertTrue(plays(matchId, elena));
    }

    /** Marco adds Luca Blu as a guest, corrects his first name to Luigi on the enrolment screen and turns the phone: Luigi stays on the screen and is enrolled. */
    @Test
    public void aGuestEditedOnTheEnrolmentScreenIsKeptWhenThePhoneTurns() throws Exception {
        int matchId = marcoOrganises("h5-token-of-marco");
        Activity match = openMatch(signIn("h5-token-of-marco", 1), matchId);
        Intent enrolIntent = enrolFriend(match);
        FragmentActivity enrol = Robolectric.buildActivity(EnrollFriendActivity.class, enrolIntent).setup().get();
        ((TabLayout) enrol.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> contacts(enrol) != null && contacts(enrol).getView() != null);
        contacts(enrol).getView().findViewById(R.id.fab).performClick();
        // The first name is expected to be empty because a new guest starts with no name.
        fillIn(enrol, "", "Luca");
        waitFor(enrol::isFinishing);
        shadowOf(match).receiveResult(enrolIntent, Activity.RESULT_OK, shadowOf(enrol).getResultIntent());

        ActivityController<ConfirmSubscriptionActivity> controller = Robolectric.buildActivity(ConfirmSubscriptionActivity.class, started(match, ConfirmSubscriptionActivity.class)).setup();
        // edit_user reopens the user form, which must first show the name typed before, Luca.
        controller.get().findViewById(R.id.edit_user).performClick();
        fillIn(controller.get(), "Luca", "Luigi");
        waitFor(() -> ((TextView) controller.get().findViewById(R.id.user_name)).getText().toString().contains("Luigi"));
        // recreate destroys and rebuilds the activity as a rotation would, so the confirm screen
        // is fetched from the controller again afterwards.
        controller.recreate();
        Activity confirm = controller.get();
        waitFor(() -> ((TextView) confirm.findViewById(R.id.user_name)).getText().toString().contains("Luigi"));
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(confirm::isFinishing);
        // The guest's id is found through the phone number typed in fillIn; if no user has that
        // number, guest stays 0.
        int guest = 0;
        for (JsonObject u : backend.users.values()) if (u.has("phone_number") && "3470000555".equals(u.get("phone_number").getAsString())) guest = u.get("id").getAsInt();
        assertTrue(plays(matchId, guest));
    }

    /** Marco (signed in with the token) organises a soccer match tomorrow and plays it as midfielder; returns its id. */
    private static int marcoOrganises(String token) throws Exception {
        backend.tokens.put(token, 1);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", token, "{\"role\": \"3\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"type\": 1, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        // The largest key in backend.matches is returned as the new match's id.
        return Collections.max(backend.matches.keySet());
    }

    /** On the match's roster tab, taps "Enroll a friend"; returns the intent it started. */
    private static Intent enrolFriend(Activity match) throws InterruptedException {
        ((TabLayout) match.findViewById(R.id.tabs)).getTabAt(1).select();
        // Only a shown enroll_friend view is accepted, so a view with the same id that is not on
        // screen is skipped.
        waitFor(() -> find(match.getWindow().getDecorView(), v -> v.getId() == R.id.enroll_friend && v.isShown()) != null);
        find(match.getWindow().getDecorView(), v -> v.getId() == R.id.enroll_friend && v.isShown()).performClick();
        return started(match, EnrollFriendActivity.class);
    }

    /** On the user form the screen started, once it shows the first name it had, types the new first name (and Blu, a phone) and saves; its result goes back. */
    private static void fillIn(Activity from, String had, String first) throws InterruptedException {
        Intent intent = started(from, UserFormActivity.class);
        Activity form = Robolectric.buildActivity(UserFormActivity.class, intent).setup().get();
        // Typing starts only once the form shows the expected old name, so the new text goes into
        // the loaded form.
        waitFor(() -> ((TextView) form.findViewById(R.id.first_name)).getText().toString().equals(had));
        ((TextView) form.findViewById(R.id.first_name)).setText(first);
        ((TextView) form.findViewById(R.id.last_name)).setText("Blu");
        ((TextView) form.findViewById(R.id.phone_number)).setText("3470000555");
        form.findViewById(R.id.confirm).performClick();
        waitFor(form::isFinishing);
        // As with the enrol screen, the form's result is passed back to the screen that started
        // it.
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    /**
     * Returns the first ContactsOnboardFragment, or null; its view may still be null, so callers
     * check it.
     */
    private static Fragment contacts(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ContactsOnboardFragment) return f;
        return null;
    }

    /**
     * Both sides are scanned, and only a slot with status 4 for this user counts as playing.
     */
    private static boolean plays(int matchId, int userId) {
        for (String side : new String[]{"_side1", "_side2"})
            for (JsonElement slot : backend.matches.get(matchId).getAsJsonArray(side))
                if (slot.getAsJsonObject().get("status").getAsInt() == 4 && slot.getAsJsonObject().get("user").getAsInt() == userId) return true;
        return false;
    }
}
