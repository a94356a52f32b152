/*
 * Shows the details of one structure, whose id comes from the arguments set in newInstance.
 * retrieveData fetches the structure, keeps it in the structure field, refreshes the options menu
 * and hands a one-item list to StructureDetailAdapter. The adapter reports taps back through the
 * Listener callbacks here, covering follow, directions, phone, matches and partner info. The
 * cached structure decides whether the edit item is visible and whether match creation may start.
 * A successful return from editing reloads the data.
 */
package it.android.lorlavo.components.structures

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.PagesApi
import com.lorlavo.sdk.api.StructuresApi
import com.lorlavo.sdk.models.Page
import com.lorlavo.sdk.models.Structure

import io.caldeno.android.utils.PhoneUtils
import io.caldeno.android.utils.WebUtils
import io.reactivex.Flowable

import it.android.lorlavo.R
import it.android.lorlavo.components.matches.NewMatchActivity
import it.android.lorlavo.components.matches.StructurePlayedMatchesActivity
import it.android.lorlavo.ui.AppListFragment
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.boolApiCall

import timber.log.Timber

class StructureDetailFragment : AppListFragment<Structure>(), StructureDetailAdapter.Listener {

    companion object {
        /**
         * The id is stored under "id", and retrieveData reads it back from that key, falling back
         * to -1.
         */
        fun newInstance(id: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("id", id)

            val fragment = StructureDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getAdapter(items: ArrayList<Structure>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return StructureDetailAdapter(items, this) as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    /**
     * Stays null until the first load completes. The menu, match creation, edit and
     * show-more-matches handlers all read it.
     */
    private var structure: Structure? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call is needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called at
        // all.
        setHasOptionsMenu(true)
    }

    override fun retrieveData(): Flowable<Iterable<Structure>> {
        return apiCall {
            StructuresApi().getDetail(arguments!!.getInt("id", -1))
        }.map { result ->
            val structure = result as Structure
            this.structure = structure
            // Forces onPrepareOptionsMenu to run again, so the edit item reflects canEdit of the
            // structure just loaded.
            activity?.invalidateOptionsMenu()

            // AppListFragment works with lists, so the single structure is wrapped as the only
            // item.
            val iterable = ArrayList<Structure>()
            iterable.add(structure)
            iterable
        }
    }

    override fun onShowMoreMatchesClick() {
        ScheduledMatchesActivity.startFromStructureDetails(activity, structure!!.id.toString())
    }

    override fun onPartnerInfoClick(structure: Structure) {
        // Both the title and the content are chosen by isPartner, giving one pair of strings for
        // partners and another for non-partners.
        val firstStringId = if (structure.isPartner) R.string.dialog_title_structures_partner else R.string.dialog_title_structures_not_partner
        val title = getString(firstStringId)

        val secondStringId = if (structure.isPartner) R.string.dialog_content_structures_partner else R.string.dialog_content_structures_not_partner
        val content = getString(secondStringId)

        // Only the positive button does more than close. It fetches the partner page and opens its
        // url, skipping the open if the fragment has lost its activity.
        UiUtils.getInfoDialog(activity!!, title, content)
                .negativeText(R.string.close)
                .positiveText(getString(R.string.dialog_positive_text_find_out_more))
                .onPositive { _, _ ->
                    apiCall { PagesApi().partner }
                            .map { result -> result as Page }
                            .subscribe(
                                    { page -> activity?.let { activity -> WebUtils.openUrl(activity, page.url) } },
                                    { e -> Timber.e("Can't get partner page: %s", e.message) }
                            )
                }
                .show()
    }

    override fun onMatchesClick(structure: Structure) {
        activity?.let { activity -> StructurePlayedMatchesActivity.start(activity, structure.id.toString()) }
    }

    /**
     * The structure passed in is not used; gotoMatchCreation works from the cached field instead.
     */
    override fun onNewMatchClick(structure: Structure) {
        gotoMatchCreation()
    }

    private fun gotoMatchCreation() {
        // Does nothing before the first load. When canPostMatches is false, a locked dialog
        // replaces the new-match screen.
        structure?.let { structure ->
            if (!structure.me.canPostMatches()) {
                UiUtils.showStructureLockedDialog(activity!!)
            } else {
                NewMatchActivity.startWithStructure(activity!!, structure)
            }
        }
    }

    override fun onFollowClick(structure: Structure) {
        // Toggle locally first; reverted if the request fails
        structure.me.setFollowing(!structure.me.isFollowing)
        // Redraws adapter position 2 at once, before the request returns.
        notifyItemChanged(2)

        // The request is chosen from the already toggled flag. For example, when the structure was
        // not followed, the flag is now true, so follow is sent.
        val subscription = boolApiCall { if (structure.me.isFollowing) StructuresApi().follow(structure.id) else StructuresApi().unfollow(structure.id) }
            .subscribe(
                { _ -> Timber.i("everything ok") },
                { e ->
                    Timber.e(e)
                    // On failure the flag is flipped back and position 2 is redrawn, restoring the
                    // state from before the tap.
                    structure.me.setFollowing(!structure.me.isFollowing)
                    notifyItemChanged(2)
                }
            )

        // Hands the subscription to the base fragment.
        addSubscription(subscription)
    }

    override fun onDirectionsClick(structure: Structure) {
        // The address is URL-encoded into a navigation query, and setClassName sends the intent to
        // the Maps activity by name.
        val uri = String.format("google.navigation:q=%s", Uri.encode(structure.address))
        val gmmIntentUri = Uri.parse(uri)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        activity?.startActivity(mapIntent)
    }

    override fun onPhoneClick(structure: Structure) {
        PhoneUtils.dial(activity!!, structure.phone)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_structure, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        menu.findItem(R.id.edit)?.let { item ->
            item.isVisible = structure?.me?.canEdit() ?: false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit && structure != null) {
            // The edit form is started with request code 100, and its result arrives in
            // onActivityResult.
            StructureFormActivity.startForEdit(this, structure!!, 100)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, including a cancel, leaves the screen as it is. An OK result reloads
        // regardless of the request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        loadData()
    }
}
