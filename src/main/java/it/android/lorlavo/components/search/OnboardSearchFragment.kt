/*
 * Shows the onboarding layout as the initial search screen, with the title set to the search
 * prompt and the description and button hidden.
 */
package it.android.lorlavo.components.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import io.caldeno.android.gone
import io.caldeno.android.inflate
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseFragment

open class OnboardSearchFragment : AppBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the container is null, no view is inflated and null is returned.
        return container?.inflate(R.layout.frament_onboard_search)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title).setText(R.string.search_users_and_structures)

        requireView().findViewById<TextView>(R.id.description).gone()
        requireView().findViewById<AppCompatButton>(R.id.button).gone()
    }

    /**
     * Returns false to opt out of the base fragment's automatic keyboard hiding on this screen.
     */
    override fun autoHideKeyboard(): Boolean {
        return false
    }
}
