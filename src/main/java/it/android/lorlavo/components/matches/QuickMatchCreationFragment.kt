/*
 * The entry screen of quick match creation. It inflates its layout and embeds
 * RecentMatchesFragment in its own container through the child fragment manager. The newMatch
 * button swaps StructuresFragment into the activity's content_frame and adds a back stack entry,
 * so back or Up in NewMatchActivity returns here.
 */
package it.android.lorlavo.components.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import io.caldeno.android.ui.BaseFragment
import it.android.lorlavo.R
import it.android.lorlavo.components.structures.StructuresFragment
import it.android.lorlavo.ui.onClick

/**
 * The fragment showing the user's recent matches and allowing them to create new matches.
 */
class QuickMatchCreationFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.quick_match_creation_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created; using replace keeps a single recent matches fragment
        // in the container.
        loadLastMatches()

        requireView().findViewById<AppCompatButton>(R.id.newMatch).onClick {
            // The back stack entry is what lets NewMatchActivity's Up handling pop back to this
            // screen.
            fragmentManager!!.beginTransaction()
                .replace(R.id.content_frame, StructuresFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set here because the host activity must exist before its title can change.
        activity!!.title = getString(R.string.quick_creation)
    }

    private fun loadLastMatches() {
        // Uses the child fragment manager to place recent matches in R.id.fl inside this
        // fragment's layout.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl, RecentMatchesFragment.newInstance())
            .commit()
    }

    companion object {

        var TAG = "QuickMatchCreationFragment"

        fun newInstance(): QuickMatchCreationFragment {
            return QuickMatchCreationFragment()
        }
    }
}
