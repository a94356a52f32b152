/*
 * Lists sport types from a mutable list and lets the user remove one by tapping its remove icon.
 * The adapter stores the caller's list itself and removes from it, so removals show in that same
 * list object. Each remove icon carries its row position as a tag, and the click handler uses that
 * tag to choose which element to drop.
 */
package it.android.lorlavo.components.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.SportType;

import it.android.lorlavo.R;

import java.util.List;

public class IncludedSportAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
    /**
     * Same list object the caller passed in. Any elements the caller adds appear here only after
     * the caller notifies the adapter.
     */
    private List<SportType> items;

    public IncludedSportAdapter(List<SportType> items)
    {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_included_sport, parent, false));
        // Only the remove icon gets a click handler; tapping the rest of the row does nothing.
        viewHolder.remove.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        SportType item = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(item, position);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onClick(View v)
    {
        // The cast to int selects List.remove(int index), not remove(Object). For example, with
        // [A, B, C], tapping B's icon (tag 1) leaves [A, C]. The full refresh then rebinds C's
        // icon with tag 1 instead of 2, so later taps still remove the right element.
        items.remove((int) v.getTag());
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.sport)
        TextView sport;

        @BindView(R.id.iv_remove)
        ImageView remove;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SportType item, int index)
        {
            // Position used by onClick. It stays correct only until the list changes, which is why
            // a removal refreshes every row.
            remove.setTag(index);
            sport.setText(item.uiName());
        }
    }
}
