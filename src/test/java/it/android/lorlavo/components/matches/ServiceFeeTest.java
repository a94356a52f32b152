/*
 * Follows match creation to the service-fee screen. Giulia first creates a match at structure 2
 * through the backend, then opens create match from the drawer menu and picks a structure by name.
 * She taps info on the NonPartnerStructureFragment that appears, and in ServiceFeeActivity taps
 * two section headers, checking that each shows non-empty text.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServiceFeeTest extends AppTest {

    /** Creating a match at a structure that charges a fee, the info button opens the service-fee screen, whose sections have words. */
    @Test
    public void theServiceFeeScreenExplainsTheFee() throws Exception {
        backend.tokens.put("h1-token-of-giulia", 2);
        // Seven days ahead at 20:00.
        String nextWeek = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() + 7 * 86400000L));
        assertEquals(201, call("POST", "matches", "h1-token-of-giulia", "{\"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + nextWeek + "\"]}}"));
        Activity main = signIn("h1-token-of-giulia", 2);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match)) != null);
        // The menu label's row is what takes the click.
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match))).performClick();

        // The Intent the menu started is replayed into a real NewMatchActivity.
        AppCompatActivity create = (AppCompatActivity) Robolectric.buildActivity(NewMatchActivity.class, started(main, NewMatchActivity.class)).setup().get();
        pickStructure(create, "Arena Monza");
        // The non-partner fragment appears for the picked structure, and its info button leads to
        // the fee screen.
        waitFor(() -> fragment(create, NonPartnerStructureFragment.class) != null);
        fragment(create, NonPartnerStructureFragment.class).getView().findViewById(R.id.info).performClick();

        AppCompatActivity fee = (AppCompatActivity) Robolectric.buildActivity(ServiceFeeActivity.class, started(create, ServiceFeeActivity.class)).setup().get();
        View screen = fragment(fee, ServiceFeeFragment.class).getView();
        // Tapping the title must reveal a description with text.
        screen.findViewById(R.id.title).performClick();
        TextView description = screen.findViewById(R.id.description);
        assertTrue(description.isShown() && description.getText().length() > 0);
        // Idling the main looper lets the first tap finish before the second one.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_recap_data).performClick();
        TextView description2 = screen.findViewById(R.id.description2);
        assertTrue(description2.isShown() && description2.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idle(); // the tap ends: ButterKnife takes taps again
    }
}
