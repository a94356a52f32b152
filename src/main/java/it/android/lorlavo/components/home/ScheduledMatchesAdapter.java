/*
 * Lists at most three upcoming matches, each row tagged with its match id so a tap opens
 * MatchActivity for that match. A flag fixed at construction picks one of two fillings of the same
 * row. Structure-detail mode shows the owner's name and a raw slot count. The default mode shows
 * the structure name and a coloured counter badge.
 */
package it.android.lorlavo.components.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Match;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.MatchActivity;

import java.util.List;

/**
 * Scheduled matches adapter
 */
public class ScheduledMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<Match> items;
    /**
     * Set once in the constructor and passed to every bind call, so all rows of one adapter take
     * the same branch.
     */
    private boolean isStructureDetail = false;

    public ScheduledMatchesAdapter(List<Match> items, boolean isStructureDetail) {
        this.items = items;
        this.isStructureDetail = isStructureDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_next_match, parent, false);

        RecyclerView.ViewHolder holder = new ViewHolder(itemView);
        holder.itemView.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Match item = items.get(position);

        ((ViewHolder) holder).bind(item, isStructureDetail);
    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows: five matches show three, two show two, and an empty list
        // shows none.
        return Math.min(items.size(), 3);
    }

    @Override
    public void onClick(View view) {
        // The tag is the match id set in bind, converted to a string for MatchActivity.start.
        MatchActivity.start(view.getContext(), String.valueOf(view.getTag()));
    }

    /**
     * ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.next_match_date)
        TextView date;

        @BindView(R.id.next_match_time)
        TextView time;

        @BindView(R.id.next_match_place)
        TextView place;

        @BindView(R.id.available_slots)
        TextView availableSlots;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(Match item, boolean isStructureDetail) {
            itemView.setTag(item.getId());
            if (isStructureDetail) {
                time.setText(item.uiTime());
                date.setText(item.uiDate());
                place.setText(item.getOwner().uiName());
                availableSlots.setText(String.valueOf(item.getAvailableSlots()));
            } else {
                time.setText(item.uiTime());
                date.setText(item.uiDate());
                place.setText(item.getStructure().getName());
                // A completed match hides the badge with INVISIBLE, which keeps its space so the
                // row layout does not shift.
                if (item.isCompleted()) {
                    availableSlots.setVisibility(View.INVISIBLE);
                } else {
                    availableSlots.setVisibility(View.VISIBLE);
                    // Chooses the badge background; the text comes from uiCounter() rather than
                    // the raw slot count used in the other mode.
                    if (item.hasBlueBackground()) {
                        availableSlots.setBackgroundResource(R.drawable.round_corners_blue);
                    } else {
                        availableSlots.setBackgroundResource(R.drawable.round_corners_grey);
                    }
                    availableSlots.setText(item.uiCounter());
                }
            }
        }
    }
}
