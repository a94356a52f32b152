/*
 * One step of a match form in which the user picks a private or a public match. MatchFormValues
 * arrive as a JSON argument and are rebuilt in onCreate. The views are bound in onCreateView, and
 * onViewCreated then shows the private panel by default. The two border views switch panels.
 * Proceed or confirm writes the visibility and the reliable-players flag into the form values,
 * then pushes MatchSummaryFragment with them.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlavo.sdk.models.MatchFormValues;
import com.google.gson.Gson;

import it.android.lorlavo.R;
import it.android.lorlavo.components.widgets.BoarderView;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

public class MatchVisibilityFragment extends AppBaseFragment {
    private final static String MATCH_FORM_VALUES = "match_form_values";
    public static String TAG = "MatchVisibilityFragment";

    public @BindView(R.id.form_error)
    TextView formError;
    @BindView(R.id.private_match)
    View privateMatch;
    @BindView(R.id.public_match)
    View publicMatch;
    protected MatchFormValues matchFormValues;
    private Unbinder unbinder;
    @BindView(R.id.public_view)
    BoarderView publicBoarders;
    @BindView(R.id.private_view)
    BoarderView privateBoarders;
    @BindView(R.id.checkBox)
    AppCompatCheckBox blockUnreliable;

    /**
     * Gson turns the values into a string argument, so the fragment can be recreated from its
     * arguments. The fragment then works on its own deserialized copy, not on the caller's object.
     */
    public static MatchVisibilityFragment newInstance(MatchFormValues matchFormValues) {
        Bundle b = new Bundle();
        b.putString(MATCH_FORM_VALUES, new Gson().toJson(matchFormValues));

        MatchVisibilityFragment fragment = new MatchVisibilityFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, matchFormValues stays null.
        if (getArguments() == null)
            return;

        matchFormValues = new Gson().fromJson(getArguments().getString(MATCH_FORM_VALUES),
                MatchFormValues.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_visibility_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI();
    }

    /**
     * Protected so that subclasses can choose a different starting panel. This class starts with
     * the private one.
     */
    protected void setUI() {
        setPrivateUI();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.match_type));
    }


    @OnClick(R.id.private_view)
    public void onPrivateViewClick() {
        setPrivateUI();
    }

    @OnClick(R.id.info)
    public void onInfoClick() {
        UiUtils.INSTANCE.getInfoDialog(getActivity(),
                null,
                getString(R.string.match_public_unreliable_info_dialog)
        ).show();
    }

    /**
     * The proceed button saves the match as private, and the confirm button saves it as public.
     */
    @OnClick(R.id.proceed)
    public void onProceedClick() {
        proceed(true);
    }

    @OnClick(R.id.public_view)
    public void onPublicViewClick() {
        setPublicUI();
    }

    @OnClick(R.id.confirm)
    public void onConfirmClick() {
        proceed(false);
    }

    /**
     * For a private match the reliable-players requirement is always forced to false, whatever the
     * checkbox shows. For a public match it copies the checkbox. For example, confirm with the box
     * ticked gives private false and reliable true, while proceed gives private false, reliable
     * false.
     */
    protected void proceed(boolean isPrivate) {
        matchFormValues.setPrivate(isPrivate);
        if (!isPrivate)
            matchFormValues.setReliablePlayersRequired(blockUnreliable.isChecked());
        else
            matchFormValues.setReliablePlayersRequired(false);

        // The summary receives the same values object, changed in place above.
        addFragment(
                MatchSummaryFragment.newInstance(matchFormValues),
                MatchSummaryFragment.TAG);
    }

    /**
     * Shows exactly one panel and highlights its border. setPublicUI is the mirror image of this
     * method.
     */
    protected void setPrivateUI() {
        privateMatch.setVisibility(View.VISIBLE);
        publicMatch.setVisibility(View.GONE);
        publicBoarders.setActive(false);
        privateBoarders.setActive(true);
    }

    protected void setPublicUI() {
        privateMatch.setVisibility(View.GONE);
        publicMatch.setVisibility(View.VISIBLE);
        publicBoarders.setActive(true);
        privateBoarders.setActive(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. A new view will be bound again on the next
        // onCreateView.
        unbinder.unbind();
    }
}
