/*
 * Fills one structure row with its name and subtitle, and shows or hides three indicators from the
 * structure's flags. The view fields are filled by ButterKnife.bind in the constructor, so bind
 * can be called on any constructed holder.
 */
package it.android.lorlavo.components.structures;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Structure;

import it.android.lorlavo.R;

public class StructureViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.star) View star;
    @BindView(R.id.history) View history;

    @BindView(R.id.structure)
    TextView structure;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.partner)
    TextView partner;


    public StructureViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Structure structure) {
        // The tag lets a click handler on itemView recover the Structure bound to this row.
        itemView.setTag(structure);
        this.structure.setText(structure.getName());
        this.address.setText(structure.uiSubtitle());
        this.partner.setVisibility(structure.isPartner() ? View.VISIBLE : View.GONE);
        // The star needs a non-null getMe() that reports following; a structure with no getMe()
        // value hides the star instead of failing.
        this.star.setVisibility(structure.getMe() != null && structure.getMe().isFollowing() ? View.VISIBLE : View.GONE);
        this.history.setVisibility(!structure.isRecent() ? View.GONE : View.VISIBLE);
    }
}
