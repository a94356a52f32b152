/*
 * Shows one board's conversation: a child fragment listing its messages, a text field with a send
 * button, and a notice banner with up to two action buttons. The board id and a name come from the
 * arguments. The board detail is then fetched asynchronously to set the title, the banner and the
 * board menu action. Messages reload when the screen starts inside BoardActivity, when it becomes
 * visible in a view pager, and when a new-message event for this board arrives while the event bus
 * registration from onStart to onStop is active. Sending swaps the button for a progress view,
 * posts the created item on the event bus and clears the field.
 */
package it.android.lorlavo.components.boards;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.BoardsApi;
import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.Board;
import com.lorlavo.sdk.models.BoardItem;
import com.lorlavo.sdk.models.UiNotice;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.caldeno.android.ui.FragmentVisibleOnViewPager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.android.lorlavo.R;
import it.android.lorlavo.components.actions.ActionHandler;
import it.android.lorlavo.components.events.NewMessageReceivedEvent;
import it.android.lorlavo.components.matches.MatchActivity;
import it.android.lorlavo.ui.AppBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BoardDetailFragment extends AppBaseFragment implements FragmentVisibleOnViewPager {

    public static final String TAG = "BoardDetailFragment";
    private static final String ARG_NAME = "arg_name";
    private static final String ARG_BOARD_ID = "arg_board_id";
    protected int boardId;
    private String boardName;

    private Unbinder unbinder;
    @BindView(R.id.message) EditText message;
    @BindView(R.id.send) AppCompatImageButton send;
    @BindView(R.id.pb_sending) View progressSending;
    @BindView(R.id.action1) AppCompatButton action1;
    @BindView(R.id.action2) AppCompatButton action2;
    @BindView(R.id.notice_description) TextView noticeDescription;
    @BindView(R.id.banner) View banner;
    private Board board;

    /**
     * Values go through the argument bundle so they survive the fragment being recreated by the
     * system.
     */
    public static BoardDetailFragment newInstance(int boardId, String fubleiName) {
        Bundle args = new Bundle();
        args.putString(ARG_NAME, fubleiName);
        args.putInt(ARG_BOARD_ID, boardId);
        BoardDetailFragment fragment = new BoardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the early return, so the menu appears even when no arguments were given.
        setHasOptionsMenu(true);
        if (getArguments() == null) return;
        // A missing id yields -1, while missing arguments leave boardId at 0 and boardName null.
        boardId = getArguments().getInt(ARG_BOARD_ID, -1);
        boardName = getArguments().getString(ARG_NAME, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.chat_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Outside BoardActivity the list is loaded only when onVisibleInViewPager is called.
        if (getActivity() instanceof BoardActivity)
            loadMessages();
        handleSendEnabledStatus();
        handleSend();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(NewMessageReceivedEvent event) {
        // Events for other boards are ignored; a match replaces the child list fragment, which
        // reloads the messages.
        if (event.getBoardId() != boardId) {
            Timber.v("Not reloading since the message refers to another board.");
            return;
        }
        loadMessages();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The banner, title and board action depend on the fetched detail, which is requested only
        // inside BoardActivity; the action button listeners are attached in every host.
        if (getActivity() instanceof BoardActivity)
            loadBanner();
        action1.setOnClickListener(actionClickListener);
        action2.setOnClickListener(actionClickListener);
    }

    protected void loadBanner() {
        // The response is cast to Board, and a failure is only logged, leaving the banner and the
        // menu action as they were.
        addSubscription(apiCall(() -> new BoardsApi().getBoardDetail(boardId))
                .map(r -> (Board)r)
                .subscribe(this::manageBanner, Timber::e)
        );
    }

    /**
     * Storing the board enables the menu action, and invalidating the menu makes
     * onPrepareOptionsMenu apply the new title.
     */
    private void manageBanner(Board board) {
        this.board = board;
        boardName = board.getTitle();
        getActivity().invalidateOptionsMenu();
        if (board.hasNoticeOnShow()) {
            setupBanner(board.getNoticeOnShow());
        } else {
            banner.setVisibility(View.GONE);
        }
        // Tapping the field shows the typing notice only if the board has one and no banner is
        // visible, then marks it as shown on the board.
        message.setOnClickListener(view -> {
            if (board.hasNoticeOnTyping() && banner.getVisibility() != View.VISIBLE) {
                setupBanner(board.getNoticeOnTyping());
                board.setNoticeOnTypingAsShown();
            }
        });
    }

    private void setupBanner(UiNotice notice) {
        banner.setVisibility(View.VISIBLE);
        setupBannerContent(notice);
        setupBannerBackground(notice);
        setupBannerActions(notice);
    }

    private void setupBannerContent(UiNotice notice) {
        noticeDescription.setText(notice.getBody());
    }

    /**
     * Three cases: no actions hides both buttons, exactly two shows both, and any other count
     * shows only the first. For example, one action leaves action1 visible and action2 gone. Each
     * button's tag holds its Action for actionClickListener.
     */
    private void setupBannerActions(UiNotice notice) {
        if (!notice.hasActions()) {
            action1.setVisibility(View.GONE);
            action2.setVisibility(View.GONE);
        } else if (notice.getActionsCount() == 2) {
            action1.setVisibility(View.VISIBLE);
            action2.setVisibility(View.VISIBLE);

            action1.setText(notice.getFirstActionLabel());
            action1.setTag(notice.getFirstAction());
            action2.setText(notice.getSecondActionLabel());
            action2.setTag(notice.getSecondAction());
        } else {
            action1.setVisibility(View.VISIBLE);
            action2.setVisibility(View.GONE);

            action1.setTag(notice.getFirstAction());
            action1.setText(notice.getFirstActionLabel());
        }
    }

    private void setupBannerBackground(UiNotice notice) {
        // Errors and warnings share the red alert styling; every other notice gets the blue one.
        if (notice.isError() || notice.isWarning()) {
            banner.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_red));
            noticeDescription.setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_text));
            action1.setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_text));
            action2.setTextColor(ContextCompat.getColor(getActivity(), R.color.alert_text));
        } else {
            banner.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_blue));
            noticeDescription.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_light));
            action1.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            action2.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This title from the arguments is later replaced by the board's own title once the detail
        // arrives.
        if (!TextUtils.isEmpty(boardName) && getActivity() instanceof BoardActivity)
            getActivity().setTitle(boardName);
    }

    private void handleSendEnabledStatus() {
        // The send button is clickable only while the field has text; the filter skips events
        // after unbind has nulled the button.
        addSubscription(
            RxTextView.textChanges(message)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(charSequence -> send != null)
                    .subscribe(charSequence -> send.setClickable(charSequence.length() > 0))
        );
    }

    private void  handleSend() {
        // Each click shows the progress view, and switchMap sends the field's current text,
        // dropping a pending send if a new click arrives. retry(3) resubscribes to the clicks
        // after a failure without resending, so the button keeps working. The fourth failure
        // reaches the final error handler, which ends the pipeline.
        addSubscription(RxView.clicks(send)
                .doOnNext(o -> showSendingMessage(true))
                .doOnError(o -> showSendingMessage(false))
                .switchMap(o -> apiCall(() -> new BoardsApi().sendMessage(boardId, message.getText().toString()))
                                    .doOnError(o1 -> showSendingMessage(false))
                                    .map(r -> (BoardItem)r).toObservable())
                .retry(3)
                .subscribe(boardItem -> {
                    // The created item is posted for event bus subscribers, and clearing the field
                    // makes the text pipeline mark send as not clickable.
                    showSendingMessage(false);
                    EventBus.getDefault().post(boardItem);
                    message.setText("");
                }, throwable -> {
                    showSendingMessage(false);
                    Timber.d(throwable);
                    showGenericError();
                })
        );
    }

    /**
     * The send button and the progress view are always shown in turn, never together.
     */
    private void showSendingMessage(boolean show) {
        if (show) {
            send.setVisibility(View.GONE);
            progressSending.setVisibility(View.VISIBLE);
        } else {
            send.setVisibility(View.VISIBLE);
            progressSending.setVisibility(View.GONE);
        }
    }

    protected void loadMessages() {
        // replace keeps a single list fragment in the container, so each reload swaps in a fresh
        // list for this board.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl, BoardItemsFragment.newInstance(boardId), BoardItemsFragment.TAG)
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the send pipeline filters on send being
        // non-null.
        unbinder.unbind();
    }

    @Override
    public void onVisibleInViewPager() {
        loadMessages();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_board, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The title is reapplied on every menu preparation, including the one triggered after the
        // board detail loads.
        if (getActivity() instanceof BoardActivity)
            getActivity().setTitle(boardName);
        // Inside MatchActivity the board menu action is hidden.
        if (getActivity() instanceof MatchActivity) {
            MenuItem boardItem = menu.findItem(R.id.action_board);
            boardItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_board) {
            // The board detail is loaded asynchronously and may not be available yet
            if (board != null)
                new ActionHandler().handle(getActivity(), board.getMainAction());
            // The item counts as handled even when the board has not loaded and nothing happens.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    protected String getScreenName() {
        return "chat/id";
    }

    /**
     * Shared by both banner buttons, which find their Action in the tag set by setupBannerActions.
     * A dismiss action hides the banner and is still passed to the handler.
     */
    private View.OnClickListener actionClickListener = view -> {
        Action a = (Action)view.getTag();
        if (a.isDismissAction())
            banner.setVisibility(View.GONE);
        new ActionHandler().handle(getActivity(), a);
    };
}
