/*
 * Feeds the home dashboard list from one mixed list of model objects, picking a row kind for each
 * object by its runtime type and, for widgets, by widget type. getItemViewType maps each item to a
 * view-type code, onCreateViewHolder inflates the matching row and points its buttons at this
 * adapter's onClick, and onBindViewHolder fills the holder from the item at that position. Clicks
 * reach the dashboard fragment by view id, with the action, event id or list kind read from the
 * view's tag. The item list is held by reference, returned by getItems and grown by addNativeAd.
 */
package it.android.lorlavo.components.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.FeedBoard;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.NotificationsBoard;
import com.lorlavo.sdk.models.PlayedMatches;
import com.lorlavo.sdk.models.ScheduledMatches;
import com.lorlavo.sdk.models.ScheduledOwnedMatches;
import com.lorlavo.sdk.models.Widget;
import com.lorlavo.sdk.models.WidgetType;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.dfp.AdvViewHolder;
import it.android.lorlavo.ui.dfp.NativeAdEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import timber.log.Timber;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * onBindViewHolder then picks its branch by holder class, so each code must keep to one holder
     * class.
     */
    private static final int VIEW_TYPE_NOTIFICATIONS_BOARD = 0;
    private static final int VIEW_TYPE_PLAYED_MATCHES = 1;
    private static final int VIEW_TYPE_SCHEDULED_MATCHES = 2;
    private static final int VIEW_TYPE_ADV = 3;
    private static final int VIEW_TYPE_SUGGESTED_USERS = 4;
    private static final int VIEW_TYPE_FEED_BOARD = 5;
    private static final int VIEW_TYPE_STANDARD = 6;
    /**
     * Mixed model list of NotificationsBoard, PlayedMatches, ScheduledMatches,
     * ScheduledOwnedMatches, FeedBoard, Widget and NativeAdEntry objects; anything else makes
     * getItemViewType throw.
     */
    private ArrayList<Object> items;
    /**
     * Receives every row click routed through onClick and is also passed as the item listener for
     * notification board rows.
     */
    private DashboardFragment listener;
    /**
     * Read by the inner suggested-users holder whenever it builds a user list adapter.
     */
    private SuggestedUserAdapter.SuggestedUserClickListener suggestedUserListener;
    /**
     * One shared adapter instance handed to every feed board row; a row attaches it only if its
     * list has no adapter yet.
     */
    private NotificationsAdapter notificationBoardAdapter;
    /**
     * Read by the inner played-matches holder whenever it builds a pager adapter.
     */
    private PlayedMatchesAdapter.PlayedMatchesListener playedMatchesListener;

    public HomeAdapter(ArrayList<Object> items,
                       DashboardFragment dashboardFragment,
                       SuggestedUserAdapter.SuggestedUserClickListener suggestedUserListener,
                       NotificationsAdapter notificationBoardAdapter,
                       PlayedMatchesAdapter.PlayedMatchesListener playedMatchesListener) {
        this.items = items;
        this.listener = dashboardFragment;
        this.suggestedUserListener = suggestedUserListener;
        this.notificationBoardAdapter = notificationBoardAdapter;
        this.playedMatchesListener = playedMatchesListener;
    }

    /**
     * Places the ad after the dashboard's leading sections by counting every NotificationsBoard,
     * PlayedMatches, ScheduledMatches and ScheduledOwnedMatches item anywhere in the list. For
     * example, with [NotificationsBoard, PlayedMatches, FeedBoard, Widget] the count is 2, so the
     * ad lands at index 2, ahead of the feed board. An ad already in the list is only logged, so
     * each call adds another entry.
     */
    public void addNativeAd(PublisherAdView nativeAd) {
        int pos = 0;
        for (Object item : items
        ) {
            if (item instanceof NotificationsBoard) {
                pos++;
            }
            if (item instanceof PlayedMatches) {
                pos++;
            }
            if (item instanceof ScheduledMatches) {
                pos++;
            }
            if (item instanceof ScheduledOwnedMatches) {
                pos++;
            }
            if (item instanceof NativeAdEntry) {
                Timber.e("NativeAd ENTRY FOUND");
            }
        }
        Timber.v("NativeAd adding to adapter at position: %s", pos);
        // add at an index equal to the size is allowed, so a list made only of counted types gets
        // the ad appended at the end.
        items.add(pos, new NativeAdEntry(nativeAd));
        // The whole list is rebound because every row from pos onward has shifted by one.
        notifyDataSetChanged();
    }

    /**
     * Dispatches by the clicked view's id. Action buttons carry their Action as the default tag,
     * the show-more button carries its list kind under the btn_show_more key, and the event card
     * carries its event id as a string. Any other id throws, so a new view wired to this listener
     * needs its own case here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv:
                listener.onEventClick((String) view.getTag());
                break;
            case R.id.more_feed_dashboard:
                listener.onMoreFeedClick();
                break;
            case R.id.button_confirm:
                listener.onActionClick((Action) view.getTag());
                break;
            case R.id.button_cancel:
                listener.onActionClick((Action) view.getTag());
                break;
            case R.id.btn_show_more:
                // A visible show-more button carries the keyed tag set by its latest bind in
                // ScheduledMatchesViewHolder.
                final String scheduledType = (String) view.getTag(R.id.btn_show_more);
                listener.onShowMoreClick(scheduledType);
                break;
            default:
                throw new RuntimeException();
        }
    }

    /**
     * Return the view type of the item at position for the purposes of view recycling.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>.
     */
    @Override
    public int getItemViewType(int position) {
        Object objectToPlace = items.get(position);
        // Both scheduled kinds share one view type and one holder; onBindViewHolder tells them
        // apart again by item class.
        if (objectToPlace instanceof ScheduledMatches) {
            return VIEW_TYPE_SCHEDULED_MATCHES;
        }
        if (objectToPlace instanceof ScheduledOwnedMatches) {
            return VIEW_TYPE_SCHEDULED_MATCHES;
        }
        if (objectToPlace instanceof PlayedMatches) {
            return VIEW_TYPE_PLAYED_MATCHES;
        }

        if (objectToPlace instanceof FeedBoard) {
            return VIEW_TYPE_FEED_BOARD;
        }

        if (objectToPlace instanceof NotificationsBoard) {
            return VIEW_TYPE_NOTIFICATIONS_BOARD;
        }

        // Only STANDARD and SUGGESTED_USERS widgets have rows; a widget of any other type falls
        // through to the final throw.
        if (objectToPlace instanceof Widget) {
            final Widget widget = (Widget) objectToPlace;
            if (widget.getWidgetType() == WidgetType.STANDARD) {
                return VIEW_TYPE_STANDARD;
            }
            if (widget.getWidgetType() == WidgetType.SUGGESTED_USERS) {
                return VIEW_TYPE_SUGGESTED_USERS;
            }
        }

        if (objectToPlace instanceof NativeAdEntry) {
            return VIEW_TYPE_ADV;
        }

        // Also reached for a null item, since instanceof is false for null.
        throw new RuntimeException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Click handling is attached once per holder here rather than on every bind; the buttons
        // identify their item through tags that are set in bind.
        switch (viewType) {
            case VIEW_TYPE_SUGGESTED_USERS:
                return new SuggestedUsersViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sugested_users, parent, false));
            case VIEW_TYPE_ADV:
                return AdvViewHolder.create(parent);
            case VIEW_TYPE_SCHEDULED_MATCHES: {
                ScheduledMatchesViewHolder hldr = new ScheduledMatchesViewHolder(LayoutInflater.from(parent.getContext())
                                                                                 .inflate(R.layout.row_scheduled_matches, parent, false));
                hldr.buttonShowMore.setOnClickListener(this);
                return hldr;
            }
            case VIEW_TYPE_PLAYED_MATCHES:
                return new PlayedMatchesSectionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_played_matches_section, parent, false));
            case VIEW_TYPE_FEED_BOARD: {
                FeedBoardViewHolder hldr = new FeedBoardViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_notification_section, parent, false));
                hldr.moreFeed.setOnClickListener(this);
                return hldr;
            }
            case VIEW_TYPE_NOTIFICATIONS_BOARD: {
                NotificationsBoardViewHolder hldr = new NotificationsBoardViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_notification_section, parent, false));
                // Notification board rows never show progress or more-feed: these views are hidden
                // once at creation, and no bind path shows them again.
                hldr.progress.setVisibility(View.GONE);
                hldr.moreFeed.setVisibility(View.GONE);
                return hldr;
            }
            case VIEW_TYPE_STANDARD: {
                StandardViewHolder hldr = new StandardViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_news, parent, false));
                hldr.buttonConfirm.setOnClickListener(this);
                hldr.buttonCancel.setOnClickListener(this);
                return hldr;
            }
        }
        // Not reached for any code getItemViewType returns, since every one of the seven codes has
        // a case above.
        throw new RuntimeException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation forwards to the two-argument onBindViewHolder, so a full bind
        // always runs first and sets the feed board. A non-empty payload then reruns setLoading on
        // feed board rows only.
        super.onBindViewHolder(holder, position, payloads);
        if (holder instanceof FeedBoardViewHolder && payloads.size() > 0) {
            Timber.v("onbindviewholder power!");
            ((FeedBoardViewHolder)holder).setLoading();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object objectToPlace = items.get(position);
        if (holder instanceof ScheduledMatchesViewHolder) {
            ScheduledMatchesViewHolder hldrMatches = ((ScheduledMatchesViewHolder) holder);
            if (objectToPlace instanceof ScheduledMatches) {
                // Personal scheduled matches offer show-more beyond 3 entries and owned ones
                // beyond 6; this limit also selects the show-more tag inside bind. Both pass
                // editable as false.
                hldrMatches.bind(Arrays.asList(((ScheduledMatches) objectToPlace).getScheduledMatches()), false, 3, R.string.dashboard_my_next_matches);
            }else if (objectToPlace instanceof ScheduledOwnedMatches) {
                hldrMatches.bind(Arrays.asList(((ScheduledOwnedMatches) objectToPlace).getScheduledMatches()), false, 6, R.string.dashboard_owned_scheduled_matches);
            }

        }
        if (holder instanceof PlayedMatchesSectionViewHolder) {
            ((PlayedMatchesSectionViewHolder) holder).bind((PlayedMatches) objectToPlace);
        }
        if (holder instanceof StandardViewHolder) {
            ((StandardViewHolder) holder).bind((Widget) objectToPlace);
        }
        if (holder instanceof SuggestedUsersViewHolder) {
            ((SuggestedUsersViewHolder) holder).bind((Widget) objectToPlace);
        }
        if (holder instanceof AdvViewHolder) {
            NativeAdEntry adEntry = (NativeAdEntry) objectToPlace;
            ((AdvViewHolder) holder).bind(adEntry.getAdView());
        }
        if (holder instanceof NotificationsBoardViewHolder) {
            NotificationsBoard notificationBoard = (NotificationsBoard) objectToPlace;
            ((NotificationsBoardViewHolder) holder).bind(notificationBoard, listener);
        }

        if (holder instanceof FeedBoardViewHolder) {
            FeedBoard feedBoard = (FeedBoard) objectToPlace;
            ((FeedBoardViewHolder) holder).bind(feedBoard, notificationBoardAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach this adapter only after
     * a notify call.
     */
    public ArrayList<Object> getItems() {
        return items;
    }

    public interface HomeClickListener {

        void onShowMoreClick(String refType);

        void onEventClick(String eventId);

        void onCancelClick(View view);

        void onActionsClick(Action[] actions);

        void onActionClick(Action action);
    }

    public static class ScheduledMatchesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.next_match_title) TextView title;
        @BindView(R.id.rv) RecyclerView rvNextMatches;
        @BindView(R.id.btn_show_more) public Button buttonShowMore;

        public ScheduledMatchesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the show-more button only when maxcount is positive and the list is longer than
         * maxcount. For example, 5 matches with maxcount 3 shows it tagged "scheduled", while 3
         * matches hides it; any maxcount other than 3 yields "scheduled_owned". The full list goes
         * to the nested adapter, and a new layout manager and adapter are set on every bind.
         */
        public void bind(List<Match> scheduledMatches, boolean editable, int maxcount, int titleId) {
            title.setText(titleId);
            if (maxcount > 0 && scheduledMatches.size() > maxcount) {
                buttonShowMore.setTag(R.id.btn_show_more, maxcount == 3 ? "scheduled" : "scheduled_owned");
                buttonShowMore.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because holders are recycled and a previous bind may have
                // shown the button.
                buttonShowMore.setVisibility(View.GONE);
            }
            rvNextMatches.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvNextMatches.setAdapter(new ScheduledMatchesAdapter(scheduledMatches, editable));
        }
    }


    public static class StandardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button_cancel) public Button buttonCancel;
        @BindView(R.id.button_confirm) public Button buttonConfirm;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.title) TextView title;

        public StandardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each visible button's tag holds the Action that onClick passes to the fragment.
         */
        public void bind(Widget widget) {
            title.setText(widget.getTitle());
            description.setText(widget.getBody());
            buttonCancel.setVisibility(View.GONE);
            if (widget.hasImage()) {
                image.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(widget.getImage()).into(image);
            } else {
                // Hidden explicitly because a recycled holder may still hold an earlier widget's
                // image.
                image.setVisibility(View.GONE);
            }
            // Zero actions or more than two hide both buttons; one action uses confirm only; two
            // use confirm for the first and cancel for the second. For example, actions [Accept,
            // Decline] label the buttons Accept and Decline, and clicking either sends its own
            // Action.
            switch (widget.getActions().length) {
                default:
                    buttonConfirm.setVisibility(View.GONE);
                    buttonCancel.setVisibility(View.GONE);
                    break;
                case 1:
                    buttonConfirm.setVisibility(View.VISIBLE);
                    buttonConfirm.setTag(widget.getActions()[0]);
                    buttonConfirm.setText(widget.getActions()[0].getLabel());
                    buttonCancel.setVisibility(View.GONE);
                    break;
                case 2:
                    buttonConfirm.setVisibility(View.VISIBLE);
                    buttonConfirm.setTag(widget.getActions()[0]);
                    buttonConfirm.setText(widget.getActions()[0].getLabel());
                    buttonCancel.setVisibility(View.VISIBLE);
                    buttonCancel.setTag(widget.getActions()[1]);
                    buttonCancel.setText(widget.getActions()[1].getLabel());
                    break;
            }
        }
    }

    /**
     * Inner rather than static, so it can reach the adapter's playedMatchesListener.
     */
    class PlayedMatchesSectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pager) ViewPager pager;
        @BindView(R.id.indicator) CircleIndicator indicator;

        PlayedMatchesSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PlayedMatches playedMatches) {
            List<Match> playedMatchesList = Arrays.asList(playedMatches.getPlayedMatches());
            pager.setAdapter(new PlayedMatchesAdapter(playedMatchesList, playedMatchesListener));
            // Linked after the adapter is set, so the indicator sees the new pages.
            indicator.setViewPager(pager);
        }
    }

    /**
     * Keeps the bound FeedBoard so that a payload bind can refresh the loading controls without
     * resetting the list.
     */
    class FeedBoardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv) RecyclerView rv;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.progress) View progress;
        @BindView(R.id.more_feed_dashboard) View moreFeed;

        /**
         * Set only in bind; setLoading dereferences it, so setLoading must not run before the
         * first bind.
         */
        private FeedBoard feedBoard;

        FeedBoardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Progress follows isLoading, but moreFeed's final state is decided by the second check
         * alone: it is hidden once all data has loaded and shown otherwise, overriding the first
         * branch. So a board that is loading and not fully loaded shows both progress and
         * more-feed.
         */
        void setLoading() {
            if (feedBoard.isLoading()) {
                progress.setVisibility(View.VISIBLE);
                moreFeed.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.GONE);
                moreFeed.setVisibility(View.VISIBLE);
            }
            if (feedBoard.isAllDataHasBeenLoaded()) {
                moreFeed.setVisibility(View.GONE);
            } else {
                moreFeed.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sets the layout manager and the shared adapter only when they are missing, so a recycled
         * row keeps its list setup and only the title and loading state change per bind.
         */
        public void bind(FeedBoard feedBoard, NotificationsAdapter notificationsAdapter) {
            this.feedBoard = feedBoard;
            title.setText(R.string.your_notifications);
            if (rv.getLayoutManager() == null) {
                rv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            }
            if (rv.getAdapter() == null) {
                rv.setAdapter(notificationsAdapter);
            }
            setLoading();
        }
    }

    class NotificationsBoardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv) RecyclerView rv;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.progress) View progress;
        @BindView(R.id.more_feed_dashboard) View moreFeed;

        NotificationsBoardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds a new layout manager and adapter from the board's item array on each bind, with
         * the dashboard fragment from onBindViewHolder acting as the item listener.
         */
        public void bind(NotificationsBoard notificationBoard, NotificationsAdapter.Listener listener) {
            title.setText(R.string.important_advices);
            final LinearLayoutManager lm = new LinearLayoutManager(itemView.getContext());
            rv.setLayoutManager(lm);
            rv.setAdapter(new NotificationsAdapter(Arrays.asList(notificationBoard.getNotificationBoard().getItems()), listener));
        }
    }


    /**
     * Inner so it can pass the adapter's suggestedUserListener to each user list.
     */
    class SuggestedUsersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv) RecyclerView rv;
        @BindView(R.id.title) TextView title;

        SuggestedUsersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Takes the title and user array from the widget and rebuilds the list adapter on every
         * bind.
         */
        public void bind(Widget widget) {
            title.setText(widget.getTitle());
            rv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rv.setAdapter(new SuggestedUserAdapter(Arrays.asList(widget.getData().getUsers()),
                suggestedUserListener));
        }
    }
}
