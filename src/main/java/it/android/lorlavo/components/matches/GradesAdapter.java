/*
 * Shows match grades as a list of player rows, or as one placeholder row when grades cannot be
 * shown. isEmpty chooses between these two modes, and getItemCount and getItemViewType both follow
 * it, so the list holds either a single VIEW_TYPE_EMPTY row or one VIEW_TYPE_VOTE row per player.
 * Clicks on a player picture and on the placeholder's button both reach onClick and are passed to
 * the GradesClickListener. setMatch swaps the match that isEmpty and the placeholder read, but
 * does not notify the view itself.
 */
package it.android.lorlavo.components.matches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Player;
import com.lorlavo.sdk.models.User;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

import java.util.ArrayList;

public class GradesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_VOTE = 1;
    private ArrayList<Player> items;
    GradesClickListener listener;
    Match match;

    GradesAdapter(ArrayList<Player> items, Match match, GradesClickListener listener) {
        this.items = items;
        this.match = match;
        this.listener = listener;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_VOTE;
    }

    @Override
    public void onClick(View view) {
        // Only the picture, which VoteViewHolder.bind tags with its User, opens a player; any
        // other view routed here is treated as the placeholder's vote button.
        if (view.getId() != R.id.picture) {
            listener.onButtonVoteClick(view);
        } else {
            listener.onPlayerClick((User) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_VOTE:
                VoteViewHolder voteViewHolder = new VoteViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vote, parent, false)
                );
                voteViewHolder.picture.setOnClickListener(this);
                return voteViewHolder;
            case VIEW_TYPE_EMPTY:
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.row_empty_grades, parent, false)
                );
                emptyViewHolder.button.setOnClickListener(this);
                return emptyViewHolder;
            default:
                throw new RuntimeException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This runs for the placeholder row too, so the player is read only for a vote row.
        Player player = holder instanceof VoteViewHolder ? items.get(position) : null;
        if (holder instanceof VoteViewHolder) {
            ((VoteViewHolder) holder).bind(player);
        }
        // The placeholder gets the two string resources and the match, and the match decides its
        // final description and whether the button shows.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind(
                    holder.itemView.getContext().getString(R.string.unavailable_grades),
                    holder.itemView.getContext().getString(R.string.grades_empty_description), match);
        }
    }

    @Override
    public int getItemCount() {
        // With items holding only a null entry, isEmpty is true and the list shows exactly one
        // placeholder row.
        if (isEmpty()) {
            return 1;
        }
        return items.size();
    }

    private boolean isEmpty() {
        // The checks run in this order so that getMe is called only once match is known to be
        // non-null. A null first entry is the placeholder that GradesFragment adds before any
        // players arrive.
        return this.items.size() == 0
                || this.items.get(0) == null
                || match == null
                || !match.getMe().canSeeVotes();
    }

    class VoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv) RecyclerView rv;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.role) TextView role;
        @BindView(R.id.tvVote) TextView tvVote;
        @BindView(R.id.goal) TextView goal;
        @BindView(R.id.picture) ImageView picture;
        @BindView(R.id.cockade) ImageView cockade;
        @BindView(R.id.badge) ImageView badge;
        @BindView(R.id.noshow) View noshow;

        VoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so the inner vote list's adapter, the badge image, the cockade and
         * the late icon are all set on every bind, in both branches.
         */
        public void bind(Player player) {
            // Each bind gives the inner list a new layout manager and an adapter over the player's
            // received votes. Nested scrolling is turned off so that the inner list moves with the
            // outer one.
            rv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(new VotingUsersAdapter(player.getReceivedVotes()));
            Double playerVote = player.getAverage();
            // The tag carries the User to onClick, which passes it to onPlayerClick.
            picture.setTag(player.getUser());
            ImageUtils.setAvatar(picture, player.getUser().uiAvatar());
            name.setText(player.getUser().uiName());
            role.setText(player.getRole().getName());
            // The average is printed as it is when the player has a vote; otherwise "-" is shown.
            tvVote.setText(player.hasVote() ? String.valueOf(playerVote) : "-");
            goal.setText(goal.getContext().getString(R.string.match_grade_points, player.getPoints()));
            // The player's side selects the white or the black badge drawable.
            if (player.isInLeftSide()) {
                Glide.with(itemView.getContext()).load(R.drawable.ic_white_badge_grades).into(badge);
            } else {
                Glide.with(itemView.getContext()).load(R.drawable.ic_black_badge_grades).into(badge);
            }
            cockade(player);
            voteNoShowPoints(player);
            if (player.isLate()) {
                // The late marker is drawn at the end of the name; in the other branch it is
                // cleared, because a reused holder may have shown a late player before.
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_player_late, 0);
            } else {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        /**
         * A no-show player has the vote and points hidden and the no-show marker shown; any other
         * player gets the reverse.
         */
        private void voteNoShowPoints(Player player) {
            if (player.isNoShow()) {
                tvVote.setVisibility(View.GONE);
                goal.setVisibility(View.GONE);
                noshow.setVisibility(View.VISIBLE);
            } else {
                tvVote.setVisibility(View.VISIBLE);
                goal.setVisibility(View.VISIBLE);
                noshow.setVisibility(View.GONE);
            }
        }

        private void cockade(Player player) {
            if (player.isManOfTheMatch()) {
                cockade.setVisibility(View.VISIBLE);
            } else {
                cockade.setVisibility(View.GONE);
            }
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.button) AppCompatButton button;

        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The title comes from the argument, but the description is replaced in both branches by
         * one of two fixed strings. If a match exists and the current user can report votes, a
         * prompt to vote first is shown together with the button; otherwise the generic empty text
         * is shown and the button is hidden.
         */
        public void bind(String titleText, String descriptionText, Match match) {
            title.setText(titleText);
            description.setText(descriptionText);
            if (match != null && match.getMe().canReportVotes()) {
                description.setText(R.string.vote_before_seeing_grades);
                button.setVisibility(View.VISIBLE);
            } else {
                description.setText(R.string.grades_empty_description);
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. onButtonVoteClick gets the clicked view, and
     * onPlayerClick gets the User from the picture's tag.
     */
    public interface GradesClickListener {
        void onButtonVoteClick(View view);
        void onPlayerClick(User user);
    }
}
