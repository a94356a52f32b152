/*
 * Collects an email address and asks the user API whether it already belongs to an account. If it
 * does, the content frame is replaced with the login screen; if not, with the account-creation
 * screen, and this screen stays on the back stack either way. Taps on the continue view and the
 * keyboard's done action both run proceed, which disables the continue view until the check
 * answers, and server form errors appear on the email field. Outside production an options menu
 * entry opens a list of test addresses that log in directly and start the main activity. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package it.android.lorlavo.components.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.LorlavoSDK;
import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.api.results.forms.SignupFormError;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.caldeno.core.validators.EmailValidator;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import it.android.lorlavo.R;
import it.android.lorlavo.components.home.MainActivity;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

import timber.log.Timber;

public class InsertEmailFragment extends AppBaseFragment {

    public static final String TAG = "InsertEmailFragment";

    @BindView(R.id.email) EditText email;
    @BindView(R.id.email_wrapper) TextInputLayout emailWrapper;
    /**
     * Continue control; proceed disables it while the existence check is pending, and both the
     * success and error paths enable it again.
     */
    @BindView(R.id.go_on) View goOn;

    private Unbinder unbinder;

    /**
     * The arguments bundle is empty; the screen needs no input to start.
     */
    public static InsertEmailFragment newInstance() {

        Bundle args = new Bundle();

        InsertEmailFragment fragment = new InsertEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getScreenName() {
        return "signin/check";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.insert_mail_fragment, container, false);

        // The unbinder is kept so onDestroyView can clear these view fields.
        unbinder = ButterKnife.bind(this, view);

        // The options menu is requested only outside production, so the test-login entry never
        // appears in production builds.
        if (!LorlavoSDK.getEnvironment().isProd()) {
            setHasOptionsMenu(true);
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.type_email);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Clicks come from the base fragment's onClick stream and are observed on the main thread
        // because proceed touches views. The subscription is registered with the base fragment
        // rather than held here.
        addSubscription(onClick(goOn)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((event) -> proceed())
        );

        Timber.v("onViewCreated");

        // Done runs the same path as the button and returns true to consume the action; other
        // actions return false so the keyboard handles them normally.
        email.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                proceed();
                return true;
            }
            return false;
        });
    }

    private void validateEmail(CharSequence text) {
        if(EmailValidator.isValidEmailAddress(text.toString())) {
            emailWrapper.setError(null);
            goOn.setEnabled(true);
        } else {
            emailWrapper.setError(getString(R.string.login_invalid_email));
            goOn.setEnabled(false);
        }
    }

    /**
     * The email text is read when the request is built and read again when the answer arrives. An
     * edit made while the check is pending therefore changes the address passed to the next
     * screen.
     */
    private void proceed() {
        Timber.v("proceed!");
        goOn.setEnabled(false);

        addSubscription(boolApiCall(() -> new UserApi().emailExists(email.getText().toString()))
            .subscribe((b) -> {
                goOn.setEnabled(true);
                // A true answer means the address is known, so the next screen is login; false
                // leads to account creation. Both use addToBackStack, so Back returns here.
                if (b.isTrue()) {
                    getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame, LoginFragment.Companion.newInstance(email.getText().toString()), "LoginFragment")
                        .addToBackStack(null)
                        .commit();
                } else {
                    getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame, CreateAccountFragment.newInstance(email.getText().toString()), CreateAccountFragment.TAG)
                        .addToBackStack(null)
                        .commit();
                }},
            (Throwable e) -> {
                goOn.setEnabled(true);
                // Only form errors update the field, and the exception's form is treated as a
                // SignupFormError. Every error, form or not, is logged on the next line.
                if (e instanceof InvalidFormException) {
                    SignupFormError form = (SignupFormError) ((InvalidFormException) e).getForm();
                    UiUtils.INSTANCE.handleError(emailWrapper, form.getEmail());
                }
                Timber.e(e);
            })
        );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The environment is checked again here, so the menu stays empty in production even if the
        // menu was enabled some other way.
        if (LorlavoSDK.getEnvironment().isProd()) {
            return;
        }

        menu
            .add("Pick user")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        ;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // In production the selection falls through to default handling without opening the
        // dialog.
        if(LorlavoSDK.getEnvironment().isProd()) {
            return super.onOptionsItemSelected(item);
        }

        // Non-production builds: quick login with one of the test accounts
        MaterialDialog dialog =new MaterialDialog.Builder(getActivity())
            .items("tester5@demo.example", "u1@demo.example", "u3@demo.example", "u9@demo.example", "u13@demo.example", "u14@demo.example", "u21@demo.example")
            .itemsCallback((dialog1, view, which, text) ->
                apiCall(() -> new UserApi().login(text.toString(), "TEST_PASSWORD_PLACEHOLDER"))
                    .subscribe(
                        result -> MainActivity.start(getActivity(), null),
                        error -> Timber.e(error.getMessage())
                    )
            )
            .build();

        // The selected item is not inspected, so any menu item opens the dialog. Picking an
        // address logs in as that user and starts MainActivity with a null second argument;
        // failures are only logged.
        dialog.show();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After super, the bound fields are cleared. A second unbind on the same binding throws.
        unbinder.unbind();
    }
}
