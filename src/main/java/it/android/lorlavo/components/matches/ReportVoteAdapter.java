/*
 * Builds the vote list for a match report with a header row first, one row for each entry of
 * items, and a confirm button last. items mixes Player and Side objects. Row position p maps to
 * index p - 1, and the class of that entry selects a player row or a section row. Clicks from
 * every row go to the adapter's onClick, which forwards them by view id to MatchVoteClickListener.
 * Moving a seek bar writes the new vote straight into the Player object, so the items list itself
 * holds the edited votes.
 */
package it.android.lorlavo.components.matches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlavo.sdk.models.Player;
import com.lorlavo.sdk.models.Side;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

import java.util.ArrayList;

import timber.log.Timber;

public class ReportVoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PLAYERS = 1;
    private static final int VIEW_TYPE_BUTTON = 2;
    /**
     * The value only needs to differ from the other three view types, because it is compared only
     * in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_SECTION = 10;
    private boolean isMatchPrivate;
    private ArrayList<Object> items;
    private MatchVoteClickListener listener;
    /**
     * VoteManager converts between a vote value and a seek bar progress.
     */
    private VoteManager voteManager = new VoteManager();

    ReportVoteAdapter(ArrayList<Object> items, boolean isMatchPrivate, MatchVoteClickListener listener) {
        super();
        this.items = items;
        this.isMatchPrivate = isMatchPrivate;
        this.listener = listener;
    }

    /**
     * Example: items [Side, Player, Player] gives 5 rows. Row 0 is the header, row 1 a section,
     * rows 2 and 3 players, and row 4 the button, because index 4 is past the end of items.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }

        if (isPlayerPosition(position)) {
            return VIEW_TYPE_PLAYERS;
        }

        if (isSidePosition(position)) {
            return VIEW_TYPE_SECTION;
        }

        return VIEW_TYPE_BUTTON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                HeaderViewHolder pvh = new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_report_vote_header, parent, false));
                // The adapter is the single click listener for every clickable row view, and
                // onClick tells them apart by id.
                pvh.advice.setOnClickListener(this);
                return pvh;
            case VIEW_TYPE_PLAYERS:
                PlayerViewHolder pvh1 = new PlayerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_player_vote, parent, false));
                pvh1.user.setOnClickListener(this);
                return pvh1;
            case VIEW_TYPE_BUTTON:
                ButtonViewHolder pvh2 = new ButtonViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_button_confirm, parent, false));
                pvh2.confirm.setOnClickListener(this);
                return pvh2;
            case VIEW_TYPE_SECTION:
                return new PlayerAdapter.SectionViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_report_goal_section, parent, false));

            default:
                // An unknown view type throws.
                throw new RuntimeException();
        }
    }

    /**
     * Row 0 never reaches this method, because getItemViewType returns the header first, so
     * posItems is at least 0. Indexes past the end return false.
     */
    private boolean isPlayerPosition(int pos) {
        int posItems = pos - 1;
        if (posItems < items.size()) {
            return items.get(posItems) instanceof Player;
        } else {
            return false;
        }
    }

    private boolean isSidePosition(int pos) {
        int posItems = pos - 1;
        if (posItems < items.size()) {
            return items.get(posItems) instanceof Side;
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each holder type binds its own data, and the button row has nothing to bind.
        if (holder instanceof PlayerViewHolder) {
            PlayerViewHolder vh = (PlayerViewHolder) holder;
            vh.bind((Player) items.get(position - 1), position - 1);
        }

        if (holder instanceof PlayerAdapter.SectionViewHolder) {
            PlayerAdapter.SectionViewHolder vh = (PlayerAdapter.SectionViewHolder) holder;
            vh.bind(((Side) items.get(position - 1)).getName());
        }

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            vh.bind(isMatchPrivate);
        }
    }

    @Override
    public int getItemCount() {
        // The 2 extra rows are the header and the button, so an empty list still shows both.
        return items.size() + 2;
    }

    @Override
    public void onClick(View v) {

        // The user view's tag is set in PlayerViewHolder.bind, so the cast yields the Player bound
        // to that row.
        switch (v.getId()) {
            case R.id.user:
                listener.onPlayerClick((Player) v.getTag());
                break;
            case R.id.confirm:
                listener.onConfirmClick(v);
                break;
            case R.id.advice:
                listener.onReportAbsent();
                break;
            default:
                // A click from any other id throws.
                throw new RuntimeException();
        }
    }

    interface MatchVoteClickListener {
        void onPlayerClick(Player player);

        void onConfirmClick(View view);

        void onReportAbsent();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.visibility)
        ImageView visibility;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.advice)
        View advice;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Picks the private or public icon and text. The private text says that anonymous votes
         * cannot be changed.
         */
        public void bind(boolean isPrivate) {
            if (isPrivate) {
                Glide.with(itemView.getContext())
                        .load(R.drawable.ic_visibility_private_vote)
                        .into(visibility);
                description.setText(R.string.matches_anonymous_votes_cannot_be_modified);
            } else {
                Glide.with(itemView.getContext())
                        .load(R.drawable.ic_visibility_public_vote)
                        .into(visibility);
                description.setText(R.string.matches_public_vote);
            }
        }
    }

    class PlayerViewHolder extends RecyclerView.ViewHolder implements SeekBar.OnSeekBarChangeListener {
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.role)
        TextView role;
        @BindView(R.id.vote)
        TextView vote;
        @BindView(R.id.user)
        View user;
        @BindView(R.id.noshow)
        View noshow;
        @BindView(R.id.late)
        View late;
        @BindView(R.id.cl_vote)
        ConstraintLayout cl;
        @BindView(R.id.seek_bar)
        SeekBar seekBar;

        PlayerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(Player p, int posItems) {
            // The player is stored on both user and seekBar so that the click handler and the seek
            // handler can recover it from the view.
            user.setTag(p);
            seekBar.setTag(p);
            ImageUtils.setAvatar(picture, p.getUser().uiAvatar());
            name.setText(p.getUser().uiName());
            role.setText(p.getRole().getName());
            // A no-show hides the slider and the vote and shows the noshow marker instead.
            if (p.getVote().noShow()) {
                seekBar.setVisibility(View.GONE);
                vote.setVisibility(View.GONE);
                noshow.setVisibility(View.VISIBLE);
            } else {
                seekBar.setVisibility(View.VISIBLE);
                vote.setVisibility(View.VISIBLE);
                noshow.setVisibility(View.GONE);
            }

            if (p.getVote().isLate()) {
                late.setVisibility(View.VISIBLE);
            } else {
                late.setVisibility(View.GONE);
            }

            cl.setVisibility(View.VISIBLE);

            // With no vote, or an average of 0 or less, the Player itself is given 6.5, so that
            // default is kept in the model even if the slider is never moved.
            if (p.hasVote() && !(p.getAverage() <= 0)) {
                vote.setText(String.valueOf(p.getAverage()));
            } else {
                p.setAvgVote(6.5);
                vote.setText(String.valueOf(p.getAverage()));
            }

            // modelToForm turns the average into a slider position, and onProgressChanged converts
            // it back with formToModel.
            seekBar.setProgress(voteManager.modelToForm(p.getAverage()));
            seekBar.setOnSeekBarChangeListener(this);
        }


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The player comes from the seek bar tag, and fromUser is not checked, so every
            // progress change writes its vote into that Player and the vote label.
            Player p = (Player) seekBar.getTag();
            Double vote = voteManager.formToModel(progress);
            this.vote.setText(String.valueOf(vote));
            p.setAvgVote(vote);
            Timber.v("player ref after vote: %s", p.toString());

        }

        /**
         * Only progress changes matter, so touch start and stop do nothing.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    class ButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.confirm)
        Button confirm;

        ButtonViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
