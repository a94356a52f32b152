/*
 * Robolectric tests that drive the structures screens against the backend maps inherited from
 * AppTest: the list is opened from the drawer, its add button starts the form for a result, and
 * submitting the form either stores a structure or first shows close matches. Robolectric records
 * started activities but does not launch them, so each step builds the next activity from the
 * intent the previous one started. Each step also waits on the UI or on backend.structures before
 * asserting. The helpers run in order: openStructures signs in and returns the list, openForm
 * needs that list, and choose works on the spinners of the dialog the form opens.
 */
package it.android.lorlavo.components.structures;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.lorlavo.sdk.models.KeyValue;
import com.lorlavo.sdk.models.Sport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StructuresTest extends AppTest {

    @Test
    public void aSignedInUserSeesTheStructuresAndAddsOne() throws Exception {
        // The token used here is mapped to user id 1, and the stored structure's creator is later
        // checked against that id.
        AppCompatActivity structures = openStructures("token-structures-1");
        AppCompatActivity form = openForm(structures);
        View view = fragment(form, StructureFormFragment.class).getView();
        ((TextView) view.findViewById(R.id.structure_name)).setText("Campo Isola");
        ((TextView) view.findViewById(R.id.address)).setText("Via Borsieri 20, Milano");
        ((TextView) view.findViewById(R.id.phone_prefix)).setText("+39");
        ((TextView) view.findViewById(R.id.phone_number)).setText("0255555555");
        view.findViewById(R.id.btn_add_sport).performClick();
        // The add-sport button opens a MaterialDialog, and the latest dialog Robolectric recorded
        // is taken as that one.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The spinners can fill later than the dialog appears, so choose waits for the option
        // before selecting it.
        choose((Spinner) dialog.findViewById(R.id.sports), "Padel");
        choose((Spinner) dialog.findViewById(R.id.players), "2");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // One row in the form's sports list shows the dialog's choice was applied before the
        // structure is submitted.
        waitFor(() -> ((RecyclerView) view.findViewById(R.id.sports)).getChildCount() == 1);

        // The count is taken only now, so the increase asserted below comes from this one submit.
        int before = backend.structures.size();
        view.findViewById(R.id.add_structure).performClick();
        // The form finishing is the sign that the save went through; waiting on it keeps the map
        // from being read before the store.
        waitFor(form::isFinishing);
        assertEquals(before + 1, backend.structures.size());
        // reduce((a, b) -> b) keeps the last value in the map's iteration order, which is taken
        // here as the structure just added.
        JsonObject stored = backend.structures.values().stream().reduce((a, b) -> b).get();
        assertEquals("Campo Isola", stored.get("name").getAsString());
        assertEquals("Via Borsieri 20, Milano", stored.get("address").getAsString());
        // No city field was filled in, so this checks that a city was taken from the address text.
        assertEquals("Milano", stored.get("city_name").getAsString());
        // 1 is the user id the token was mapped to in openStructures.
        assertEquals(1, stored.get("_creator").getAsInt());
        // The single available_sports entry is the row chosen in the dialog; its sport and
        // team_size both read back as 2.
        assertEquals(2, stored.getAsJsonArray("available_sports").get(0).getAsJsonObject().get("sport").getAsInt());
        assertEquals(2, stored.getAsJsonArray("available_sports").get(0).getAsJsonObject().get("team_size").getAsInt());

        // Robolectric does not deliver results on its own. The pending request is fed back with
        // the form's result code and intent, and the list reacts by starting the detail screen.
        ShadowActivity.IntentForResult opened = shadowOf(structures).peekNextStartedActivityForResult();
        shadowOf(structures).receiveResult(opened.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Intent next = shadowOf(structures).getNextStartedActivity();
        assertEquals(StructureDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(StructureDetailActivity.class, next).setup().get();
        // The detail screen loads the new structure and shows its name.
        waitFor(() -> find(detail.getWindow().getDecorView(), "Campo Isola") != null);
    }

    @Test
    public void aLikelyDuplicateShowsTheCloseStructuresBeforeForcingTheCreation() throws Exception {
        AppCompatActivity form = openForm(openStructures("token-structures-2"));
        View view = fragment(form, StructureFormFragment.class).getView();
        ((TextView) view.findViewById(R.id.structure_name)).setText("Palestra Lambrate");
        ((TextView) view.findViewById(R.id.address)).setText("Via Rombon 7, Milano");
        int before = backend.structures.size();
        view.findViewById(R.id.add_structure).performClick();

        // A name and address close to an existing structure make the form show the duplicates
        // check instead of saving.
        waitFor(() -> fragment(form, StructureDuplicatesCheckFragment.class) != null);
        View check = fragment(form, StructureDuplicatesCheckFragment.class).getView();
        // The check lists an existing structure whose shown text matches the typed name.
        waitFor(() -> find(check, "Palestra Lambrate") != null);
        // Nothing is stored while the check is on screen.
        assertEquals(before, backend.structures.size());
        // The check's own add button forces the creation despite the close matches.
        check.findViewById(R.id.add_structure).performClick();
        waitFor(form::isFinishing);
        assertEquals(before + 1, backend.structures.size());
        assertEquals("Via Rombon 7, Milano", backend.structures.values().stream().reduce((a, b) -> b).get().get("address").getAsString());
    }

    /** Signs in, opens the drawer's "Structures" and waits for a seeded structure in the list. */
    private AppCompatActivity openStructures(String token) throws Exception {
        // The token is mapped to user 1 in the backend and saved as the access token, so the
        // launched entry activity signs in and starts the main screen.
        backend.tokens.put(token, 1);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("access_token", token).commit();
        Activity entry = launch();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        // The drawer entry is found by its string resource text, and row climbs to the clickable
        // row around it.
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_structures)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_structures))).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StructuresActivity.class.getName(), next.getComponent().getClassName());

        AppCompatActivity structures = (AppCompatActivity) Robolectric.buildActivity(StructuresActivity.class, next).setup().get();
        // Both the fragment and the seeded structure's row must be present, so the list has loaded
        // before the caller taps anything.
        waitFor(() -> fragment(structures, StructuresListFragment.class) != null
                && find(fragment(structures, StructuresListFragment.class).getView(), "Centro Sportivo Navigli") != null);
        return structures;
    }

    /** Taps the list's add button and opens the form it asks for, once the form has its sports. */
    private AppCompatActivity openForm(AppCompatActivity structures) {
        // The fab starts the form for a result. Its request is only peeked, not taken, so it is
        // still there for receiveResult later.
        fragment(structures, StructuresListFragment.class).getView().findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(structures).peekNextStartedActivityForResult();
        assertNotNull(opened);
        assertEquals(StructureFormActivity.class.getName(), opened.intent.getComponent().getClassName());
        AppCompatActivity form = (AppCompatActivity) Robolectric.buildActivity(StructureFormActivity.class, opened.intent).setup().get();
        // openForm declares no checked exception, so an interrupted wait becomes an AssertionError
        // that fails the test. A non-null structureForm marks that the form's data has arrived.
        try {
            waitFor(() -> fragment(form, StructureFormFragment.class) != null
                    && ((StructureFormFragment) fragment(form, StructureFormFragment.class)).structureForm != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return form;
    }

    /** Waits until the spinner offers the item shown with the given text, then picks it as a tap on its drop-down row (under the hint row) does. */
    private static void choose(Spinner spinner, String text) throws InterruptedException {
        waitFor(() -> position(spinner, text) >= 0);
        // Adapter indexes are shifted by one for the hint row above the items. For example, an
        // item at index 0 is selected as row 1.
        int row = position(spinner, text) + 1;
        spinner.setSelection(row);
        // The step only continues once the spinner reports that row as selected.
        waitFor(() -> spinner.getSelectedItemPosition() == row);
    }

    /**
     * Returns the adapter index of the item that shows the text, or -1. Sport items are compared
     * by uiName and KeyValue items by key; any other item maps to null, which text.equals always
     * rejects.
     */
    private static int position(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            if (text.equals(item instanceof Sport ? ((Sport) item).uiName() : item instanceof KeyValue ? ((KeyValue) item).getKey() : null)) return i;
        }
        return -1;
    }
}
