/*
 * Shows one structure's detail screen as a fixed stack of rows: map, name, actions, an optional
 * scheduled-matches row, then details. The structure is taken only when the adapter gets a full
 * data-change notification, so notifyDataSetChanged must run before any row appears.
 * getItemViewType maps each position to a row type. onCreateViewHolder inflates that row and wires
 * its clicks to Listener. onBindViewHolder feeds the stored structure to whichever holder class it
 * receives.
 */
package it.android.lorlavo.components.structures

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlavo.sdk.models.Structure
import io.caldeno.android.inflate
import it.android.lorlavo.R
import it.android.lorlavo.components.home.HomeAdapter

class StructureDetailAdapter(private val structures: Iterable<Structure>,
                             private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the first full change with a non-empty iterable. While it is null,
     * getItemCount returns 0, so the later !! uses are reached only after it is set.
     */
    private var structure: Structure? = null

    /**
     * Row type ids returned by getItemViewType and matched in onCreateViewHolder, so each value
     * must be distinct.
     */
    object Types {
        const val MAP: Int = 1
        const val NAME: Int = 2
        const val DETAILS = 3
        const val SCHEDULED_MATCHES = 4
        const val ACTIONS: Int = 5
    }

    interface Listener {
        fun onMatchesClick(structure: Structure)

        fun onNewMatchClick(structure: Structure)
        fun onFollowClick(structure: Structure)

        fun onDirectionsClick(structure: Structure)
        fun onPhoneClick(structure: Structure)
        fun onPartnerInfoClick(structure: Structure)
        fun onShowMoreMatchesClick()
    }

    init {
        // Only onChanged is overridden, so range notifications such as notifyItemChanged leave the
        // stored structure as it was.
        registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // On an empty iterable the previous structure is kept rather than cleared.
                if (structures.count() == 0) {
                    return
                }
                // Only the first element is shown. For example, an iterable of three structures
                // displays the first one.
                structure = structures.elementAt(0)
            }
        })
    }

    // The scheduled matches row is only present when the structure has any
    override fun getItemViewType(position: Int): Int {
        return if (structure!!.scheduledMatches.isEmpty()) {
            when (position) {
                0 -> Types.MAP
                1 -> Types.NAME
                2 -> Types.ACTIONS
                3 -> Types.DETAILS
                else -> throw RuntimeException("Can't guess item view type")
            }
        } else {
            // With matches, DETAILS moves from position 3 to 4 to make room for the
            // scheduled-matches row.
            when (position) {
                0 -> Types.MAP
                1 -> Types.NAME
                2 -> Types.ACTIONS
                3 -> Types.SCHEDULED_MATCHES
                4 -> Types.DETAILS
                else -> throw RuntimeException("Can't guess item view type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Types.NAME -> NameViewHolder(parent.inflate(R.layout.row_structure_name)).also {
                // The listener is attached once per holder and reads the tag at click time, so a
                // recycled row reports whatever Structure its tag holds then. The cast requires
                // that tag to be a Structure.
                it.itemView.findViewById<TextView>(R.id.phone).setOnClickListener { view: View ->
                    listener.onPhoneClick(view.tag as Structure)
                }
            }
            Types.MAP -> MapViewHolder(parent.inflate(R.layout.row_structure_map))
            Types.DETAILS -> DetailsViewHolder(parent.inflate(R.layout.row_structure_details))
            // Reuses HomeAdapter's holder for the matches row. Its show-more button only signals
            // the listener and passes no structure.
            Types.SCHEDULED_MATCHES -> HomeAdapter.ScheduledMatchesViewHolder(parent.inflate(R.layout.row_scheduled_matches)).also {
                it.itemView.findViewById<AppCompatButton>(R.id.btn_show_more).setOnClickListener {
                    listener.onShowMoreMatchesClick()
                }
            }
            Types.ACTIONS -> ActionsViewHolder(parent.inflate(R.layout.row_structure_actions)).apply {
                itemView.findViewById<TextView>(R.id.new_match).setOnClickListener {
                    listener.onNewMatchClick(it.tag as Structure)
                }
                itemView.findViewById<TextView>(R.id.follow).setOnClickListener {
                    listener.onFollowClick(it.tag as Structure)
                }
                itemView.findViewById<TextView>(R.id.directions).setOnClickListener {
                    listener.onDirectionsClick(it.tag as Structure)
                }
            }

            else -> throw RuntimeException("Can't guess view type")
        }
    }

    /**
     * Dispatches on holder class, not position, so each holder type must match exactly one row
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MapViewHolder -> {
                holder.bind(structure!!)
            }
            is NameViewHolder -> {
                holder.bind(structure!!)
            }
            is ActionsViewHolder -> {
                holder.bind(structure!!)
            }
            is DetailsViewHolder -> {
                holder.bind(structure!!, listener)
            }
            is HomeAdapter.ScheduledMatchesViewHolder -> {
                holder.bind(structure!!.scheduledMatches!!.asList(), true, 3, R.string.scheduled_matches)
                // The button's tag is set here, but its click listener does not read it.
                holder.buttonShowMore.tag = structure!!
            }
        }
    }

    override fun getItemCount(): Int {
        return if (structure != null) {
            // Gives 5 rows when hasScheduledMatches is true and 4 otherwise. For example, a
            // structure with no matches yields positions 0 to 3.
            5.takeIf { structure!!.hasScheduledMatches() } ?: 4
        } else 0
    }

    class MapViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(structure: Structure) {
            // Glide loads a map image whose URL is built from a key kept in string resources.
            Glide.with(itemView.context)
                .load(structure.getMapImageUrl(itemView.context.getString(R.string.google_maps_key)))
                .into(itemView.findViewById<ImageView>(R.id.image))
        }
    }
}
