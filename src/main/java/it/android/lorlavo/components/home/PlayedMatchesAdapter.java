/*
 * Pages through played matches in a ViewPager, one page per Match, each showing the reference
 * player's result and the match state. Pages are inflated fresh in instantiateItem and removed in
 * destroyItem; no view is recycled, and the page view itself is the key object PagerAdapter
 * tracks. A tap on a page reports the match id to the PlayedMatchesListener, and a tap on the
 * report button reports the whole Match.
 */
package it.android.lorlavo.components.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Player;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

import java.util.List;

/**
 * Played matches adapter
 */
@SuppressWarnings("ALL")
class PlayedMatchesAdapter extends PagerAdapter implements View.OnClickListener {
    private List<Match> items;
    private PlayedMatchesListener listener;

    PlayedMatchesAdapter(List<Match> items, PlayedMatchesListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem, so removing it undoes the addView
        // there.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.row_played_matches, container, false);

        // PagerAdapter expects the page to be added to the container here; the same view is then
        // returned as its key.
        container.addView(itemView);

        // The holder is not kept anywhere; it only binds the views and sets the tags once for this
        // page.
        PlayedMatchesViewHolder holder = new PlayedMatchesViewHolder(itemView);
        holder.bind(items.get(position));
        holder.itemView.setOnClickListener(this);
        holder.buttonReport.setOnClickListener(this);

        return itemView;
    }

    @Override
    public void onClick(View view) {
        // The button's tag is the Match; every other view registered here is a page root whose tag
        // is the match id, cast to int.
        if (view.getId() != R.id.button_report) {
            listener.onPlayedMatchClick((int) view.getTag());
        } else {
            listener.onButtonReportClick((Match) view.getTag());
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself.
        return view == object;
    }


    /**
     * PlayedMatchesViewHolder
     */
    static class PlayedMatchesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.role)
        TextView role;

        @BindView(R.id.tvVote)
        TextView tvVote;

        @BindView(R.id.goal)
        TextView goal;

        @BindView(R.id.picture)
        ImageView picture;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.cockade)
        ImageView cockade;

        @BindView(R.id.noshow)
        TextView noShow;

        @BindView(R.id.tv_voting)
        TextView tvVoting;

        @BindView(R.id.score)
        TextView score;

        @BindView(R.id.button_report)
        AppCompatButton buttonReport;

        @BindView(R.id.player_container)
        ConstraintLayout playerContainer;

        PlayedMatchesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Match item) {
            Player me = item.getRefPlayer();
            // Read once here and reused as text; String.valueOf on the Double gives, for example,
            // "6.5".
            Double vote = item.getRefPlayer().getAverage();
            // The page root is tagged with the match id and the report button with the Match;
            // onClick reads both back.
            itemView.setTag(item.getId());
            buttonReport.setTag(item);
            ImageUtils.setAvatar(this.picture, me.getUser().uiAvatar());
            name.setText(me.getUser().uiName());
            role.setText(me.getRole().getName());
            time.setText(item.uiTime());
            date.setText(item.uiDate());
            playerContainer.setVisibility(View.VISIBLE);
            if (item.isVoting()) {
                tvVoting.setVisibility(View.VISIBLE);
                score.setVisibility(View.GONE);
                if (item.getMe().canSeeVotes()) {
                    buttonReport.setVisibility(View.GONE);
                    playerContainer.setVisibility(View.VISIBLE);
                    // Shows the average when the player has a vote, otherwise a dash.
                    tvVote.setText(item.getRefPlayer().hasVote() ? String.valueOf(vote) : "-");
                    // Exactly one received vote uses the singular string; zero, two or more use
                    // the plural one.
                    if (me.getReceivedVotesCount() == 1) {
                        goal.setText(goal.getContext().getString(
                                R.string.dashboard_played_match_received_votes_singular,
                                me.getReceivedVotesCount()
                        ));
                    } else {
                        goal.setText(goal.getContext().getString(
                                R.string.dashboard_played_match_received_votes,
                                me.getReceivedVotesCount()
                        ));
                    }
                } else {
                    buttonReport.setVisibility(View.VISIBLE);
                    playerContainer.setVisibility(View.GONE);
                }
                // Runs after the canSeeVotes branch, so while voting this check decides the final
                // visibility of the report button and player container.
                if (item.getMe().hasToCompleteReport()) {
                    buttonReport.setVisibility(View.VISIBLE);
                    playerContainer.setVisibility(View.GONE);
                } else {
                    buttonReport.setVisibility(View.GONE);
                    playerContainer.setVisibility(View.VISIBLE);
                }
            } else {
                tvVoting.setVisibility(View.GONE);
                playerContainer.setVisibility(View.VISIBLE);
                buttonReport.setVisibility(View.GONE);
                score.setVisibility(View.VISIBLE);
            }
            if (me.isManOfTheMatch()) {
                cockade.setVisibility(View.VISIBLE);
            } else {
                cockade.setVisibility(View.GONE);
            }
            // A no-show player gets the no-show label in place of the grade and goal lines.
            if (me.isNoShow()) {
                noShow.setVisibility(View.VISIBLE);
                tvVote.setVisibility(View.GONE);
                goal.setVisibility(View.GONE);
            } else {
                noShow.setVisibility(View.GONE);
                tvVote.setVisibility(View.VISIBLE);
                goal.setVisibility(View.VISIBLE);
            }
            // Applied last, so for a finalized match it hides the voting label and overwrites the
            // grade and goal text; the score reads, for example, "3 - 1" when the sides'
            // uiPoints() are 3 and 1.
            if (item.isFinalized()) {
                tvVoting.setVisibility(View.GONE);
                score.setText(item.getSide1().uiPoints() + " - " + item.getSide2().uiPoints());
                tvVote.setText(item.getRefPlayer().hasVote() ? String.valueOf(vote) : "-");
                goal.setText(goal.getContext().getString(R.string.match_grade_points, me.getPoints()));
            }
        }
    }

    public interface PlayedMatchesListener {
        /**
         * Receives the id taken from the page root's tag.
         */
        void onPlayedMatchClick(int matchId);

        /**
         * Receives the Match tagged on the report button.
         */
        void onButtonReportClick(Match match);
    }

}
