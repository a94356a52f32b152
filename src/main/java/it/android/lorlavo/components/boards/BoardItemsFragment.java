/*
 * Shows one board's items in a reversed list and keeps it current. While started, it listens on
 * the default EventBus for new items, which go in at index 0, and for deletion events, which
 * remove the matching item. retrieveData pages by sending the id of the item at the end of the
 * list. Clicking an item runs its actions: directly when there is one, and through a chooser
 * dialog when there are several.
 */
package it.android.lorlavo.components.boards;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.api.BoardsApi;
import com.lorlavo.sdk.api.results.BoardItemsResult;
import com.lorlavo.sdk.models.BoardItem;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.Flowable;

import it.android.lorlavo.components.actions.ActionHandler;
import it.android.lorlavo.components.events.BoardItemDeletedEvent;
import it.android.lorlavo.ui.AppPaginatedListFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings ("FutureReturnValueIgnored")
public class BoardItemsFragment extends AppPaginatedListFragment<BoardItem> implements BoardItemAdapter.BoardItemClickListener {
    public static final String TAG = "BoardItemsFragment";
    public static final String ARG_BOARD_ID = "arg_board_id";

    private LinearLayoutManager linearLayoutManager;
    private BoardItemAdapter adapter;
    private StickyRecyclerHeadersDecoration decor;

    // The board id travels in the arguments bundle, so it survives fragment re-creation;
    // retrieveData reads it back for each request.
    public static BoardItemsFragment newInstance(int boardId) {
        Bundle args = new Bundle();
        args.putInt(ARG_BOARD_ID, boardId);
        BoardItemsFragment fragment = new BoardItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only between onStart and onStop means events posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBoardItemDeleted(BoardItemDeletedEvent event) {
        // The event id is turned into a string to compare with item ids. Only the first match is
        // removed, and the loop stops at once, so the list is not changed while it is still being
        // iterated.
        for (BoardItem item : adapter.getItems()) {
            if (item.getId().equals(String.valueOf(event.getId()))) {
                int indexOf = adapter.getItems().indexOf(item);
                adapter.getItems().remove(indexOf);
                adapter.notifyItemRemoved(indexOf);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(BoardItem message) {
        // With nothing loaded yet, the list is cleared and loaded afresh instead of holding just
        // this one item.
        if (adapter.getItems().isEmpty()) {
            clearItems();
            loadData();
        } else {
            adapter.getItems().add(0, message);
            adapter.notifyItemInserted(0);

            // With the reversed layout, index 0 sits at the bottom, so this keeps the new item in
            // view.
            linearLayoutManager.scrollToPosition(0);
        }
    }

    @Override
    public Flowable<Iterable<BoardItem>> retrieveData() {
        if (adapter != null) {
            ArrayList<BoardItem> items = adapter.getItems();

            // The id of the item at the end of the list is the cursor for the next page; with no
            // adapter or no items yet, null is sent instead and asks for the first page.
            if (items != null && items.size() > 0) {
                String lastId = items.get(items.size() - 1).getId();
                return apiCall(() ->
                        new BoardsApi().getMessages(getArguments().getInt(ARG_BOARD_ID), lastId))
                        .map((result) -> Arrays.asList(((BoardItemsResult) result).getItems()));
            }
        }

        return apiCall(() ->
                new BoardsApi().getMessages(getArguments().getInt(ARG_BOARD_ID), null))
                .map((result) -> Arrays.asList(((BoardItemsResult) result).getItems()));
    }

    @Override
    protected RecyclerView.LayoutManager layoutManager() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // A reverse layout draws index 0 at the bottom, as in a chat.
        linearLayoutManager.setReverseLayout(true);
        return linearLayoutManager;
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<BoardItem> items) {
        adapter = new BoardItemAdapter(items, this);
        return adapter;
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
    }

    @Override
    public void onItemClick(BoardItem item) {
        performActions(item);
    }

    private void performActions(BoardItem item) {
        // Items with no actions do nothing on click.
        if (item.getActions() == null || item.getActions().length == 0) return;

        if (item.getActions().length == 1) {
            new ActionHandler().handle(getActivity(), item.getActions()[0]);

        } else {
            BoardItemActionsFragment fragment = new BoardItemActionsFragment();
            fragment.actions = item.getActions();
            fragment.show(getFragmentManager(), "BoardItemFragment");
        }
    }

    @Override
    protected boolean reloadOnResume() {
        // No reload on resume; new and deleted items arrive through EventBus instead.
        return false;
    }
}
