/*
 * Form for retracting a match: the user types a reason and must tick a confirmation checkbox
 * before the cancel button sends the retract request. The button is disabled while the request
 * runs. Success sets RESULT_OK and finishes the host activity. A form-validation error shows the
 * reason error on its input wrapper. The views and click handlers are bound in onViewCreated, and
 * both handlers rely on that binding.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.forms.MatchRetractForm;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

import timber.log.Timber;

public class MatchRetractFragment extends AppBaseFragment {

    private static final String MATCH_ID = "match_id";

    @BindView(R.id.wrapper)
    TextInputLayout reasonWrapper;

    @BindView(R.id.et_annulment)
    TextInputEditText reason;

    @BindView(R.id.checkBox)
    AppCompatCheckBox checkBox;

    @BindView(R.id.alert)
    View alert;

    @BindView(R.id.cancel)
    View cancel;

    public static MatchRetractFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID, matchId);

        MatchRetractFragment f = new MatchRetractFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.match_retract_fragment, container , false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated fields and both click handlers to this view.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.checkBox)
    public void onCheckboxClick() {
        // Ticking the box clears the warning. Unticking it leaves the state as it is until the
        // next submit.
        if (checkBox.isChecked()) {
            alert.setVisibility(View.GONE);
            checkBox.setError(null);
        }
    }

    @OnClick(R.id.cancel)
    public void onAnnulClick() {
        String matchId = getArguments().getString(MATCH_ID);

        // If the box is unticked, it is marked with an error, the alert is shown and no request is
        // sent.
        if (!checkBox.isChecked()) {
            checkBox.setError(getString(R.string.mandatory_field));
            alert.setVisibility(View.VISIBLE);

            return;
        }
        else {
            checkBox.setError(null);
            alert.setVisibility(View.GONE);
        }

        // The button is disabled to block repeat submits and re-enabled in both callbacks. A false
        // result also re-enables it but leaves the screen open.
        cancel.setEnabled(false);

        boolApiCall(() -> new MatchesApi().retract(matchId, reason.getText().toString()))
            .subscribe(result -> {
                cancel.setEnabled(true);

                if (!result.isTrue()) {
                    return;
                }
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }, e -> {
                Timber.e(e);
                cancel.setEnabled(true);

                // Only a form-validation failure shows a message, on the reason field. Other
                // errors are only logged.
                if (e instanceof InvalidFormException) {
                    MatchRetractForm form = (MatchRetractForm) ((InvalidFormException) e).getForm();
                    UiUtils.INSTANCE.handleError(reasonWrapper, form.getReason());
                }
            });
    }
}
