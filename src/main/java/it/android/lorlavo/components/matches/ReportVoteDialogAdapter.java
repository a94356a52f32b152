/*
 * Shows a mixed list of team headers and players in a dialog, with one spinner per player for
 * choosing on time, absent or late. Items are classified by type: Side objects become section
 * rows, and everything else is cast to Player. Each player row keeps its Player in the spinner's
 * tag. When the user picks an entry, the listener writes the choice straight into that Player's
 * vote, so changes reach the caller's objects without any copy or commit step. MyAdapter draws the
 * three spinner entries as string resources, each in its own colour.
 */
package it.android.lorlavo.components.matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Player;
import com.lorlavo.sdk.models.Side;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.ImageUtils;

import java.util.ArrayList;

public class ReportVoteDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes only need to differ from each other; onCreateViewHolder switches on
     * them.
     */
    private static final int VIEW_TYPE_SECTION = 10;
    private static final int VIEW_TYPE_PLAYER = 11;
    private ArrayList<Object> items;

    ReportVoteDialogAdapter(ArrayList<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a Side is treated as a player, so a list holding other types would
        // fail on the Player cast in onBindViewHolder.
        if (items.get(position) instanceof Side) {
            return VIEW_TYPE_SECTION;
        } else {
            return VIEW_TYPE_PLAYER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case VIEW_TYPE_SECTION: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_report_goal_section, viewGroup, false);
                // Section rows reuse the holder type from PlayerAdapter and only need the side's
                // name.
                return new PlayerAdapter.SectionViewHolder(view);
            }
            case VIEW_TYPE_PLAYER: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_player_vote_dialog, viewGroup, false);

                PlayerViewHolder playerViewHolder = new PlayerViewHolder(view);

                // The listener is attached once per holder, not once per bind. It finds the
                // current player through the spinner tag, so a recycled row updates whichever
                // player it shows now.
                playerViewHolder.warnings.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        Player player = (Player) playerViewHolder.warnings.getTag();

                        // Positions match the order of the timing array in bind: 0 on time, 1
                        // absent, 2 late. For example, picking entry 2 sets late true and noShow
                        // false. The two flags are always set as a pair, so both are never true at
                        // once.
                        switch (i) {
                            case 0: //on time
                                player.getVote().setLate(false);
                                player.getVote().setNoShow(false);
                                break;
                            case 1: //absent
                                player.getVote().setLate(false);
                                player.getVote().setNoShow(true);
                                break;
                            case 2: //late
                                player.getVote().setLate(true);
                                player.getVote().setNoShow(false);
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                return playerViewHolder;
            }

            default:
                // Only the two codes returned by getItemViewType can reach here.
                throw new RuntimeException("can't guess view type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The view type is worked out again from the item, so the holder casts below match what
        // onCreateViewHolder built.
        switch (getItemViewType(i)) {
            case VIEW_TYPE_PLAYER:
                Player player = (Player)items.get(i);
                PlayerViewHolder pvh = (PlayerViewHolder)viewHolder;
                pvh.bind(player);
                break;
            case VIEW_TYPE_SECTION:
                ((PlayerAdapter.SectionViewHolder)viewHolder).bind(((Side)items.get(i)).getName());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PlayerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        ImageView picture;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.role)
        TextView role;

        @BindView(R.id.warnings)
        MaterialSpinner warnings;

        @BindView(R.id.separator)
        View separator;

        PlayerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The tag must be set before setSelection below, because a selection change calls the
         * listener, and the listener reads the tag to find the player.
         */
        public void bind(Player player) {
            ImageUtils.setAvatar(picture, player.getUser().uiAvatar());

            name.setText(player.getUser().uiName());
            role.setText(player.getRole().getName());

            warnings.setTag(player);
            warnings.setVisibility(View.VISIBLE);
            separator.setVisibility(View.GONE);

            // The order of this array decides the spinner positions that the listener and the
            // setSelection calls rely on.
            Integer[] timing = new Integer[] { R.string.on_time, R.string.absent, R.string.late};

            // A new adapter is made on each bind, which resets the spinner before the saved vote
            // is applied.
            MyAdapter adapter = new MyAdapter(itemView.getContext(), R.layout.spinner, timing) ;
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            warnings.setAdapter(adapter);

            // Late is checked first, so a vote with both flags set shows as late. A vote with
            // neither flag makes no setSelection call and keeps the spinner's default selection.
            if (player.getVote().isLate()) {
                warnings.setSelection(2);
            } else if (player.getVote().noShow()) {
                warnings.setSelection(1);
            }
        }
    }

    /**
     * Spinner adapter over string resource ids. It shows each id as text, coloured by its
     * position, in both the closed and the dropdown view.
     */
    public class MyAdapter extends ArrayAdapter<Integer> {

        /**
         * Holds resource ids, not text; setText(int) resolves them.
         */
        Integer[] timing;

        MyAdapter (Context context, int textViewResourceId, Integer[] timing) {
            super(context, textViewResourceId, timing);
            this.timing = timing;
        }

        @Override
        public int getCount() {
            // The count comes from the given array, which fixes the number of entries at the three
            // positions the switches handle.
            return timing.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int textRes = timing[position];

            View v = convertView;
            // A recycled view is reused as is. A new one is inflated with no parent, so the
            // layout's own root is used without parent layout params.
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                v = inflater.inflate(R.layout.spinner_text_selected, null);
            }

            // Text and colour are set on every call because a reused view may still carry another
            // entry's colour.
            switch (position) {
                case 0:
                    ((TextView)v.findViewById(R.id.text)).setText(textRes);
                    ((TextView)v.findViewById(R.id.text)).setTextColor(v.getResources().getColor(R.color.text_light));
                    break;
                case 1:
                    ((TextView)v.findViewById(R.id.text)).setText(textRes);
                    ((TextView)v.findViewById(R.id.text)).setTextColor(v.getResources().getColor(R.color.alert_text));
                    break;
                case 2:
                    ((TextView)v.findViewById(R.id.text)).setText(textRes);
                    ((TextView)v.findViewById(R.id.text)).setTextColor(v.getResources().getColor(R.color.late_orange));
                    break;
                default:
                    // Any position beyond 2 has no colour assigned and fails at once.
                    throw new RuntimeException();
            }

            return v;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Same as getView, but the dropdown rows use the spinner layout rather than the
            // selected-text layout.
            int textRes = timing[position];

            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                v = inflater.inflate(R.layout.spinner, null);
            }

            switch (position) {
                case 0:
                    ((TextView)v.findViewById(R.id.text)).setText(textRes);
                    ((TextView)v.findViewById(R.id.text)).setTextColor(v.getResources().getColor(R.color.text_light));
                    break;
                case 1:
                    ((TextView)v.findViewById(R.id.text)).setText(textRes);
                    ((TextView)v.findViewById(R.id.text)).setTextColor(v.getResources().getColor(R.color.alert_text));
                    break;
                case 2:
                    ((TextView)v.findViewById(R.id.text)).setText(textRes);
                    ((TextView)v.findViewById(R.id.text)).setTextColor(v.getResources().getColor(R.color.late_orange));
                    break;
                default:
                    throw new RuntimeException();
            }

            return v;
        }
    }
}
