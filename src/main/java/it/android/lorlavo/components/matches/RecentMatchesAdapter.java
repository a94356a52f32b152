/*
 * Lists matches as rows, each showing a title and a second text line. A click on a row is passed
 * to the supplied listener with that row's Match. Each row's view is tagged with its Match on
 * every bind, and a single adapter-wide click handler reads the tag back. This keeps clicks
 * correct after rows are recycled.
 */
package it.android.lorlavo.components.matches;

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

import java.util.ArrayList;

class RecentMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	public interface MatchClickListener {
		void onItemClick(Match match);
	}

	private ArrayList<Match> items;
	/**
	 * Called for each row click and must be non-null, because onClick calls it unconditionally.
	 */
	private MatchClickListener listener;

	RecentMatchesAdapter(ArrayList<Match> items, MatchClickListener listener) {
		this.items = items;
		this.listener = listener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder rv = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recently_played, parent, false));
		// The listener is attached once per created holder and does not capture a match. The match
		// comes from the tag set in onBindViewHolder.
		rv.itemView.setOnClickListener(this::onClick);
		return rv;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ViewHolder vh = (ViewHolder)holder;
		final Match match = items.get(position);
		// The tag must be refreshed on every bind so that onClick reports the match now shown, not
		// one from before recycling.
		vh.itemView.setTag(match);

		vh.day.setText(match.getTitle());
		vh.structure.setText(match.uiSecondRowText());
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.day)
		TextView day;
		@BindView(R.id.structure)
		TextView structure;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public void onClick(View view) {
		// The view here is a row's itemView, whose tag onBindViewHolder always sets to a Match
		// before the row can be shown.
		Match match = (Match)view.getTag();
		listener.onItemClick(match);
	}
}
