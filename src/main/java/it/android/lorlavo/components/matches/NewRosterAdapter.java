/*
 * Shows the roster of one match in a RecyclerView. The rows are a header (team badges, or a
 * balance button in edit mode), a stats row, and then one row per player. Only the first Match in
 * items is read. A data observer rebuilds players on each notifyDataSetChanged by interleaving
 * side1 and side2, so even player indexes belong to the left team and odd indexes to the right.
 * The row type comes from the player's state. Every click reaches onClick, which either forwards
 * it to RoasterClickListener or, in edit mode, collects one left pick and one right pick and
 * passes them to MatchesApi.
 */
package it.android.lorlavo.components.matches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Player;

import it.android.lorlavo.R;
import it.android.lorlavo.sdk.nulls.NullMatch;
import it.android.lorlavo.ui.ImageUtils;

import java.util.ArrayList;

import timber.log.Timber;

class NewRosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * These are the view type codes returned by getItemViewType and switched on in
     * onCreateViewHolder. Codes 20 and 21 appear only in edit mode, at positions 0 and 1.
     */
    private static final int VIEW_TYPE_BADGE = 0;
    private static final int VIEW_TYPE_PROGRESS = 1;
    private static final int VIEW_TYPE_PLAYER_FULL = 2;
    private static final int VIEW_TYPE_ENROLL_FRIEND = 3;
    private static final int VIEW_TYPE_ENROLL_FRIEND_SUBSCRIBE = 4;
    private static final int VIEW_TYPE_ENROLL_REPLACE = 5;
    private static final int VIEW_TYPE_INVITE_ENABLED = 6;
    private static final int VIEW_TYPE_INVITE_SENT = 7;
    private static final int VIEW_TYPE_EMPTY = 8;
    private static final int VIEW_TYPE_BALANCE = 20;
    private static final int VIEW_TYPE_STATISTICS = 21;
    /**
     * Internal ids of the player picked on each side in edit mode, where -1 means no pick.
     * performSubstitution resets both to -1.
     */
    private int leftSelectedPlayerId = -1;
    private int rightSelectedPlayerId = -1;
    /**
     * The flattened roster. Index 2k holds side1[k] and index 2k+1 holds side2[k], and adapter
     * position p reads index p - 2.
     */
    private ArrayList<Player> players;
    private ArrayList<Match> items;
    private RoasterClickListener listener;
    private boolean isEditRoster;

    /**
     * players starts empty, so until the owner calls notifyDataSetChanged a valid match shows only
     * the two header rows.
     */
    NewRosterAdapter(ArrayList<Match> items, RoasterClickListener listener, boolean isEditRoster) {
        this.items = items;
        this.listener = listener;
        this.isEditRoster = isEditRoster;
        this.players = new ArrayList<>();
        // Runs on every notifyDataSetChanged, including the one issued by performSubstitution, so
        // players is rebuilt from the match's current sides after each refresh.
        this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                // With no items the previous players list is kept. Past this point, a null match
                // or a side without players returns with players left empty.
                if (items.size() == 0) {
                    return;
                }
                players.clear();
                Match match = items.get(0);
                if (match == null) return;
                if (match.getSide1() == null || match.getSide1().getPlayers() == null || match.getSide1().getPlayers().length == 0) {
                    Timber.e("Found no players on side1");
                    return;
                }
                if (match.getSide2() == null || match.getSide2().getPlayers() == null || match.getSide2().getPlayers().length == 0) {
                    Timber.e("Found no players on side2");
                    return;
                }
                Player[] side1 = match.getSide1().getPlayers();
                Player[] side2 = match.getSide2().getPlayers();
                players.clear();

                // interleave both sides: even indexes are left, odd indexes are right
                for (int i = 0; i < side1.length; i++) {
                    // The loop uses side1's length and reads side2 at the same index, so side2
                    // needs at least as many players. With 5 players per side, players ends with
                    // 10 entries, shown at positions 2 to 11.
                    players.add(side1[i]);
                    players.add(side2[i]);
                }
            }
        });
    }

    /**
     * Two header rows plus one row per player: 5 players per side gives 10 + 2 = 12 rows. A null,
     * empty or NullMatch list gives no rows at all.
     */
    @Override
    public int getItemCount() {
        if (isMatchNull()) {
            return 0;
        }
        return players.size() + 2;
    }

    /**
     * Positions 0 and 1 are headers, and later positions take their type from players[position -
     * 2]. In edit mode a full or replace player shows as a full row and everything else as an
     * empty slot. Otherwise the checks run in this order and the first true one wins, so a player
     * that is both full and replace shows as full. A player that matches no check throws.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (isEditRoster) {
                return VIEW_TYPE_BALANCE;
            } else {
                return VIEW_TYPE_BADGE;
            }
        }
        if (position == 1) {
            if (isEditRoster) {
                return VIEW_TYPE_STATISTICS;
            } else {
                return VIEW_TYPE_PROGRESS;
            }
        }

        Player player = players.get(position - 2);
        if (isEditRoster) {
            if (player.isFull() || player.isReplace()) {
                return VIEW_TYPE_PLAYER_FULL;
            }
            return VIEW_TYPE_EMPTY;
        }

        if (player.isFull()) {
            return VIEW_TYPE_PLAYER_FULL;
        }

        if (player.isEnrollFriend()) {
            return VIEW_TYPE_ENROLL_FRIEND;
        }
        if (player.isEnrollFriendAndSubscribe()) {
            return VIEW_TYPE_ENROLL_FRIEND_SUBSCRIBE;
        }
        if (player.isReplace()) {
            return VIEW_TYPE_ENROLL_REPLACE;
        }
        if (player.isInviteEnabled()) {
            return VIEW_TYPE_INVITE_ENABLED;
        }
        if (player.isInviteSent()) {
            return VIEW_TYPE_INVITE_SENT;
        }
        if (player.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        }

        throw new RuntimeException("Can't guess view type for player");
    }

    /**
     * Binds by holder class rather than by view type. Enroll-friend rows fall into the
     * EnrollFriendAndSubscribeViewHolder branch because their holder subclasses it. Balance and
     * invite rows get no binding per position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Match match = getMatch();

        if (holder instanceof BadgeViewHolder) {
            ((BadgeViewHolder) holder).bind(match);
        }
        if (holder instanceof StatsViewHolder) {
            ((StatsViewHolder) holder).bind(match);
        }
        if (holder instanceof PlayerViewHolder) {
            Player player = players.get(position - 2);
            // The parity of the player index picks which side's pick is passed in. For example,
            // position 5 maps to index 3, which is odd, so the row is on the right and gets
            // rightSelectedPlayerId.
            if ((position - 2) % 2 == 0) {
                ((PlayerViewHolder) holder).bind(match, player, leftSelectedPlayerId);
            } else {
                ((PlayerViewHolder) holder).bind(match, player, rightSelectedPlayerId);
            }
        }
        if (holder instanceof EnrollFriendAndSubscribeViewHolder) {
            Player player = players.get(position - 2);
            ((EnrollFriendAndSubscribeViewHolder) holder).bind(player);
        }
        if (holder instanceof ReplaceViewHolder) {
            Player player = players.get(position - 2);
            ((ReplaceViewHolder) holder).bind(player);
        }
        if (holder instanceof EmptyViewHolder) {
            Player player = players.get(position - 2);
            if ((position - 2) % 2 == 0) {
                ((EmptyViewHolder) holder).bind(player, leftSelectedPlayerId);
            } else {
                ((EmptyViewHolder) holder).bind(player, rightSelectedPlayerId);
            }
        }
    }

    /**
     * Inflates the layout for the view type and registers this adapter on the clickable view.
     * onClick tells views apart by id and throws on any unknown one, so every view given this
     * listener must carry an id that onClick handles.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case VIEW_TYPE_BALANCE:
                BalanceViewHolder balanceViewHolder = new BalanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_balance_and_swipe, parent, false));
                balanceViewHolder.balance.setOnClickListener(this);
                return balanceViewHolder;
            case VIEW_TYPE_STATISTICS:
            case VIEW_TYPE_PROGRESS:
                // The edit and regular header share StatsViewHolder and differ only in layout.
                StatsViewHolder statsViewHolder = new StatsViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == VIEW_TYPE_STATISTICS ? R.layout.row_statistics : R.layout.row_stats, parent, false));
                statsViewHolder.stats.setOnClickListener(this);
                return statsViewHolder;

            case VIEW_TYPE_PLAYER_FULL:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_player_roster_full, parent, false);
                PlayerViewHolder playerViewHolder = new PlayerViewHolder(v);
                // The whole row listens for clicks, so the root of row_player_roster_full must
                // have the player_container id to reach the player branch of onClick.
                v.setOnClickListener(this);
                return playerViewHolder;

            case VIEW_TYPE_ENROLL_FRIEND:
                // Enroll-friend rows reuse the enroll-and-subscribe layout. Their holder hides the
                // subscribe button, so only enrollFriend gets a listener.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roster_enroll_friend_subscribe, parent, false);
                EnrollFriendViewHolder enrollFriendViewHolder = new EnrollFriendViewHolder(v);
                enrollFriendViewHolder.enrollFriend.setOnClickListener(this);
                return enrollFriendViewHolder;
            case VIEW_TYPE_ENROLL_FRIEND_SUBSCRIBE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roster_enroll_friend_subscribe, parent, false);
                EnrollFriendAndSubscribeViewHolder enrollFriendViewHolder2 = new EnrollFriendAndSubscribeViewHolder(v);
                enrollFriendViewHolder2.enrollFriend.setOnClickListener(this);
                enrollFriendViewHolder2.mainButton.setOnClickListener(this);
                return enrollFriendViewHolder2;

            case VIEW_TYPE_ENROLL_REPLACE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roster_replace, parent, false);
                ReplaceViewHolder replaceViewHolder = new ReplaceViewHolder(v);
                replaceViewHolder.substitute.setOnClickListener(this);
                return replaceViewHolder;

            case VIEW_TYPE_INVITE_ENABLED:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roster_invite_enabled, parent, false);
                InviteEnabledViewHolder inviteEnabledViewHolder = new InviteEnabledViewHolder(v);
                inviteEnabledViewHolder.requestInvite.setOnClickListener(this);
                return inviteEnabledViewHolder;
            case VIEW_TYPE_INVITE_SENT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roster_invite_sent, parent, false);
                return new InviteSentViewHolder(v);
            case VIEW_TYPE_EMPTY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_roster_empty, parent, false);
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder(v);
                // Empty slots can be selected only while editing. The root of row_roster_empty
                // must carry the empty id for onClick.
                if (isEditRoster) {
                    emptyViewHolder.itemView.setOnClickListener(this);
                }
                return emptyViewHolder;
            case VIEW_TYPE_BADGE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_badge, parent, false);
                return new BadgeViewHolder(v);
        }

        // Reached only for a type code that has no case above.
        throw new RuntimeException();
    }

    /**
     * The bind methods tag player, empty and button views with the row's Player, so the listener
     * receives the player without a lookup by position.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty:
            case R.id.player_container:
                Player selectedPlayer = (Player) view.getTag();
                // If the tagged player is no longer in players, for example after a rebuild, the
                // click is dropped.
                int selectecIndex = players.indexOf(selectedPlayer);
                if (selectecIndex == -1) {
                    Timber.e("Selected player -1 :(");
                    return;
                }
                // In edit mode a click only records a pick: an even index fills the left slot and
                // an odd index the right. For example, tapping index 4 sets the left pick and
                // redraws the highlight, and then tapping index 7 sets the right pick and triggers
                // the swap. A new tap on the same side replaces the earlier pick.
                if (isEditRoster) {
                    if (selectecIndex % 2 == 0) {
                        leftSelectedPlayerId = selectedPlayer.getInternalId();
                    } else {
                        rightSelectedPlayerId = selectedPlayer.getInternalId();
                    }
                    if (!performSubstitution()) {
                        notifyDataSetChanged();
                    }
                    return;
                }
                listener.onPlayerClick(selectedPlayer);
                break;
            case R.id.substitute:
                listener.onSubstituteClick((Player) view.getTag());
                break;
            case R.id.request_invite:
                listener.onRequestInvite(view);
                break;
            case R.id.balance:
                listener.onBalanceClick();
                break;
            case R.id.subscribe:
                listener.onSubscribeClick((Player) view.getTag());
                break;
            case R.id.stats:
                listener.onStatisticsClick(view);
                break;
            case R.id.enroll_friend:
                listener.onEnrollFriendClick((Player) view.getTag());
                break;
            default:
                throw new RuntimeException();
        }
    }

    /**
     * Returns false while either side has no pick, and the caller then redraws. Otherwise it
     * passes both sides and both internal ids to MatchesApi, clears the picks and refreshes, which
     * also makes the observer rebuild players.
     */
    private boolean performSubstitution() {
        if (leftSelectedPlayerId == -1) {
            return false;
        }
        if (rightSelectedPlayerId == -1) {
            return false;
        }
        MatchesApi api = new MatchesApi();
        api.performSubstitution(getMatch().getSide1(), getMatch().getSide2(), leftSelectedPlayerId, rightSelectedPlayerId);
        rightSelectedPlayerId = -1;
        leftSelectedPlayerId = -1;
        notifyDataSetChanged();
        return true;
    }

    /**
     * Throws on an empty list. It is reached from isMatchNull after its size check, and from
     * binding and clicks, whose rows exist only when isMatchNull is false.
     */
    private Match getMatch() {
        return items.get(0);
    }

    /**
     * Linear search by user id that returns the first match or -1. Both players, and every entry
     * scanned, need a non-null user.
     */
    private int getIndex(Player[] list, Player player) {
        for (int i = 0; i < list.length; i++) {
            Player aLeft = list[i];
            if (player.getUser().getId() == aLeft.getUser().getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True for a null or empty list, a null first element or a NullMatch instance, and each of
     * these empties the list.
     */
    private boolean isMatchNull() {
        return items == null || items.size() == 0 || getMatch() == null || getMatch() instanceof NullMatch;
    }

    /**
     * Shows each side's average level as a whole number and its level bar as progress. intValue
     * truncates, so 6.8 shows as 6. The Double average is unboxed, so a null value or missing
     * stats throws.
     */
    public static class StatsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stats)
        ImageView stats;

        @BindView(R.id.pnumber1)
        TextView pnumber1;
        @BindView(R.id.pnumber2)
        TextView pnumber2;
        @BindView(R.id.progress1)
        ProgressBar pb1;
        @BindView(R.id.progress2)
        ProgressBar pb2;

        StatsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(Match match) {
            Double level = match.getSide1().getStats().getAvgLevel();
            pnumber1.setText(String.valueOf(level.intValue()));
            double progress = match.getSide1().getStats().getAvgLevelBar();
            pb1.setProgress(((Double) progress).intValue());

            level = match.getSide2().getStats().getAvgLevel();
            pnumber2.setText(String.valueOf(level.intValue()));
            progress = match.getSide2().getStats().getAvgLevelBar();
            pb2.setProgress(((Double) progress).intValue());
        }
    }

    /**
     * Sets both team names and passes each side's logo to ImageUtils.setBadge.
     */
    class BadgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.badge1)
        ImageView badge1;
        @BindView(R.id.badge2)
        ImageView badge2;
        @BindView(R.id.team1)
        TextView team1;
        @BindView(R.id.team2)
        TextView team2;
        @BindView(R.id.vs)
        TextView vs;

        BadgeViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }

        private void bind(Match match) {
            team1.setText(match.getSide1().getName());
            team2.setText(match.getSide2().getName());
            ImageUtils.setBadge(badge1, match.getSide1().uiLogo());
            ImageUtils.setBadge(badge2, match.getSide2().uiLogo());

        }
    }

    class BalanceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.balance)
        Button balance;

        BalanceViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }

    /**
     * bind tags the row with its player for onClick and tints the container when the player's
     * internal id equals that side's pick. It then fills user data, the level or vote, and the
     * warning, agent, self and player-of-the-match markers.
     */
    public static class PlayerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture1)
        ImageView avatar;
        @BindView(R.id.name1)
        TextView name;
        @BindView(R.id.role1)
        TextView role;
        @BindView(R.id.vote1)
        TextView vote;
        @BindView(R.id.noshow)
        TextView noShow;

        @BindView(R.id.iv_warning)
        ImageView warning;
        @BindView(R.id.cockade1)
        ImageView cockadeManOfTheMatch;
        @BindView(R.id.myself)
        ImageView myself;
        @BindView(R.id.subscriber)
        ImageView subscriber;
        @BindView(R.id.left_player)
        ConstraintLayout homePlayer;

        @BindView(R.id.left_level_container)
        View leftLevelContainer;
        @BindView(R.id.right_level_container)
        View rightLevelContainer;
        @BindView(R.id.left_progress_bar)
        ProgressBar leftProgressBar;
        @BindView(R.id.left_level)
        TextView leftLevel;
        @BindView(R.id.right_progress_bar)
        ProgressBar rightProgressBar;
        @BindView(R.id.right_level)
        TextView rightLevel;

        PlayerViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(Match match, Player player, int selectedPlayerId) {
            itemView.setTag(player);
            setSelectedBackground(selectedPlayerId, player, homePlayer);

            user(match, player);

            warnings(player);

            agent(player);

            mySelf(player);

            cockade(match, player);
        }

        private void mySelf(Player player) {
            // A null user hides the self marker. Otherwise getMe must be non-null.
            if (player.getUser() != null && player.getUser().getMe().isMyself()) {
                myself.setVisibility(View.VISIBLE);
            } else {
                myself.setVisibility(View.GONE);
            }
        }

        private void agent(Player player) {
            // With an agent, the subscriber icon shows the agent's avatar.
            if (player.hasAgent()) {
                subscriber.setVisibility(View.VISIBLE);
                ImageUtils.setAvatar(subscriber, player.getAgent().uiAvatar());
            } else {
                subscriber.setVisibility(View.GONE);
            }
        }

        private void user(Match match, Player player) {
            // Avatar, name and role change only when a user exists. Otherwise they keep what the
            // recycled row last showed.
            if (player.getUser() != null) {
                ImageUtils.setAvatar(avatar, player.getUser().uiAvatar());
                name.setText(player.getUser().uiName());
                role.setText(player.getRole().getName());
            }
            level(match, player);
            vote(match, player);
        }

        /**
         * Before the match is finalized the vote is hidden. After that the role is hidden and the
         * row shows either the no-show label or the average vote.
         */
        private void vote(Match match, Player player) {
            if (!match.isFinalized()) {
                vote.setVisibility(View.GONE);
                return;
            }
            role.setVisibility(View.GONE);
            if (player.isNoShow()) {
                noShow.setVisibility(View.VISIBLE);
                vote.setVisibility(View.GONE);
                role.setVisibility(View.GONE);
            } else {
                noShow.setVisibility(View.GONE);
                vote.setVisibility(View.VISIBLE);
                vote.setText(player.uiAvgVote());
            }
        }

        /**
         * A finalized match hides both level displays. Otherwise only the side given by
         * isInLeftSide, not the list parity, shows the level truncated to a whole number (3.7
         * shows as 3) along with its bar.
         */
        private void level(Match match, Player player) {
            if (match.isFinalized()) {
                leftLevel.setVisibility(View.GONE);
                rightLevel.setVisibility(View.GONE);
                leftLevelContainer.setVisibility(View.GONE);
                rightLevelContainer.setVisibility(View.GONE);
                return;
            }
            Double level = player.getActualLevel();
            if (player.isInLeftSide()) {
                leftLevel.setText(String.format("%d", level.intValue()));
                leftProgressBar.setProgress(((Double) player.getLevelBar()).intValue());
                rightLevelContainer.setVisibility(View.GONE);
                leftLevelContainer.setVisibility(View.VISIBLE);
            } else {
                rightLevel.setText(String.format("%d", level.intValue()));
                rightProgressBar.setProgress(((Double) player.getLevelBar()).intValue());
                rightLevelContainer.setVisibility(View.VISIBLE);
                leftLevelContainer.setVisibility(View.GONE);
            }
        }

        /**
         * The selected player gets a grey background and all others white. With no pick (-1) every
         * row is white unless a player's internal id is itself -1.
         */
        private void setSelectedBackground(int selectedPlayerRoleId, Player player, View container) {
            if (selectedPlayerRoleId != player.getInternalId()) {
                container.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            } else {
                container.setBackgroundColor(itemView.getResources().getColor(R.color.light_grey));
            }
        }

        private void warnings(Player player) {
            if (player.hasWarnings()) {
                warning.setVisibility(View.VISIBLE);
            } else {
                warning.setVisibility(View.GONE);
            }
        }

        private void cockade(Match match, Player player) {
            if (match.isPlayerOfTheMatch(player)) {
                cockadeManOfTheMatch.setVisibility(View.VISIBLE);
            } else {
                cockadeManOfTheMatch.setVisibility(View.GONE);
            }
        }

        private void freeBanner(Player player, View freeBanner) {
            if (player.showFreeBanner()) {
                freeBanner.setVisibility(View.VISIBLE);
            } else {
                freeBanner.setVisibility(View.GONE);
            }
        }

        private void userToSubstitute(Player player, View userContainer) {
            player.isReplace();
        }

        private void enrollFriend(Player player, View enrollFriendButton) {
            if (!player.isEnrollFriend()) {
                enrollFriendButton.setVisibility(View.GONE);
            } else {
                enrollFriendButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Hides the button unless the player is enroll-and-subscribe or replace. For replace, or
         * when the player's me can subscribe, the label becomes the substitute string, and
         * otherwise the current label stays.
         */
        private void substitute(Match match, Player player, AppCompatButton replaceButton) {
            if (!(player.isEnrollFriendAndSubscribe() || player.isReplace())) {
                replaceButton.setVisibility(View.GONE);
                return;
            }
            if (player.isReplace() || player.getMe().getCanSubscribe()) {
                replaceButton.setText(R.string.match_roster_substitute);
            }
            replaceButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has no child views. bind tags the row with its player for onClick and turns it grey when it
     * is its side's current pick.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View v) {
            super(v);
        }

        public void bind(Player player, int selectedRoleId) {
            itemView.setTag(player);
            if (selectedRoleId != player.getInternalId()) {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            } else {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.light_grey));
            }
        }
    }

    /**
     * bind does nothing. onClick passes the clicked view, not a player, to onRequestInvite.
     */
    public static class InviteEnabledViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.request_invite)
        View requestInvite;

        InviteEnabledViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(Player player) {

        }
    }

    public static class InviteSentViewHolder extends RecyclerView.ViewHolder {
        InviteSentViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(Player player) {

        }
    }

    /**
     * Shows the user being replaced rather than the player's own user, so getUserToReplace must be
     * non-null. It tags the substitute button so that onClick can pass the player to
     * onSubstituteClick.
     */
    public static class ReplaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.substitute)
        View substitute;
        @BindView(R.id.user_replace_avatar)
        ImageView avatar;
        @BindView(R.id.user_replace_name)
        TextView name;
        @BindView(R.id.iv_free1)
        View free;

        ReplaceViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(Player player) {
            substitute.setTag(player);

            name.setText(player.getUserToReplace().uiName());
            ImageUtils.setAvatar(avatar, player.getUserToReplace().uiAvatar());

            if (player.showFreeBanner()) {
                free.setVisibility(View.VISIBLE);
            } else {
                free.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same layout and fields as its parent, but the subscribe button is hidden when the holder is
     * created. The adapter binds it through the parent's bind.
     */
    public static class EnrollFriendViewHolder extends EnrollFriendAndSubscribeViewHolder {

        EnrollFriendViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            mainButton.setVisibility(View.GONE);
        }
    }

    public static class EnrollFriendAndSubscribeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.enroll_friend)
        View enrollFriend;
        @BindView(R.id.subscribe)
        View mainButton;
        @BindView(R.id.iv_free1)
        View free;

        EnrollFriendAndSubscribeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Tags both buttons with the player for onEnrollFriendClick and onSubscribeClick, and
         * shows the free banner only when the player asks for it.
         */
        public void bind(Player player) {
            enrollFriend.setTag(player);
            mainButton.setTag(player);
            if (player.showFreeBanner()) {
                free.setVisibility(View.VISIBLE);
            } else {
                free.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onClick calls exactly one of these methods per click. Player methods receive the tagged
     * player, anchor methods receive the clicked view, and onPlayerClick fires only outside edit
     * mode.
     */
    public interface RoasterClickListener {
        void onSubstituteClick(Player player);

        void onRequestInvite(View anchor);

        void onBalanceClick();

        void onSubscribeClick(Player player);

        void onStatisticsClick(View anchor);

        void onPlayerClick(Player player);

        void onEnrollFriendClick(Player player);
    }
}
