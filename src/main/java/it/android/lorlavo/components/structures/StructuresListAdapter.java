/*
 * Adapts a list of structures to a RecyclerView, with one StructureViewHolder per row, and
 * forwards taps to the listener. The list is held by reference, so the caller's later changes show
 * up once the adapter is notified. Subclasses change only the row layout, by overriding
 * getViewHolder.
 */
package it.android.lorlavo.components.structures;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.models.Structure;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.DebounceItemClickListener;

import java.util.ArrayList;

class StructuresListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Structure> items;

    private StructureListMatchesAdapter.StructureListMatchesClickListener listener;

    StructuresListAdapter(ArrayList<Structure> items, StructureListMatchesAdapter.StructureListMatchesClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Overrides may use another layout, but onBindViewHolder casts to StructureViewHolder, so the
     * holder must stay of that type.
     */
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new StructureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_structure, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = getViewHolder(parent);
        // One shared listener serves every row and receives the clicked row's Structure as data,
        // so recycled rows need no new listener.
        viewHolder.itemView.setOnClickListener(debounceListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StructureViewHolder)holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Created once per adapter; listener must be non-null, or a tap throws a NullPointerException.
     */
    private final DebounceItemClickListener debounceListener = new DebounceItemClickListener() {
        @Override
        public void onClicked(Object data) {
            Structure structure = (Structure)data;
            listener.onItemClick(structure);
        }
    };
}
