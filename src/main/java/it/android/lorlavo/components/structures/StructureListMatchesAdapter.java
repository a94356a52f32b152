/*
 * Reuses StructuresListAdapter's binding and click handling and only swaps the row layout for
 * row_structure_matches. The nested interface is what the base adapter calls back with the tapped
 * Structure.
 */
package it.android.lorlavo.components.structures;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.models.Structure;

import it.android.lorlavo.R;

import java.util.ArrayList;

public class StructureListMatchesAdapter extends StructuresListAdapter {
    StructureListMatchesAdapter(ArrayList<Structure> items, StructureListMatchesClickListener listener) {
        super(items, listener);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView adds the row itself.
        return new StructureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_structure_matches, parent, false));
    }

    public interface StructureListMatchesClickListener {
        void onItemClick(Structure structure);
    }
}
