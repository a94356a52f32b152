/*
 * Records a paid match fee and checks how the payments screen shows it. A user creates a match for
 * tomorrow priced at 8 EUR with player_payment_type 3. A second user then joins it while the
 * backend's static paid flag is set. Signed in as the joiner, the test follows the drawer's
 * payments entry and checks the "Match fee" row's amount. It opens that row's action sheet and
 * checks that the invoice row is hidden and the match row is visible. Tapping the match row must
 * start MatchActivity with this match's id.
 */
package it.android.lorlavo.components.payments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.MatchActivity;
import stubs.server.BackendStub;

import static org.junit.Assert.assertEquals;

public class PaymentsListTest extends AppTest {

    /** Nadia paid the fee of a match paid in advance: the drawer's payments list shows it, and its sheet opens the match. */
    @Test
    public void thePaymentsListShowsAPaidFeeAndItsSheetOpensTheMatch() throws Exception {
        // Maps the creator's token to user 2.
        backend.tokens.put("h8-payments-token-of-giulia", 2);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        // No role is sent with this match; the price object gives the 8 EUR fee that the list
        // shows later.
        assertEquals(201, call("POST", "matches", "h8-payments-token-of-giulia", "{\"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5, \"type\": 1,"
                + " \"player_payment_type\": 3, \"player_price\": {\"amount\": 8, \"currency\": \"EUR\"}, \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        int matchId = Collections.max(backend.matches.keySet());
        // newUser returns the joiner's id, used in the join body and for sign-in.
        int nadia = newUser("h8-token-of-nadia", "Nadia", "Russo");
        // The try/finally resets the static flag even if the join assertion fails, so it does not
        // leak into other tests.
        BackendStub.paid = true; // this once the card is charged (only a test sets it)
        try {
            assertEquals(201, call("POST", "matches/" + matchId + "/players", "h8-token-of-nadia", "{\"user\": " + nadia + ", \"role\": \"1\", \"side_key\": 2}"));
        } finally {
            BackendStub.paid = false;
        }

        Activity main = signIn("h8-token-of-nadia", nadia);
        String entry = main.getString(R.string.menu_payments);
        // The drawer entry is found by its string resource text, so the test follows the app's
        // language.
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), entry) != null);
        row(find(main.findViewById(R.id.drawer_layout), entry)).performClick();
        FragmentActivity payments = (FragmentActivity) Robolectric.buildActivity(PaymentsActivity.class, started(main, PaymentsActivity.class)).setup().get();
        waitFor(() -> find(payments.findViewById(R.id.rv), "Match fee") != null);
        // Commas become dots so a locale that prints "€ 8,00" still compares equal to "€ 8.00".
        assertEquals("\u20ac 8.00", ((android.widget.TextView) row(find(payments.findViewById(R.id.rv), "Match fee")).findViewById(R.id.amount)).getText().toString().replace(',', '.'));
        row(find(payments.findViewById(R.id.rv), "Match fee")).performClick();

        // The sheet fragment and its view appear asynchronously after the row click.
        waitFor(() -> sheet(payments) != null && sheet(payments).getView() != null);
        View sheet = sheet(payments).getView();
        assertEquals(View.GONE, sheet.findViewById(R.id.row_invoice).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.row_match).getVisibility());
        sheet.findViewById(R.id.row_match).performClick();
        Intent match = started(payments, MatchActivity.class);
        // match_id is passed as a String, so the int id is converted before comparing.
        assertEquals(String.valueOf(matchId), match.getStringExtra("match_id"));
    }

    /**
     * Returns the first PaymentsActionsFragment attached to the activity, or null while the sheet
     * is not shown.
     */
    private static Fragment sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof PaymentsActionsFragment) return f;
        return null;
    }
}
