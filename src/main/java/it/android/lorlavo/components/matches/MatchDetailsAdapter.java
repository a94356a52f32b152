/*
 * Feeds a RecyclerView that shows a single match as a vertical stack of rows: action icons, a
 * complete-report button, the score, the man-of-the-match and your-performance cards, match
 * details, owner info and, when set, a trailing native ad. Only the first element of items is
 * read. buildEntries turns that match's state into the ordered list of view types in entries, and
 * getItemViewType and getItemCount read that list, adding one extra slot at the end when a
 * PublisherAdView is present. Every row binds the same Match. Clicks go through onClick, which
 * forwards them to MatchDetailsClickListener using view ids and the tags set during binding; the
 * details-row structure links are the exception and use a separate lambda.
 */
package it.android.lorlavo.components.matches;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.MatchPaymentType;
import com.lorlavo.sdk.models.Player;
import com.lorlavo.sdk.models.Side;
import com.lorlavo.sdk.models.User;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import it.android.lorlavo.R;
import it.android.lorlavo.sdk.nulls.NullMatch;
import it.android.lorlavo.ui.ImageUtils;
import it.android.lorlavo.ui.MatchUtils;
import it.android.lorlavo.ui.dfp.AdvViewHolder;

import java.util.ArrayList;
import java.util.List;

class MatchDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * These view type ids are returned by getItemViewType and switched on in onCreateViewHolder.
     * MOM and YOU share one holder class, so onBindViewHolder relies on their distinct values to
     * choose which player to show.
     */
    private final static int VIEW_TYPE_ICONS = 0;
    private final static int VIEW_TYPE_DETAILS = 1;
    private final static int VIEW_TYPE_OWNER = 2;
    private final static int VIEW_TYPE_AD = 3;
    private final static int VIEW_TYPE_SCORE = 5;
    private final static int VIEW_TYPE_MOM = 6;
    private final static int VIEW_TYPE_YOU = 7;
    /**
     * buildEntries never stores this value; getItemViewType returns it only for the extra last
     * position when an ad is set.
     */
    private final static int VIEW_TYPE_NATIVE_AD = 100;
    private final static int VIEW_TYPE_BUTTON_COMPLETE_REPORT = 11;

    /**
     * Only index 0 is read, through getMatch. The list is kept by reference, so the caller's later
     * changes take effect on the next notifyDataSetChanged, which rebuilds entries.
     */
    private ArrayList<Match> items;
    /**
     * Holds the view types in display order, one per row before the optional ad; buildEntries
     * rebuilds it.
     */
    private ArrayList<Integer> entries;
    private MatchDetailsClickListener listener;
    /**
     * When non-null, one extra row is appended after all the entries to show this ad.
     */
    private PublisherAdView publisherAdView;

    /**
     * notifyDataSetChanged fires the observer registered in the constructor, which rebuilds
     * entries; the list then reads getItemCount, which is now one larger.
     */
    public void addNativeAd(PublisherAdView publishAdView) {
        this.publisherAdView = publishAdView;
        notifyDataSetChanged();
    }

    MatchDetailsAdapter(ArrayList<Match> matchesAndAd, MatchDetailsClickListener listener) {
        this.items = matchesAndAd;
        this.listener = listener;
        this.entries = new ArrayList<>();
        // Registering this observer makes every notifyDataSetChanged rebuild entries from the
        // current match. Without it, entries would keep the rows computed at construction even
        // after the match changes.
        this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                buildEntries();
            }
        });
        // First build, because no change notification has fired yet.
        buildEntries();
    }

    /**
     * Clears entries and refills them in display order. Every row is conditional except DETAILS
     * and OWNER, which always close the list. Example: a scheduled match where the user can
     * neither report nor see the score, with no man-of-the-match or own-performance card, yields
     * ICONS, DETAILS, OWNER.
     */
    private void buildEntries() {
        // With no match, or a null or NullMatch first element, the method returns before clearing,
        // so entries keeps its previous content (empty on the first build). The getMatch-based
        // checks below therefore never run on a placeholder.
        if (items.size() == 0)
            return;

        if (items.get(0) == null || items.get(0) instanceof NullMatch)
            return;

        entries.clear();
        if (showMainActions())
            entries.add(VIEW_TYPE_ICONS);
        if (canReport())
            entries.add(VIEW_TYPE_BUTTON_COMPLETE_REPORT);
        if (canSeeScore())
            entries.add(VIEW_TYPE_SCORE);
        if (showMom())
            entries.add(VIEW_TYPE_MOM);
        if (showYou())
            entries.add(VIEW_TYPE_YOU);

        entries.add(VIEW_TYPE_DETAILS);
        entries.add(VIEW_TYPE_OWNER);
    }

    @Override
    public int getItemViewType(int position) {
        // The ad always takes the last slot. Example: three entries plus an ad give a count of 4;
        // position 3 returns VIEW_TYPE_NATIVE_AD and positions 0 to 2 index into entries.
        if (this.publisherAdView != null && position == getItemCount() - 1)
            return VIEW_TYPE_NATIVE_AD;
        return entries.get(position);
    }

    @Override
    public int getItemCount() {
        // This local counts rows, not matches, and shadows the items field.
        int items = entries.size();
        if (this.publisherAdView != null)
            items++;
        return items;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The standalone complete-report button and the modify view in the score row both call
            // onCompleteReportClick.
            case R.id.button_complete_report:
            case R.id.modify:
                listener.onCompleteReportClick();
                break;
            case R.id.invite:
                listener.onInviteClick(view);
                break;
            case R.id.benches_info:
                listener.onBenchesInfoClick();
                break;
            case R.id.followers:
                listener.onFollowersClick();
                break;
            case R.id.payment_info:
                listener.onPaymentInfoClick(view);
                break;
            case R.id.unreliable_info:
                listener.onUnreliableInfoClick(view);
                break;
            case R.id.imminent_datetime_info:
                listener.onImminentDateTimeClick();
                break;
            case R.id.play:
                // IconViewHolder.play sets this tag in every branch, so the cast always finds a
                // PlayAction after a bind.
                listener.onPlayClick((PlayAction) view.getTag());
                break;
            case R.id.owner_container:
                listener.onOwnerClick((User) view.getTag());
                break;
            case R.id.share_grade:
                listener.onShareGrade((Player) view.getTag());
                break;
            case R.id.manage:
                listener.onManageClick(view);
                break;
            case R.id.performance:
                listener.onPlayerClick((Player) view.getTag());
                break;
            case R.id.follow:
                listener.onFollowClick(view);
                break;
            default:
                throw new RuntimeException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_ICONS:
                holder = new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_icons, parent, false));
                ((IconViewHolder) holder).play.setOnClickListener(this);
                ((IconViewHolder) holder).follow.setOnClickListener(this);
                ((IconViewHolder) holder).invite.setOnClickListener(this);
                break;
            case VIEW_TYPE_AD:
                holder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ad, parent, false));
                holder.itemView.setOnClickListener(this);
                break;
            case VIEW_TYPE_DETAILS:
                holder = new DetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_match_details, parent, false));

                // The arrow, address and structure views share this lambda and go straight to
                // onStructureClick without passing through onClick's id switch; paymentInfo uses
                // onClick.
                View.OnClickListener listener = view -> {
                    MatchDetailsAdapter.this.listener.onStructureClick();
                };

                ((DetailsViewHolder) holder).arrow.setOnClickListener(listener);
                ((DetailsViewHolder) holder).address.setOnClickListener(listener);
                ((DetailsViewHolder) holder).structure.setOnClickListener(listener);

                ((DetailsViewHolder) holder).paymentInfo.setOnClickListener(this);
                break;
            case VIEW_TYPE_OWNER:
                holder = new OwnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_owner, parent, false));
                ((OwnerViewHolder) holder).manage.setOnClickListener(this);
                ((OwnerViewHolder) holder).ownerContainer.setOnClickListener(this);
                ((OwnerViewHolder) holder).followers.setOnClickListener(this);
                ((OwnerViewHolder) holder).unreliableInfo.setOnClickListener(this);
                ((OwnerViewHolder) holder).imminentDateTimeInfo.setOnClickListener(this);
                ((OwnerViewHolder) holder).benchesInfo.setOnClickListener(this);
                break;
            case VIEW_TYPE_SCORE:
                holder = new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_match_report, parent, false));
                ((ReportViewHolder) holder).modify.setOnClickListener(this);
                break;
            // MOM and YOU share the same holder and layout, and onBindViewHolder tells them apart
            // by view type. The item view gets the listener too, so tapping anywhere on the card
            // reaches onClick.
            case VIEW_TYPE_MOM:
            case VIEW_TYPE_YOU:
                holder = new PerformanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_man_of_the_match, parent, false));
                ((PerformanceViewHolder) holder).share.setOnClickListener(this);
                holder.itemView.setOnClickListener(this);
                break;
            case VIEW_TYPE_BUTTON_COMPLETE_REPORT:
                holder = new ButtonCompleteReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_match_details_button_compile_report, parent, false));
                ((ButtonCompleteReportViewHolder) holder).buttonCompleteReport.setOnClickListener(this);
                break;
            case VIEW_TYPE_NATIVE_AD:
                // AdvViewHolder.create builds the ad holder; onBindViewHolder fills it from
                // publisherAdView.
                holder = AdvViewHolder.create(parent);
                break;
            default:
                throw new RuntimeException();
        }
        return holder;
    }

    private boolean canReport() {
        return getMatch().getMe().hasToCompleteReport();
    }

    private boolean showMainActions() {
        return getMatch().isScheduled() || getMatch().isCompleted();
    }

    /**
     * Every row reads its data from here, always element 0. On an empty list this throws
     * IndexOutOfBoundsException, which buildEntries avoids by returning early.
     */
    private Match getMatch() {
        return items.get(0);
    }

    private boolean canSeeScore() {
        return getMatch().getMe().canSeeScore();
    }

    private boolean showMom() {
        return getMatch().showMom();
    }

    private boolean showYou() {
        return getMatch().showYourPerformance();
    }

    /**
     * True only when the current user is not playing and the match is voting;
     * DetailsViewHolder.bind uses it to show the alert view.
     */
    private boolean showAlert() {
        return !getMatch().getMe().isPlaying() && getMatch().isVoting();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Match item = getMatch();

        if (holder instanceof DetailsViewHolder)
            ((DetailsViewHolder) holder).bind(item);
        if (holder instanceof OwnerViewHolder)
            ((OwnerViewHolder) holder).bind(item);
        if (holder instanceof IconViewHolder)
            ((IconViewHolder) holder).bind(item);
        if (holder instanceof ReportViewHolder)
            ((ReportViewHolder) holder).bind(item);
        if (holder instanceof PerformanceViewHolder) {
            PerformanceViewHolder h = (PerformanceViewHolder) holder;
            // The MOM row shows the match's man of the match and the YOU row shows its reference
            // player, each under its own title string.
            if (getItemViewType(position) == VIEW_TYPE_MOM)
                h.bind(item, item.getManOfTheMatch(), h.itemView.getContext().getString(R.string.man_of_the_match));
            else
                h.bind(item, item.getRefPlayer(), h.itemView.getContext().getString(R.string.match_your_performance));
        }
        if (holder instanceof AdvViewHolder) {
            ((AdvViewHolder) holder).bind(this.publisherAdView);
        }
    }

    /**
     * These actions are stored as the play button's tag and handed back through onPlayClick; each
     * carries a fixed int code returned by getValue.
     */
    public enum PlayAction {
        SUBSCRIBE(1),
        UNSUBSCRIBE(2),
        UNSUBSCRIBE_UNDO(3),
        SHOW_DIALOG(4),
        NOTHING(10);

        private int value;

        PlayAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * onClick and the details lambda call these methods; the ones that take a View receive the
     * clicked view itself.
     */
    public interface MatchDetailsClickListener {
        void onShareGrade(Player player);

        void onBenchesInfoClick();

        void onFollowersClick();

        void onUnreliableInfoClick(View view);

        void onPlayClick(PlayAction action);

        void onStructureClick();

        void onInviteClick(View view);

        void onFollowClick(View view);

        void onOwnerClick(User owner);

        void onPaymentInfoClick(View view);

        void onManageClick(View view);

        void onPlayerClick(Player player);

        void onImminentDateTimeClick();

        void onCompleteReportClick();
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;

        AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.payment_info)
        ImageView paymentInfo;
        @BindView(R.id.iv_visibility)
        ImageView ivVisibility;
        @BindView(R.id.visibility)
        TextView visibility;
        @BindView(R.id.structure)
        TextView structure;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.payment)
        TextView payment;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.alert)
        View alert;
        /**
         * Holds the payment text colors as inflated, captured in the constructor after
         * ButterKnife.bind. bind uses them to restore the text after a free match has turned it
         * green; otherwise a recycled holder would keep the green.
         */
        private ColorStateList defaultPaymentColors;

        DetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultPaymentColors = payment.getTextColors();
        }

        public void bind(Match item) {
            // Every branch below sets both states, because the holder may be recycled from an
            // earlier bind.
            if (showAlert())
                alert.setVisibility(View.VISIBLE);
            else
                alert.setVisibility(View.GONE);
            if (item.isPrivate()) {
                visibility.setText(R.string.match_private);
                ImageUtils.setDrawable(ivVisibility, R.drawable.ic_lock);
            } else {
                visibility.setText(R.string.match_public);
                ImageUtils.setDrawable(ivVisibility, R.drawable.ic_public_black);
            }
            // A retracted match shows a message built from the name of the user who retracted it
            // and the reason; otherwise the message is hidden.
            if (item.isRetracted()) {
                message.setVisibility(View.VISIBLE);
                message.setText(message.getContext().getString(R.string.match_rectracted_by_user_for_reason,
                        item.getRectractUserName(),
                        item.uiRetractReason()
                ));
            } else
                message.setVisibility(View.GONE);
            structure.setText(item.getStructure().getName());
            address.setText(item.getStructure().getAddress());
            // The address gets a second line: the ground name, a hyphen and the indoor or
            // not-indoor label, or the label alone when there is no ground. Example: ground name G
            // on an indoor match gives the address, a newline, then G-<indoor string>.
            if (item.getGround() != null) {
                address.append(String.format("\n%s-%s", item.getGround().uiName(),
                        item.isIndoor() ? address.getContext().getString(R.string.indoor) : address.getContext().getString(R.string.not_indoor)));
            } else {
                address.append(String.format("\n%s",
                        item.isIndoor() ? address.getContext().getString(R.string.indoor) : address.getContext().getString(R.string.not_indoor)));
            }

            payment.setText(setPayment(item.getPlayerPaymentType(), item.uiPrice()));
            // Free matches get green payment text, and the info icon is made INVISIBLE rather than
            // GONE, so it keeps its space and the row does not shift.
            if (item.isFree()) {
                payment.setTextColor(itemView.getResources().getColor(R.color.lawn_green));
                paymentInfo.setVisibility(View.INVISIBLE);
            } else {
                payment.setTextColor(defaultPaymentColors);
                paymentInfo.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Picks the payment label by type. Only the at-field and in-advance strings take the
         * price; the FREE type gets the free string, and any other or null type falls back to a
         * generic payment label.
         */
        private String setPayment(MatchPaymentType paymentType, String price) {
            if (paymentType == MatchPaymentType.AT_FIELD)
                return itemView.getContext().getString(R.string.match_payment_at_the_pitch, price);
            else if (paymentType == MatchPaymentType.IN_ADVANCE)
                return itemView.getContext().getString(R.string.match_payment_online, price);
            else if (paymentType == MatchPaymentType.FREE)
                return itemView.getContext().getString(R.string.free);
            else
                return itemView.getContext().getString(R.string.match_payment);
        }
    }

    class OwnerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.separator2)
        View separator2;
        @BindView(R.id.owner)
        TextView owner;
        @BindView(R.id.owner_picture)
        ImageView ownerPicture;
        @BindView(R.id.reserved)
        TextView reserved;
        @BindView(R.id.note)
        TextView note;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.manage)
        AppCompatButton manage;
        @BindView(R.id.followers)
        AppCompatButton followers;
        @BindView(R.id.separator)
        View separator;
        @BindView(R.id.coowners)
        TextView coowners;
        @BindView(R.id.unreliable_info)
        ImageView unreliableInfo;
        @BindView(R.id.unreliable)
        TextView unreliable;
        @BindView(R.id.separator3)
        View separator3;
        @BindView(R.id.separator4)
        View separator4;
        @BindView(R.id.coowners_names)
        TextView coownersNames;
        @BindView(R.id.owner_container)
        ConstraintLayout ownerContainer;
        @BindView(R.id.benches)
        TextView benches;
        @BindView(R.id.benches_info)
        View benchesInfo;
        @BindView(R.id.separator_benches)
        View benchesSeparator;
        @BindView(R.id.imminent_datetime)
        TextView imminentDateTime;
        @BindView(R.id.imminent_datetime_info)
        View imminentDateTimeInfo;

        OwnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Match item) {

            // onClick reads the owner User from owner_container's tag and passes it to
            // onOwnerClick.
            ownerContainer.setTag(item.getOwner());
            ImageUtils.setAvatar(ownerPicture, item.getOwner().uiAvatar());
            owner.setText(itemView.getContext().getString(R.string.matches_details_owner_scheduled_matches, item.getOwner().getOwnedMatchesCount()));
            name.setText(item.getOwner().uiName());
            note.setText(item.getNotes());
            followers.setText(itemView.getContext().getString(R.string.followers, item.getFollowersCount()));
            followers.setTag(item.getOwner().getId());

            // Each optional item below is shown or hidden together with its separator, and both
            // branches are always set because holders are recycled.
            if (item.getOwner().hasCoOwners()) {
                coowners.setVisibility(View.VISIBLE);
                coownersNames.setVisibility(View.VISIBLE);
                coownersNames.setText(item.getOwner().uiCoOwners());
            } else {
                coowners.setVisibility(View.GONE);
                coownersNames.setVisibility(View.GONE);
            }

            // The manage button and its separator appear only when the current user can administer
            // the match.
            if (!item.getMe().getCanAdmin()) {
                manage.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            } else {
                manage.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            }

            // The reserved line shows only when the match requires a goalkeeper; the unreliable
            // text, its info icon and its separator show only when reliable players are required.
            if (!item.isGoalkeeperRequired()) {
                reserved.setVisibility(View.GONE);
                separator3.setVisibility(View.GONE);
            } else {
                reserved.setVisibility(View.VISIBLE);
                separator3.setVisibility(View.VISIBLE);
            }
            if (!item.isReliablePlayersRequired()) {
                unreliable.setVisibility(View.GONE);
                unreliableInfo.setVisibility(View.GONE);
                separator4.setVisibility(View.GONE);
            } else {
                unreliable.setVisibility(View.VISIBLE);
                unreliableInfo.setVisibility(View.VISIBLE);
                separator4.setVisibility(View.VISIBLE);
            }

            // Benches appear only for a positive count. Zero or less hides the text, its info icon
            // and its separator together.
            if (item.getTeamBenches() > 0) {
                benches.setText(benches.getContext().getString(R.string.match_detail_owner_benches, item.getTeamBenches()));
                benches.setVisibility(View.VISIBLE);
                benchesInfo.setVisibility(View.VISIBLE);
                benchesSeparator.setVisibility(View.VISIBLE);
            } else {
                benches.setVisibility(View.GONE);
                benchesInfo.setVisibility(View.GONE);
                benchesSeparator.setVisibility(View.GONE);
            }
            // MatchUtils handles the imminent date display entirely.
            MatchUtils.setupImminentDate(imminentDateTime, item);
        }
    }

    class ButtonCompleteReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.button_complete_report)
        TextView buttonCompleteReport;

        ButtonCompleteReportViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.badge1)
        ImageView badge1;
        @BindView(R.id.badge2)
        ImageView badge2;
        @BindView(R.id.team1)
        TextView team1;
        @BindView(R.id.team2)
        TextView team2;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.left_scorers)
        LinearLayout left;
        @BindView(R.id.right_scorers)
        LinearLayout right;
        @BindView(R.id.balls)
        LinearLayout balls;
        @BindView(R.id.modify)
        View modify;

        ReportViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Side 1 always gets the white badge and side 2 the black one; the score string is
         * formatted with both sides' points, side 1 first.
         */
        public void bind(Match item) {
            ImageUtils.setDrawable(badge1, R.drawable.ic_white_team);
            ImageUtils.setDrawable(badge2, R.drawable.ic_black_team);
            team1.setText(item.getSide1().getName());
            team2.setText(item.getSide2().getName());
            score.setText(itemView.getContext().getString(R.string.score, item.getSide1().uiPoints(), item.getSide2().uiPoints()));

            // The modify link, which leads to onCompleteReportClick, appears only when the user
            // can report the score.
            if (item.getMe().canReportScore())
                modify.setVisibility(View.VISIBLE);
            else
                modify.setVisibility(View.GONE);

            showScorers(item);
        }

        /**
         * Rebuilds both scorer columns plus a middle column of ball icons whose length equals the
         * longer column. Example: three scorers on side 1 and one on side 2 give three balls.
         */
        private void showScorers(Match item) {
            int leftScorersCount = addScorers(item.getSide1(), left);
            int rightScorersCount = addScorers(item.getSide2(), right);
            addGoals(Math.max(leftScorersCount, rightScorersCount));
        }

        /**
         * Clears the column first so a recycled row does not pile up balls. Zero adds nothing, and
         * any other count inflates that many row_ball views.
         */
        private void addGoals(double count) {
            balls.removeAllViews();

            if (count == 0)
                return;
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (int cnt = 0; cnt < count; cnt++) {
                View ball = inflater.inflate(R.layout.row_ball, null);
                balls.addView(ball);
            }
        }

        private int pxToDp(int px) {
            return (int) (px / Resources.getSystem().getDisplayMetrics().density);
        }

        /**
         * Empties the column, inflates one row_scorer view per scorer and returns how many it
         * added; an empty scorer list returns 0 and leaves the column empty. The column is
         * identified by the layout's id: left_scorers aligns names to the end and shows points on
         * the left, and any other id aligns to the start and shows points on the right.
         */
        private int addScorers(Side side, LinearLayout layout) {
            layout.removeAllViews();
            int count = 0;
            List<Player> scorers = side.getScorers();
            if (scorers.size() == 0)
                return count;
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (Player player : scorers) {
                View view = inflater.inflate(R.layout.row_scorer, null);

                TextView name = view.findViewById(R.id.scorer_name);
                TextView pointsLeft = view.findViewById(R.id.points_player_left);
                TextView pointsRight = view.findViewById(R.id.points_player_right);

                count++;
                name.setText(player.getUser().uiName());
                if (layout.getId() == R.id.left_scorers) { // left
                    name.setGravity(Gravity.END);
                    pointsRight.setVisibility(View.GONE);
                    pointsLeft.setVisibility(View.VISIBLE);
                    pointsLeft.setText(String.valueOf(player.getPoints()));
                } else {
                    name.setGravity(Gravity.START);
                    pointsLeft.setVisibility(View.GONE);
                    pointsRight.setVisibility(View.VISIBLE);
                    pointsRight.setText(String.valueOf(player.getPoints()));
                }
                layout.addView(view);
            }
            return count;
        }
    }

    class PerformanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.cup)
        ImageView cup;
        @BindView(R.id.cockade)
        ImageView cockade;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.role)
        TextView role;
        @BindView(R.id.vote)
        TextView vote;
        @BindView(R.id.goal)
        TextView goal;
        @BindView(R.id.badge)
        ImageView badge;
        @BindView(R.id.share_grade)
        Button share;

        PerformanceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Tags the item view with the player so onClick can pass it to onPlayerClick, then fills
         * the card one part at a time. title receives the caller's string, which is either the
         * man-of-the-match or the your-performance label.
         */
        public void bind(Match match, Player player, String mom) {
            itemView.setTag(player);
            title.setText(mom);

            user(match, player);

            vote(player);

            goals(player);

            share(player);

            badge(player);
            cupAndCockade(player);
        }

        private void goals(Player player) {
            // Points are hidden for a no-show player and shown through the match_grade_points
            // string otherwise.
            if (player.isNoShow())
                goal.setVisibility(View.GONE);
            else {
                goal.setVisibility(View.VISIBLE);
                goal.setText(itemView.getContext().getString(R.string.match_grade_points, player.getPoints()));
            }
        }

        private void user(Match match, Player player) {
            ImageUtils.setAvatar(picture, player.getUser().uiAvatar());
            name.setText(player.getUser().uiName());
            role.setText(player.getRole().getName());
        }

        /**
         * A no-show player gets the absent text in the alert color, with an icon. The other branch
         * clears the icon and resets the color, which recycled rows need, then shows "-" when
         * there is no vote and the average otherwise.
         */
        private void vote(Player player) {
            if (player.isNoShow()) {
                vote.setText(R.string.absent);
                vote.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.alert_text));
                vote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_player_noshow), null, null, null);
            } else {
                vote.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                vote.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
                if (!player.hasVote()) {
                    vote.setText("-");
                } else {
                    vote.setText(String.valueOf(player.getAverage()));
                }
            }
        }

        /**
         * For the man of the match, the cockade is hidden and the cup shows only if the player is
         * winning. For anyone else, a winner gets the cockade view showing the cup drawable while
         * the cup view stays hidden, and a non-winner shows neither.
         */
        private void cupAndCockade(Player player) {
            if (player.isManOfTheMatch()) {
                cockade.setVisibility(View.GONE);
                if (player.isWinning())
                    cup.setVisibility(View.VISIBLE);
                else
                    cup.setVisibility(View.GONE);
            } else {
                if (player.isWinning()) {
                    cup.setVisibility(View.GONE);
                    ImageUtils.setDrawable(cockade, R.drawable.ic_cup);
                    cockade.setVisibility(View.VISIBLE);
                } else {
                    cup.setVisibility(View.GONE);
                    cockade.setVisibility(View.GONE);
                }
            }
        }

        private void badge(Player player) {
            // The white small badge marks a player on the left side; every other player gets the
            // black one.
            if (player.isInLeftSide())
                ImageUtils.setDrawable(badge, R.drawable.ic_badge_white_small);
            else
                ImageUtils.setDrawable(badge, R.drawable.ic_badge_black_small);
        }

        private void share(Player player) {
            // Share shows only when the player has a share URL and was present. The tag is set
            // only in that case, and onClick reads it for share_grade.
            if (player.hasShareUrl() && !player.isNoShow()) {
                share.setTag(player);
                share.setVisibility(View.VISIBLE);
            } else
                share.setVisibility(View.GONE);
        }
    }

    class IconViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.play)
        TextView play;
        @BindView(R.id.follow)
        TextView follow;
        @BindView(R.id.invite)
        TextView invite;

        IconViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Match item) {
            follow(item);
            play(item);
            invite(item);
        }

        private void follow(Match match) {
            // The icon and text switch between following and not-following states based on the
            // current user.
            if (!match.getMe().isFollowing()) {
                follow.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawable(R.drawable.ic_not_following), null, null);
                follow.setText(R.string.follow);
            } else {
                follow.setText(R.string.follower);
                follow.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawable(R.drawable.ic_following), null, null);
            }
        }

        private void invite(Match match) {
            // Without invite rights the invite view is disabled and drawn in the light text color
            // with the cannot-invite icon; otherwise it is enabled in the button color.
            if (!match.getMe().canInvite()) {
                invite.setEnabled(false);
                invite.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.ic_cannot_invite), null, null);
                invite.setTextColor(itemView.getResources().getColor(R.color.text_light));
            } else {
                invite.setEnabled(true);
                invite.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.ic_can_invite), null, null);
                invite.setTextColor(itemView.getResources().getColor(R.color.colorButton));
            }
        }

        /**
         * Resets color and enabled state first, because a recycled holder may still carry the
         * disabled look. Branch order matters: playing without a pending replace gives
         * UNSUBSCRIBE, and a pending replace gives UNSUBSCRIBE_UNDO before canSubscribe is
         * checked. When none of these apply, the button looks disabled but stays clickable with
         * SHOW_DIALOG unless the user already follows, in which case it is disabled and tagged
         * NOTHING.
         */
        private void play(Match item) {
            play.setText(setMainAction(item));
            play.setTextColor(itemView.getResources().getColor(R.color.colorButton));
            play.setEnabled(true);
            if (item.getMe().isPlaying() && !item.getMe().hasPendingReplace()) {
                setDrawableTop(play, R.drawable.ic_playing);
                play.setTag(PlayAction.UNSUBSCRIBE);
            } else if (item.getMe().hasPendingReplace()) {
                setDrawableTop(play, R.drawable.ic_substituting);
                play.setTag(PlayAction.UNSUBSCRIBE_UNDO);
            } else if (item.getMe().canSubscribe()) {
                setDrawableTop(play, R.drawable.ic_not_playing);
                play.setTag(PlayAction.SUBSCRIBE);
            } else {
                setDrawableTop(play, R.drawable.ic_check_disabled);
                play.setTextColor(itemView.getResources().getColor(R.color.text_light));

                if (!item.getMe().isFollowing()) {
                    play.setTag(PlayAction.SHOW_DIALOG);
                } else {
                    play.setTag(PlayAction.NOTHING);
                    play.setEnabled(false);
                }
            }
        }


        /**
         * Label priority is substituting, then enrolled, then play. It reads hasPendingReplace and
         * isPlaying on the match itself rather than on getMe().
         */
        private String setMainAction(Match item) {
            String action;
            if (item.hasPendingReplace())
                action = itemView.getContext().getString(R.string.match_substituting);
            else if (item.isPlaying())
                action = itemView.getContext().getString(R.string.match_enrolled);
            else
                action = itemView.getContext().getString(R.string.play);
            return action;
        }

        private void setDrawableTop(TextView button, int id) {
            button.setCompoundDrawablesWithIntrinsicBounds(null,
                    getDrawable(id), null, null);
        }

        /**
         * Loads the drawable through ContextCompat using the item view's context, which keeps
         * theme-aware loading the same across API levels.
         */
        private Drawable getDrawable(int image) {
            return ContextCompat.getDrawable(itemView.getContext(), image);
        }
    }
}
