/*
 * Shows a fixed array of structures as clickable rows and reports the tapped structure to a
 * listener. Each row view carries the structure it shows as its tag: bind sets the tag, and one
 * adapter-wide click handler reads it back. A recycled row therefore reports the structure it
 * displays now, not the one it was created for.
 */
package it.android.lorlavo.components.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Structure;

import it.android.lorlavo.R;

public class ExistingStructureAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
    /**
     * The adapter never changes this array, so the item count and positions stay as they were at
     * construction.
     */
    private Structure[] items;
    private Listener listener;

    public ExistingStructureAdapter(Structure[] items, Listener listener)
    {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_existing_structure, parent, false));
        // This adapter is the click listener for every row. The tapped structure comes from the
        // row's tag, not from the holder.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        Structure item = items[position];
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(item);
    }

    @Override
    public int getItemCount()
    {
        return items.length;
    }

    @Override
    public void onClick(View v)
    {
        // The tag is set in ViewHolder.bind before a row can be shown, so the cast sees the
        // structure of the row that was tapped.
        listener.onStructureClick((Structure) v.getTag());
    }

    public interface Listener
    {
        void onStructureClick(Structure structure);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.structure)
        TextView structure;
        @BindView(R.id.address)
        TextView address;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Structure item)
        {
            // The tag is set on every bind so that onClick reads the current item of a reused row.
            itemView.setTag(item);
            structure.setText(item.getName());
            // Joins the distance and the address with " - ". For example, distance D and address A
            // show as "D - A".
            address.setText(String.format("%s - %s", item.uiDistance(), item.getAddress()));
        }
    }
}
