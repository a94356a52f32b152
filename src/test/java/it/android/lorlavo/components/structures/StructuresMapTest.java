/*
 * Tests the structures map screen against the PlayServicesMaps stub. openMap signs in, opens the
 * structures list, taps its address view, and builds the map activity from the intent that click
 * started. The latest stub map's markers are searched by the Structure held in each pin's tag.
 * Tapping one must show the marker sheet fragment, whose view opens the structure detail with that
 * structure's id. A second test checks that the sheet and its Structure tag come back after the
 * activity is recreated.
 */
package it.android.lorlavo.components.structures;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorlavo.sdk.models.Structure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import stubs.host.PlayServicesMaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StructuresMapTest extends AppTest {

    @Test
    public void theMapShowsTheStructuresInViewAndATapOpensOne() throws Exception {
        AppCompatActivity screen = openMap().get();

        // The last map in the stub's list is taken as the one this screen created.
        PlayServicesMaps.StandInMap map = PlayServicesMaps.maps.get(PlayServicesMaps.maps.size() - 1);
        waitFor(() -> marker(map, "Centro Sportivo Navigli") != null);
        // Once the first structure's marker exists, this other structure must have none.
        assertNull(marker(map, "Arena Monza"));

        // tap must return true before the sheet is awaited.
        assertTrue(map.tap(marker(map, "Centro Sportivo Navigli")));
        waitFor(() -> sheet(screen) != null);
        sheet(screen).getView().performClick();
        Intent open = started(screen, StructureDetailActivity.class);
        // The id extra defaults to 0 when absent, so a missing extra fails as 0 instead of
        // matching 1.
        assertEquals(1, open.getIntExtra("id", 0));
        Activity detail = Robolectric.buildActivity(StructureDetailActivity.class, open).setup().get();
        waitFor(() -> find(detail.getWindow().getDecorView(), "Via Lodovico il Moro 10") != null);
    }

    @Test
    public void theTappedStructuresSheetSurvivesARecreation() throws Exception {
        // The controller is kept instead of the activity so the screen can be recreated;
        // controller.get() is called again after recreate to reach the new instance.
        ActivityController<StructuresMapActivity> controller = openMap();
        PlayServicesMaps.StandInMap map = PlayServicesMaps.maps.get(PlayServicesMaps.maps.size() - 1);
        waitFor(() -> marker(map, "Centro Sportivo Navigli") != null);
        assertTrue(map.tap(marker(map, "Centro Sportivo Navigli")));
        waitFor(() -> sheet(controller.get()) != null);

        controller.recreate();
        waitFor(() -> sheet(controller.get()) != null);
        // The restored sheet's view tag is cast to Structure and must carry id 1.
        assertEquals(1, ((Structure) sheet(controller.get()).getView().getTag()).getId());
    }

    private static ActivityController<StructuresMapActivity> openMap() throws Exception {
        Activity main = signIn("h5-structures-token-of-marco", 1);
        Activity structures = openStructures(main);
        waitFor(() -> structures.findViewById(R.id.address) != null);
        structures.findViewById(R.id.address).performClick();
        // setup() takes the map activity through create, start and resume; the controller is
        // returned so callers can either get() the activity or recreate it.
        return Robolectric.buildActivity(StructuresMapActivity.class, started(structures, StructuresMapActivity.class)).setup();
    }

    private static PlayServicesMaps.Pin marker(PlayServicesMaps.StandInMap map, String name) {
        // Pins whose tag is not a Structure are skipped; returns null when no pin carries a
        // structure with exactly that name.
        for (PlayServicesMaps.Pin pin : map.markers) if (pin.tag instanceof Structure && ((Structure) pin.tag).getName().equals(name)) return pin;
        return null;
    }

    private static Fragment sheet(AppCompatActivity screen) {
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("StructureMarkerInfoWindowFragment");
        // A fragment that is added but has no view yet counts as absent, so waits on sheet() also
        // wait for its view to exist.
        return sheet == null || sheet.getView() == null ? null : sheet;
    }
}
