package io.caldeno.android.libs.widgets

import android.content.Context
import android.location.Geocoder
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import io.caldeno.android.libs.models.RichLocation
import java.io.IOException

/**
 * A text field that suggests places for the typed text (looked up with the platform Geocoder) and
 * reports the one picked to its [Listener]; the pick is kept in [selectedLocation].
 */
class PlaceAutocompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatAutoCompleteTextView(context, attrs) {

    fun interface Listener {
        fun onPlaceChosen(location: RichLocation)
    }

    @JvmField
    var selectedLocation: RichLocation? = null

    private var listener: Listener? = null

    private val places = object : ArrayAdapter<RichLocation>(context, android.R.layout.simple_dropdown_item_1line) {

        // Filters run performFiltering on a worker thread, so the Geocoder may block there.
        private val filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val found = if (constraint.isNullOrBlank()) emptyList() else try {
                    Geocoder(context).getFromLocationName(constraint.toString(), 5)?.map { RichLocation(it) }.orEmpty()
                } catch (e: IOException) {
                    emptyList()
                }
                return FilterResults().apply {
                    values = found
                    count = found.size
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                clear()
                @Suppress("UNCHECKED_CAST")
                addAll(results.values as List<RichLocation>)
            }
        }

        override fun getFilter() = filter
    }

    init {
        setAdapter(places)
        setOnItemClickListener { _, _, position, _ ->
            places.getItem(position)?.let { location ->
                selectedLocation = location
                listener?.onPlaceChosen(location)
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Shows the text without looking up suggestions for it.
     */
    fun setTextWithoutAutocomplete(text: String?) {
        setText(text, false)
    }
}
