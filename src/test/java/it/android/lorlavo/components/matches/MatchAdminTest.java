/*
 * Covers the organiser's actions from the manage sheet and the new match form's choice of
 * structure. organise posts a match as the given user at structure 1 and returns that match's
 * object from backend.matches, so the tests assert on the fields the app's calls left there.
 * manage signs in, opens the match, scrolls the details list until the manage button exists and
 * taps one action in the AdminMatchActions sheet. Each next screen is built from the intent the
 * previous one started, and results are passed back with receiveResult where the calling screen
 * must react to them.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.creation.PickStructureActivity;
import it.android.lorlavo.components.search.SearchStructureActivity;
import it.android.lorlavo.components.structures.StructuresListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The organiser's actions on his match from its manage sheet. */
public class MatchAdminTest extends AppTest {

    @Test
    public void theOrganiserEditsTheMatchNotes() throws Exception {
        JsonObject m = organise("h7-token-of-marco-edit", 1, 1);
        FragmentActivity match = manage("h7-token-of-marco-edit", 1, m, R.id.edit);
        Intent intent = started(match, MatchEditActivity.class);
        Activity edit = Robolectric.buildActivity(MatchEditActivity.class, intent).setup().get();
        // The notes field is filled only after the proceed row shows, so the typed text is not
        // overwritten when the match data loads.
        waitFor(() -> edit.findViewById(R.id.row_proceed) != null && edit.findViewById(R.id.row_proceed).getVisibility() == View.VISIBLE);
        ((TextView) edit.findViewById(R.id.note)).setText("Bring a dark shirt");
        edit.findViewById(R.id.proceed).performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // m is the object held in backend.matches, so this sees what the app's save wrote into it.
        assertEquals("Bring a dark shirt", m.get("notes").getAsString());
    }

    @Test
    public void theOrganiserMakesHisPrivateMatchPublicForReliablePlayersOnly() throws Exception {
        // Type 2 is private; after confirming, the record must read type 1 with
        // reliable_players_required set.
        JsonObject m = organise("h7-token-of-marco-public", 1, 2);
        FragmentActivity match = manage("h7-token-of-marco-public", 1, m, R.id.make_public);
        Activity visibility = Robolectric.buildActivity(MatchVisibilityActivity.class, started(match, MatchVisibilityActivity.class)).setup().get();
        waitFor(() -> visibility.findViewById(R.id.confirm) != null && visibility.findViewById(R.id.confirm).isShown());
        // The checkbox is ticked before confirming; the assert on reliable_players_required below
        // checks that it was taken into account.
        visibility.findViewById(R.id.checkBox).performClick();
        visibility.findViewById(R.id.confirm).performClick();
        waitFor(visibility::isFinishing);
        assertEquals(1, m.get("type").getAsInt());
        assertEquals(true, m.get("reliable_players_required").getAsBoolean());
    }

    @Test
    public void theOrganiserRetractsHisMatchWithAReason() throws Exception {
        JsonObject m = organise("h7-token-of-marco-retract", 1, 1);
        FragmentActivity match = manage("h7-token-of-marco-retract", 1, m, R.id.retract);
        Activity retract = Robolectric.buildActivity(MatchRetractActivity.class, started(match, MatchRetractActivity.class)).setup().get();
        ((TextView) retract.findViewById(R.id.et_annulment)).setText("The pitch is flooded");
        retract.findViewById(R.id.checkBox).performClick();
        // Runs the work that the tick posted on the main thread before cancel is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        retract.findViewById(R.id.cancel).performClick();
        waitFor(retract::isFinishing);
        // The stored record must hold status 2 and the typed reason word for word.
        assertEquals(2, m.get("status").getAsInt());
        assertEquals("The pitch is flooded", m.get("retract_reason").getAsString());
    }

