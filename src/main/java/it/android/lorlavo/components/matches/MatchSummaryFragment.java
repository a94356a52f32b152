/*
 * Shows a read-only recap of a match being organized and submits it to the server. The form values
 * arrive as a JSON string in the fragment arguments, are decoded in onCreate, and then feed every
 * view filler called from onViewCreated. Pressing create records the chosen role, requires the
 * booking checkbox and sends the form plus any payment info. The server's result decides whether
 * to open the new match, start a payment screen, run an action, or hand a client secret to Stripe
 * for an extra step. Both payment routes come back through onActivityResult, which updates payment
 * info and calls create again, so create can run several times for one submission.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.KeyValue;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.MatchFormValues;
import com.lorlavo.sdk.models.MatchPayment;
import com.lorlavo.sdk.models.PaymentInfo;
import com.lorlavo.sdk.models.PaymentRequiredClientActionResponse;
import com.google.gson.Gson;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import fr.ganfra.materialspinner.MaterialSpinner;

import io.caldeno.android.utils.PhoneUtils;

import it.android.lorlavo.R;
import it.android.lorlavo.components.actions.ActionHandler;
import it.android.lorlavo.components.payments.PaymentActivity;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.MaterialSpinnerAdapter;
import it.android.lorlavo.ui.UiUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import timber.log.Timber;

public class MatchSummaryFragment extends AppBaseFragment {

    public static String TAG = MatchSummaryFragment.class.getSimpleName();

    /**
     * Argument key under which newInstance stores the Gson-serialized form and onCreate reads it
     * back.
     */
    private static final String MATCH_FORM_VALUES = "match_form_values";

    @BindView(R.id.sv) ScrollView sv;
    @BindView(R.id.rv) RecyclerView rv;

    @BindView(R.id.number) TextView number;
    @BindView(R.id.match_type) TextView matchType;

    @BindView(R.id.payment_type) TextView paymentType;
    @BindView(R.id.payment) TextView payment;
    @BindView(R.id.alert) View paymentAlert;


    @BindView(R.id.tv_recap_data) TextView title2;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.partner) TextView partner;
    @BindView(R.id.structure) TextView structure;
    @BindView(R.id.share) TextView share;
    @BindView(R.id.role) MaterialSpinner role;

    @BindView(R.id.create) AppCompatButton create;
    @BindView(R.id.booked_checkbox) AppCompatCheckBox bookedCheckbox;
    @BindView(R.id.error) View bookError;

    /**
     * Decoded from the arguments in onCreate; onCreateClick also writes the chosen role into it
     * before each submission.
     */
    private MatchFormValues matchFormValues;
    /**
     * Null until a payment screen returns, so the first call to MatchesApi.create sends a null
     * payment info.
     */
    private PaymentInfo paymentInfo;
    private Unbinder unbinder;
    /**
     * Created only when the server asks for a client-side payment action; onActivityResult
     * forwards results to it only once it exists.
     */
    private Stripe stripe;


    private final int RC_PHONE_PERMISSION = 123;
    /**
     * Request code for PaymentActivity; onActivityResult matches on it to read the returned
     * payment info.
     */
    private final int RC_PAY = 124;

    /**
     * The form is turned into a JSON string because a Bundle holds simple values, and arguments
     * survive fragment recreation, so onCreate can always rebuild the form.
     */
    public static MatchSummaryFragment newInstance(final MatchFormValues matchFormValues) {
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_FORM_VALUES, new Gson().toJson(matchFormValues));
        MatchSummaryFragment fragment = new MatchSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on newInstance having set the arguments; getArguments() returns null otherwise
        // and this line throws.
        String serializedForm = getArguments().getString(MATCH_FORM_VALUES);
        matchFormValues = new Gson().fromJson(serializedForm, MatchFormValues.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_summary_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The dates are copied into a new list, so the adapter holds its own list rather than the
        // one returned by getAllDates.
        ArrayList<GregorianCalendar> dates = new ArrayList<>();
        dates.addAll(matchFormValues.getAllDates());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new OrganizedMatchAdapter(dates));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMatchType();
        setPayment();
        setTexts();
        setStructure();
        setShare();
        setRoleSpinner();
        setButtonText();
        // The listener is attached before the initial state arrives, so a server answer that
        // checks the box also hides the error through the listener.
        setCheckboxListener();
        setInitialCheckboxState();
    }

    /**
     * Keeps the error view in step with the checkbox: checked hides it, unchecked shows it.
     */
    private void setCheckboxListener() {
        bookedCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) bookError.setVisibility(View.GONE);
            else bookError.setVisibility(View.VISIBLE);
        });
    }

    private void setInitialCheckboxState() {
        // Asks the server whether the user has already confirmed the booking; the answer arrives
        // asynchronously and failures are only printed.
        boolApiCall(() -> new UserApi().didAckStructureBookConfirmationCheckbox())
                .subscribe(aBoolean -> {
                    bookedCheckbox.setChecked(aBoolean.isTrue());
                    // setChecked(false) on a box that is already unchecked does not fire the
                    // listener, so the error has to be shown here explicitly.
                    if (!aBoolean.isTrue()) bookError.setVisibility(View.VISIBLE);
                }, Throwable::printStackTrace);
    }

    private void setMatchType() {
        // The sport's display value and the key of the chosen sits are both fed into one format
        // string.
        CharSequence value = matchFormValues.getChosenSport().getValue();
        String playersCount = matchFormValues.getChosenSits().getKey();
        matchType.setText(getString(R.string.match_summary_sport_and_players, value, playersCount));
    }

    private void setPayment() {
        paymentType.setText(matchFormValues.getChosenPaymentType().getValue());
        // INVISIBLE rather than GONE keeps the price row's space when the payment type has no
        // per-person price.
        if (!matchFormValues.showPriceForPerson(matchFormValues.getChosenPaymentType())) {
            payment.setVisibility(View.INVISIBLE);
        } else {
            String price = matchFormValues.uiPlayerPrice();
            payment.setText(getString(R.string.match_summary_price_per_person, price));
        }

        if (matchFormValues.showPaymentAlert()) {
            paymentAlert.setVisibility(View.VISIBLE);
        } else {
            paymentAlert.setVisibility(View.GONE);
        }
    }

    private void setTexts() {
        title2.setText(R.string.match_summary_data_recap);
        description.setText(R.string.match_reservation_management);
        title.setText(R.string.match_summary_ensure_you_ordered_the_field);
    }

    private void setShare() {
        share.setText(R.string.mach_summary_share_on_facebook);
    }

    private void setStructure() {
        structure.setText(matchFormValues.getChosenStructure().getName());
        address.setText(matchFormValues.getChosenStructure().getAddress());

        // A structure without a phone shows a placeholder text instead of an empty field.
        if (matchFormValues.getChosenStructure().getPhone() == null) {
            number.setText(R.string.match_summary_phone_unavailable);
        } else {
            number.setText(matchFormValues.getChosenStructure().getPhone());
        }

        if (matchFormValues.getChosenStructure().isPartner()) {
            partner.setVisibility(View.VISIBLE);
        } else {
            partner.setVisibility(View.GONE);
        }
    }

    /**
     * getRoles receives the chosen sport and a localized label for the owner-not-playing option;
     * the adapter shows the resulting KeyValue array.
     */
    private void setRoleSpinner() {
        KeyValue[] roles = matchFormValues.getRoles(matchFormValues.getChosenSport(),
                getString(R.string.match_summary_role_owner_not_playing));
        ArrayAdapter<KeyValue> adapter = new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, roles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.role.setAdapter(adapter);
    }

    private void setButtonText() {
        if (matchFormValues.isPrivate()) create.setText(R.string.create_private_match);
        else create.setText(R.string.create_public_match);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placed here because the host activity is attached by this point.
        getActivity().setTitle(R.string.organize_match);
    }

    @OnClick(R.id.number)
    public void onStructurePhoneNumberClick() {
        PhoneUtils.Companion.dial(getActivity(), matchFormValues.getChosenStructure().getPhone());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView so the fragment no longer holds the
        // destroyed view hierarchy.
        unbinder.unbind();
    }

    @OnClick(R.id.create)
    public void onCreateClick() {
        // The cast relies on the spinner adapter holding KeyValue items, as set up in
        // setRoleSpinner.
        KeyValue keyValue = (KeyValue) role.getSelectedItem();
        matchFormValues.setChosenRole(keyValue);
        create();
    }

    /**
     * Called from the create button and again after each successful payment step, so it reruns the
     * checkbox check and sends the whole form every time.
     */
    private void create() {
        // An unchecked box blocks submission: the error is shown, the scroll view returns to its
        // top and no request is sent.
        if (!bookedCheckbox.isChecked()) {
            bookError.setVisibility(View.VISIBLE);
            sv.scrollTo(0, 0);
            return;
        } else {
            bookError.setVisibility(View.GONE);
        }

        MaterialDialog progressDialog = UiUtils.INSTANCE.getProgressDialog(getActivity());
        progressDialog.show();

        // Records the acknowledgement separately from the create request; its outcome is only
        // logged and it is not passed to addSubscription.
        apiCall(() -> new UserApi().ackStructureBookConfirmationCheckbox())
                .subscribe(o -> Timber.v("ack for structure ok"), Throwable::printStackTrace);

        addSubscription(
                apiCall(() -> new MatchesApi().create(matchFormValues, paymentInfo))
                        .subscribe(result -> {
                                    progressDialog.dismiss();
                                    // Results are checked in order: a Match opens the new match, a
                                    // MatchPayment starts payment, an Action is handed to
                                    // ActionHandler, and anything else goes to
                                    // checkPaymentRequiredClientAction.
                                    if (result instanceof Match) {
                                        // Opens the created match by its id and closes the host
                                        // activity, ending the organize flow.
                                        MatchActivity.start(getActivity(), String.valueOf(((Match) result).getId()));
                                        getActivity().finish();
                                    } else if (result instanceof MatchPayment) {
                                        PaymentInfo paymentInfo = ((MatchPayment) result).getData().getPaymentInfo();
                                        // An OK result from PaymentActivity brings payment info
                                        // back through onActivityResult, which then resubmits.
                                        PaymentActivity.Companion.startForResult(this, paymentInfo, RC_PAY);
                                    } else if (result instanceof Action) {
                                        ActionHandler actionHandler = new ActionHandler();
                                        actionHandler.handle(getActivity(), (Action) result);
                                    } else {
                                        checkPaymentRequiredClientAction(result);
                                    }
                                },
                                e -> {
                                    progressDialog.dismiss();
                                    Timber.e(e);
                                    // Invalid-form errors are logged without a toast; other errors
                                    // show their message only while the fragment has a context and
                                    // the message is not null.
                                    boolean invalidForm = e instanceof InvalidFormException;
                                    if (!invalidForm && getContext() != null && e.getMessage() != null) {
                                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }));
    }

    /**
     * A result of any other type is ignored here, leaving the user on the recap with the progress
     * dialog already dismissed.
     */
    private void checkPaymentRequiredClientAction(Result result) {
        if (result instanceof PaymentRequiredClientActionResponse) {
            Timber.v("payment required client actions!");
            PaymentRequiredClientActionResponse data =
                    (PaymentRequiredClientActionResponse) result;

            String paymentIntentClientSecret = data.getData().paymentIntentClientSecret;
            // Stripe is configured with the publishable key from resources, then
            // handleNextActionForPayment launches Stripe's own step with this fragment, whose
            // outcome returns through onActivityResult.
            PaymentConfiguration.init(requireActivity(), getString(R.string.stripe_key));
            stripe = new Stripe(requireActivity(), getString(R.string.stripe_key));
            stripe.handleNextActionForPayment(this, paymentIntentClientSecret);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any activity result is offered to Stripe whenever a Stripe instance exists; the RC_PAY
        // check below runs independently of it.
        if (stripe != null) {
            stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(@NonNull PaymentIntentResult paymentIntentResult) {
                    PaymentIntent paymentIntent = paymentIntentResult.getIntent();
                    StripeIntent.Status status = paymentIntent.getStatus();
                    Timber.v("payment success");
                    // Both a succeeded intent and one that needs confirmation store the intent id
                    // and resubmit; any other status ends here without resubmitting.
                    if (status == StripeIntent.Status.Succeeded) {
                        Timber.v("succeeded");
                        paymentInfo.setStripePaymentIntentId(paymentIntent.getId());
                        create();
                    } else if (paymentIntent.requiresConfirmation()) {
                        Timber.v("requires confirmation");
                        paymentInfo.setStripePaymentIntentId(paymentIntent.getId());
                        create();
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    Timber.e("payment error");
                    e.printStackTrace();
                }
            });
        }

        if (requestCode == RC_PAY) {
            // A cancelled or failed payment screen leaves the form unchanged; on OK the returned
            // JSON replaces paymentInfo and the form is sent again.
            if (resultCode != Activity.RESULT_OK) return;
            paymentInfo = PaymentInfo.fromJson(data.getStringExtra("payment_info"));
            create();
        }
    }
}
