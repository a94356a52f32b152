/*
 * Shows users in a RecyclerView, one row each with avatar, name, level number, level progress bar
 * and a follow star. The adapter is itself the click listener for every row and star. Each bind
 * stores the row's User as the view tag, and onClick reads that tag back to send the tap to the
 * caller's SuggestedUserClickListener. The list given to the constructor is held as passed, and a
 * follow tap's position is found with indexOf on it.
 */
package it.android.lorlavo.components.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.User;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SuggestedUserAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<User> items = new ArrayList<>();
    private SuggestedUserClickListener listener;

    SuggestedUserAdapter(List<User> items, SuggestedUserClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_suggested_user, parent, false));
        // Listeners are set once per created holder, not on each bind, because the tag set in bind
        // tells onClick which user the row shows now.
        holder.itemView.setOnClickListener(this);
        holder.star.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        User user = items.get(position);
        ((ViewHolder) holder).bind(user, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // bind tags both the row and the star with the user, so any click here carries the User
        // the view was last bound to.
        User user = (User) v.getTag();
        // A click from any view whose id is not user_container counts as a follow click. Only
        // itemView and star get this listener, so the row root is expected to carry that id.
        // indexOf compares with equals and returns -1 if the user is no longer in items.
        if (v.getId() != R.id.user_container)
            listener.onFollowClick(user, this, items.indexOf(user));
        else
            listener.onUserClick(user);
    }

    /**
     * There are two tap kinds. onFollowClick also receives this adapter and the row index along
     * with the user.
     */
    public interface SuggestedUserClickListener {
        void onFollowClick(User user, SuggestedUserAdapter adapter, int position);
        void onUserClick(User user);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_picture)
        ImageView userPicture;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.progress_bar)
        ProgressBar pb;
        @BindView(R.id.star)
        ImageButton star;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(User data, int position) {

            itemView.setTag(data);

            // The star is hidden on the row that isMyself reports as the current user, so no
            // follow toggle appears for oneself.
            if (data.getMe().isMyself()) {
                star.setVisibility(View.GONE);
            } else {
                star.setVisibility(View.VISIBLE);
            }


            ImageUtils.setAvatar(userPicture, data.uiAvatar());
            Double level = data.getLevel();
            Double levelBar = data.getLevelBar();

            userName.setText(data.uiName());
            // Level and level bar are Doubles cut toward zero by intValue. For example, a level of
            // 7.9 shows 7 and a level bar of 42.6 sets progress 42.
            number.setText(String.valueOf(level.intValue()));
            pb.setProgress(levelBar.intValue());

            star.setTag(data);

            // The drawable is set in both branches on every bind, because a recycled holder may
            // still show the previous user's follow state.
            if (data.getMe().isFollowing()) {
                star.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_following));
            } else {
                star.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_not_following));
            }
        }
    }
}
