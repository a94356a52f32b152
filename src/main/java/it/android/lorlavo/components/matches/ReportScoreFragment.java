/*
 * Shows the two sides of the match being reported with their scores, lists any score suggestions,
 * and sends the entered scores to the server before moving on to the goals step. The views are
 * bound in onCreateView. The match stream from the host ReportActivity is subscribed in
 * onActivityCreated, and the latest result is kept in a field that the confirm handler reads.
 * Confirm opens ReportGoalsFragment only after the save call returns true, while the "noremember"
 * button opens it at once. A non-cancelable progress dialog covers the save call and is dismissed
 * on success, on error and in onDestroy.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchReportResult;
import com.lorlavo.sdk.models.ScoreSuggestions;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class ReportScoreFragment extends AppBaseFragment {

    @BindView(R.id.home_score)
    TextView homeScore;
    @BindView(R.id.away_score)
    TextView awayScore;
    @BindView(R.id.team1)
    TextView team1;
    @BindView(R.id.team2)
    TextView team2;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Unbinder unbinder;
    private MaterialDialog progressDialog;
    /**
     * Latest match report from the host activity; it stays null until a result with a non-null
     * report arrives, and onClickConfirm does nothing while it is null.
     */
    private MatchReportResult result;

    public ReportScoreFragment() {
    }

    /**
     * The arguments bundle is empty because the fragment takes its match from the host activity,
     * not from arguments.
     */
    public static ReportScoreFragment newInstance() {
        Bundle args = new Bundle();
        ReportScoreFragment fragment = new ReportScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.match_score_report_fragment, container, false);

        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because it needs the activity as context; setCancelable(false) stops back
        // presses from closing it while a save is running.
        progressDialog = UiUtils.INSTANCE.getProgressDialog(this.getActivity());
        progressDialog.setCancelable(false);

        // The cast requires the host to be a ReportActivity. The filter drops results without a
        // report, which lets setUI read getReport() without a null check, and stream errors are
        // only logged.
        addSubscription(((ReportActivity) getActivity()).getMatch()
                .filter(matchReportResult -> matchReportResult.getReport() != null)
                .subscribe(result -> {
                    this.result = result;
                    setUI(result);

                    // With no suggestions the RecyclerView gets no adapter and stays empty.
                    if (result.getScoreSuggestions().length == 0) {
                        return;
                    }

                    // Arrays.asList returns a fixed-size view of the array, so the entries are
                    // copied into a separate ArrayList that is passed to the adapter.
                    List<ScoreSuggestions> scores = Arrays.asList(result.getScoreSuggestions());
                    ArrayList<ScoreSuggestions> list = new ArrayList<>();
                    list.addAll(scores);

                    rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv.setAdapter(new ScoreSuggestionsAdapter(list));
                }, Timber::e));
    }

    private void setUI(MatchReportResult result) {
        team1.setText(result.getReport().getSide1().getName());
        team2.setText(result.getReport().getSide2().getName());

        homeScore.setText(result.getReport().getSide1().uiScore());
        awayScore.setText(result.getReport().getSide2().uiScore());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings when the view hierarchy is torn down.
        unbinder.unbind();
    }

    @OnClick(R.id.confirm)
    public void onClickConfirm() {
        if (result == null) {
            return;
        }
        progressDialog.show();
        // Each score is parsed from the field text into a Double, and blank or unparsable text
        // leaves it null. For example, "3" gives 3.0, while "" or "x" gives null, and a null is
        // passed to saveScores as is.
        Double home1 = null;
        Double away1 = null;
        if (!TextUtils.isEmpty(homeScore.getText().toString())) {
            try {
                home1 = Double.valueOf(homeScore.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(awayScore.getText().toString())) {
            try {
                away1 = Double.valueOf(awayScore.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These locals are copied into effectively final variables so that the lambda below can
        // capture them.
        Double homeDouble = home1;
        Double awayDouble = away1;
        // The match id is sent as a string. Only a true result moves to the goals step, and a
        // false result just closes the dialog.
        addSubscription(boolApiCall(() -> new MatchesApi().saveScores(String.valueOf(result.getMatchId()), homeDouble, awayDouble))
                .subscribe(BooleanValue -> {
                    progressDialog.dismiss();
                    if (BooleanValue.isTrue()) {
                        replaceFragment(ReportGoalsFragment.newInstance(), "ReportGoalsFragment");
                    }

                }, throwable -> {
                    Timber.e(throwable);
                    progressDialog.dismiss();
                }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing if the fragment is destroyed during a save.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.noremember)
    public void onNoRememberConfirm() {
        // Skips saving the score and goes straight to the goals step, using the same tag as after
        // a successful save.
        replaceFragment(ReportGoalsFragment.newInstance(), "ReportGoalsFragment");

    }

    @Override
    protected String getScreenName() {
        return "matches/id/report/scores";
    }

}
