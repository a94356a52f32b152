/*
 * Password recovery screen. The email field is prefilled from the "email" argument. The recover
 * button or the keyboard's done action sends a reset request for the typed address. Any successful
 * answer, true or false, replaces the screen with the reset-code screen for the same address and
 * keeps this one on the back stack. Form errors show under the email field, and other errors are
 * logged.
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
import com.lorlavo.sdk.api.results.forms.PasswordRecoverForm;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

import timber.log.Timber;

public class PasswordRecoverFragment extends AppBaseFragment {

    public static final String TAG = "PasswordRecoverFragment";

    @BindView(R.id.email) EditText email;
    @BindView(R.id.email_wrapper) TextInputLayout emailWrapper;

    @BindView(R.id.button_recover) View recover;

    private Unbinder unbinder;

    /**
     * The email is stored under the plain "email" key that onCreateView reads back.
     */
    public static PasswordRecoverFragment newInstance(String email) {

        Bundle args = new Bundle();
        args.putString("email", email);

        PasswordRecoverFragment fragment = new PasswordRecoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.password_recover_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        if(getArguments() != null) {
            // The empty default leaves the field blank when the key is absent.
            email.setText(getArguments().getString("email", ""));
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.password_reset);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        addSubscription(onClick(recover)
            .subscribe((event) -> requestPasswordReset()));

        email.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requestPasswordReset();
                return true;
            }
            return false;
        });
    }

    private void requestPasswordReset() {
        // Disabled while the request runs; both callbacks enable it again.
        recover.setEnabled(false);

        this.addSubscription(apiCall(() -> new UserApi().requestPasswordReset(email.getText().toString()))
            .map(r -> ((BooleanValue) r).isTrue())
            .subscribe((result) -> {
                recover.setEnabled(true);

                getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, PasswordResetFragment.newInstance(email.getText().toString()), PasswordResetFragment.TAG)
                    .addToBackStack(null)
                    .commit();
            }, (Throwable e) -> {
                recover.setEnabled(true);
                // The exception's form is treated as a PasswordRecoverForm, and its email message
                // goes to the email wrapper.
                if (e instanceof InvalidFormException) {
                    PasswordRecoverForm form = (PasswordRecoverForm) ((InvalidFormException) e).getForm();
                    UiUtils.INSTANCE.handleError(emailWrapper, form.getEmail());
                } else {
                    Timber.e(e);
                }
            })
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed; a repeated unbind throws.
        unbinder.unbind();
    }
}
