/*
 * Final wizard step: the user picks a play area and accepts the terms. The terms page is fetched
 * and its URL placed into the checkbox label as a clickable link. The location comes from an
 * autocomplete pick, the device's last known location, or the raw typed text. proceed requires the
 * checkbox, sends the address and coordinates to saveLocationTos, and finishes the activity on a
 * true answer. Debounced save clicks and the keyboard's done action both lead to proceed, and form
 * errors appear under the location field.
 */
package it.android.lorlavo.components.login;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.PagesApi;
import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.api.results.forms.SaveLocationFormError;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.models.Page;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.caldeno.android.libs.RxLocationProvider;
import io.caldeno.android.libs.models.RichLocation;
import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView;
import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LocationTosFragment extends AppBaseFragment {

    public static final String TAG = "LocationTosFragment";

    @BindView(R.id.location) PlaceAutocompleteTextView autocomplete;
    @BindView(R.id.label_city) TextInputLayout locationWrapper;
    @BindView(R.id.tos) AppCompatCheckBox tos;
    @BindView(R.id.localize_me) View localizeMe;
    @BindView(R.id.save) View create;

    private Unbinder unbinder;
    /**
     * Set by the autocomplete listener or the localize button. While it is null, proceed sends the
     * typed text with zero coordinates.
     */
    private RichLocation selectedLocation;
    private AutocompleteSessionToken token;

    public static LocationTosFragment newInstance() {

        Bundle args = new Bundle();

        LocationTosFragment fragment = new LocationTosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.location_tos_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        // A new session token is created each time the view is created.
        token = AutocompleteSessionToken.newInstance();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.login_play_area);

        // The result is cast to Page, and its URL fills both placeholders of the terms string
        // before the string is parsed as HTML. Fetch errors are only logged, leaving the label as
        // laid out.
        addSubscription(
            apiCall(() -> new PagesApi().getTerms())
            .map(result -> (Page) result)
            .subscribe((page) -> tos.setText(Html.fromHtml(getString(R.string.privacy_terms_read_and_accepted, page.getUrl(), page.getUrl()))), Timber::e)
        );
        // Without LinkMovementMethod the links in the checkbox label would render but not respond
        // to taps.
        tos.setMovementMethod(LinkMovementMethod.getInstance());

        autocomplete.setListener(richLocation -> {
            selectedLocation = richLocation;
        });

        // Each tap starts a new last-known-location request. The text is set without autocomplete,
        // and the location object is stored as the selection; failures are only logged.
        localizeMe.setOnClickListener((_view) -> {
            addSubscription(new RxLocationProvider(getActivity())
                .getLastKnownLocation()
                .subscribe((location) -> {
                    autocomplete.setTextWithoutAutocomplete(location.toString());
                    selectedLocation = location;
                },
                e -> Timber.e("Could not get any location: %s", e.getMessage()))
            );
        });

        autocomplete.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                proceed();
                return true;
            }
            return false;
        });

        handleCreate();
    }

    private void handleCreate() {
        // LATEST keeps only the newest click under backpressure, and debounce then waits 500 ms of
        // quiet. Errors in the click stream show the generic error.
        addSubscription(
            RxView
                .clicks(create)
                .toFlowable(BackpressureStrategy.LATEST)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((event) -> proceed(), (error) -> showGenericError())
        );
    }

    private void proceed() {
        // With the box unchecked, the error is shown on the checkbox and nothing is sent.
        if (!tos.isChecked()) {
            tos.setError(getString(R.string.please_accept_tos));
            return;
        }
        // Defaults used when nothing was picked: typed text with 0.0 for both coordinates.
        String location = "";
        Double lat = 0.0d;
        Double lng = 0.0d;

        // Example: picking a suggestion sends its address, lat and lng, while typing "Milano" with
        // no pick sends "Milano", 0.0, 0.0.
        if (selectedLocation != null) {
            location = selectedLocation.getAddress();
            lat = selectedLocation.getLat();
            lng = selectedLocation.getLng();
        }
        else {
            location = autocomplete.getText().toString();
        }

        tos.setError(null);

        // The lambda below needs effectively final copies of the values chosen above.
        String finalLocation = location;
        Double finalLat = lat;
        Double finalLng = lng;
        addSubscription(boolApiCall(() -> new UserApi().saveLocationTos(finalLocation, finalLat, finalLng))
            .subscribe(
                (b) -> {
                    // A false answer leaves the screen open with no message.
                    if (!b.isTrue()) return;
                    getActivity().finish();
                },
                (Throwable e) -> {
                    // Form errors show the server's address message on the location field. Other
                    // errors are logged and show the generic error.
                    if (e instanceof InvalidFormException) {
                        SaveLocationFormError form = (SaveLocationFormError) ((InvalidFormException) e).getForm();
                        UiUtils.INSTANCE.handleError(locationWrapper, form.getAddress());
                    } else {
                        Timber.e(e);
                        showGenericError();
                    }
                }
            ));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "wizard/location-tos";
    }
}
