/*
 * Phone-number step of the login flow. Taps on the continue view are debounced, then a boards
 * request is made. Success replaces the screen with the phone verification code screen; failure
 * shows the generic error. The click subscription lives in its own Disposable, which onDestroyView
 * disposes before unbinding the views.
 */
package it.android.lorlavo.components.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.BoardsApi;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;

import java.util.concurrent.TimeUnit;

public class InsertNumberFragment extends AppBaseFragment {

    public static final String TAG = "InsertNumberFragment";

    @BindView(R.id.go_on) View button;

    private Unbinder unbinder;

    /**
     * Held here rather than through addSubscription, so this fragment itself must dispose it in
     * onDestroyView.
     */
    private Disposable clicksDisposable;

    public static InsertNumberFragment newInstance() {

        Bundle args = new Bundle();

        InsertNumberFragment fragment = new InsertNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.insert_number_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.login_insert_number);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // debounce waits for 800 ms of no further clicks. For example, three taps 300 ms apart
        // give one event 800 ms after the last tap. debounce emits on another scheduler, so
        // observeOn brings the event back to the main thread before the button is touched.
        clicksDisposable = RxView
            .clicks(button)
            .debounce(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((event) -> {
                // Disabled while the request runs and re-enabled when it completes or fails.
                button.setEnabled(false);

                // The returned Result is not read; any successful response advances to the next
                // screen.
                apiCall(() -> new BoardsApi().getAll(1))
                    .subscribe((Result r) -> {
                        button.setEnabled(true);
                        replaceFragment(PhoneVerificationCodeFragment.newInstance(), PhoneVerificationCodeFragment.TAG);
                    }, (error -> {
                        button.setEnabled(true);
                        showGenericError();
                    }))
                ;
            });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view torn down before onViewCreated assigned the subscription.
        if (clicksDisposable != null) {
            clicksDisposable.dispose();
        }
        // Disposing before unbinding stops a late click from reaching the button after its field
        // is nulled.
        unbinder.unbind();
    }
}
