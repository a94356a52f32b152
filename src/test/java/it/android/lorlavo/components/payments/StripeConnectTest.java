/*
 * Creates a match with in-app payment while no payment account is connected, and checks that the
 * flow goes to the connect screen instead of creating it. The test opens the new-match screen from
 * the drawer and picks a structure. It waits for the data fragment's proceed row, then chooses
 * payment key "3" and enters a price of 8. Proceeding must start StripeConnectActivity, whose
 * description and connect button lead to the web view. The web view must load the backend's
 * payments/stripe/connect URL, with the title "Stripe Connect", and stay open.
 */
package it.android.lorlavo.components.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlavo.sdk.models.KeyValue;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.WebViewActivity;
import it.android.lorlavo.components.matches.MatchDataFragment;
import it.android.lorlavo.components.matches.NewMatchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class StripeConnectTest extends AppTest {

    /** A match paid in advance needs a Stripe account: with none connected, its screen opens the stand-in's connect page in the web view, and nothing more (unpaid). */
    @Test
    public void aMatchPaidInAdvanceAsksToConnectStripeFirst() throws Exception {
        // Maps this test's token to user 1.
        backend.tokens.put("h8-stripe-token-of-marco", 1);
        // 7 * 86400000L is seven days in milliseconds, computed as a long.
        String nextWeek = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() + 7 * 86400000L));
        assertEquals(201, call("POST", "matches", "h8-stripe-token-of-marco", "{\"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + nextWeek + "\"]}}")); // a recent match: the new match screen offers "new match"
        Activity main = signIn("h8-stripe-token-of-marco", 1);
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match))).performClick();
        // Built from the intent main started when the drawer's create-match row was tapped.
        AppCompatActivity create = (AppCompatActivity) Robolectric.buildActivity(NewMatchActivity.class, started(main, NewMatchActivity.class)).setup().get();
        pickStructure(create, "Centro Sportivo Navigli");
        // Both the fragment and a visible proceed row are needed before the payment fields can be
        // set.
        waitFor(() -> fragment(create, MatchDataFragment.class) != null
                && fragment(create, MatchDataFragment.class).getView().findViewById(R.id.row_proceed).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sport spinner listens after a second
        View data = fragment(create, MatchDataFragment.class).getView();
        // The "3" is the key of the payment spinner's item, not its position.
        choose(data.findViewById(R.id.payment), "3");
        ((TextView) data.findViewById(R.id.price)).setText("8");
        // Nothing is paid here; the assertions below only follow the connect screens.
        data.findViewById(R.id.proceed).performClick();

        // Proceeding must have started the connect screen; its intent is reused to build it.
        Intent connect = started(create, StripeConnectActivity.class);
        Activity stripe = Robolectric.buildActivity(StripeConnectActivity.class, connect).setup().get();
        assertEquals(stripe.getString(R.string.stripe_connect_platform_overview), ((TextView) stripe.findViewById(R.id.description)).getText().toString());
        stripe.findViewById(R.id.connect).performClick();
        Activity web = Robolectric.buildActivity(WebViewActivity.class, started(stripe, WebViewActivity.class)).setup().get();
        // The URL is the backend's endpoint plus the connect path, so it tracks whatever endpoint
        // the backend reports.
        assertEquals(backend.endpoint() + "payments/stripe/connect", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Stripe Connect", web.getTitle().toString());
        // The web view must stay open after loading the page.
        assertFalse(web.isFinishing());
    }

    /** Picks the spinner's item with the given key, as a tap on its drop-down row (under the hint row) does. */
    private static void choose(Spinner spinner, String key) throws InterruptedException {
        // Each adapter item is cast to KeyValue, so an adapter holding anything else throws
        // ClassCastException.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((KeyValue) spinner.getAdapter().getItem(i)).getKey().equals(key)) {
                // The selection is one past the adapter index. If key "3" sits at index 2,
                // setSelection(3) is called and the wait expects position 3.
                int row = i + 1;
                spinner.setSelection(row);
                waitFor(() -> spinner.getSelectedItemPosition() == row);
                return;
            }
        }
        // Thrown when no item has the key, naming the key so the failure shows which choice was
        // missing.
        throw new AssertionError("no item " + key);
    }
}
