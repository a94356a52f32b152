/*
 * Form step for a private match. newInstance serialises the form values to JSON in the arguments,
 * and onCreate reads them back into a fresh object. Tapping proceed sets the visibility flags on
 * that object and passes it to the summary step. ButterKnife binds the layout in onCreateView, and
 * the matching unbind runs in onDestroyView.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlavo.sdk.models.MatchFormValues;
import com.google.gson.Gson;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;

/**
 * Form step for a private match: proceeding marks the match private and moves on to the summary.
 * Its layout is also the private panel included by MatchVisibilityFragment.
 */
public class PrivateMatchFragment extends AppBaseFragment {
    /**
     * Argument key for the JSON form values. It has the same text as the key in
     * PublicMatchFragment.
     */
    private final static String MATCH_FORM_VALUES = "match_form_values";

    private MatchFormValues matchFormValues;
    private Unbinder unbinder;

    public static PrivateMatchFragment newInstance(MatchFormValues matchFormValues) {
        Bundle b = new Bundle();
        // Serialised with Gson so the values fit in a Bundle and survive the fragment being
        // recreated from its arguments.
        b.putString(MATCH_FORM_VALUES, new Gson().toJson(matchFormValues));

        PrivateMatchFragment fragment = new PrivateMatchFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation parses a new object, so changes made on proceed live only in this instance
        // until they are handed on.
        matchFormValues = new Gson().fromJson(getArguments().getString(MATCH_FORM_VALUES),
                MatchFormValues.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.private_match_fragment, container, false);
        // Kept so onDestroyView can release the bindings made for this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A private match never requires reliable players.
     */
    @OnClick(R.id.proceed)
    public void onProceedClick() {
        matchFormValues.setPrivate(true);
        matchFormValues.setReliablePlayersRequired(false);

        // MatchSummaryFragment.newInstance serialises the values again, so the summary gets a
        // snapshot with the flags set here.
        addFragment(
                MatchSummaryFragment.newInstance(matchFormValues),
                MatchSummaryFragment.TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown; the next onCreateView binds again and replaces the
        // unbinder.
        unbinder.unbind();
    }
}
