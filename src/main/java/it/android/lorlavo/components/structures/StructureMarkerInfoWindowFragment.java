/*
 * Shows one structure in a bottom sheet, using the same row layout and StructureViewHolder as the
 * structure lists. The structure is read back from the JSON in its arguments when the view is
 * created. Tapping the row opens that structure's detail screen by id. Dismissing the sheet
 * notifies the optional DismissListener after the base dismissal runs.
 */
package it.android.lorlavo.components.structures;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.lorlavo.sdk.models.Structure;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.BottomSheetFragment;

public class StructureMarkerInfoWindowFragment extends BottomSheetFragment {
    private DismissListener dismissListener;


    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    private Structure structure;

    public StructureMarkerInfoWindowFragment() {
    }

    /**
     * The structure is kept as JSON in the arguments bundle, so a recreated sheet shows it again.
     */
    public StructureMarkerInfoWindowFragment(Structure structure) {
        Bundle args = new Bundle();
        args.putString("structure", structure.toJson());
        setArguments(args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        structure = Structure.fromJson(getArguments().getString("structure"));
        final StructureViewHolder viewHolder = new StructureViewHolder(view);
        viewHolder.bind(structure);
        // getActivity() is read when the tap happens, not when the view is created.
        viewHolder.itemView.setOnClickListener(v -> StructureDetailActivity.Companion.start(getActivity(), structure.getId()));
    }

    @Override
    public int getLayout() {
        return R.layout.row_structure_matches;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With no listener set, dismissal only runs the base behaviour.
        if(dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
