/*
 * Loads the form values for creating or editing a match from the server, fills the spinners,
 * switches, date list and text fields from them, and writes each user change back into one shared
 * MatchFormValues object, `data`. onActivityCreated rebuilds the Match from its JSON argument,
 * picks one of three form-value calls (edit, recent match, new), and on success runs the setup
 * methods in a fixed order; on failure it closes the host activity. Proceed copies the dates,
 * price and notes into `data`, checks Stripe Connect first when advance payment is on, then
 * validates on the server: an edit is submitted at once, while a new match continues in
 * MatchVisibilityFragment. Validation errors are mapped back onto the fields, and onActivityResult
 * handles the structure picker and the Stripe Connect screen. `data` stays null until the load
 * succeeds, so every handler that uses it depends on loading having finished.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.forms.MatchFormError;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.managers.DateRepeatCalculator;
import com.lorlavo.sdk.models.KeyValue;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.MatchFormValues;
import com.lorlavo.sdk.models.StripeConnect;
import com.lorlavo.sdk.models.Structure;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.creation.PickStructureActivity;
import it.android.lorlavo.components.payments.StripeConnectActivity;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.MaterialSpinnerAdapter;
import it.android.lorlavo.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import timber.log.Timber;

public class MatchDataFragment extends AppBaseFragment {
    /**
     * Request codes that onActivityResult uses to tell the structure picker's result apart from
     * the Stripe Connect result.
     */
    private static final int RC_CHANGE_STRUCTURE = 1001;
    private static final int RC_STRIPE_CONNECT   = 1002;

    public static String TAG = "MatchDataFragment";

    private MaterialDialog dialog;

    private static final String ARG_MATCH = "arg_match";

    private Match match;

    private MatchFormValues data;

    /**
     * Formats the recurring end date label as weekday name, day, short month name and year, using
     * the device's default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, d MMM yyy");

    /**
     * The match travels as JSON under ARG_MATCH and is parsed back in onActivityCreated; without
     * arguments the fragment only sets the title and loads nothing.
     */
    public static MatchDataFragment newInstance(Match match) {
        Bundle args = new Bundle();
        args.putString(ARG_MATCH, match.toJson());
        MatchDataFragment fragment = new MatchDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.match_data_fragment, container, false);
        // The returned Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @BindView(R.id.players)
    MaterialSpinner players;

    @BindView(R.id.pitch_type)
    MaterialSpinner ground;

    @BindView(R.id.payment)
    MaterialSpinner payment;

    @BindView(R.id.currency)
    MaterialSpinner currency;

    @BindView(R.id.price)
    EditText price;

    @BindView(R.id.cl_price_for_person)
    ConstraintLayout clPrice;

    @BindView(R.id.cl_advanced_options)
    ConstraintLayout clAdvancedOptions;

    @BindView(R.id.sport)
    MaterialSpinner sport;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Start dates of the match; setupDates fills this list once, the same list object is handed to
     * DateTimeAdapter and DateRepeatCalculator, and onProceedClick copies it into `data`.
     */
    ArrayList<GregorianCalendar> items = new ArrayList<>();

    @BindView(R.id.modify)
    Button modify;

    @BindView(R.id.canc_terms)
    MaterialSpinner terms;

    @BindView(R.id.alert)
    TextView payment_error;

    @BindView(R.id.data_match)
    View dataMatch;

    /**
     * This id comes from another package's R class, so the layout must declare the view under that
     * exact id for binding to succeed.
     */
    @BindView(com.hbb20.R.id.title)
    TextView title;

    @BindView(R.id.proceed)
    AppCompatButton proceedButton;

    @BindView(R.id.row_proceed)
    View rowProceed;

    @BindView(R.id.progress_indicator)
    View progressIndicator;

    @BindView(R.id.options_tv)
    TextView optionsTextView;

    @BindView(R.id.date_error)
    TextView dateError;

    @BindView(R.id.unreliable_error)
    TextView unreliableError;

    @BindView(R.id.bottom_line_price)
    View bottomLinePrice;

    @BindView(R.id.advanced_options)
    View advancedOptions;

    @BindView(R.id.structure_name)
    TextView structure_name;

    @BindView(R.id.switch_covered)
    SwitchCompat indoor;

    @BindView(R.id.switch_repeat)
    SwitchCompat repeat;

    @BindView(R.id.cl_pu_date)
    View recurringDate;

    @BindView(R.id.pu_date)
    TextView recurringDateText;

    @BindView(R.id.switch_vote)
    SwitchCompat anonymousVote;

    @BindView(R.id.match_to_be_created)
    TextView matchesCount;

    @BindView(R.id.switch_goalkeeper)
    SwitchCompat goalkeeperRequired;

    @BindView(R.id.switch_reliable)
    SwitchCompat reliablePlayers;

    @BindView(R.id.note)
    TextView note;

    private Unbinder unbinder;

    /**
     * A single calendar reused for every recurring end date picked; only year, month and day are
     * set, so the time fields keep the values from when the fragment was created.
     */
    private GregorianCalendar   gregorianCalendar = new GregorianCalendar();

    /**
     * A positive id means an existing match is being edited; an id of 0 or below means a new
     * match.
     */
    private boolean isEdit() {
        return match.getId() > 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title depends only on the host activity's type, not on the match id.
        if (getActivity() instanceof MatchEditActivity) {
            getActivity().setTitle(R.string.modify_match_details);
        } else {
            getActivity().setTitle(R.string.match_creation_data);
        }
        if (getArguments() == null) return;
        // `match` is null until this line runs, and isEdit and the setup methods all dereference
        // it.
        match = Match.fromJson(getArguments().getString(ARG_MATCH));
        progressIndicator.setVisibility(View.VISIBLE);

        // The branches are tried in order, so an edit wins even when the match also has a start
        // datetime.
        addSubscription(
            apiCall(() -> {
                if (isEdit()) {
                    return new MatchesApi().getFormValuesForEdit(match);
                } else if (comingFromRecentMatch()) {
                    return new MatchesApi().getFormValuesForRecentMatch(match);
                } else {
                    return new MatchesApi().getFormValues();
                }
            })
                .map(result -> ((MatchFormValues) result))
                .filter(matchFormValues -> matchFormValues != null)
                .subscribe(data ->{
                    this.data = data;

                    progressIndicator.setVisibility(View.GONE);
                    rowProceed.setVisibility(View.VISIBLE);

                    dataMatch.setVisibility(View.VISIBLE);
                    advancedOptions.setVisibility(View.VISIBLE);

                    if (isEdit()) {
                        proceedButton.setText(R.string.confirm);
                    }

                    // setupDates must run before setupPowerUserDates, because the adapter receives
                    // the `items` list that setupDates fills.
                    setupEdit();

                    setupDates(data);
                    setupPowerUserDates(data);
                    setupIndoor(data);
                    setupGoalkeeper(data);
                    setupAnonymousVote(data);
                    setupReliablePlayers(data);
                    setupPowerUser(data);
                    setupStructure(data);
                    setupSports(data);
                    setSitsSpinner(data);
                    setBenchSpinner(data);
                    setupPaymentType(data);
                    setupCurrencies(data);
                    setupPrice(data);
                    setupCancTerms(data);
                    setupGrounds(data);
                    setupNotes(data);
                }, e -> {
                    progressIndicator.setVisibility(View.GONE);
                    // Any loading error closes the host activity instead of leaving an empty form
                    // on screen.
                    getActivity().finish();
                    Timber.e(e);
                })
        );
    }

    /**
     * A match that has a start datetime counts as coming from a recent match; this is checked only
     * when the match is not being edited.
     */
    private boolean comingFromRecentMatch() {
        return match != null && match.getStartDatetime() != null;
    }

    private void setupNotes(MatchFormValues data) {
        if (!TextUtils.isEmpty(data.getNotes())) {
            note.setText(data.getNotes());
        }
    }

    private void setupPrice(MatchFormValues data) {
        // The price text is always filled, even when the price field is later hidden.
        price.setText(String.valueOf(data.getChosenPlayerPrice()));

        if (isEdit()) {
            if (!data.canEditPlayerPrice()) {
                price.setEnabled(false);
                price.setTextColor(Color.BLACK);
                currency.setEnabled(false);
                bottomLinePrice.setVisibility(View.GONE);
                // With the underline hidden, the locked price gets a top margin of 44dp converted
                // to pixels and zero on the other sides.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) price.getLayoutParams();
                layoutParams.setMargins(0,dpToPx(44),0,0);
                price.setLayoutParams(layoutParams);
            }
            // In edit mode the price is hidden when the chosen payment type does not show a price
            // per person.
            if (!data.showPriceForPerson(data.getChosenPaymentType())) {
                price.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts dp to whole pixels with the screen density, e.g. 44dp at a density of 2.0 becomes
     * 88 px.
     */
    private int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp, getContext().getResources().getDisplayMetrics()));
    }
    private float pxToDp(float px) {
        return px * getContext().getResources().getDisplayMetrics().density;
    }

    private void setupGrounds(MatchFormValues data) {
        KeyValue[] groundTypes = data.getGrounds();
        ArrayAdapter<KeyValue> adapterGround = new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, groundTypes);
        adapterGround.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ground.setAdapter(adapterGround);
        ground.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Position -1 is ignored; any other position indexes the same array that was given
                // to the adapter.
                if (i == -1) return;

                data.setChosenGround(groundTypes[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The saved ground is selected only when the form values report one.
        if (data.hasGround()) {
            setSelectedItem(ground,data.getChosenGround());
        }
    }

    /**
     * Selects the first adapter item whose key equals the given item's key, ignoring case; if no
     * key matches, the selection stays as it is.
     */
    public void setSelectedItem(MaterialSpinner spinner, KeyValue itemToSelect) {
        // iterate the adapter items
        for (int i = 0; i < spinner.getCount(); i++) {
            KeyValue item = (KeyValue) spinner.getItemAtPosition(i);
            if (item.getKey().equalsIgnoreCase(itemToSelect.getKey())) {
                // With the floating label on, the spinner position is one more than the adapter
                // index, e.g. a match at index 2 is selected as position 3.
                if (spinner.isEnableFloatingLabel()) {
                    spinner.setSelection(i + 1, false);
                } else {
                    spinner.setSelection(i, false);
                }
                break;
            }
        }
    }

    private void setupCancTerms(MatchFormValues data) {
        KeyValue[] cancTerms = data.getImminentIntervals();
        ArrayAdapter<KeyValue> adapterCanc = new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, cancTerms);
        adapterCanc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        terms.setAdapter(adapterCanc);

        // Unlike grounds, a chosen cancellation term is expected on every load, since its key and
        // disabled flag are read without a check.
        setSelectedItem(terms,data.getChosenImminentInterval());

        if (data.getChosenImminentInterval().isDisabled()) {
            terms.setEnabled(false);
        }
        // When the chosen term is disabled the spinner is locked and gets no listener, in both
        // create and edit mode.
        if (!data.getChosenImminentInterval().isDisabled()) {
            terms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    if (i == -1) return;

                    data.setChosenImminentInterval(cancTerms[i]);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void setupCurrencies(MatchFormValues data) {
        KeyValue[] currencyTypes = data.getCurrencies();

        ArrayAdapter<KeyValue> adapterReferee = new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, currencyTypes);
        adapterReferee.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currency.setAdapter(adapterReferee);

        setSelectedItem(currency,data.getChosenCurrency());

        // Only in edit mode can the currency be locked by its disabled flag or hidden when the
        // payment type shows no price per person.
        if (isEdit()) {
            if (data.getChosenCurrency().isDisabled()) {
                currency.setEnabled(false);
            }
            if (!data.showPriceForPerson(data.getChosenPaymentType())) {
                currency.setVisibility(View.GONE);
            }
        }

        // This listener is attached in every case, including when the spinner was disabled above.
        currency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (i == -1) return;

                data.setChosenCurrency(currencyTypes[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setupPaymentType(final MatchFormValues data) {
        final KeyValue[] paymentTypes = data.getPaymentTypes();
        ArrayAdapter<KeyValue> adapterReferee = new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, paymentTypes);
        adapterReferee.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        payment.setAdapter(adapterReferee);

        setSelectedItem(payment,data.getChosenPaymentType());

        // A disabled payment type locks the spinner only when editing, and its background is
        // removed.
        if (isEdit() && data.getChosenPaymentType().isDisabled()) {
            payment.setEnabled(false);
            payment.setBackground(null);
        }

        // When the payment type is locked, no listener is attached, so `data` keeps the loaded
        // value.
        if (!isEdit() || !data.getChosenPaymentType().isDisabled()) {
            payment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    if (i == -1) return;

                    data.setChosenPaymentType(paymentTypes[i]);

                    // Whether the price section appears depends on the newly chosen payment type;
                    // when it is shown, the current price text is parsed and stored in `data`.
                    if (!data.showPriceForPerson(paymentTypes[i])) {
                        clPrice.setVisibility(View.GONE);
                        payment_error.setVisibility(View.GONE);
                    } else {
                        clPrice.setVisibility(View.VISIBLE);
                        price.setVisibility(View.VISIBLE);
                        currency.setVisibility(View.VISIBLE);

                        data.setChosenPlayerPrice(getPlayerPrice());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    private void setupSports(final MatchFormValues data) {
        final KeyValue[] dataSports = data.getSports();
        ArrayAdapter<KeyValue> adapterAdult = new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, dataSports);
        adapterAdult.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sport.setAdapter(adapterAdult);

        setSelectedItem(sport,data.getChosenSport());

        if (isEdit() && data.getChosenSport().isDisabled()) {
            sport.setEnabled(false);
        }

        if (!isEdit() || !data.getChosenSport().isDisabled()) {
            // The listener is attached on the main thread after a 1000 ms delay, so selections
            // made during that first second never reach it.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // If the view was destroyed during the delay, unbinding has cleared the field, and
                // the listener is not attached.
                if (sport == null) return;
                sport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                        if (i == -1) return;

                        data.setChosenSport(dataSports[i]);
                        // Changing the sport resets the team size to the first option for that
                        // sport and rebuilds the players spinner from the new options.
                        data.setChosenSits(data.getSits(data.getChosenSport())[0]);
                        setSitsSpinner(data);

                        // The goalkeeper switch appears only for sports that offer that choice.
                        if (data.showGoalkeeperChoice(data.getChosenSport())) {
                            goalkeeperRequired.setVisibility(View.VISIBLE);
                        } else {
                            goalkeeperRequired.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }, 1000);
        }
    }

    private void setupPowerUserDates(MatchFormValues data) {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the shared date list, the power-user flag, the fragment manager for its
        // pickers, the edit flag and whether the start date may be changed.
        DateTimeAdapter dateTimeAdapter = new DateTimeAdapter(items, data.isPowerUser(), getActivity().getSupportFragmentManager(), isEdit(), data.canEditStartDate());
        rv.setAdapter(dateTimeAdapter);
    }

    private void setupStructure(MatchFormValues data) {
        title.setText(getResources().getText(R.string.sport_structure));
        // The structure always comes from the match passed in, and the same structure is set as
        // the chosen one in `data`.
        structure_name.setText(String.valueOf(match.getStructure().getName()));
        data.setChosenStructure(match.getStructure());
    }

    private void setupPowerUser(MatchFormValues data) {
        // For users who are not power users, the repeat switch's visibility is left as it is and
        // no listener is attached.
        if (!data.isPowerUser()) return;

        if (isEdit()) {
            repeat.setVisibility(View.GONE);
            return;
        }

        repeat.setVisibility(View.VISIBLE);
        repeat.setOnClickListener(view -> {
            if (repeat.isChecked()) {
                recurringDate.setVisibility(View.VISIBLE);
                // Turning repeat on shows today's date in the label, but `data` gets a recurring
                // date only after a date is picked.
                recurringDateText.setText(dateFormat.format(GregorianCalendar.getInstance().getTime()));

                recurringDate.setOnClickListener(view1 -> {
                    // The picker opens on the stored recurring date when there is one, otherwise
                    // on today.
                    Calendar c = Calendar.getInstance();
                    if (data.getRecurringDate() != null) {
                        c.set(Calendar.YEAR, data.getRecurringDate().get(Calendar.YEAR));
                        c.set(Calendar.MONTH, data.getRecurringDate().get(Calendar.MONTH));
                        c.set(Calendar.DAY_OF_MONTH, data.getRecurringDate().get(Calendar.DAY_OF_MONTH));
                    }

                    // The picker's month is zero-based like Calendar's, so it is passed to set
                    // unchanged.
                    DatePickerDialog.newInstance((datePickerDialog, year, monthOfYear, dayOfMonth) -> {
                        gregorianCalendar.set(year, monthOfYear, dayOfMonth);
                        recurringDateText.setText(dateFormat.format(gregorianCalendar.getTime()));
                        data.setRecurringDate(gregorianCalendar);

                        // The recurring dates are recalculated from the current start dates and
                        // the new end date, and their count is shown through a plural resource.
                        DateRepeatCalculator repeatCalculator = new DateRepeatCalculator(items, data.getRecurringDate());
                        data.setRecurringDates(repeatCalculator.calculateDates());

                        matchesCount.setVisibility(View.VISIBLE);
                        matchesCount.setText(getResources().getQuantityString(R.plurals.match_creation_recurring_dates_count, data.getRecurringDatesCount(), data.getRecurringDatesCount()));
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
                        .show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
                });
            } else {
                // Turning repeat off hides the label and the count and writes 0 as the count text.
                recurringDate.setVisibility(View.GONE);
                matchesCount.setVisibility(View.GONE);
                matchesCount.setText(String.valueOf(0));
            }
        });

    }

    private void setupAnonymousVote(MatchFormValues data) {
        anonymousVote.setChecked(data.isAnonymousVotes());
        anonymousVote.setOnClickListener(view -> {
            if (anonymousVote.isChecked()) {
                data.setAnonymousVotes(true);
            } else {
                data.setAnonymousVotes(false);
            }
        });
    }

    private void setupReliablePlayers(MatchFormValues data) {
        reliablePlayers.setChecked(data.isReliablePlayersRequired());
        // The reliable-players switch can be changed only when editing a public match; in every
        // other case it is hidden and gets no listener.
        if (isEdit() && match.isPublic()) {
            reliablePlayers.setOnClickListener(view -> {
                if (reliablePlayers.isChecked()) {
                    data.setReliablePlayersRequired(true);
                } else {
                    data.setReliablePlayersRequired(false);
                }
            });
        } else {
            reliablePlayers.setVisibility(View.GONE);
        }
    }

    private void setupGoalkeeper(MatchFormValues data) {
        // The goalkeeper switch is shown or hidden by the sport chosen at load time; the sport
        // listener updates it later.
        goalkeeperRequired.setChecked(data.isGoalkeeperRequired());
        if (data.showGoalkeeperChoice(data.getChosenSport())) {
            goalkeeperRequired.setVisibility(View.VISIBLE);
        } else {
            goalkeeperRequired.setVisibility(View.GONE);
        }
        goalkeeperRequired.setOnClickListener(view -> {
            if (goalkeeperRequired.isChecked()) {
                data.setGoalkeeperRequired(true);
            } else {
                data.setGoalkeeperRequired(false);
            }
        });
    }

    private void setupIndoor(MatchFormValues data) {
        indoor.setChecked(data.isIndoor());
        indoor.setOnClickListener(view -> {
            if (indoor.isChecked()) {
               data.setIndoor(true);
            } else {
                data.setIndoor(false);
            }
        });
    }

    private void setupDates(MatchFormValues data) {
        // New dates are appended, so running this twice would duplicate every date.
        items.addAll(data.getDates());
    }

    private void setupEdit() {
        if (isEdit()) {
            modify.setVisibility(View.GONE);
        } else {
            modify.setVisibility(View.VISIBLE);
        }
    }

    private void setBenchSpinner(final MatchFormValues data) {
        // Falls back to the first sport when none is chosen, and to that sport's first team size
        // when no size is chosen, e.g. no choices on load means bench options for the first sport
        // and its first size.
        KeyValue values = data.getChosenSport() == null ? data.getSports()[0]:data.getChosenSport();
        KeyValue ch = data.getChosenSits() == null ? data.getSits(values)[0]:data.getChosenSits();

        KeyValue[] bench = data.getBenchSits(values,ch);

        ArrayAdapter<KeyValue> adapterBench = new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, bench);
        adapterBench.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void setSitsSpinner(final MatchFormValues data) {
        // The players options come from the chosen sport, or from the first sport when none is
        // chosen.
        KeyValue[] dataPlayer = data.getSits(data.getChosenSport() == null ? data.getSports()[0]:data.getChosenSport());
        ArrayAdapter<KeyValue> adapterPlayer = new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, dataPlayer);
        adapterPlayer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        players.setAdapter(adapterPlayer);

        // This method is also run again from the sport listener, which has just set the chosen
        // sits to the new sport's first option, so that option is then selected.
        setSelectedItem(players,data.getChosenSits());

        if (isEdit() && data.getChosenSits().isDisabled()) {
            players.setEnabled(false);
        }
        if (!isEdit() || !data.getChosenSits().isDisabled()) {
            players.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    if (i == -1) return;

                    data.setChosenSits(dataPlayer[i]);
                    // A new team size recomputes the bench options for the current sport and size.
                    setBenchSpinner(data);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @OnClick(R.id.advanced_options)
    public void onOptionsClick() {
        // Expands or collapses the advanced options and switches the arrow icon to match.
        if(clAdvancedOptions.getVisibility() == View.GONE){
            optionsTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0);
            clAdvancedOptions.setVisibility(View.VISIBLE);
        } else{
            optionsTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
            clAdvancedOptions.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which the delayed sport listener checks before
        // it runs.
        unbinder.unbind();
    }


    @OnClick(R.id.modify)
    public void onModifyClick() {
        // The picked structure comes back through onActivityResult under RC_CHANGE_STRUCTURE.
        PickStructureActivity.Companion.start(this, RC_CHANGE_STRUCTURE);
    }

    @OnClick(R.id.proceed)
    public void onProceedClick() {
        // Dates are rebuilt from `items` on each click, so pressing proceed more than once does
        // not add the same dates again.
        data.removeAllDates();
        for (GregorianCalendar date : items) {
            data.addDate(date);
        }

        data.setChosenPlayerPrice(getPlayerPrice());
        data.setNotes(note.getText().toString());

        // The progress dialog stays open until a result or an error dismisses it; while the Stripe
        // Connect screen is open it stays up until onActivityResult.
        dialog = UiUtils.INSTANCE.getProgressDialog(getActivity());
        dialog.show();

        // Advance payment requires a connected Stripe account; without one, the Stripe Connect
        // screen opens and validation waits for its result.
        if (data.isAdvancePayment()) {
            addSubscription(apiCall(() -> new MatchesApi().getStripeConnectData())
                .map(stripe -> (StripeConnect) stripe)
                .subscribe(stripe -> {
                    if (stripe.hasStripeConnected()) {
                        validateAndProceed();
                    } else {
                        StripeConnectActivity.Companion.start(this, stripe.getUrl(), RC_STRIPE_CONNECT);
                    }
                }, e -> {
                    dialog.dismiss();
                    Timber.e(e);
                }));
        } else {
            validateAndProceed();
        }
    }

    private void validateAndProceed() {
        // A successful validation hides the date and payment errors and resets the price underline
        // before the next step.
        addSubscription(apiCall(() -> new MatchesApi().validateMatch(data))
            .subscribe(response -> {

                dateError.setVisibility(View.GONE);
                payment_error.setVisibility(View.GONE);
                bottomLinePrice.setBackgroundResource(R.color.unselected_tab);

                if (isEdit()) {
                    // Editing sends the changes straight away and, on success, closes the host
                    // activity with RESULT_OK.
                    addSubscription(apiCall(() -> new MatchesApi().edit(data))
                        .subscribe(result -> {
                            dialog.dismiss();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();

                        }, e -> {
                            dialog.dismiss();
                            Timber.e(e);

                            handleResponseError(e);
                        }));

                } else {
                    dialog.dismiss();

                    // A new match continues in MatchVisibilityFragment, which receives the same
                    // `data` object.
                    addFragment(MatchVisibilityFragment.newInstance(data), MatchVisibilityFragment.TAG);
                }
            }, e -> {
                dialog.dismiss();
                Timber.e(e);

                handleResponseError(e);
            }));
    }

    /**
     * Only InvalidFormException is shown on the fields; other errors are just logged by the
     * callers.
     */
    private void handleResponseError(Throwable e) {
        if (e instanceof InvalidFormException) {
            // The form attached to the exception is cast to MatchFormError, so it must be of that
            // type.
            MatchFormError form = (MatchFormError) ((InvalidFormException) e).getForm();
            UiUtils.INSTANCE.handleError(sport, form.getSport());
            UiUtils.INSTANCE.handleError(players, form.getTeamPlayers());

            // Each field error is either shown with its message or hidden, so errors left over
            // from an earlier attempt are cleared.
            if (form.getDate().isValid()) {
                dateError.setVisibility(View.GONE);
            } else {
                dateError.setText(form.getDate().getError());
                dateError.setVisibility(View.VISIBLE);
            }

            if (form.getPaymentType().isValid()) {
                payment_error.setVisibility(View.GONE);
                bottomLinePrice.setBackgroundResource(R.color.unselected_tab);

            } else {
                payment_error.setVisibility(View.VISIBLE);
                payment_error.setText(form.getPaymentType().getError());
                bottomLinePrice.setBackgroundResource(R.color.alert_text);
            }

            UiUtils.INSTANCE.handleError(terms, form.getTerms());
            UiUtils.INSTANCE.handleError(ground, form.getGround());

            if (!form.getUnreliable().isValid()) {
                unreliableError.setVisibility(View.VISIBLE);
                unreliableError.setText(form.getUnreliable().getError());
            } else {
                unreliableError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A comma is read as the decimal point, so "1,5" yields 1.5. Any unparsable text, such as an
     * empty field, yields 0.0 instead of an error.
     */
    public Double getPlayerPrice() {
        try {
            return Double.valueOf(price.getText().toString().replace(',', '.'));
        } catch (Exception e) {
            return 0.;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_CHANGE_STRUCTURE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The chosen structure arrives as JSON in the "structure" extra and updates
                    // the match, the label and the form values.
                    Structure selectedStructure = Structure.fromJson(data.getStringExtra("structure"));
                    match.setStructure(selectedStructure);
                    structure_name.setText(String.valueOf(match.getStructure().getName()));
                    // `this.data` is needed because the Intent parameter named `data` hides the
                    // field here.
                    this.data.setChosenStructure(selectedStructure);

                    break;
                case Activity.RESULT_CANCELED:
                    // NOP
                    break;
            }
        } else if (requestCode == RC_STRIPE_CONNECT) {
            // Once Stripe Connect succeeds, validation runs again with the dialog still open; any
            // other result closes the dialog, moves the payment spinner to position 1 and shows a
            // message.
            if (resultCode == Activity.RESULT_OK) {
                Timber.v("Stripe Connect done!");
                validateAndProceed();
            } else {
                dialog.dismiss();
                payment.setSelection(1);
                showSnackbar(R.string.match_creation_data_stripe_connect_needed);
            }
        }
    }
}
