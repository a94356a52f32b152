/*
 * Shows structures by putting a new StructuresListFragment into R.id.fl. It reloads that fragment
 * when the filter dialog closes with changes. The address view opens the map, and the search
 * button starts SearchStructureActivity. A picked structure is routed according to the hosting
 * activity: it opens the detail screen, starts a match, or returns a result. StructuresResult
 * events received on the main thread set whether the filter button shows as active.
 */
package it.android.lorlavo.components.structures

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.lorlavo.sdk.api.results.StructuresResult
import com.lorlavo.sdk.models.Match
import com.lorlavo.sdk.models.Structure

import io.caldeno.android.inflate

import it.android.lorlavo.R
import it.android.lorlavo.components.filters.FiltersDialog
import it.android.lorlavo.components.matches.MatchDataFragment
import it.android.lorlavo.components.matches.NewMatchActivity
import it.android.lorlavo.components.matches.NonPartnerStructureFragment
import it.android.lorlavo.components.matches.creation.PickStructureActivity
import it.android.lorlavo.components.search.SearchStructureActivity
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.FiltersImageButton
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.UserLocationTextView
import it.android.lorlavo.ui.onClick

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StructuresFragment : AppBaseFragment() {
    companion object {
        fun newInstance(): Fragment {
            return StructuresFragment()
        }
    }

    /**
     * Request code for the search screen; onActivityResult only handles results that carry it.
     */
    object RequestCodes {
        const val SEARCH = 1001
    }

    /**
     * When container is null this returns null, and the requireView calls made later would then
     * throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = container?.inflate(R.layout.structures_fragment)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleAddressClick()
        handleFiltersChange()
        loadStructures()
        configureDateFilter()
    }

    /**
     * The address view is initialised again on each resume, not only when the view is created.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            requireView().findViewById<UserLocationTextView>(R.id.address).init(it)
        }
    }

    private fun configureDateFilter() {
        requireView().findViewById<AppCompatImageButton>(R.id.date_filter).setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_search
            )
        )
        requireView().findViewById<AppCompatImageButton>(R.id.date_filter)
            .setOnClickListener {
                SearchStructureActivity.start(this, RequestCodes.SEARCH)
            }
    }

    private fun handleFiltersChange() {
        requireView().findViewById<FiltersImageButton>(R.id.filter).listener = object :
            FiltersDialog.DismissListener {
            override fun onDismiss(filtersChanged: Boolean) {
                // Closing the dialog without changes keeps the current list and makes no reload.
                if (!filtersChanged) return
                loadStructures()
            }
        }
    }

    private fun handleAddressClick() {
        requireView().findViewById<UserLocationTextView>(R.id.address).onClick {
            StructuresMapActivity.start(requireActivity())
        }
    }

    /**
     * Each call replaces the child with a new list fragment and drops the old one. If
     * fragmentManager is null, nothing happens.
     */
    private fun loadStructures() {
        fragmentManager?.beginTransaction()
            ?.replace(R.id.fl, StructuresListFragment())
            ?.commit()
    }

    /**
     * Runs on the main thread because it updates the filter button view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStructuresResponse(r: StructuresResult) {
        setFiltersActiveStatus(r)
    }

    private fun setFiltersActiveStatus(r: StructuresResult) {
        requireView().findViewById<FiltersImageButton>(R.id.filter).setActive(r.hasFilters())
    }

    /**
     * Results with any other request code are ignored, and a result that is not RESULT_OK ends
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodes.SEARCH) {
            if (resultCode != Activity.RESULT_OK) return
            val structure = Structure.fromJson(data?.getStringExtra("structure"))
            // The picked structure is handled according to the hosting screen
            activity.let { activity ->
                if (activity is StructuresActivity) {
                    StructureDetailActivity.start(requireActivity(), structure.id)
                } else if (activity is NewMatchActivity) {
                    if (!structure.me.canPostMatches()) {
                        UiUtils.showStructureLockedDialog(requireActivity())
                        return
                    }
                    // When no fee is required, a new Match that carries the structure opens
                    // MatchDataFragment. Otherwise NonPartnerStructureFragment opens.
                    if (!structure.isFeePaymentRequired) {
                        val match = Match()
                        match.structure = structure
                        val fragment = MatchDataFragment.newInstance(match)
                        addFragment(fragment, MatchDataFragment.TAG)
                    } else {
                        val fragment =
                            NonPartnerStructureFragment.newInstance(structure)
                        addFragment(fragment, NonPartnerStructureFragment.TAG)
                    }
                } else if (activity is PickStructureActivity) {
                    if (!structure.me.canPostMatches()) {
                        UiUtils.showStructureLockedDialog(requireActivity())
                        return
                    }
                    activity.finishWith(structure)
                }
            }
        }
    }

    /**
     * Returns true, asking AppBaseFragment for event registration so that onStructuresResponse can
     * receive StructuresResult.
     */
    override fun registerForEvents() = true
}
