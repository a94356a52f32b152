package it.android.lorlavo.components.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.UserApi;

import it.android.lorlavo.R;
import it.android.lorlavo.components.user.BaseLoginFragment;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Changes the account's phone number: the new number is verified by SMS through the phone dialogs
 * of BaseLoginFragment, then the sign-in token goes to the server, which stores the verified
 * number. The host activity finishes with RESULT_OK on success.
 */
public class ChangeUserPhoneNumberFragment extends BaseLoginFragment {

    private Unbinder unbinder;

    public static ChangeUserPhoneNumberFragment newInstance() {
        return new ChangeUserPhoneNumberFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_user_phone_number_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setOnAccountKitLogin(token -> {
            addSubscription(apiCall(() -> new UserApi().verifyWithAccountKit(token))
                .subscribe(result -> {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }, e -> {
                    Timber.e(e);
                    hideDialog();
                    showGenericError();
                }));
            return Unit.INSTANCE;
        });
    }

    @OnClick(R.id.change)
    public void onGoOnClick() {
        loginWithAccountKit(null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
