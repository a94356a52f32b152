/*
 * Checks the matches map. organiseAt has Giulia create tomorrow's matches at given structures, and
 * openMap signs Marco in, clicks the filters' address field and builds the MatchesMapActivity that
 * the click starts. Markers are read from the latest map that PlayServicesMaps recorded, each
 * tagged with a Match. Tapping a marker adds the MatchMarkerInfoWindowFragment sheet, whose
 * ViewPager pages through that structure's matches. The second test checks that the sheet comes
 * back after the activity is recreated.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorlavo.sdk.models.Match;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import stubs.host.PlayServicesMaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MatchesMapTest extends AppTest {

    @Test
    public void theMapShowsOneMarkerPerStructureWithItsCountAndATapListsThatStructuresMatches() throws Exception {
        // Two matches at structure 1 and one at structure 2: structure 1 should get one marker
        // counting both.
        organiseAt(1);
        organiseAt(1);
        organiseAt(2);
        AppCompatActivity screen = openMap().get();

        // The newest recorded map belongs to the activity just opened.
        PlayServicesMaps.StandInMap map = PlayServicesMaps.maps.get(PlayServicesMaps.maps.size() - 1);
        waitFor(() -> marker(map, 1) != null && marker(map, 2) != null);
        Set<Integer> structures = new HashSet<>();
        // Set.add returns false on a repeat, so this fails if any structure has two markers.
        for (PlayServicesMaps.Pin pin : map.markers) assertTrue(structures.add(((Match) pin.tag).getStructure().getId()));
        int count = ((Match) marker(map, 1).tag).getMatchesCount();
        // Only a lower bound is asserted; both matches created here at structure 1 must be
        // counted.
        assertTrue(count >= 2);

        assertTrue(map.tap(marker(map, 1)));
        // The sheet is looked up by its fragment tag, and its pager adapter is set only after the
        // structure's matches load.
        waitFor(() -> sheet(screen) != null && ((ViewPager) sheet(screen).findViewById(R.id.pager)).getAdapter() != null);
        ViewPager pager = sheet(screen).findViewById(R.id.pager);
        // One page per match counted on the marker.
        assertEquals(count, pager.getAdapter().getCount());
        // Clicking the first page opens that match, whose id travels as a string extra named
        // match_id.
        pager.getChildAt(0).performClick();
        Intent open = started(screen, MatchActivity.class);
        // The opened match must belong to the tapped structure, 1.
        assertEquals(1, backend.matches.get(Integer.parseInt(open.getStringExtra("match_id"))).get("_structure").getAsInt());
    }

    @Test
    public void theTappedStructuresSheetSurvivesARecreation() throws Exception {
        organiseAt(1);
        ActivityController<MatchesMapActivity> controller = openMap();
        PlayServicesMaps.StandInMap map = PlayServicesMaps.maps.get(PlayServicesMaps.maps.size() - 1);
        waitFor(() -> marker(map, 1) != null);
        assertTrue(map.tap(marker(map, 1)));
        waitFor(() -> sheet(controller.get()) != null);

        // recreate destroys and rebuilds the activity as on a configuration change, and the sheet
        // must reappear in the new instance.
        controller.recreate();
        waitFor(() -> sheet(controller.get()) != null && ((ViewPager) sheet(controller.get()).findViewById(R.id.pager)).getAdapter() != null);
        // Each pager page carries its Match as the view tag.
        Match shown = (Match) ((ViewPager) sheet(controller.get()).findViewById(R.id.pager)).getChildAt(0).getTag();
        assertEquals(1, backend.matches.get(shown.getId()).get("_structure").getAsInt());
    }

    private static ActivityController<MatchesMapActivity> openMap() throws Exception {
        Activity main = signIn("h5-map-token-of-marco", 1);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The filters view exists only once the tab's content is built, and its address field is
        // what opens the map.
        waitFor(() -> main.findViewById(R.id.filters) != null);
        main.findViewById(R.id.filters).findViewById(R.id.address).performClick();
        // setup runs create, start and resume; the controller is returned so a test can recreate
        // the activity.
        return Robolectric.buildActivity(MatchesMapActivity.class, started(main, MatchesMapActivity.class)).setup();
    }

    private static void organiseAt(int structure) throws Exception {
        backend.tokens.put("h5-map-token-of-giulia", 2);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        // Unlike the other tests, this body has no role field.
        assertEquals(201, call("POST", "matches", "h5-map-token-of-giulia", "{\"match\": {\"sport\": 1, \"structure\": " + structure
                + ", \"team_players\": 5, \"type\": 1, \"player_payment_type\": 1, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
    }

    /**
     * Returns the first marker whose Match tag is at this structure, or null before such a marker
     * is drawn.
     */
    private static PlayServicesMaps.Pin marker(PlayServicesMaps.StandInMap map, int structure) {
        for (PlayServicesMaps.Pin pin : map.markers) if (pin.tag instanceof Match && ((Match) pin.tag).getStructure().getId() == structure) return pin;
        return null;
    }

    /**
     * Returns null both when the fragment has not been added and when its view does not exist yet.
     */
    private static View sheet(AppCompatActivity screen) {
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("MatchMarkerInfoWindowFragment");
        return sheet == null ? null : sheet.getView();
    }
}
