/*
 * A paginated list of matches, optionally limited to one date. Each page comes from MatchesApi.
 * The result is then posted on EventBus twice, as itself for the parent tab's icons and as a
 * MessagesCountEvent carrying its unread message boards. Only after that is it turned into the
 * list the adapter shows. Tapping a match opens it, and the FAB starts a new one.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchItemsResult;
import com.lorlavo.sdk.models.Match;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.Flowable;

import it.android.lorlavo.R;
import it.android.lorlavo.components.events.MessagesCountEvent;
import it.android.lorlavo.ui.AppPaginatedListFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MatchesListFragment extends AppPaginatedListFragment<Match>
        implements MatchAdapter.MatchClickListener {
    public static final String ARG_DATE = "date";

    /**
     * Empty or null when no date filter is set. It is passed to the API as is.
     */
    private String date;

    public static MatchesListFragment newInstance(String date) {
        Bundle b = new Bundle();
        b.putString(ARG_DATE, date);
        MatchesListFragment fragment = new MatchesListFragment();
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            date = getArguments().getString(ARG_DATE);
        }

        // A non-empty date in saved state takes priority over the argument. An empty one leaves
        // the argument's value in place.
        if (savedInstanceState != null &&
                !TextUtils.isEmpty(savedInstanceState.getString(ARG_DATE))) {
            date = savedInstanceState.getString(ARG_DATE);
        }

    }

    @Override
    public Flowable<Iterable<Match>> retrieveData() {
        Timber.v("retrieving data");
        // Each call fetches the current page for the same date. The steps below run in order on
        // every page.
        return apiCall(
                () -> new MatchesApi().get(getPage(), date)
        ).
                map(result -> (MatchItemsResult) result).
                        map(result -> {
                            // Posted once per loaded page. MatchesFragment uses it to switch its
                            // date and filter icons.
                            EventBus.getDefault().post(result);
                            EventBus.getDefault().post(new MessagesCountEvent(result.getUnreadMessageBoards()));
                            return result;
                                }).
                        map(result -> Arrays.asList(result.getItems()));
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<Match> items) {
        return new MatchAdapter(getResources(), items, this);
    }

    @Override
    protected boolean reloadOnResume() {
        // No reload on resume. The parent replaces this fragment whenever the query has to change.
        return false;
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // The sticky headers come from the adapter already attached to the recycler. If that
        // adapter does not implement StickyRecyclerHeadersAdapter, the cast fails.
        recyclerView.addItemDecoration(
                new StickyRecyclerHeadersDecoration(
                        (StickyRecyclerHeadersAdapter) recyclerView.getAdapter()));
    }

    @Override
    public boolean useFab() {
        return true;
    }

    @Override
    public void onFabClick() {
        NewMatchActivity.Companion.start(getActivity());
    }

    @Override
    public void onMatchClicked(Match item) {
        // The numeric id is passed to MatchActivity as a string.
        MatchActivity.start(getActivity(), String.valueOf(item.getId()));
    }

    @Override
    public int getFabIcon() {
        return R.drawable.ic_add;
    }



}
