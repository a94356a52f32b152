/*
 * Structure-only search results, fetched page by page either from nearby structures or from a
 * structure search. The adapter always ends with an "add centre" row. Its button starts structure
 * creation for a result, and a successful creation opens the new structure's detail screen. The
 * empty state is turned off so that this row stays visible.
 */
package it.android.lorlavo.components.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.lorlavo.sdk.api.SearchApi
import com.lorlavo.sdk.api.StructuresApi
import com.lorlavo.sdk.api.results.StructuresResult
import com.lorlavo.sdk.models.Structure
import io.caldeno.android.inflate
import io.reactivex.Flowable
import it.android.lorlavo.R
import it.android.lorlavo.components.listeners.StructureClickListener
import it.android.lorlavo.components.listeners.UserClickListener
import it.android.lorlavo.components.structures.StructureDetailActivity
import it.android.lorlavo.components.structures.StructureFormActivity
import it.android.lorlavo.ui.apiCall

class SearchStructuresResultsFragment : SearchResultsFragment() {

    companion object Factory {
        fun newInstance(query: String?): SearchStructuresResultsFragment {
            val fragment = SearchStructuresResultsFragment()
            val args = Bundle()
            // A null query is stored as is, and retrieveData then passes it on to searchStructure.
            args.putString(Args.QUERY, query)
            fragment.arguments = args
            return fragment
        }
    }

    object RequestCodes {
        /**
         * onActivityResult matches this code to the creation started from the add-centre row.
         */
        const val CREATE_CENTRE = 1001
    }

    override fun retrieveData(): Flowable<Iterable<Any>> {
        val query: String? = arguments?.getString(Args.QUERY)
        // Only an empty string selects nearby structures. For example, "" leads to getClose(page),
        // while null or "abc" lead to searchStructure(page, query).
        if (query?.isEmpty() == true) {
            return apiCall(this) { StructuresApi().getClose(page) }
                    .map {
                        (it as StructuresResult).items.asList()
                    }
        } else {
            return apiCall(this) { SearchApi().searchStructure(page, query) }
                    .map {
                        (it as StructuresResult).items.asList()
                    }
        }
    }

    override fun getAdapter(items: ArrayList<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return Adapter(items, this, this, object : Adapter.AddCentreListener {
            override fun onAddCentreClick() {
                // Starting from this fragment routes the creation result to its own
                // onActivityResult.
                StructureFormActivity.startForCreation(this@SearchStructuresResultsFragment, RequestCodes.CREATE_CENTRE)
            }
        })
    }

    override fun autoHideKeyboard(): Boolean {
        return false
    }

    // The list always holds the "add centre" row, so it is never hidden behind the empty state.
    override fun showEmptyState(): Boolean {
        return false
    }

    /**
     * Structures are always listed without section headers, because showSections is passed as
     * false.
     */
    class Adapter(
            items: ArrayList<Any>,
            listener: UserClickListener,
            structureListener: StructureClickListener,
            val addCentreListener: AddCentreListener)
        : SearchResultAdapter(items, listener, structureListener, false) {

        // One extra row at the end for the "add centre" button
        override fun getItemCount(): Int = super.getItemCount() + 1

        override fun getItemViewType(position: Int): Int {
            // The button row is the last position. With 3 results, itemCount is 4 and position 3
            // returns 500. The value 500 must differ from every view type that SearchResultAdapter
            // returns.
            if (position == itemCount - 1) {
                return 500
            } else {
                return super.getItemViewType(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 500) {
                return AddCentrViewHolder(inflate(parent, R.layout.row_add_centre))
                        .also { it.itemView.findViewById<AppCompatButton>(R.id.addCentre).setOnClickListener {
                            addCentreListener.onAddCentreClick()
                        } }
            }

            return super.onCreateViewHolder(parent, viewType)
        }

        class AddCentrViewHolder(view: View) : RecyclerView.ViewHolder(view)

        interface AddCentreListener {
            fun onAddCentreClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            RequestCodes.CREATE_CENTRE -> {
                // A cancelled or failed creation is ignored.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }

                // Expects the created structure as JSON in the "structure" extra of the result.
                val structure = Structure.fromJson(data?.getStringExtra("structure"))
                StructureDetailActivity.start(activity!!, structure.id)
            }
        }
    }
}
