/*
 * Shows board items as notification rows in a RecyclerView, all built from one layout and one
 * holder type. Each row carries its BoardItem as the view tag set during bind. The adapter itself
 * is the click listener for every row and passes the item's actions to the Listener supplied by
 * the caller.
 */
package it.android.lorlavo.components.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.BoardItem;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

import java.util.List;

/**
 * Notifications adapter
 *
 */

@SuppressWarnings("ALL")
public class NotificationsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Kept by reference, not copied, so changes made by the caller appear once the adapter is
     * notified.
     */
    private List<BoardItem> items;
    private Listener listener;

    public NotificationsAdapter(List<BoardItem> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_user_advice, parent, false);

        RecyclerView.ViewHolder holder = new UserAdviceViewHolder(itemView);
        // One listener serves all rows; the clicked item is recovered from the view tag, not from
        // the adapter position.
        holder.itemView.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BoardItem item = items.get(position);

        // Every holder from onCreateViewHolder is a UserAdviceViewHolder, so this check always
        // passes here.
        if (holder instanceof UserAdviceViewHolder) {
            ((UserAdviceViewHolder) holder).bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks on views without the container id are ignored; only then is the tag read as a
        // BoardItem.
        if (view.getId() != R.id.container) {
            return;
        }

        BoardItem item = (BoardItem) view.getTag();
        listener.onActionsClick(item.getActions());
    }

    /**
     * UserAdviceViewHolder
     */
    class UserAdviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_picture)
        ImageView userPicture;

        @BindView(R.id.separator)
        View separator;

        @BindView(R.id.message)
        TextView message;

        @BindView(R.id.advice)
        TextView advice;

        @BindView(R.id.time)
        TextView time;

        UserAdviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BoardItem item, int position) {
            itemView.setTag(item);
            // With no image the avatar is cleared, so a recycled row does not keep the previous
            // avatar.
            if (!TextUtils.isEmpty(item.getImage())) {
                ImageUtils.setAvatar(userPicture, item.getImage());
            } else {
                userPicture.setImageDrawable(null);
            }
            advice.setText(item.uiMessage());
            // Picks the time label: items from today and yesterday wrap uiTime() in a localized
            // pattern, while older items show uiDate() only.
            if (item.isOfToday()) {
                time.setText(itemView.getContext().getString(R.string.today_at_time, item.uiTime()));
            } else if (item.isOfYesterday()) {
                time.setText(itemView.getContext().getString(R.string.yesterday_at_time, item.uiTime()));
            } else {
                time.setText(item.uiDate());
            }
            // The quote row is hidden when there is no quote, so a recycled row does not keep an
            // old one.
            if (item.hasQuote()) {
                message.setVisibility(View.VISIBLE);
                message.setText(item.getQuote());
            } else {
                message.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Action listener
     */
    public interface Listener {
        /**
         * Receives the action array of the clicked item.
         */
        void onActionsClick(Action[] actions);
    }
}
