/*
 * Drives the match screens end to end on Robolectric against the backend that AppTest provides.
 * giuliaOrganises posts a match for tomorrow through call and returns the newest id, and signIn
 * opens the main screen as another user. Each test then follows the intent that a tap started,
 * read with started, and builds the next activity from it by hand. Work finishes asynchronously,
 * so every check polls through waitFor. The helpers rowOf, find, shows, paymentRows and total walk
 * the view tree, and plays reads the backend's slot arrays to see whether the join was recorded
 * there.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.lorlavo.sdk.models.Match;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;
import it.android.lorlavo.components.payments.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JoinMatchTest extends AppTest {

    /**
     * Follows the whole join path: the list tab, the match row, play, then confirm. The match and
     * confirm activities are built separately, so the test hands the confirm result back to the
     * match screen itself with receiveResult; only after that is the play button expected to show
     * the enrolled text.
     */
    @Test
    public void marcoOpensGiuliasPublicMatchFromTheListAndJoinsIt() throws Exception {
        int matchId = giuliaOrganises(1);
        Activity main = signIn("token-of-marco", 1);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // rowOf scrolls the list of tab 1, selected just above, until the match's row is bound, so
        // the click lands on a real row.
        rowOf(main, matchId).performClick();
        Intent open = started(main, MatchActivity.class);
        Activity match = Robolectric.buildActivity(MatchActivity.class, open).setup().get();
        // Waits for both the structure name and the play button, so the click below comes after
        // the match's details have arrived.
        waitFor(() -> shows(match.getWindow().getDecorView(), "Palestra Lambrate") && match.findViewById(R.id.play) != null);
        match.findViewById(R.id.play).performClick();
        Intent confirmIntent = started(match, ConfirmSubscriptionActivity.class);

        Activity confirm = Robolectric.buildActivity(ConfirmSubscriptionActivity.class, confirmIntent).setup().get();
        confirm.findViewById(R.id.confirm).performClick();
        // Reading the result code before the activity finishes could see it unset, so the wait on
        // isFinishing comes first.
        waitFor(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Checks the server side too: user 1 must hold a slot with status 4 in the match's sides.
        assertTrue(plays(matchId, 1));

        shadowOf(match).receiveResult(confirmIntent, Activity.RESULT_OK, null);
        waitFor(() -> ((TextView) match.findViewById(R.id.play)).getText().toString().equals(match.getString(R.string.match_enrolled)));
    }

    /** The match's details answer before its screen has finished opening: the screen still shows the match. */
    @Test
    public void aMatchThatAnswersWhileItsScreenOpensStillShows() throws Exception {
        int matchId = giuliaOrganises(1);
        Activity main = signIn("token-of-marco", 1);
        // Swapping the io scheduler for trampoline runs the details request synchronously on the
        // calling thread, so it can answer while MatchActivity is still being built. The finally
        // resets RxJavaPlugins, so later tests get normal scheduling even when the wait fails.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            Activity match = openMatch(main, matchId);
            waitFor(() -> match.findViewById(R.id.play) != null);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** The billing stand-in answers unpaid: a match paid in advance asks for the payment and keeps marco out. */
    @Test
    public void joiningAMatchPaidInAdvanceAsksForThePaymentFirst() throws Exception {
        // Payment type 3, with the price of 8 EUR set in giuliaOrganises; confirming here opens
        // PaymentActivity, which paymentRows builds.
        int matchId = giuliaOrganises(3);
        Activity main = signIn("token-of-marco", 1);
        Activity confirm = confirmJoining(main, matchId);
        RecyclerView rows = paymentRows(confirm);
        waitFor(() -> shows(rows, "Match fee"));
        // The confirm screen stays open and no slot holds user 1, so the join waited on the
        // payment.
        assertFalse(confirm.isFinishing());
        assertFalse(plays(matchId, 1));
    }

    /** A coupon that the check accepts with an empty answer (204) shows as applied on the payment. */
    @Test
    public void aCouponAcceptedWithoutAnAmountShowsAsApplied() throws Exception {
        int matchId = giuliaOrganises(3);
        int sara = newUser("h1-coupon-token-of-sara", "Sara", "Conti");
        Activity main = signIn("h1-coupon-token-of-sara", sara);
        Activity confirm = confirmJoining(main, matchId);
        RecyclerView rows = paymentRows(confirm);
        // Position 2 is the last of the three rows that paymentRows waits for, the service fee row
        // holding the coupon controls.
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        View service = rows.findViewHolderForAdapterPosition(2).itemView;
        // The coupon field must be enabled before it is filled and checked.
        service.findViewById(R.id.enable_coupon).performClick();
        ((TextView) service.findViewById(R.id.coupon)).setText("WELCOME");
        service.findViewById(R.id.check_coupon).performClick();

        // The holder is read again on each poll because the list may rebind the row after the
        // coupon answer; the coupon wrapper turning GONE is the applied state.
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null
                && rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.coupon_wrapper).getVisibility() == View.GONE);
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.enable_coupon).getVisibility());
    }

    /** A coupon of 3 checked twice (a second tap on check) takes 3 off the match fee of 8 once. */
    @Test
    public void aCouponCheckedTwiceTakesItsAmountOffOnce() throws Exception {
        int matchId = giuliaOrganises(3);
        int luca = newUser("h1-coupon-token-of-luca", "Luca", "Neri");
        Activity main = signIn("h1-coupon-token-of-luca", luca);
        RecyclerView rows = paymentRows(confirmJoining(main, matchId));
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        View service = rows.findViewHolderForAdapterPosition(2).itemView;
        service.findViewById(R.id.enable_coupon).performClick();
        ((TextView) service.findViewById(R.id.coupon)).setText("FRIEND");
        service.findViewById(R.id.check_coupon).performClick();
        // A fee of 8 less a coupon of 3 gives € 5.00; total turns a decimal comma into a point, so
        // the string compares the same in either number format.
        waitFor(() -> total(rows).equals("\u20ac 5.00"));

        // Keeps the second child of the cost items, the coupon line, so the next wait can tell
        // when the second check has redrawn the row.
        View couponLine = ((ViewGroup) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.service_cost_items)).getChildAt(1);
        service.findViewById(R.id.check_coupon).performClick();
        // A different child object means the row was rebuilt; the total must still read 5.00 and
        // not 8 - 3 - 3 = 2.
        waitFor(() -> ((ViewGroup) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.service_cost_items)).getChildAt(1) != couponLine);
        assertEquals("\u20ac 5.00", total(rows));
    }

    /** The total that the service fee row shows, with a point for the decimals. */
    private static String total(RecyclerView rows) {
        // For example "€ 5,00" becomes "€ 5.00".
        return ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.amount_tot)).getText().toString().replace(',', '.');
    }

    /** The payment screen that the enrolment opens, its rows scrolled to the last (the service fee). */
    private static RecyclerView paymentRows(Activity confirm) throws InterruptedException {
        // Builds the payment screen from the intent that the confirm activity started.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, started(confirm, PaymentActivity.class)).setup().get();
        RecyclerView rows = payment.findViewById(R.id.rv);
        // Only once three rows exist can the row at position 2 be bound; scrolling to it lets
        // callers find its view holder.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        rows.scrollToPosition(2);
        return rows;
    }

    /**
     * Posts as user 2 a type 1 match with five players a team, a price of 8 EUR and the given
     * payment type, asserts the 201 answer, then takes the highest key in backend.matches as the
     * new match's id.
     */
    private static int giuliaOrganises(int paymentType) throws Exception {
        backend.tokens.put("token-of-giulia", 2);
        // 86400000 ms is one day; the pattern writes the hour as a literal 21:00:00, so only the
        // date comes from the clock.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd 21:00:00").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(201, call("POST", "matches", "token-of-giulia", "{\"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5, \"type\": 1,"
                + " \"player_payment_type\": " + paymentType + ", \"player_price\": {\"amount\": 8, \"currency\": \"EUR\"},"
                + " \"start_datetime\": [\"" + tomorrow + "\"]}}"));
        return Collections.max(backend.matches.keySet());
    }

    /**
     * Scans both sides' slot arrays for a slot with status 4 whose user is this id; false if none
     * matches.
     */
    private static boolean plays(int matchId, int userId) {
        for (String side : new String[]{"_side1", "_side2"})
            for (JsonElement slot : backend.matches.get(matchId).getAsJsonArray(side))
                if (slot.getAsJsonObject().get("status").getAsInt() == 4 && slot.getAsJsonObject().get("user").getAsInt() == userId) return true;
        return false;
    }

    /** Scrolls the matches list down, as the user would, until the row of this match shows. */
    private static View rowOf(Activity main, int matchId) throws InterruptedException {
        // A one-element array lets the lambda move the scroll position forward between polls.
        int[] next = {0};
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.fl).findViewById(R.id.rv);
            // Stops waiting once the row is found; while the list is not yet there the wait goes
            // on.
            if (list == null || find(list, matchId) != null) return list != null;
            // Otherwise scrolls one position further on each poll (0, 1, 2, ...) so rows are bound
            // in turn, stopping at the adapter's item count.
            if (list.getAdapter() != null && next[0] < list.getAdapter().getItemCount()) list.scrollToPosition(next[0]++);
            return false;
        });
        // Searches again from the fragment container, since the lambda cannot hand back the view
        // it found.
        return find(main.findViewById(R.id.fl), matchId);
    }

    /** The list row that carries the match with this id. */
    private static View find(View view, int matchId) {
        // Depth-first: this view first, then each child in order, returning the first view whose
        // tag is a Match with this id.
        if (view.getTag() instanceof Match && ((Match) view.getTag()).getId() == matchId) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matchId);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // Substring match, so "Palestra Lambrate" is found inside a longer text too.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
