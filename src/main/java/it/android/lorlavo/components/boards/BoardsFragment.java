/*
 * Lists boards page by page and opens one on tap. Each page load also posts the unread count on
 * the EventBus as a MessagesCountEvent. The floating button starts a user search and waits for its
 * result. When a user comes back, the fragment asks the server to create a board with that user,
 * shows a progress dialog meanwhile, and opens the new board on success.
 */
package it.android.lorlavo.components.boards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.api.BoardsApi;
import com.lorlavo.sdk.api.results.BoardsResult;
import com.lorlavo.sdk.models.Board;
import com.lorlavo.sdk.models.User;

import io.reactivex.Flowable;

import it.android.lorlavo.R;
import it.android.lorlavo.components.events.MessagesCountEvent;
import it.android.lorlavo.components.search.SearchUsersActivity;
import it.android.lorlavo.ui.AppPaginatedListFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@SuppressWarnings ("FutureReturnValueIgnored")
public class BoardsFragment extends AppPaginatedListFragment<Board> implements BoardAdapter.ChatClickListener {
    public static final String TAG = "BoardsFragment";
    // Request code that onActivityResult matches to recognise the search result.
    private static final int RC_SEARCH_USER = 1001;


    // Shown while a board is being created; onStop dismisses it so it does not outlive the visible
    // screen.
    private MaterialDialog progressDialog;

    public static BoardsFragment newInstance() {
        Bundle args = new Bundle();
        BoardsFragment fragment = new BoardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Flowable<Iterable<Board>> retrieveData() {
        Timber.v("retrieve Data page: %d", getPage());
        return apiCall(() -> new BoardsApi().getAll(getPage()))
                .map((result) -> {
                    BoardsResult boardsResult = ((BoardsResult) result);
                    // Posted inside map, so every page fetched updates the unread count, not only
                    // the first.
                    EventBus.getDefault().post(new MessagesCountEvent(boardsResult.getUnreadCount()));
                    return Arrays.asList(boardsResult.getBoards());
                });
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<Board> items) {
        return new BoardAdapter(items, this);
    }

    @Override
    public void onItemClick(Board board) {
        // The match id is passed here, but boards just created in onActivityResult open with null
        // in its place.
        BoardActivity.Companion.start(
                getActivity(),
                board.getId(),
                board.getTitle(),
                board.getMatchId()
        );
    }

    @Override
    public boolean useFab() {
        return true;
    }

    @Override
    public int getFabIcon() {
        return R.drawable.ic_message_new;
    }

    @Override
    public void onFabClick() {
        SearchUsersActivity.Factory.start(this, RC_SEARCH_USER);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RC_SEARCH_USER:
                // A cancelled search creates nothing.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                // The search screen returns the chosen user as JSON under the key "user".
                User user = User.fromJson(data.getStringExtra("user"));
                progressDialog = new MaterialDialog.Builder(getActivity())
                        .content(R.string.dialog_content_board_wait)
                        .progress(true, 0).build();
                progressDialog.show();

                // The dialog is dismissed whether the request succeeds or fails; apart from that,
                // a failure is ignored.
                addSubscription(apiCall(() ->
                        new BoardsApi().create(user.getId()))
                        .map((result) -> (Board) result)
                        .subscribe(
                                (board) -> {
                                    progressDialog.dismiss();
                                    BoardActivity.Companion.start(
                                            getActivity(),
                                            board.getId(),
                                            board.getTitle(),
                                            null);
                                }, (throwable) -> {
                                    progressDialog.dismiss();
                                }));

                break;
            default:
                break;
        }
    }

    @Override
    protected boolean reloadOnResume() {
        // Returns true, unlike BoardItemsFragment, which relies on EventBus updates instead.
        return true;
    }

    @Override
    protected String getScreenName() {
        return "boards";
    }
}
