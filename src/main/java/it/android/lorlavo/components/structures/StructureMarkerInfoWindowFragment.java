package it.android.lorlavo.components.structures;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.lorlavo.sdk.models.Structure;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.BottomSheetFragment;

/**
 * Bottom sheet that shows one structure using the matches row layout. Tapping it opens that
 * structure's detail screen.
 */
public class StructureMarkerInfoWindowFragment extends BottomSheetFragment {
    private DismissListener dismissListener;


    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    private Structure structure;

    /**
     * The structure is held only in this field, not in the arguments bundle.
     */
    public StructureMarkerInfoWindowFragment(Structure structure) {
        this.structure = structure;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final StructureViewHolder viewHolder = new StructureViewHolder(view);
        viewHolder.bind(structure);
        viewHolder.itemView.setOnClickListener(v -> StructureDetailActivity.Companion.start(getActivity(), structure.getId()));
    }

    @Override
    public int getLayout() {
        return R.layout.row_structure_matches;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional. Without one, dismissing runs only the base behaviour.
        if(dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
