/*
 * Loads the current user's events from the user API and shows them through EventsAdapter, adding
 * sticky headers that separate past events from scheduled ones. When a row's button is pressed,
 * the adapter calls back here, and the chosen Action is passed to an ActionHandler with the host
 * activity.
 */
package it.android.lorlavo.components.events;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.Event;
import com.lorlavo.sdk.models.EventsResult;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.Flowable;

import it.android.lorlavo.components.actions.ActionHandler;
import it.android.lorlavo.ui.AppListFragment;

import java.util.ArrayList;

public class EventsFragment extends AppListFragment<Event> implements EventsAdapter.EventClickListener {

    public static EventsFragment newInstance() {
        Bundle args = new Bundle();
        EventsFragment fragment = new EventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Flowable<Iterable<Event>> retrieveData() {
        // Takes the generic API result, casts it to EventsResult and emits its item list as the
        // data for the base list fragment.
        return apiCall(() -> new UserApi().getEvents())
                .map(result -> ((EventsResult) result).getItems());
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<Event> dataList) {
        return new EventsAdapter(dataList, this);
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        // The base configuration runs first, and the decoration is built from the adapter that
        // recyclerView.getAdapter returns at this point; that adapter is cast to the sticky-header
        // interface, which EventsAdapter implements.
        super.configureRecyclerView(recyclerView);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) recyclerView.getAdapter());
        recyclerView.addItemDecoration(headersDecoration);
    }

    @Override
    public void onActionClick(Action action) {
        new ActionHandler().handle(getActivity(), action);
    }
}
