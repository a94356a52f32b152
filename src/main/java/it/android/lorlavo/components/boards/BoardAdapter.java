/*
 * Shows a list of boards as rows and reports which board the user taps. onBindViewHolder fills
 * each holder from the Board at its position and stores that Board as the row's tag. The one click
 * listener on every row reads the tag back and hands the Board to the ChatClickListener. The list
 * is kept by reference, so the adapter reads whatever the caller's list holds at bind time.
 */
package it.android.lorlavo.components.boards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Board;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

import java.util.ArrayList;

public class BoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private ArrayList<Board> items;
    private ChatClickListener listener;

    public interface ChatClickListener {
        void onItemClick(Board board);
    }

    /**
     * The listener is called without a null check in onClick, so a non-null one must be passed
     * here.
     */
    BoardAdapter(ArrayList<Board> body, ChatClickListener listener) {
        this.items = body;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int visibility) {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        view = mInflater.inflate(R.layout.row_chat, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        // The adapter itself is the listener for every row and tells rows apart only by the tag
        // set in onBindViewHolder.
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Board bo = items.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // The tag is reset on every bind because holders are recycled, so a reused row must report
        // its current board, not the one it showed before.
        vh.itemView.setTag(bo);
        vh.name.setText(bo.uiUserName());
        vh.message.setText(bo.uiLastMessage());
        vh.date.setText(bo.uiDate());
        if (bo.hasUnreadMessages()) {
            vh.counter.setText(bo.uiUnreadCount());
            vh.counter.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the counter's space in the layout, unlike GONE, so rows without
            // unread messages keep the same width for the other texts.
            vh.counter.setVisibility(View.INVISIBLE);
        }
        // Only the last row hides its separator; with 5 items only position 4 does. The else
        // branch is needed because a recycled former last row would otherwise keep it hidden.
        if (position == getItemCount() - 1)
            vh.separator.setVisibility(View.GONE);
        else
            vh.separator.setVisibility(View.VISIBLE);
        ImageUtils.setAvatar(vh.picture, bo.uiAvatar());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The cast relies on every row's tag being the Board set in onBindViewHolder.
        Board bo = (Board) v.getTag();
        listener.onItemClick(bo);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.counter)
        TextView counter;
        @BindView(R.id.separator)
        View separator;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row before the adapter reads them.
            ButterKnife.bind(this, view);
        }
    }
}
