/*
 * Drives the structure search reached from the structures screen after sign-in, and checks what
 * happens when a query finds nothing. A query is typed into the search screen, and the visible add
 * button it offers must start the structure form for a result. The search screen is built by hand
 * from the intent the structures screen recorded, because Robolectric records started activities
 * instead of launching them.
 */
package it.android.lorlavo.components.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.structures.StructureFormActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StructureSearchEmptyTest extends AppTest {

    /** A structure search with no hit still offers "Add structure", which opens the structure form. */
    @Test
    public void aSearchWithNoHitOffersToAddTheStructure() throws Exception {
        Activity main = signIn("h6-token-of-giulia", 2);
        Activity structures = openStructures(main);
        waitFor(() -> structures.findViewById(R.id.date_filter) != null);
        structures.findViewById(R.id.date_filter).performClick();

        // Takes the next intent recorded as started for a result by the date-filter click; the
        // class check fails the test if that click opened anything but the search screen.
        Intent open = shadowOf(structures).getNextStartedActivityForResult().intent;
        assertEquals(SearchStructureActivity.class.getName(), open.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchStructureActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.query)).setText("Campo che non c'è");
        // The add button is only looked for after the query is typed, and a shown instance must
        // exist before the click, so the wait covers the search completing with no hit.
        waitFor(() -> addCentre(search) != null);
        addCentre(search).performClick();
        assertEquals(StructureFormActivity.class.getName(), shadowOf(search).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Looks up, through find, a view under the window's decor view that has the addCentre id and
     * is currently shown, so a hidden copy is passed over; null means none matched yet.
     */
    private static View addCentre(Activity search) {
        return find(search.getWindow().getDecorView(), v -> v.getId() == R.id.addCentre && v.isShown());
    }
}
