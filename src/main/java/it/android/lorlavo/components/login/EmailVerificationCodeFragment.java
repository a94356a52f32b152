/*
 * Screen for entering a four-field email verification code. It shows the account email fetched
 * from the user's settings and moves focus forward across the code fields as they are typed. It
 * submits the joined code either when all four hold one character or when the confirm button is
 * tapped. A true result finishes the host activity; a failure shows an error line, with the
 * server's code message for form errors. The user can also resend the email or open the
 * change-email screen, and a successful return from that screen reloads the shown address.
 */
package it.android.lorlavo.components.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.api.results.forms.EmailVerificationFormError;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.models.User;

import it.android.lorlavo.R;
import it.android.lorlavo.components.settings.ChangeUserEmailActivity;
import it.android.lorlavo.ui.AppBaseFragment;

import timber.log.Timber;

public class EmailVerificationCodeFragment extends AppBaseFragment {

    public static final String TAG = EmailVerificationCodeFragment.class.getSimpleName();

    @BindView(R.id.email) TextView email;
    @BindView(R.id.et_code1) EditText code1;
    @BindView(R.id.et_code2) EditText code2;
    @BindView(R.id.et_code3) EditText code3;
    @BindView(R.id.et_code4) EditText code4;
    @BindView(R.id.btn_check_email) View confirm;
    @BindView(R.id.error) TextView error;

    private Unbinder unbinder;
    /**
     * Request code that onActivityResult matches to recognise a return from the change-email
     * screen.
     */
    private static final int RC_CHANGE_EMAIL = 201;

    /**
     * The arguments bundle is left empty; this class never reads from it.
     */
    public static EmailVerificationCodeFragment newInstance() {

        Bundle bundle = new Bundle();

        EmailVerificationCodeFragment fragment = new EmailVerificationCodeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.email_verification_code_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.login_complete_profile);

        // Both steps run after onCreateView has bound the views they use.
        loadEmail();
        handleCodeInsert();
    }

    private void handleCodeInsert() {

        // Chains focus forward: text in field 1 moves focus to field 2, field 2 to field 3 and
        // field 3 to field 4. Field 4 has no next field and gets the auto-submit watcher instead.
        listenCodeChange(code1, code2);
        listenCodeChange(code2, code3);
        listenCodeChange(code3, code4);

        code4.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Submits only when each field holds exactly one character. For example, typing 7
                // into the last field after 1, 2 and 3 sends 1237. Only edits to the fourth field
                // are watched, so changing an earlier field after the fourth is filled does not
                // resubmit by itself.
                if (code1.length() == 1 && code2.length() == 1 && code3.length() == 1 && code4.length() == 1) {
                    verifyEmail();
                }

            }
        });
    }

    private void loadEmail() {
        // The settings result is cast to User and its account email is written to the header text.
        // Errors are only logged.
        addSubscription(apiCall(() -> new UserApi().getMeSettings())
                .map(settings -> ((User) settings))
                .subscribe(user -> {
                            email.setText(user.getAccount().getEmail());
                        }, e -> Timber.e(e)
                ));
    }

    private void listenCodeChange(EditText code, EditText moveTo) {
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any non-empty change, including a paste of several characters, moves focus on.
                // Deleting back to empty leaves focus where it is.
                if (s.length() > 0) {
                    moveTo.requestFocus();
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches the email again every time the fragment starts, so returning to the screen shows
        // the address as it is now.
        loadData();
    }

    private void loadData() {
        addSubscription(apiCall(() -> new UserApi().getMeSettings())
                .map(settings -> ((User) settings))
                .subscribe(user -> {
                            email.setText(user.getAccount().getEmail());
                        }, Timber::e
                ));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_check_email)
    public void verifyEmail() {

        // The button stays disabled during the request and both callbacks re-enable it. The
        // auto-submit path from the fourth field also disables it here.
        confirm.setEnabled(false);
        addSubscription(boolApiCall(() -> {

            // The four fields are joined in order inside the lambda, so their text is read when
            // boolApiCall runs it, not when the call is set up.
            String confirmationCode = code1.getText().toString() + code2.getText().toString() + code3.getText().toString() + code4.getText().toString();
            return new UserApi().verifyEmail(confirmationCode);

        }).subscribe(value -> {
                            error.setVisibility(View.INVISIBLE);
                            confirm.setEnabled(true);
                            // A false result hides the error line and re-enables the button but
                            // leaves the screen open with no message.
                            if (value.isTrue()) {
                                getActivity().finish();
                            }
                        },
                e -> {

                    Timber.e(e);
                    confirm.setEnabled(true);
                    // Every failure shows the error view. Its text is replaced only for form
                    // errors; otherwise it keeps whatever text it last held.
                    error.setVisibility(View.VISIBLE);

                    if (e instanceof InvalidFormException) {
                        EmailVerificationFormError form = (EmailVerificationFormError) ((InvalidFormException) e).getForm();
                        error.setText(form.getCode().getError());
                    }
                }
        ));
    }

    @OnClick(R.id.button_edit)
    public void changeEmail() {
        // The outcome comes back through onActivityResult under RC_CHANGE_EMAIL.
        ChangeUserEmailActivity.Companion.start(this, RC_CHANGE_EMAIL);
    }

    @OnClick(R.id.tv_resend_mail)
    public void onResendMailClick() {

        addSubscription(boolApiCall(() -> new UserApi().resendVerificationEmail()).subscribe(
                value -> {
                    // Only a true result gives visible feedback. A false result shows nothing, and
                    // errors are only logged.
                    if (value.isTrue()) {
                        showGenericSuccessMessage();
                    }
                },
                e -> Timber.e(e)
                ));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case RC_CHANGE_EMAIL:
                // A cancelled or failed return keeps the current email. Request codes other than
                // RC_CHANGE_EMAIL are ignored by the switch.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                loadData();
                break;
        }
    }
}
