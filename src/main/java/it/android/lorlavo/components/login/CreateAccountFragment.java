/*
 * This is the email-and-password sign-up screen. An optional argument prefills the email field.
 * The debounced create button or the keyboard's done action on the password field calls proceed.
 * proceed disables the button, shows progress and sends a register request through the base
 * fragment's apiCall. A true result finishes the host activity with RESULT_OK, a false one shows a
 * generic error, and a form error puts per-field messages on the email and password wrappers.
 * Views are bound in onCreateView and released, together with the click subscription, in
 * onDestroyView.
 */
package it.android.lorlavo.components.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.api.results.forms.SignupFormError;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class CreateAccountFragment extends AppBaseFragment {
    public static final String TAG = CreateAccountFragment.class.getSimpleName();
    public static final String ARG_EMAIL = "email";

    @BindView(R.id.button_create) View proceed;
    @BindView(R.id.email_wrapper) TextInputLayout emailWrapper;
    @BindView(R.id.email) EditText email;
    @BindView(R.id.password_wrapper) TextInputLayout passwordWrapper;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.progress) View progress;

    private Unbinder unbinder;
    /**
     * Kept outside addSubscription so onDestroyView can dispose it explicitly alongside unbinding
     * the views it depends on.
     */
    private Disposable clicksDisposable;

    /**
     * email may be null or empty; in that case onViewCreated leaves the field as the layout has
     * it.
     */
    public static CreateAccountFragment newInstance(final String email) {

        final Bundle bundle = new Bundle();
        bundle.putString(ARG_EMAIL, email);

        final CreateAccountFragment fragment = new CreateAccountFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.create_account_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.create_account);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The default value keeps length() from failing when the key is absent. Only a non-empty
        // email is copied into the field.
        if (getArguments() != null && getArguments().getString(ARG_EMAIL, "").length() > 0) {
            email.setText(getArguments().getString(ARG_EMAIL));
        }

        // debounce emits only after 800 ms with no further click, so a burst of taps gives one
        // proceed, and every tap pushes that moment back. debounce emits on RxJava's computation
        // scheduler by default, so observeOn brings proceed back to the main thread before it
        // touches views.
        clicksDisposable = RxView.clicks(proceed)
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(no -> proceed());

        // The done action calls proceed directly, with no debounce. Returning true consumes it,
        // and any other action id is left to default handling.
        password.setOnEditorActionListener((textView, actionId, keyEvent) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                proceed();
                return true;
            }

            return false;
        });
    }

    private void proceed() {

        // The button stays disabled and progress stays shown until one of the two callbacks below
        // restores them.
        proceed.setEnabled(false);
        progress.setVisibility(View.VISIBLE);

        // The register result is treated as a BooleanValue, and map turns it into a plain boolean
        // for the success callback.
        addSubscription(apiCall(() -> new UserApi().register(email.getText().toString(), password.getText().toString()))
                .map(result -> ((BooleanValue) result).isTrue())
                .subscribe(success -> {

                                    progress.setVisibility(View.GONE);
                                    proceed.setEnabled(true);
                                    // A false result without an exception carries no field
                                    // details, so only a generic message is shown.
                                    if (success == false) {
                                        showGenericError();
                                        return;
                                    }

                                    // On success the host activity ends with RESULT_OK, handing
                                    // the outcome back to whatever started it.
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                },
                        throwable -> {

                            progress.setVisibility(View.GONE);
                            proceed.setEnabled(true);
                            Timber.e(throwable);

                            // Only InvalidFormException carries per-field errors. Its form is cast
                            // to SignupFormError and each field's error goes to its wrapper. Every
                            // other failure is only logged.
                            if (throwable instanceof InvalidFormException) {
                                SignupFormError form = (SignupFormError) ((InvalidFormException) throwable).getForm();
                                UiUtils.INSTANCE.handleError(emailWrapper, form.getEmail());
                                UiUtils.INSTANCE.handleError(passwordWrapper, form.getPassword());
                            }
                        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a pending debounced click from reaching proceed once the views are
        // gone. The null check also covers a view destroyed before onViewCreated subscribed.
        if (clicksDisposable != null) {
            clicksDisposable.dispose();
            clicksDisposable = null;
        }
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "signup/email";
    }

}
