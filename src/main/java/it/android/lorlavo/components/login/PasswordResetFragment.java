/*
 * Final password reset step. It sends the email passed in as an argument, together with the typed
 * code and new password, to resetPassword. A true answer shows the generic success message and
 * finishes the activity. False enables the reset view again, and form errors are shown under the
 * code and password fields. The reset view and the keyboard's done action on the password field
 * both submit.
 */
package it.android.lorlavo.components.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.api.results.forms.PasswordResetForm;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.Disposable;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

import timber.log.Timber;

public class PasswordResetFragment extends AppBaseFragment {

    private static final String ARG_EMAIL = "arg_email";
    /**
     * The tag is the class's simple name, used when this fragment is added to the back stack.
     */
    public static final String TAG = PasswordResetFragment.class.getSimpleName();

    @BindView(R.id.code) EditText code;
    @BindView(R.id.label_code) TextInputLayout codeWrapper;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.passwordWrapper) TextInputLayout passwordWrapper;

    @BindView(R.id.reset) View reset;

    private Unbinder unbinder;

    public static PasswordResetFragment newInstance(String email) {

        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);

        PasswordResetFragment fragment = new PasswordResetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.password_reset_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.password_reset);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.addSubscription(onClick(reset).subscribe((event) -> proceed()));

        password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                proceed();
                return true;
            }
            return false;
        });
    }

    /**
     * Disables the reset view, then reads the email argument (empty string if absent), the code
     * and the password when the request is built. It returns the request's Disposable.
     */
    private Disposable proceed() {
        reset.setEnabled(false);

        return apiCall(() -> new UserApi().resetPassword(getArguments().getString(ARG_EMAIL, ""), code.getText().toString(), password.getText().toString()))
            .map(result -> ((BooleanValue) result).isTrue())
            .subscribe((b) -> {
                    // False re-enables the reset view without any message, so the user can edit
                    // and submit again.
                    if (!b) {
                        reset.setEnabled(true);
                        return;
                    }
                    showGenericSuccessMessage();
                    getActivity().finish();
                }, (Throwable e) -> {
                    reset.setEnabled(true);
                    if (e instanceof InvalidFormException) {
                        // The form is treated as a PasswordResetForm, and each of its two messages
                        // goes to its own field wrapper.
                        PasswordResetForm form = (PasswordResetForm) ((InvalidFormException) e).getForm();
                        UiUtils.INSTANCE.handleError(codeWrapper, form.getCode());
                        UiUtils.INSTANCE.handleError(passwordWrapper, form.getPassword());
                    } else {
                        Timber.e(e);
                    }
                }
            );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after destruction; calling it twice throws.
        unbinder.unbind();
    }
}
