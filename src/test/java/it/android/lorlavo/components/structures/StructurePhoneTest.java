/*
 * Creates a structure with a country code and a number through the backend and opens its detail
 * screen. The phone must be shown as code and number joined by a space in the phone view, and
 * tapping it must start a dial intent whose tel URI carries that same text.
 */
package it.android.lorlavo.components.structures;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StructurePhoneTest extends AppTest {

    @Test
    public void aStructuresDetailShowsItsPhoneAndATapDialsIt() throws Exception {
        backend.tokens.put("h3-token-phone-of-marco", 1);
        assertEquals(201, call("POST", "structures", "h3-token-phone-of-marco", "{\"structure\": {\"name\": \"Campo Bovisa h3\", \"address\": \"Via Bovisasca 1, Milano\","
                + " \"phone_country_code\": \"+39\", \"phone_number\": \"0233334444\", \"available_sports\": []}}"));
        Activity main = signIn("h3-token-phone-of-marco", 1);
        Activity detail = openStructure(main, "Campo Bovisa h3");
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> find(screen, "+39 0233334444") != null);
        TextView phone = find(screen, "+39 0233334444");
        // The matched text must belong to the phone view, not to another view that shows the same
        // string.
        assertEquals(R.id.phone, phone.getId());
        phone.performClick();
        // getNextStartedActivity is used because the dial intent is expected to be started without
        // a result.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The scheme-specific part keeps the space: prefix +39 and number 0233334444 give +39
        // 0233334444.
        assertEquals("+39 0233334444", dial.getData().getSchemeSpecificPart());
    }
}
