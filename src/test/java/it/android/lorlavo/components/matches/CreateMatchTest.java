/*
 * Drives the three-step new-match flow (match data, visibility, summary) and checks what the
 * backend stores. openMatchData first creates a match for the user, stores the token in default
 * shared preferences, launches, and reaches the match data form through the drawer. choose and
 * pricePerPlayer fill fields, pickTime and the date listener answer the pickers directly, and
 * create walks the remaining steps and returns the last stored match. The tests cover a full
 * creation, a missing price, a price with a decimal comma, and editing date rows.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorlavo.sdk.models.KeyValue;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import it.android.lorlavo.AppTest;
import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CreateMatchTest extends AppTest {

    @Test
    public void aSignedInUserCreatesAMatchAndSeesIt() throws Exception {
        AppCompatActivity form = openMatchData("token-create-1");
        View data = fragment(form, MatchDataFragment.class).getView();
        choose(data.findViewById(R.id.sport), "3");
        choose(data.findViewById(R.id.players), "4");

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        RecyclerView dates = data.findViewById(R.id.rv);
        // Tapping the date area of the first row opens the date picker, which is then found by its
        // fragment tag.
        dates.getChildAt(0).findViewById(R.id.cl_date).performClick();
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog datePicker = (DatePickerDialog) form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The listener is called as a pick in the dialog would call it, and the month is passed
        // zero-based, as Calendar returns it.
        datePicker.getOnDateSetListener().onDateSet(datePicker, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dates.getChildAt(0).findViewById(R.id.cl_time).performClick();
        pickTime(form, 21, 30);

        // The count is taken before creating, so the check below proves that exactly one match was
        // added.
        int before = backend.matches.size();
        JsonObject stored = create(form, data);
        assertEquals(before + 1, backend.matches.size());
        // The owner is user 1 because openMatchData maps the token to that id; sport 3 and 4
        // players come from the choose calls above.
        assertEquals(1, stored.get("_owner").getAsInt());
        assertEquals(1, stored.get("_structure").getAsInt());
        assertEquals(3, stored.get("_sport").getAsInt());
        assertEquals(4, stored.get("team_players").getAsInt());
        assertEquals(2, stored.get("type").getAsInt());
        // %tF renders the Calendar as yyyy-MM-dd, and the first 16 characters of the stored start
        // cut off the seconds, so only the day and 21:30 are compared.
        assertEquals(String.format("%tF 21:30", day), stored.get("start_datetime_st").getAsString().substring(0, 16));

        Intent next = shadowOf(form).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(form).getNextStartedActivity(); // the location permission request
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
        Activity match = Robolectric.buildActivity(MatchActivity.class, next).setup().get();
        // The match screen must show the sport and team size that were picked, rendered as one
        // title.
        waitFor(() -> find(match.getWindow().getDecorView(), "Basketball 4 vs 4") != null);
    }

    @Test
    public void aPaidMatchWithoutAPriceShowsTheErrorOnThePayment() throws Exception {
        AppCompatActivity form = openMatchData("token-create-2");
        // Payment type 2 with an empty price must be rejected on the match data step itself.
        View data = pricePerPlayer(form, "");
        int before = backend.matches.size();
        data.findViewById(R.id.proceed).performClick();

        TextView error = data.findViewById(R.id.alert);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Enter the price per player", error.getText().toString());
        // No match may be stored, and the flow must not have moved on to the visibility step.
        assertEquals(before, backend.matches.size());
        assertNull(fragment(form, MatchVisibilityFragment.class));
    }

    /** A price typed with a decimal comma is stored as that price, not as zero. */
    @Test
    public void aPriceWithADecimalCommaIsStoredAsTyped() throws Exception {
        AppCompatActivity form = openMatchData("h1-token-create-comma");
        View data = pricePerPlayer(form, "7,5");
        JsonObject stored = create(form, data);
        // A delta of 0 demands exactly 7.5, so "7,5" must not be read as 0 or as 75.
        assertEquals(7.5, stored.getAsJsonObject("player_price").get("amount").getAsDouble(), 0);
    }

    /** A power user adds two more dates, removes the middle one and sets the time of the last: the last date takes it. */
    @Test
    public void aTimeSetOnTheLastDateAfterRemovingTheMiddleOneGoesToTheLastDate() throws Exception {
        AppCompatActivity form = openMatchData("token-create-3");
        RecyclerView dates = fragment(form, MatchDataFragment.class).getView().findViewById(R.id.rv);
        // The add button on row 0 is pressed twice, giving three rows; removing row 1 then leaves
        // the original row and the last one added.
        dates.getChildAt(0).findViewById(R.id.add_date_time).performClick();
        waitFor(() -> dates.getChildCount() == 2);
        dates.getChildAt(0).findViewById(R.id.add_date_time).performClick();
        waitFor(() -> dates.getChildCount() == 3);
        dates.getChildAt(1).findViewById(R.id.remove_date_time).performClick();
        waitFor(() -> dates.getChildCount() == 2);
        // The first row's time is kept to prove that setting row 1's time leaves row 0 unchanged.
        String first = ((TextView) dates.getChildAt(0).findViewById(R.id.time)).getText().toString();

        dates.getChildAt(1).findViewById(R.id.cl_time).performClick();
        pickTime(form, 21, 30);
        waitFor(() -> ((TextView) dates.getChildAt(1).findViewById(R.id.time)).getText().toString().equals("21:30"));
        assertEquals(first, ((TextView) dates.getChildAt(0).findViewById(R.id.time)).getText().toString());
    }

    /** Goes on from the match data form through visibility and summary (the field booked), creates the match and returns what the stand-in stored. */
    private static JsonObject create(AppCompatActivity form, View data) throws InterruptedException {
        // Each step's proceed button is pressed only after that step's fragment exists, because
        // the fragments are swapped in one at a time.
        data.findViewById(R.id.proceed).performClick();
        waitFor(() -> fragment(form, MatchVisibilityFragment.class) != null);
        fragment(form, MatchVisibilityFragment.class).getView().findViewById(R.id.proceed).performClick();
        waitFor(() -> fragment(form, MatchSummaryFragment.class) != null);
        View summary = fragment(form, MatchSummaryFragment.class).getView();
        ((CompoundButton) summary.findViewById(R.id.booked_checkbox)).setChecked(true);
        summary.findViewById(R.id.create).performClick();
        // The activity finishing is taken as the sign that creation completed.
        waitFor(form::isFinishing);
        // reduce keeps the last value in the map's iteration order, and that value is taken as the
        // match just created.
        return backend.matches.values().stream().reduce((a, b) -> b).get();
    }

    /** On the match data form, picks payment type 2 and types this price per player; returns the form's view. */
    private static View pricePerPlayer(AppCompatActivity form, String price) throws InterruptedException {
        View data = fragment(form, MatchDataFragment.class).getView();
        // Key "2" is the payment type that needs a price per player, as the error test shows.
        choose(data.findViewById(R.id.payment), "2");
        ((TextView) data.findViewById(R.id.price)).setText(price);
        return data;
    }

    /** In the time picker that a tap on a row opened, sets the time. */
    private static void pickTime(AppCompatActivity form, int hour, int minute) throws InterruptedException {
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("Timepickerdialog") != null);
        TimePickerDialog timePicker = (TimePickerDialog) form.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        // The trailing 0 is the seconds argument.
        timePicker.getOnTimeSetListener().onTimeSet(timePicker, hour, minute, 0);
    }

    /** Signs in as a user with a recent match, opens the drawer's "Create match", picks a partner structure and waits for the match data form. */
    private AppCompatActivity openMatchData(String token) throws Exception {
        // The token is mapped to user 1 before the POST, so the match below belongs to the user
        // who then signs in.
        backend.tokens.put(token, 1);
        String nextWeek = new SimpleDateFormat("yyyy-MM-dd 20:00:00").format(new Date(System.currentTimeMillis() + 7 * 86400000L));
        assertEquals(201, call("POST", "matches", token, "{\"match\": {\"sport\": 1, \"structure\": 2, \"team_players\": 5,"
                + " \"player_payment_type\": 1, \"start_datetime\": [\"" + nextWeek + "\"]}}"));
        // commit writes the token before returning, so launch() already finds the user signed in.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("access_token", token).commit();
        Activity entry = launch();
        // Robolectric records started activities without creating them, so the intent the entry
        // screen starts is built into MainActivity here by hand.
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        waitFor(() -> find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match)) != null);
        row(find(main.findViewById(R.id.drawer_layout), main.getString(R.string.menu_create_match))).performClick();
        // Clicking the drawer row only records the intent, and the assertion checks that it
        // targets NewMatchActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewMatchActivity.class.getName(), next.getComponent().getClassName());

        AppCompatActivity create = (AppCompatActivity) Robolectric.buildActivity(NewMatchActivity.class, next).setup().get();
        pickStructure(create, "Centro Sportivo Navigli");
        waitFor(() -> fragment(create, MatchDataFragment.class) != null
                && fragment(create, MatchDataFragment.class).getView().findViewById(R.id.row_proceed).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sport spinner listens after a second
        return create;
    }

    /** Picks the spinner's item with the given key, as a tap on its drop-down row (under the hint row) does. */
    private static void choose(Spinner spinner, String key) throws InterruptedException {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((KeyValue) spinner.getAdapter().getItem(i)).getKey().equals(key)) {
                // The spinner's first row is the hint, so adapter item i sits at spinner position
                // i + 1; for example, item 2 is selected at position 3.
                int row = i + 1;
                spinner.setSelection(row);
                waitFor(() -> spinner.getSelectedItemPosition() == row);
                return;
            }
        }
        // A key with no item fails the test, rather than leaving the spinner on its hint.
        throw new AssertionError("no item " + key);
    }
}
