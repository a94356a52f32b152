package it.android.lorlavo.components.search

import android.os.Bundle
import android.view.View
import android.widget.TextView
import it.android.lorlavo.R

/**
 * First screen of SearchStructureActivity, shown until a query is typed.
 */
class OnboardSearchStructureFragment : OnboardSearchFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title).setText(R.string.search_structures)
    }
}
