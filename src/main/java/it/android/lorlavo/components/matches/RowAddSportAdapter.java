/*
 * Adapter that always reports one row, inflated from row_sport_added. Its ViewHolder gets the
 * sportType text view through ButterKnife.
 */
package it.android.lorlavo.components.matches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.android.lorlavo.R;

public class RowAddSportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Inflates with attachToRoot false so the RecyclerView attaches the row itself.
       return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sport_added, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (RowAddSportAdapter.ViewHolder) holder;
        return;
    }

    @Override
    public int getItemCount() {
        // Fixed at one row; no data list backs this adapter.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sport_type)
        TextView sportType;

        public ViewHolder(View view) {
            super(view);
            // Fills sportType through RowAddSportAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
