/*
 * Shows a screen where the user confirms a match subscription, built from a MatchSubscription
 * passed as JSON, then submits it and acts on the server's answer. The field ms is the shared
 * state: onCreate restores it, the setup methods read it, an edited user replaces its user, and
 * confirm writes the spinner's role into it before each submit. confirm sends ms with paymentInfo
 * and branches on the result type: it can open a wizard of missing steps, a payment screen or a
 * web page, start a Stripe next action, show an error dialog or finish the activity.
 * onActivityResult feeds these back in: a finished wizard, a completed web action or a settled
 * Stripe intent calls confirm again, and a payment screen result stores paymentInfo and submits
 * once more. Views are bound in onViewCreated, and onActivityCreated runs after it, so both can
 * use the bound fields.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.api.SubscriptionsApi;
import com.lorlavo.sdk.api.results.StepsError;
import com.lorlavo.sdk.api.results.forms.SubscriptionFormError;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.KeyValue;
import com.lorlavo.sdk.models.MatchSubscription;
import com.lorlavo.sdk.models.PaymentInfo;
import com.lorlavo.sdk.models.PaymentRequiredClientActionResponse;
import com.lorlavo.sdk.models.User;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;
import it.android.lorlavo.components.home.WebViewActivity;
import it.android.lorlavo.components.payments.PaymentActivity;
import it.android.lorlavo.components.user.UserFormActivity;
import it.android.lorlavo.components.wizard.WizardActivity;
import it.android.lorlavo.ui.ApiCallUtils;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.ImageUtils;
import it.android.lorlavo.ui.MaterialSpinnerAdapter;
import it.android.lorlavo.ui.UiUtils;

import timber.log.Timber;

public class ConfirmSubscriptionFragment extends AppBaseFragment {

    /**
     * Request codes for the screens started for a result; onActivityResult switches on them, so
     * they must stay distinct.
     */
    private static final int REQUEST_CODE_EDIT_USER = 1001;
    private static final int RC_PAY = 1002;
    private static final int RC_WIZARD = 1003;
    private static final int RC_PAYMENT_ACTION_TO_COMPLETE = 1004;

    /**
     * The subscription being confirmed. onCreate sets it, an edit result replaces its user, and
     * confirm sets its role.
     */
    private MatchSubscription ms;

    @BindView(R.id.payment)
    View payment;

    @BindView(R.id.free_replace_description)
    TextView replaceDescription;

    @BindView(R.id.replace)
    View replace;

    @BindView(R.id.imminent_date)
    TextView imminentDate;

    @BindView(R.id.user_to_replace)
    TextView userToReplace;

    @BindView(R.id.rule_refund)
    TextView refund;

    @BindView(R.id.description_announcement)
    TextView description;

    @BindView(R.id.notes)
    TextView notes;

    @BindView(R.id.user_picture)
    ImageView userPicture;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.rule_dress)
    TextView dressCode;

    @BindView(R.id.new_user)
    View newUser;

    @BindView(R.id.edit_user)
    View editUser;

    @BindView(R.id.user)
    View userContainer;

    @BindView(R.id.role)
    MaterialSpinner role;

    @BindView(R.id.confirm)
    View confirm;

    private MaterialDialog paySubscribeDialog;
    /**
     * Null until the payment screen returns OK under RC_PAY, so a first confirm sends null; the
     * Stripe callback may also write an intent id into it.
     */
    private PaymentInfo paymentInfo;

    /**
     * Created only when the server asks for a Stripe next action; while it is null,
     * onActivityResult skips the Stripe handling.
     */
    private Stripe stripe;

    /**
     * The argument is a MatchSubscription in JSON, stored under "ms" where onCreate reads it back.
     */
    public static ConfirmSubscriptionFragment newInstance(String ms) {
        Bundle args = new Bundle();
        args.putString("ms", ms);

        ConfirmSubscriptionFragment f = new ConfirmSubscriptionFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ms = MatchSubscription.fromJson(getArguments().getString("ms"));
        // A saved copy, when present, takes precedence over the arguments.
        if (savedInstanceState != null && savedInstanceState.get("ms") != null) {
            ms = MatchSubscription.fromJson(savedInstanceState.getString("ms"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The saved value is the current ms, so a user set on it since newInstance (an edited user)
        // comes back with it. The role is read from the spinner at each submit.
        if (getArguments() != null && getArguments().get("ms") != null) {
            state.putString("ms", ms.toJson());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.confirm_subscription_fragment, container, false);
    }


    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Binding must come first, because freeRate and replacementBanner write to bound views.
        ButterKnife.bind(this, root);

        freeRate();
        replacementBanner();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupImminentDate();
        setupUser(ms.getUser());
        roles();
        setDressCode();
        notes.setText(ms.getMatch().getNotes());
    }

    private void setDressCode() {
        if (ms.getPlayer().isInLeftSide()) {
            dressCode.setText(R.string.matches_dress_code_left_side);
        } else {
            dressCode.setText(R.string.matches_dress_code_right_side);
        }
    }

    /**
     * Fills the role spinner and preselects the role already on ms; with no match, no selection is
     * made.
     */
    private void roles() {
        KeyValue[] roles = ms.getAvailableRoles();
        role.setAdapter(new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, roles));
        int i = 0;
        for (KeyValue role : roles) {
            if (role.getKey().equals(ms.getRole().getKey())) {
                // Spinner positions run one ahead of the array index, so a match at index 2
                // selects position 3.
                this.role.setSelection(i + 1);
                break;
            }
            i++;
        }
    }

    private void freeRate() {
        // The free banner needs both conditions, and its text names the player being replaced.
        if (ms.getPlayer().isReplace() && ms.getPlayer().showFreeBanner()) {
            payment.setVisibility(View.VISIBLE);
            replaceDescription.setText(getString(R.string.already_paid, ms.getPlayer().getUserToReplace().uiName()));
        } else {
            payment.setVisibility(View.GONE);
        }
    }

    private void replacementBanner() {
        // Subscribing someone else is checked first, so when both cases hold the banner names the
        // other user and the no-show text is about them.
        if (subscribingSomeoneElse()) {
            replace.setVisibility(View.VISIBLE);
            userToReplace.setText(getString(R.string.you_are_subscribing_player, ms.getUser().uiName()));
            description.setText(getString(R.string.matches_noshow_effects_other, ms.getUser().getFirstName()));
        } else if (isReplacing()) {
            replace.setVisibility(View.VISIBLE);
            userToReplace.setText(getString(R.string.you_are_replacing_player, ms.getPlayer().getUserToReplace().uiName()));
            description.setText(getString(R.string.matches_noshow_effects_you));
        } else {
            replace.setVisibility(View.GONE);
        }
    }

    private boolean isReplacing() {
        return ms.getPlayer().isReplace();
    }

    private boolean subscribingSomeoneElse() {
        return !ms.getUser().isMyself();
    }

    /**
     * The date line is always shown. The message and colours depend on whether the imminent time
     * has passed, and the refund text is one of four strings chosen by that and by online versus
     * cash payment.
     */
    private void setupImminentDate() {
        imminentDate.setVisibility(View.VISIBLE);
        // Past the imminent time, both texts turn to the alert colour and the clock icon turns
        // red.
        if (ms.getMatch().isPastImminentDateTime()) {
            refund.setTextColor(getResources().getColor(R.color.alert_text));
            imminentDate.setTextColor(getResources().getColor(R.color.alert_text));
            imminentDate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_access_time_red), null, null, null);
            imminentDate.setText(R.string.match_subscription_you_cannot_unsubscibe);
            if (ms.getMatch().isOnlinePayment()) {
                refund.setText(R.string.match_subscription_imminent_online_no_refund);
            } else {
                refund.setText(R.string.match_subscription_imminent_cash_find_a_substitute_or_show_at_the_pitch);
            }
        } else {
            imminentDate.setText(getString(R.string.match_imminent_interval, ms.getMatch().uiImminenTime(), ms.getMatch().uiImminentDate()));
            if (ms.getMatch().isOnlinePayment()) {
                refund.setText(R.string.match_subscription_online_no_refund);
            } else {
                refund.setText(R.string.match_subscription_cash_find_a_substitute_or_show_at_the_pitch);
            }
        }
    }

    private void setupUser(User user) {
        // The details block is hidden when the user is oneself; otherwise the edit and new-user
        // buttons appear only if the user can be edited.
        if (user.getMe().isMyself()) {
            userContainer.setVisibility(View.GONE);
            return;
        }
        userContainer.setVisibility(View.VISIBLE);
        ImageUtils.setAvatar(userPicture, user.uiAvatar());
        userName.setText(user.uiName());
        if (user.getMe().canEdit()) {
            editUser.setVisibility(View.VISIBLE);
            newUser.setVisibility(View.VISIBLE);
            // The edit form returns under REQUEST_CODE_EDIT_USER, where the new user is put into
            // ms and shown.
            editUser.setOnClickListener(v -> UserFormActivity.Companion.startForEdit(this, user.getId(), false, REQUEST_CODE_EDIT_USER));
        } else {
            editUser.setVisibility(View.GONE);
            newUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When subscribing oneself, the user emitted by userApiCall is passed to setupUser on each
        // resume, and errors are only logged.
        if (ms.getUser().getMe().isMyself()) {
            userApiCall().subscribe(this::setupUser, Timber::e);
        }
    }

    @OnClick(R.id.rules)
    public void onArrowRulesClick() {
        ConstraintLayout clRules = getView().findViewById(R.id.cl_general_rules);
        TextView rules = getView().findViewById(R.id.rules);
        // Each click flips the rules section between shown and hidden and swaps the arrow icon to
        // match.
        if (clRules.getVisibility() == View.GONE) {
            rules.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0);
            clRules.setVisibility(View.VISIBLE);
        } else {
            rules.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
            clRules.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.arrow_notes)
    public void onArrowNotesClick() {
        ConstraintLayout clNotes = getView().findViewById(R.id.cl_notes);
        TextView arrowNotes = getView().findViewById(R.id.arrow_notes);
        // Works the same way as the rules toggle, for the notes section.
        if (clNotes.getVisibility() == View.GONE) {
            arrowNotes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0);
            clNotes.setVisibility(View.VISIBLE);
        } else {
            arrowNotes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down, 0);
            clNotes.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // The button stays disabled until the call reports back; both the result handler and the
        // error handler enable it again.
        confirm.setEnabled(false);
        // The role is read from the spinner at each submit, so a resubmit from onActivityResult
        // uses the current selection.
        ms.setRole((KeyValue) role.getSelectedItem());
        ApiCallUtils.Companion.apiCall(getActivity(), () -> new SubscriptionsApi().subscribe(ms, paymentInfo), true)
                .subscribe(result -> {
                    confirm.setEnabled(true);
                    // Missing profile steps open the wizard; an OK result under RC_WIZARD submits
                    // again.
                    if (result instanceof StepsError) {
                        Intent i = new Intent(getActivity(), WizardActivity.class);
                        i.putExtra("arg_step", ((StepsError) result).getSteps());
                        startActivityForResult(i, RC_WIZARD);
                    } else if (result instanceof BooleanValue) {
                        Timber.i("subscribed");
                        ((ConfirmSubscriptionActivity) getActivity()).finishWith(true);
                    } else if (result instanceof ServerError) {
                        // A server error is only shown in a dialog, and the user can press confirm
                        // again.
                        new MaterialDialog.Builder(getActivity())
                                .content(((ServerError) result).getError())
                                .positiveText(R.string.ok)
                                .autoDismiss(true)
                                .show();
                    } else if (result instanceof MatchSubscription) {
                        PaymentActivity.Companion.startForResult(this, ((MatchSubscription) result).getMatchPayment().getData().getPaymentInfo(), RC_PAY);
                    } else if (result instanceof Action) {
                        // Here the web page is not started for a result, unlike the same case
                        // after paying.
                        WebViewActivity.Companion.start(getActivity(), ((Action) result).getArg1(), getActivity().getString(R.string.app_name));
                    } else {
                        // Any other result goes here, and that method ignores everything except a
                        // PaymentRequiredClientActionResponse.
                        checkPaymentRequiredClientAction(result);
                    }
                }, e -> {
                    confirm.setEnabled(true);
                    Timber.e(e);
                    checkFormError(e);
                });
    }

    /**
     * Takes the intent's client secret from the response and starts Stripe's next action for it.
     * PaymentConfiguration.init runs before the Stripe object is built, and both use the
     * stripe_key resource. The outcome comes back through onActivityResult, where
     * stripe.onPaymentResult reads it.
     */
    private void checkPaymentRequiredClientAction(Result result) {
        if (!(result instanceof PaymentRequiredClientActionResponse)) return;
        String paymentIntentClientSecret = ((PaymentRequiredClientActionResponse) result).getData().paymentIntentClientSecret;
        PaymentConfiguration.init(
                requireActivity(),
                getString(R.string.stripe_key)
        );
        stripe = new Stripe(
                requireActivity(),
                getString(R.string.stripe_key)
        );
        stripe.handleNextActionForPayment(this, paymentIntentClientSecret);
    }

    private void checkFormError(Throwable e) {
        if (e instanceof InvalidFormException) {
            // The form is cast to SubscriptionFormError, and only its role error is shown, on the
            // role spinner.
            SubscriptionFormError error = (SubscriptionFormError) ((InvalidFormException) e).getForm();
            UiUtils.INSTANCE.handleError(role, error.getRole());
        } else {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once stripe exists, every result is offered to it first, before the switch below.
        if(stripe != null)
            stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(PaymentIntentResult paymentIntentResult) {
                    PaymentIntent paymentIntent = paymentIntentResult.getIntent();
                    StripeIntent.Status status = paymentIntent.getStatus();
                    Timber.v("payment success");
                    // A succeeded intent resubmits as is. One needing confirmation first stores
                    // its id on paymentInfo, and other statuses do nothing.
                    if (status == StripeIntent.Status.Succeeded) {
                        Timber.v("succeeded");
                        confirm();
                    } else if(paymentIntent.requiresConfirmation()) {
                        Timber.v("requires confirmation");
                        paymentInfo.setStripePaymentIntentId(paymentIntent.getId());
                        confirm();
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    Timber.e("payment error");
                    e.printStackTrace();
                }
            });
        switch (requestCode) {
            case REQUEST_CODE_EDIT_USER:
                // A cancelled edit leaves ms and the view unchanged.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                User user = User.fromJson(data.getStringExtra("user"));
                // Storing the user on ms makes the next submit and the saved state carry the
                // edited user.
                ms.setUser(user);
                setupUser(user);
                break;
            case RC_PAY:
                // Leaving the payment screen without OK closes the whole activity, not just this
                // screen.
                if (resultCode != Activity.RESULT_OK) {
                    getActivity().finish();
                    return;
                }
                paymentInfo = PaymentInfo.fromJson(data.getStringExtra("payment_info"));
                if (paymentInfo == null) {
                    Timber.e("Null payment info received from a successful payment.");
                    showGenericError();
                    return;
                }
                // This path shows a progress dialog instead of disabling the button, and both
                // handlers dismiss it.
                paySubscribeDialog = UiUtils.INSTANCE.getProgressDialog(getActivity());
                paySubscribeDialog.show();
                apiCall(() -> new SubscriptionsApi().subscribe(ms, paymentInfo)).subscribe(
                        result -> {
                            paySubscribeDialog.dismiss();
                            if (result instanceof BooleanValue) {
                                Timber.i("subscribed");
                                ((ConfirmSubscriptionActivity) getActivity()).finishWith(true);
                                return;
                            } else if (result instanceof Action) {
                                WebViewActivity.Companion.startForResult(this, ((Action) result).getArg1(), getActivity().getString(R.string.app_name), RC_PAYMENT_ACTION_TO_COMPLETE);
                            }
                            // Every result except BooleanValue reaches this check; an Action
                            // passes through it unchanged.
                            checkPaymentRequiredClientAction(result);
                        },
                        throwable -> {
                            paySubscribeDialog.dismiss();
                            checkFormError(throwable);
                            // Form errors are already marked on the spinner, so only other
                            // failures get the generic error.
                            if (!(throwable instanceof InvalidFormException)) {
                                showGenericError();
                            }
                            Timber.e("Error while subscribing after paying: %s", throwable.getMessage());
                        }
                );
                break;
            case RC_WIZARD:
                // A cancelled wizard leaves the screen as it is, and an OK result submits again
                // with the completed steps.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                confirm();
                break;
            case RC_PAYMENT_ACTION_TO_COMPLETE:
                // An incomplete web action is only logged and nothing is resubmitted.
                if (resultCode != Activity.RESULT_OK) {
                    Timber.e("Action was not completed successfully");
                    return;
                }
                confirm();
                break;
        }
    }

}