    @Test
    public void theMatchFormTakesTheStructurePicked() throws Exception {
        int vera = newUser("h7-token-of-vera", "Vera", "Gatti");
        Activity main = signIn("h7-token-of-vera", vera);
        // The drawer entry is located by its label text, and the click goes to the view that row
        // returns for it.
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match))).performClick();
        AppCompatActivity create = (AppCompatActivity) Robolectric.buildActivity(NewMatchActivity.class, started(main, NewMatchActivity.class)).setup().get();
        // The form's first step lists structures; picking Centro Sportivo Navigli moves on to
        // MatchDataFragment, whose modify button opens the picker.
        waitFor(() -> fragment(create, StructuresListFragment.class) != null && find(fragment(create, StructuresListFragment.class).getView(), "Centro Sportivo Navigli") != null);
        row(find(fragment(create, StructuresListFragment.class).getView(), "Centro Sportivo Navigli")).performClick();
        waitFor(() -> fragment(create, MatchDataFragment.class) != null && create.findViewById(R.id.modify) != null && create.findViewById(R.id.modify).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the form's listeners after a second
        create.findViewById(R.id.modify).performClick();

        Intent intent = started(create, PickStructureActivity.class);
        Activity pick = Robolectric.buildActivity(PickStructureActivity.class, intent).setup().get();
        // Same stepwise scrolling as in JoinMatchTest: one position further on each poll, so
        // Palestra Lambrate's row is bound by the time the list reaches it.
        int[] next = {0};
        waitFor(() -> {
            RecyclerView list = (RecyclerView) find(pick.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null);
            if (list != null && next[0] < list.getAdapter().getItemCount()) list.scrollToPosition(next[0]++);
            return find(pick.getWindow().getDecorView(), "Palestra Lambrate") != null;
        });
        row(find(pick.getWindow().getDecorView(), "Palestra Lambrate")).performClick();
        waitFor(pick::isFinishing);
        // The picker's own result code and intent go back to the form, which must then show the
        // picked structure's name.
        shadowOf(create).receiveResult(intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("Palestra Lambrate", ((TextView) create.findViewById(R.id.structure_name)).getText().toString());
    }

    /** On the structure picker, a structure found by search where the user may not post matches shows the locked dialog and is not taken. */
    @Test
    public void aLockedStructureFoundBySearchIsNotTakenByTheMatchForm() throws Exception {
        int nora = newUser("h6-token-of-nora", "Nora", "Bassi");
        organise("h6-token-of-nora", nora, 1); // a recent match, so "Create match" shows the new match button
        JsonArray locked = new JsonArray();
        locked.add(nora);
        backend.structures.get(2).add("_posting_locked_for", locked); // Palestra Lambrate
        Activity main = signIn("h6-token-of-nora", nora);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match))).performClick();
        AppCompatActivity create = (AppCompatActivity) Robolectric.buildActivity(NewMatchActivity.class, started(main, NewMatchActivity.class)).setup().get();
        // The form starts from a structure that is not locked for this user, so it reaches the
        // data step before the picker opens.
        pickStructure(create, "Centro Sportivo Navigli");
        waitFor(() -> fragment(create, MatchDataFragment.class) != null && create.findViewById(R.id.modify) != null && create.findViewById(R.id.modify).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the form's listeners after a second
        create.findViewById(R.id.modify).performClick();

        Activity pick = Robolectric.buildActivity(PickStructureActivity.class, started(create, PickStructureActivity.class)).setup().get();
        waitFor(() -> pick.findViewById(R.id.date_filter) != null);
        // On this picker the date_filter button opens SearchStructureActivity, whose result the
        // picker handles.
        pick.findViewById(R.id.date_filter).performClick();
        Intent open = started(pick, SearchStructureActivity.class);
        Activity search = Robolectric.buildActivity(SearchStructureActivity.class, open).setup().get();
        waitFor(() -> search.findViewById(R.id.query) != null);
        ((EditText) search.findViewById(R.id.query)).setText("Lambrate");
        waitFor(() -> find(search.getWindow().getDecorView(), "Palestra Lambrate") != null);
        row(find(search.getWindow().getDecorView(), "Palestra Lambrate")).performClick();
        waitFor(search::isFinishing);
        // The search result returns to the picker; user nora is in the _posting_locked_for list of
        // structure 2, so the picker must show the locked dialog.
        shadowOf(pick).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(pick.getString(R.string.dialog_description_structure_locked), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The picker staying open shows that the locked structure was not returned to the form.
        assertFalse(pick.isFinishing());
    }

    /** Back pressed right after tapping a fee-paying structure closes the new match screen; the delayed step then does nothing. */
    @Test
    public void leavingRightAfterPickingAFeePayingStructureDoesNotCrash() throws Exception {
        int ada = newUser("h6-token-of-ada", "Ada", "Conti");
        organise("h6-token-of-ada", ada, 1); // a recent match, so "Create match" shows the new match button
        Activity main = signIn("h6-token-of-ada", ada);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match))).performClick();
        // The controller is kept so the test can drive the rest of the lifecycle itself.
        ActivityController<NewMatchActivity> create = Robolectric.buildActivity(NewMatchActivity.class, started(main, NewMatchActivity.class)).setup();
        pickStructure(create.get(), "Arena Monza");
        shadowOf(Looper.getMainLooper()).idle(); // the tap reaches the list
        // The screen is destroyed before the delayed step runs; idling 400 ms afterwards lets that
        // step fire, and the test passes as long as nothing throws.
        create.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** A match that the user organises tomorrow (type 1 public, 2 private); returns the stand-in's record. */
    private static JsonObject organise(String token, int userId, int type) throws Exception {
        // Maps the token to the user so that call and signIn act as this user.
        backend.tokens.put(token, userId);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        // Role "3" and structure 1 in every match this helper posts; the caller's type is the only
        // thing that varies.
        assertEquals(201, call("POST", "matches", token, "{\"role\": \"3\", \"match\": {\"sport\": 1, \"structure\": 1, \"team_players\": 5,"
                + " \"type\": " + type + ", \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        // The highest key is the match just posted, and the object is returned rather than a copy
        // of its id.
        return backend.matches.get(Collections.max(backend.matches.keySet()));
    }

    /** Signs in, opens the match and taps the manage sheet's action. */
    private static FragmentActivity manage(String token, int userId, JsonObject m, int action) throws Exception {
        Activity main = signIn(token, userId);
        // start is called with the main activity so that started can read the intent it issued and
        // build MatchActivity from it.
        MatchActivity.start(main, m.get("id").getAsString());
        FragmentActivity match = Robolectric.buildActivity(MatchActivity.class, started(main, MatchActivity.class)).setup().get();
        waitFor(() -> {
            RecyclerView details = (RecyclerView) find(match.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MatchDetailsAdapter);
            if (details != null && details.getAdapter().getItemCount() > 0) details.scrollToPosition(details.getAdapter().getItemCount() - 1);
            return match.findViewById(R.id.manage) != null;
        });
        match.findViewById(R.id.manage).performClick();
        // Waits until the chosen action is visible in the sheet, since tapping it before then
        // would not reach its handler.
        waitFor(() -> fragment(match, AdminMatchActions.class) != null && fragment(match, AdminMatchActions.class).getView().findViewById(action).getVisibility() == View.VISIBLE);
        fragment(match, AdminMatchActions.class).getView().findViewById(action).performClick();
        return match;
    }
}
