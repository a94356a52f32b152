/*
 * Checks that the user who created a structure through the API can edit it from its detail screen.
 * The edit menu item must become visible and start the structure form for a result, and the form
 * must load the stored name and address. Saving a new name and phone must update the backend
 * record while keeping its sports. The form's result is then passed back to the detail screen by
 * hand, and the detail must show the new name.
 */
package it.android.lorlavo.components.structures;

import android.app.Activity;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StructureEditTest extends AppTest {

    /** Sara added a structure; from its screen's "edit" she renames it and gives its phone: stored, and the screen shows the new name. */
    @Test
    public void theUserWhoAddedAStructureEditsItFromItsScreen() throws Exception {
        int sara = newUser("h10-token-of-sara", "Sara", "Bassi");
        assertEquals(201, call("POST", "structures", "h10-token-of-sara", "{\"structure\": {\"name\": \"Campo Lodi h10\", \"address\": \"Via Lodi 5, Milano\","
                + " \"available_sports\": [{\"sport\": 1, \"team_size\": 5}]}}"));
        // Takes the highest key in the backend's structure map as the structure just created,
        // which holds only while new ids are larger than existing ones.
        int id = Collections.max(backend.structures.keySet());

        Activity main = signIn("h10-token-of-sara", sara);
        Activity detail = openStructure(main, "Campo Lodi h10");
        waitFor(() -> find(detail.getWindow().getDecorView(), "Campo Lodi h10") != null);
        // The options menu is fetched once; the edit item's visibility is awaited because it may
        // not be visible right away.
        Menu menu = shadowOf(detail).getOptionsMenu();
        waitFor(() -> menu.findItem(R.id.edit).isVisible());
        shadowOf(detail).clickMenuItem(R.id.edit);
        // Takes the next intent the detail screen started for a result; it must target the form
        // class.
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(StructureFormActivity.class.getName(), opened.intent.getComponent().getClassName());

        AppCompatActivity form = (AppCompatActivity) Robolectric.buildActivity(StructureFormActivity.class, opened.intent).setup().get();
        TextView name = form.findViewById(R.id.structure_name);
        // contentEquals compares the CharSequence from getText with the string, so no toString is
        // needed; the wait ends once the form shows the stored name.
        waitFor(() -> "Campo Lodi h10".contentEquals(name.getText()));
        assertEquals("Via Lodi 5, Milano", ((TextView) form.findViewById(R.id.address)).getText().toString());
        name.setText("Campo Lodi Nuovo h10");
        ((TextView) form.findViewById(R.id.phone_prefix)).setText("+39");
        ((TextView) form.findViewById(R.id.phone_number)).setText("0256565656");
        form.findViewById(R.id.add_structure).performClick();
        waitFor(form::isFinishing);
        JsonObject stored = backend.structures.get(id);
        assertEquals("Campo Lodi Nuovo h10", stored.get("name").getAsString());
        assertEquals("0256565656", stored.get("phone_number").getAsString());
        // The sports array still holds its one entry, so editing name and phone must not drop the
        // sports sent at creation.
        assertEquals(1, stored.getAsJsonArray("available_sports").size());

        // Robolectric does not return the form's result by itself, so its code and intent are
        // handed to the detail screen, which must then show the new name.
        shadowOf(detail).receiveResult(opened.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> find(detail.getWindow().getDecorView(), "Campo Lodi Nuovo h10") != null);
    }
}
