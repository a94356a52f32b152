/*
 * Hosts the grades list for one match inside a MatchActivity. It subscribes to the activity's
 * grade and match streams, copies each combined result into items and match, then updates the
 * adapter's match and calls loadData; retrieveData hands the items list back to the base list.
 * Until players arrive the list holds a single null entry, which makes GradesAdapter show its
 * placeholder row. The subscription lasts from onActivityCreated to onDestroyView, and returning
 * from the report screen asks the activity to reload the match.
 */
package it.android.lorlavo.components.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Player;
import com.lorlavo.sdk.models.User;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import it.android.lorlavo.components.user.ProfileActivity;
import it.android.lorlavo.sdk.nulls.NullMatch;
import it.android.lorlavo.ui.AppListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class GradesFragment extends AppListFragment<Player>
        implements GradesAdapter.GradesClickListener {

    private static final String MATCH_ID = "arg_match_id";
    private static final int REQUEST_CODE_OK = 1;
    private static final int RC_REPORT = 1001;
    private GradesAdapter gradesAdapter;
    private Disposable gradesSubscription;

    ArrayList<Player> items = new ArrayList<>();
    Match match;

    public static GradesFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID, matchId);
        GradesFragment fragment = new GradesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Flowable<Iterable<Player>> retrieveData() {
        // An empty list gets one null entry, so the adapter's isEmpty check yields a placeholder
        // row instead of no rows.
        if (items.size() == 0) {
            items.add(null);
        }
        // fromCallable reads items when subscribed, so it returns the list as it is at that
        // moment, not as it was when this method ran.
        return Flowable.fromCallable(new Callable<Iterable<Player>>() {
            @Override
            public Iterable<Player> call() throws Exception {
                return items;
            }
        });
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<Player> items) {
        // The adapter binds its placeholder row before the first load, so the list needs one.
        if (items.size() == 0) {
            items.add(null);
        }
        gradesAdapter = new GradesAdapter(items, match, this);
        return gradesAdapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must be a MatchActivity; the cast throws otherwise.
        MatchActivity activity = (MatchActivity) getActivity();
        // combineLatest emits only after both streams have emitted at least once, and again on
        // each new value from either; NullMatch values are dropped before combining.
        gradesSubscription = Observable.combineLatest(
                activity.getGradesObservable(),
                activity.getMatchObservable().filter(match -> !(match instanceof NullMatch)),
                (players, match) -> {
                    // Each combined result replaces the previous players rather than adding to
                    // them.
                    items.clear();
                    items.addAll(Arrays.asList(players));
                    this.match = match;
                    return true;
                }
        )
        .filter(m -> match != null)
        .subscribe(i -> {
            // gradesAdapter is assigned in getAdapter, so getAdapter must have run before the
            // first combined value arrives.
            gradesAdapter.setMatch(match);
            loadData();
        }, Timber::e);
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops updates once the view is gone, so the callback no longer touches
        // the adapter.
        if (gradesSubscription != null) {
            gradesSubscription.dispose();
            gradesSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onButtonVoteClick(View view) {
        // The request code lets onActivityResult recognize the return from the report screen.
        ReportActivity.start(this, match.getId(), RC_REPORT);
    }

    @Override
    public void onPlayerClick(User user) {
        ProfileActivity.Companion.start(getActivity(), user.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The match is reloaded whatever result code the report screen returned.
        if (requestCode == RC_REPORT) {
            ((MatchActivity) getActivity()).loadMatchData(false);
        }
    }

    @Override
    protected String getScreenName() {
        return "matches/id/grades";
    }
}
