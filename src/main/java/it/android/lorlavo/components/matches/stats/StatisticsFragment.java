/*
 * Shows the two sides of one match next to each other. newInstance stores the match id in the
 * arguments, and onCreate reads it back. onCreateView inflates the layout, binds the views with
 * ButterKnife and starts a MatchesApi detail request through apiCall. The result goes to
 * setStatistics, which fills the views ending in 1 from side 1 and those ending in 2 from side 2;
 * errors are only logged with Timber. onDestroyView releases the bindings held in unbinder.
 */
package it.android.lorlavo.components.matches.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchDetailResult;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.SideRole;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;

import timber.log.Timber;

public class StatisticsFragment extends AppBaseFragment {

    @BindView(R.id.pnumber1)
    TextView pnumber1;
    @BindView(R.id.pnumber2)
    TextView pnumber2;
    @BindView(R.id.pb1)
    ProgressBar pb1;
    @BindView(R.id.pb2)
    ProgressBar pb2;
    @BindView(R.id.team1)
    TextView team1;
    @BindView(R.id.team2)
    TextView team2;
    @BindView(R.id.level1)
    TextView level1;
    @BindView(R.id.level2)
    TextView level2;
    @BindView(R.id.pred1)
    TextView pred1;
    @BindView(R.id.pred2)
    TextView pred2;
    @BindView(R.id.quot1)
    TextView quot1;
    @BindView(R.id.quot2)
    TextView quot2;

    @BindView(R.id.gk1)
    TextView gk1;
    @BindView(R.id.gk2)
    TextView gk2;
    @BindView(R.id.def1)
    TextView def1;
    @BindView(R.id.def2)
    TextView def2;
    @BindView(R.id.mf1)
    TextView mf1;
    @BindView(R.id.mf2)
    TextView mf2;
    @BindView(R.id.str1)
    TextView str1;
    @BindView(R.id.str2)
    TextView str2;

    private static final String MATCH_ID = "match_id";
    private String matchId;
    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroyView, so the view fields
     * are non-null only between those two calls.
     */
    private Unbinder unbinder;

    public StatisticsFragment() {
    }

    public static StatisticsFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID, matchId);
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, matchId stays null instead of failing here, and the detail request is
        // then made with a null id.
        if (getArguments() == null) return;
        matchId = getArguments().getString(MATCH_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.statistics_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The request is sent again on every view creation, so a recreated view fetches the detail
        // again; the map step casts the generic result to MatchDetailResult.
        this.apiCall(() -> {
            return new MatchesApi().getDetail(matchId);
        }).map(r -> {
            return (MatchDetailResult) r;
        }).subscribe(this::setStatistics, Timber::e);

        return view;
    }

    /**
     * Both sides need non-null stats with a non-null average level, bar level and quotation, and
     * at least four roles; otherwise this throws partway and the views after that point stay
     * unfilled.
     */
    private void setStatistics(MatchDetailResult result) {
        Match m = result.getMatch();

        team1.setText(m.getSide1().getName());

        Double level1Double = m.getSide1().getStats().getAvgLevel();
        Double level1Double2 = m.getSide1().getStats().getAvgLevelBar();

        // The average level is truncated, not rounded, so 7.9 shows as 7 in both the number and
        // level labels; the bar uses the separate bar value, truncated the same way.
        pnumber1.setText(String.valueOf(level1Double.intValue()));
        pb1.setProgress(level1Double2.intValue());
        level1.setText(String.valueOf(level1Double.intValue()));

        int predDouble = m.getSide1().getStats().getPrediction();
        // A prediction of 65 shows as "65%"; the concatenation already yields a String, so
        // String.valueOf changes nothing.
        pred1.setText(String.valueOf(predDouble+"%"));

        Double quotDouble = m.getSide1().getStats().getQuotation();
        // The quotation uses Double's string form, so 1.5 shows as "1.5" and 2 shows as "2.0".
        quot1.setText(String.valueOf(quotDouble));


        // Roles are matched by position only: indexes 0 to 3 fill gk1, def1, mf1 and str1 in that
        // order, so the order of the array decides which count goes where.
        SideRole[] roles1 = m.getSide1().getStats().getRoles();
        SideRole r1 = roles1[0];
        gk1.setText(String.valueOf(r1.getPlayersCount()));
        r1 = roles1[1];
        def1.setText(String.valueOf(r1.getPlayersCount()));
        r1 = roles1[2];
        mf1.setText(String.valueOf(r1.getPlayersCount()));
        r1 = roles1[3];
        str1.setText(String.valueOf(r1.getPlayersCount()));

        // Side 2 goes through the same steps and fills the views ending in 2.
        team2.setText(m.getSide2().getName());

        Double level2Double = m.getSide2().getStats().getAvgLevel();
        Double level2Double2 = m.getSide2().getStats().getAvgLevelBar();

        pnumber2.setText(String.valueOf(level2Double.intValue()));
        pb2.setProgress(level2Double2.intValue());
        level2.setText(String.valueOf(level2Double.intValue()));

        int predDouble2 = m.getSide2().getStats().getPrediction();
        pred2.setText(String.valueOf(predDouble2+"%"));

        Double quotDouble2 = m.getSide2().getStats().getQuotation();
        quot2.setText(String.valueOf(quotDouble2));

        SideRole[] roles2 = m.getSide2().getStats().getRoles();
        SideRole r2 = roles2[0];
        gk2.setText(String.valueOf(r2.getPlayersCount()));
        r2 = roles2[1];
        def2.setText(String.valueOf(r2.getPlayersCount()));
        r2 = roles2[2];
        mf2.setText(String.valueOf(r2.getPlayersCount()));
        r2 = roles2[3];
        str2.setText(String.valueOf(r2.getPlayersCount()));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs once the host activity exists, so getActivity is non-null here.
        getActivity().setTitle(R.string.statistics);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; onDestroyView runs once per created view, so each Unbinder
        // is used only once.
        unbinder.unbind();
    }
}
