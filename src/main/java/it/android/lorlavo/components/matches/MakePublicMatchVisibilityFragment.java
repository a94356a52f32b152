/*
 * Shows only the public option of the match visibility screen and, on proceed, calls
 * MatchesApi.makeMatchPublic for one match. The match id travels in the fragment arguments from
 * newInstance to onCreate. proceed sends the id and the checkbox state, finishes the activity with
 * RESULT_OK on a true answer, and shows the form error for the unreliable field when the form is
 * rejected.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.forms.MakePublicFormError;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;

import it.android.lorlavo.R;

public class MakePublicMatchVisibilityFragment extends MatchVisibilityFragment {

    private static final String MATCH_ID = "match_id";

    private String matchId;

    public static MakePublicMatchVisibilityFragment newInstance(String matchId) {
        MakePublicMatchVisibilityFragment fragment = new MakePublicMatchVisibilityFragment();
        Bundle args = new Bundle();
        args.putString(MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments matchId stays null, and proceed passes it on as null.
        if(getArguments() == null) return;
        matchId = getArguments().getString(MATCH_ID);
    }

    @Override
    protected void proceed(boolean autoFillParty) {
        // The checkbox state is passed as the second argument of makeMatchPublic.
        AppCompatCheckBox acb = getView().findViewById(R.id.checkBox);
        boolApiCall(() -> new MatchesApi().makeMatchPublic(matchId, acb.isChecked()))
            .subscribe(b -> {
                // A false answer leaves the screen open with nothing changed.
                if (b.isTrue()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }, e -> {
                // Only form errors are handled here: the error label is hidden when the unreliable
                // field is valid, and otherwise shows that field's message. Other failures are
                // ignored.
                if (e instanceof InvalidFormException) {
                    InvalidFormException ex = (InvalidFormException) e;
                    MakePublicFormError makePublicFormError = (MakePublicFormError) ex.getForm();
                    if(makePublicFormError.getUnreliable().isValid()) {
                        formError.setVisibility(View.GONE);
                    } else {
                        formError.setVisibility(View.VISIBLE);
                        formError.setText(makePublicFormError.getUnreliable().getError());
                    }
                }
            });
    }

    @Override
    protected void setUI() {
        // Only the public option is shown here.
        publicBoarders.setVisibility(View.GONE);
        privateBoarders.setVisibility(View.GONE);
        getView().findViewById(R.id.private_view).setVisibility(View.GONE);
        setPublicUI();
    }
}
