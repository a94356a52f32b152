/*
 * Fills the details card of a structure with an optional description and a nested list of info
 * rows held in a StructureDetailRowAdapter. bind creates a fresh layout manager and adapter on
 * every call. The setup steps then add rows in a fixed order: partner status, sports, players,
 * followers and matches, and that is the order shown. The matches row and the partner rows send
 * taps to the StructureDetailAdapter.Listener.
 */
package it.android.lorlavo.components.structures

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.lorlavo.sdk.models.Structure
import io.caldeno.android.gone
import io.caldeno.android.visible
import it.android.lorlavo.R

class DetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(structure: Structure, listener: StructureDetailAdapter.Listener) {

        // Because each bind gets a new layout manager and adapter, rows from an earlier structure
        // are dropped rather than appended to.
        itemView.findViewById<RecyclerView>(R.id.rv_details).layoutManager = LinearLayoutManager(itemView.context)

        val adapter = StructureDetailRowAdapter()
        itemView.findViewById<RecyclerView>(R.id.rv_details).adapter = adapter

        setupDescription(structure)
        setupPartner(structure, adapter, listener)
        setupSports(structure, adapter, listener)
        setupPlayers(structure, adapter, listener)
        setupFollowers(structure, adapter, listener)
        setupMatches(structure, adapter, listener)
    }

    private fun setupDescription(structure: Structure) {
        // A null or empty description hides the view, so a recycled holder never shows an earlier
        // description.
        if (structure.description.isNullOrEmpty()) {
            itemView.findViewById<ReadMoreTextView>(R.id.description).gone()
        } else {
            itemView.findViewById<ReadMoreTextView>(R.id.description).visible()
            itemView.findViewById<ReadMoreTextView>(R.id.description).text = structure.description
        }
    }

    private fun setupSports(structure: Structure, adapter: StructureDetailRowAdapter, listener: StructureDetailAdapter.Listener) {
        // When no sports are available, no row is added at all.
        if (!structure.hasAvailableSports())
            return

        val sports = itemView.context.getString(R.string.matches_available_sports)
        adapter.addItem(
                R.drawable.ic_available_sports,
                sports,
                structure.uiAvailableSports(),
                null,
                null
        )
    }

    private fun setupPlayers(structure: Structure, adapter: StructureDetailRowAdapter, listener: StructureDetailAdapter.Listener) {
        // counters.closeUsers is formatted into the title string, and counters.players into the
        // second text argument.
        val players = itemView.context.getString(R.string.nearby_users, structure.counters.closeUsers)
        adapter.addItem(
                R.drawable.ic_structure_players,
                players,
                itemView.context.getString(R.string.have_played_here,structure.counters.players),
                null,
                null
        )
    }

    /**
     * This row is added on every bind, so a structure with zero followers still gets a row showing
     * 0.
     */
    private fun setupFollowers(structure: Structure, adapter: StructureDetailRowAdapter, listener: StructureDetailAdapter.Listener) {
        val followers = itemView.context.getString(R.string.followers, structure.counters.followers)
        adapter.addItem(
                R.drawable.ic_structure_followers,
                followers,
                null,
                null,
                null
        )
    }

    private fun setupMatches(structure: Structure, adapter: StructureDetailRowAdapter, listener: StructureDetailAdapter.Listener) {
        // Among the counter rows, only this one carries an arrow drawable and a lambda that passes
        // the structure to listener.onMatchesClick.
        val matches = itemView.context.getString(R.string.structures_number_of_played_matches, structure.counters.playedMatches)
        adapter.addItem(
                R.drawable.ic_structure_matches,
                matches,
                null,
                R.drawable.ic_keyboard_arrow_right,
                { listener.onMatchesClick(structure) }
        )
    }

    private fun setupPartner(structure: Structure, adapter: StructureDetailRowAdapter, listener: StructureDetailAdapter.Listener) {
        // isPartner takes precedence. A partner structure always gets the green row. A non-partner
        // gets the alert-coloured row only when isFeePaymentRequired is true, and otherwise no
        // status row at all.
        if (structure.isPartner) {
            val partner = itemView.context.getString(R.string.partnership_with_lorlavo)
            // The extra last lambda receives the title view and tints it. Both status rows pass
            // the structure to listener.onPartnerInfoClick when tapped.
            adapter.addItem(
                    R.drawable.ic_structure_partner,
                    partner,
                    null,
                    R.drawable.ic_info_outline,
                    { listener.onPartnerInfoClick(structure) },
                    { titleView ->
                        titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.lawn_green))
                    }
            )
        } else if (structure.isFeePaymentRequired) {
            val notPartner = itemView.context.getString(R.string.no_partnership_with_lorlavo)
            adapter.addItem(
                    R.drawable.ic_structure_not_partner,
                    notPartner,
                    null,
                    R.drawable.ic_info_outline,
                    { listener.onPartnerInfoClick(structure) },
                    { titleView ->
                        titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.alert_text))
                    }
            )
        }
    }
}
