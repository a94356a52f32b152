/*
 * Shows per-season statistics as a table. Position 0 is a header row of string labels in a light
 * colour, and each later position shows one UserSportSeasonStats in black. Every position uses the
 * same layout and holder, so bind and bindHeaders set both text and colour every time. The item
 * count is the list size plus one, so an empty list still shows the header.
 */
package it.android.lorlavo.components.matches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.UserSportSeasonStats;

import it.android.lorlavo.R;

import java.util.List;

public class SeasonDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Source of the data rows; adapter position p shows items.get(p - 1).
	 */
	private List<UserSportSeasonStats> items;

	SeasonDetailsAdapter(List<UserSportSeasonStats> items) {
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout and holder for every position, header included; viewType is not used.
        return new DetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_season_detail_header, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof DetailsViewHolder) {
			DetailsViewHolder itemHolder = (DetailsViewHolder) holder;
			// With three seasons the count is 4, so position 0 is the header and position 2 shows
			// items.get(1).
			if (position == 0) {
				itemHolder.bindHeaders();
			} else {
				itemHolder.bind(items.get(position - 1));
			}
		}
	}

	@Override
	public int getItemCount() {
		/* One extra item for the headers. */
		return this.items.size()+1;
	}

	/**
	 * Holds the eight cells of one table row, filled by ButterKnife.bind. The same holder shows
	 * either labels or numbers, depending on position.
	 */
	class DetailsViewHolder extends RecyclerView.ViewHolder {

		@Nullable
		@BindView(R.id.year)
		TextView year;

		@Nullable
		@BindView(R.id.g)
		TextView played;

		@Nullable
		@BindView(R.id.n)
		TextView drawns;

		@Nullable
		@BindView(R.id.v)
		TextView wons;

		@Nullable
		@BindView(R.id.p)
		TextView losts;

		@Nullable
		@BindView(R.id.mom)
		TextView mom;

		@Nullable
		@BindView(R.id.gi)
		TextView lostGoals;

		@Nullable
		@BindView(R.id.gf)
		TextView scoredGoals;

		DetailsViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		//Binds a season row.
		public void bind(UserSportSeasonStats item){
			year.setText(item.getName());
			played.setText(String.valueOf(item.getPlayedMatches()));
			wons.setText(String.valueOf(item.getWonMatches()));
			drawns.setText(String.valueOf(item.getDrawnMatches()));
			losts.setText(String.valueOf(item.getLostMatches()));
			mom.setText(String.valueOf(item.getMvpMatches()));
			// The lostGoals cell shows getFacedUsers and the scoredGoals cell shows
			// getScoredPoints.
			lostGoals.setText(String.valueOf(item.getFacedUsers()));
			scoredGoals.setText(String.valueOf(item.getScoredPoints()));

			year.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
			played.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
			wons.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
			drawns.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
			losts.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
			mom.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
			lostGoals.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
			scoredGoals.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_black));
		}

		// Binds the header row.
		public void bindHeaders() {
			year.setText(R.string.year);
			played.setText(R.string.played_matches);
			wons.setText(R.string.won_matches);
			drawns.setText(R.string.drawn_matches);
			losts.setText(R.string.lost_matches);
			mom.setText(R.string.mom);
			lostGoals.setText(R.string.matches_lost_goals);
			scoredGoals.setText(R.string.matches_scored_goals);

			year.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_light));
			played.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_light));
			wons.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_light));
			drawns.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_light));
			losts.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_light));
			mom.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_light));
			lostGoals.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_light));
			scoredGoals.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_light));
		}
	}
}
