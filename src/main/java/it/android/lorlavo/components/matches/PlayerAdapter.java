/*
 * Fills a list of player rows split into two team sections, one row for each entry of a shared
 * list. A null entry becomes a section header and any other entry is cast to Player. Each player
 * row has a goals spinner whose choices are 0 to 16. Picking a choice writes that number straight
 * into the Player object, so whoever holds the list can read the chosen goals later.
 */
package it.android.lorlavo.components.matches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Player;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;
import it.android.lorlavo.ui.MaterialSpinnerGoalsAdapter;

import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Each entry equals its own index, so a spinner position can be stored directly as a goal
	 * count: position 3 means 3 goals. It is also shared by the fragment's own goals spinner.
	 */
	public static final Integer[] GoalsChoices = new Integer[] { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16 };

	private final String leftTeamName;
	private final String rightTeamName;

	private static final int VIEW_TYPE_SECTION = 1;
	private static final int VIEW_TYPE_PLAYER = 2;

	/**
	 * The list reference is kept as given, not copied. Null entries mark section headers, and
	 * every other entry must be a Player because onBindViewHolder casts it.
	 */
	private ArrayList<Object> items;

	PlayerAdapter(ArrayList<Object> items, String leftTeamName, String rightTeamName) {
		this.items = items;
		this.leftTeamName = leftTeamName;
		this.rightTeamName = rightTeamName;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: for [null, A, B, null, C], positions 0 and 3 are sections and the rest are
		// players.
		return items.get(position) == null ? VIEW_TYPE_SECTION:VIEW_TYPE_PLAYER;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType) {
			case VIEW_TYPE_SECTION:
				return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_report_goal_section, parent, false));

			case VIEW_TYPE_PLAYER:
				return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_player_goals, parent, false));
		}

		// Reached only for a view type other than the two constants that getItemViewType returns.
		throw new RuntimeException("can't guess view type");
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ViewHolder) {
			Player player = (Player)items.get(position);
			((ViewHolder)holder).bind(player);
		}

		if (holder instanceof SectionViewHolder) {
			SectionViewHolder section = (SectionViewHolder)holder;
			// Only position 0 gets the left team name, and any later section row gets the right
			// one. So the list should hold at most two headers, with the first one at the top.
			section.bind(position == 0 ? leftTeamName:rightTeamName);
			section.itemView.setPadding(0,0,0,0);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * bind casts itemView to TextView, so the root of the section layout must be a TextView.
	 */
	public static class SectionViewHolder extends RecyclerView.ViewHolder {
		SectionViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(String teamName) {
			((TextView)itemView).setText(teamName);
		}
	}

	/**
	 * Non-static so the generated binding can reach its package-private view fields.
	 */
	class ViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.picture)
		ImageView picture;
		@BindView(R.id.name)
		TextView name;
		@BindView(R.id.role)
		TextView role;
		@BindView(R.id.goals)
		MaterialSpinner goals;
		@BindView(R.id.separator)
		View separator;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(final Player player) {
			// getUser() and getRole() must be non-null for every Player in the list, or binding
			// throws.
			ImageUtils.setAvatar(picture, player.getUser().uiAvatar());
			name.setText(player.getUser().uiName());
			role.setText(player.getRole().getName());
			separator.setVisibility(View.GONE);

			// A new adapter is set on every bind. The selection is then restored only from this
			// player's points, so a recycled row shows this player's spinner state.
			goals.setAdapter(new MaterialSpinnerGoalsAdapter(itemView.getContext(), R.layout.spinner, GoalsChoices));
			// Points stay -1 until picked, and the spinner then shows its first entry.
			if (player.getPoints() > -1)
				goals.setSelection(player.getPoints());
			// The listener is replaced on every bind and captures this bind's player. A selection
			// therefore always updates the player currently shown in the row, not a previous
			// occupant of the recycled holder.
			goals.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// The position is stored unchanged as the player's points. The first entry shown
					// for a player without points is no pick.
					if (position == 0 && player.getPoints() == -1)
						return;
					// This mutates the Player held in the shared items list, which is how the pick
					// becomes visible outside the adapter.
					player.setPoints(position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					// empty
				}
			});
		}
	}
}
