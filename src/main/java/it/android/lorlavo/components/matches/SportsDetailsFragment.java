/*
 * Shows one user's statistics for a single sport and lets the counters open lists of that user's
 * matches. newInstance stores the stats as a Gson JSON string, plus the user id, in the arguments.
 * onCreate parses both back before any view exists, so the layout code can read them.
 * onViewCreated binds the click handlers, fills the counters and shows the seasons list only when
 * there are season stats. The click handlers pass userId and the sport id from the stats to a
 * match-list activity.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavo.sdk.models.UserSportStats;
import com.google.gson.Gson;

import it.android.lorlavo.R;
import it.android.lorlavo.components.structures.ScheduledMatchesActivity;
import it.android.lorlavo.ui.AppBaseFragment;

import java.util.Arrays;

public class SportsDetailsFragment extends AppBaseFragment {

    /**
     * Argument keys. The stats travel as JSON text because the Bundle is given a String, not the
     * model object.
     */
    private static final String USER_SPORTS_STATS = "user_sports_stats";
    private static final String USER_ID = "user_id";

    UserSportStats userSportStats;
    String userId;


    /**
     * Use this instead of the constructor. onCreate reads both arguments, and getArguments() would
     * be null on a fragment created without them.
     */
    public static SportsDetailsFragment newInstance(UserSportStats userSportStats, String userId) {
        Bundle args = new Bundle();
        args.putString(USER_SPORTS_STATS, new Gson().toJson(userSportStats));
        args.putString(USER_ID, userId);
        SportsDetailsFragment fragment = new SportsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt from the JSON each time the fragment is created, including after recreation,
        // since the framework keeps the arguments.
        this.userSportStats = new Gson().fromJson(getArguments().getString(USER_SPORTS_STATS), UserSportStats.class);
        this.userId = getArguments().getString(USER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.row_profile_sports_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding attaches the @OnClick methods below to both the label views and the number
        // views.
        ButterKnife.bind(this, view);
        setSportDetailsStats();
        RecyclerView list = view.findViewById(R.id.list);
        View title = view.findViewById(R.id.seasons);
        View separator = view.findViewById(R.id.separator);
        // Without season stats, the separator, title and list are hidden together. Otherwise all
        // three are shown and the list gets one row per entry of getSeasonsStats().
        if (!userSportStats.hasSeasonStats()) {
            separator.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
        } else {
            separator.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            list.setVisibility(View.VISIBLE);
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setAdapter(new SeasonDetailsAdapter(Arrays.asList(userSportStats.getSeasonsStats())));
        }
    }

    /**
     * Reads every view through getView(), which returns the layout inflated in onCreateView, so
     * this must run after that, as it does from onViewCreated.
     */
    private void setSportDetailsStats(){
        TextView n_played = getView().findViewById(R.id.n_played);
        TextView n_scheduled = getView().findViewById(R.id.n_scheduled);
        TextView n_organized = getView().findViewById(R.id.n_organized);
        TextView n_goals = getView().findViewById(R.id.n_goals);
        TextView n_mean = getView().findViewById(R.id.n_mean);
        TextView n_met = getView().findViewById(R.id.n_met);
        TextView n_mvp = getView().findViewById(R.id.n_mvp);
        TextView n_noshow = getView().findViewById(R.id.n_noshow);
        TextView n_together = getView().findViewById(R.id.n_together);
        TextView role = getView().findViewById(R.id.role);
        TextView level = getView().findViewById(R.id.level);
        ProgressBar levelBar = getView().findViewById(R.id.pb_level_profile);

        // With no role, or a role whose name is empty, the role text keeps the layout's default.
        if(userSportStats.getRole() != null && !TextUtils.isEmpty(userSportStats.getRole().getName()))
            role.setText(userSportStats.getRole().getName());
        // Both level values are truncated toward zero, not rounded: a level of 3.7 shows as "3",
        // and a bar value of 42.9 sets progress 42.
        level.setText(String.valueOf(Double.valueOf(userSportStats.getLevel()).intValue()));
        levelBar.setProgress(Double.valueOf(userSportStats.getLevelBar()).intValue());

        n_played.setText(String.valueOf(userSportStats.getPlayedMatches()));
        n_scheduled.setText(String.valueOf(userSportStats.getScheduledMatches()));
        n_organized.setText(String.valueOf(userSportStats.getOwnedMatches()));
        n_goals.setText(String.valueOf(userSportStats.getScoredPoints()));
        n_mean.setText(userSportStats.getAvgVote());
        n_met.setText(String.valueOf(userSportStats.getFacedUsers()));
        n_mvp.setText(String.valueOf(userSportStats.getMvp()));
        n_noshow.setText(String.valueOf(userSportStats.getNoShows()));
        n_together.setText(String.valueOf(userSportStats.getPlayedWithMe()));
    }

    /**
     * Scheduled matches open their own activity keyed by user and sport. The other three counters
     * share startSeasonMatchesActivity and differ only in the Kind.
     */
    @OnClick({R.id.n_scheduled, R.id.scheduled})
    public void onScheduledMatchesClick(){

        ScheduledMatchesActivity
                .startFromHome((AppCompatActivity) getActivity(), userId, userSportStats.getSport().getId());

    }

    @OnClick({R.id.n_played, R.id.played})
    public void onPlayedMatchesClick(){
        startSeasonMatchesActivity(SeasonsMatchActivity.Kind.Played);
    }

    @OnClick({R.id.n_organized, R.id.organized})
    public void onOrganizedMatchesClick(){
        startSeasonMatchesActivity(SeasonsMatchActivity.Kind.Owned);
    }

    @OnClick({R.id.n_together, R.id.together})
    public void onTogetherMatchesClick(){
        startSeasonMatchesActivity(SeasonsMatchActivity.Kind.PlayedAndMe);
    }

    /**
     * userId is parsed to an Integer here, so it must hold a decimal number. The host must be an
     * AppCompatActivity for the cast.
     */
    private void startSeasonMatchesActivity(SeasonsMatchActivity.Kind kind){
        SeasonsMatchActivity.Companion.start((AppCompatActivity) getActivity(), Integer.valueOf(userId),
                userSportStats.getSport().getId(), kind);
    }
}
