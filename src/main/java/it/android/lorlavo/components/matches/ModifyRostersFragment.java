package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlavo.sdk.api.MatchesApi;
import com.google.gson.Gson;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Player;

import it.android.lorlavo.components.matches.stats.StatisticsActivity;
import it.android.lorlavo.databinding.ModifyRostersFragmentBinding;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.ApiCallUtils;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * The organiser's roster editor. Tapping one player on each side swaps them (NewRosterAdapter in
 * edit mode), balance asks the server for balanced rosters, and confirm saves the rosters and
 * closes the screen with RESULT_OK.
 */
public class ModifyRostersFragment extends AppBaseFragment implements NewRosterAdapter.RoasterClickListener {
    private static final String MATCH = "match";

    private ModifyRostersFragmentBinding binding;
    /**
     * Holds the one match being edited, as NewRosterAdapter expects.
     */
    private final ArrayList<Match> items = new ArrayList<>();
    private NewRosterAdapter adapter;

    /**
     * The match arrives as JSON, as ModifyRostersActivity received it.
     */
    public static ModifyRostersFragment newInstance(String match) {
        Bundle args = new Bundle();
        args.putString(MATCH, match);
        ModifyRostersFragment fragment = new ModifyRostersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModifyRostersFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items.clear();
        items.add(new Gson().fromJson(getArguments().getString(MATCH), Match.class));
        adapter = new NewRosterAdapter(items, this, true);

        // Two columns: the two header rows span both, then the sides sit left and right.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position >= 2) ? 1 : 2;
            }
        });
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(adapter);

        binding.confirm.setOnClickListener(v -> save());
        loadRosters(() -> new MatchesApi().getRosters(getMatch()));
    }

    private Match getMatch() {
        return items.get(0);
    }

    /**
     * Both roster calls fill the sides of the same match object and return it.
     */
    private void loadRosters(ApiCallUtils.Api api) {
        addSubscription(apiCall(api).subscribe(result -> {
            items.set(0, (Match) result);
            // notifyDataSetChanged makes the adapter rebuild its player list from the sides.
            adapter.notifyDataSetChanged();
        }, Timber::e));
    }

    private void save() {
        addSubscription(boolApiCall(() -> new MatchesApi().saveRosters(getMatch())).subscribe(result -> {
            if (!result.isTrue()) return;
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }, Timber::e));
    }

    @Override
    public void onBalanceClick() {
        loadRosters(() -> new MatchesApi().getBalancedRosters(getMatch()));
    }

    @Override
    public void onStatisticsClick(View anchor) {
        StatisticsActivity.start(getContext(), getMatch());
    }

    /**
     * In edit mode the adapter handles player taps itself (as swaps); the rows below never show.
     */
    @Override
    public void onSubstituteClick(Player player) {
    }

    @Override
    public void onRequestInvite(View anchor) {
    }

    @Override
    public void onSubscribeClick(Player player) {
    }

    @Override
    public void onPlayerClick(Player player) {
    }

    @Override
    public void onEnrollFriendClick(Player player) {
    }

    @Override
    protected String getScreenName() {
        return "matches/id/rosters";
    }
}
