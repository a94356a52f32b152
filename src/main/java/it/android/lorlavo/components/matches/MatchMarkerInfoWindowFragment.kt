/*
 * Shows a bottom sheet that loads the matches for one structure, optionally limited by a date, and
 * presents them as swipeable pages under a date header. The flow starts in onActivityCreated,
 * which calls the API. On success it stores the matches, builds the pager, page listener and
 * indicator in configurePager, and then reveals the content. On failure it logs the error and
 * closes the sheet. onDismiss runs the caller's callback and disposes any request still pending.
 */
package it.android.lorlavo.components.matches

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.lorlavo.sdk.api.MatchesApi
import com.lorlavo.sdk.api.results.MatchItemsResult
import com.lorlavo.sdk.models.Match
import com.lorlavo.sdk.models.Structure

import io.caldeno.android.visible
import io.reactivex.disposables.Disposable

import it.android.lorlavo.R
import it.android.lorlavo.ui.apiCall

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

import me.relex.circleindicator.CircleIndicator

import timber.log.Timber

class MatchMarkerInfoWindowFragment() : BottomSheetFragment(), View.OnClickListener {

    // Both are kept in the arguments bundle, so a recreated sheet loads the same matches.
    constructor(structure: Structure, dateFilter: GregorianCalendar?) : this() {
        arguments = Bundle().apply {
            putString("structure", structure.toJson())
            putSerializable("dateFilter", dateFilter)
        }
    }

    /**
     * The getter re-parses the JSON on every read. It needs the arguments set by the secondary
     * constructor, or the !! throws.
     */
    private val structure: Structure get() = Structure.fromJson(arguments!!.getString("structure"))
    /**
     * This may be null, and it is passed to the API as is.
     */
    private val dateFilter: GregorianCalendar? get() = arguments!!.getSerializable("dateFilter") as GregorianCalendar?

    var onDismissBlock: (() -> Unit)? = null

    /**
     * This is assigned only in the success callback, so configurePager and setDate must not run
     * before the request returns.
     */
    private lateinit var matches: Iterable<Match>

    /**
     * Kept so that onDismiss can cancel a request that has not finished yet.
     */
    private var subscription: Disposable? = null

    /**
     * A reused scratch calendar that holds the selected match's start time for the comparisons in
     * setDate.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat().apply { applyPattern("EEEE dd, MMMM") }

    private fun configurePager() {

        // The pager's adapter and listener read matches, so this runs only after the list is
        // assigned.
        view!!.findViewById<ViewPager>(R.id.pager).adapter = object : PagerAdapter() {

            override fun getCount(): Int {
                return matches.count()
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page is inflated fresh and added to the container. The view itself is
                // returned as the page key, which isViewFromObject then matches by identity.
                val view = layoutInflater.inflate(R.layout.row_matches, container, false)
                view.setOnClickListener {
                    // position is captured per page, so each click opens the match shown on that
                    // page.
                    MatchActivity.start(activity, matches.elementAt(position).id.toString())
                }
                container.addView(view)
                MatchViewHolder(view).bind(matches.elementAt(position))
                return view
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }

        }

        view!!.findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // This keeps the header date in step with whichever page is selected.
                setDate(position)
            }

        })

        view!!.findViewById<CircleIndicator>(R.id.indicator)
            .setViewPager(view!!.findViewById(R.id.pager))

        // Sets the header for the first page, since onPageSelected does not fire for the page
        // shown initially.
        setDate(0)

    }

    /**
     * Both YEAR and DAY_OF_YEAR are compared, so the same day number in another year is not
     * labelled today. When today is the last day of the year, add rolls tomorrow into the next
     * year with DAY_OF_YEAR 1, and the YEAR check still matches.
     */
    private fun setDate(position: Int) {
        calendar.time = matches.elementAt(position).startDatetime
        val today = Calendar.getInstance()
        val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
        when {
            calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) -> {
                view!!.findViewById<TextView>(R.id.date).setText(R.string.today)
            }
            calendar.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
                    calendar.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR) -> {
                view!!.findViewById<TextView>(R.id.date).setText(R.string.tomorrow)
            }
            else -> {
                view!!.findViewById<TextView>(R.id.date).setText(R.string.today)
                // Other days get the weekday name, the day of the month and the month name in the
                // default locale.
                view!!.findViewById<TextView>(R.id.date).text =
                    dateFormat.format(matches.elementAt(position).startDatetime)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_matches_bottom_sheet
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The result is cast in map. A different result type throws there, and the error handler
        // receives it.
        subscription = apiCall { MatchesApi().getMatchesByStructureForMarker(structure.id.toString(), dateFilter) }
            .map { it as MatchItemsResult }
            .subscribe({
                this.matches = it.items.asIterable()
                this.configurePager()
                // The content stays hidden until the pager has been filled.
                view!!.findViewById<LinearLayout>(R.id.content).visible()
            }, {
                Timber.e(it)
                this.dismiss()
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.edit -> {
            }
            else -> throw RuntimeException()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the request is disposed and before super closes the dialog.
        onDismissBlock?.invoke()
        subscription?.dispose()
        super.onDismiss(dialog)
    }

}
