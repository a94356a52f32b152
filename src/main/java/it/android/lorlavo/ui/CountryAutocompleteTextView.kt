/*
 * A text field that fills its dropdown with all countries at construction, then runs a country
 * search as the user types and swaps in a new adapter with each result. Typed text passes through
 * skip, match and duplicate filters and a debounce before a search. Programmatic text and dropdown
 * picks set skipAutocomplete, which drops the next text change. On focus loss the text falls back
 * to the chosen country's string, and a pick records the country and notifies the listener.
 */
package it.android.lorlavo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.lorlavo.sdk.api.CountriesApi
import com.lorlavo.sdk.api.results.CountriesResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.Country
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CountryAutocompleteTextView : AutoCompleteTextView {

    internal var listener: Listener? = null

    /**
     * One-shot flag: the first filter below drops the next text change while it is set, then
     * clears it.
     */
    private var skipAutocomplete: Boolean = false
    /**
     * Results of the latest search; a text equal to one of their toString values starts no new
     * search.
     */
    private var lastCountries: List<Country>? = null
    private var selectedCountry: Country? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        init()
    }

    fun setTextWithoutAutocomplete(text: String) {
        skipAutocomplete = true
        setText(text)
        clearFocus()
    }

    private fun init() {
        // The initial load fills the adapter with every country; a failure is only logged.
        ApiCallUtils.apiCall(this.getActivityLoopingOnContext()!!, object : ApiCallUtils.Api {
            override fun call(): Result {
                return CountriesApi().countries
            }
        }).map { it as CountriesResult }.subscribe({
            setAdapter(
                    CountryAdapter(context, android.R.layout.simple_list_item_1, it.countries))
        }) { throwable -> Timber.e(throwable) }

        // Losing focus discards unmatched typing and restores the selected country's string, or
        // empty text if none was picked.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Timber.v("showDropDown")
                showDropDown()
            } else {
                setTextWithoutAutocomplete(selectedCountry?.toString() ?: "")
            }
        }
        // The chosen country is kept for the focus-loss reset, and the flag stops the next text
        // change from starting a search.
        onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val country = parent.getItemAtPosition(position) as Country
            selectedCountry = country
            listener?.onCountryChosen(country)
            skipAutocomplete = true
        }
        // skip(1) drops the value the binding emits for the current text on subscribe, so a search
        // starts only after a real change.
        RxTextView.afterTextChangeEvents(this).observeOn(AndroidSchedulers.mainThread())
            .map { e -> e.editable()!!.toString() }.skip(1)
            .filter {
                if (skipAutocomplete) {
                    skipAutocomplete = false
                    return@filter false
                }
                true
            }.filter { s ->
                Timber.i("filtering %s", s)
                // For example, if the last search returned a country whose toString is "Italy" and
                // the text is "Italy", the text is dropped here.
                val countries = lastCountries
                if (countries != null && countries.isNotEmpty()) {
                    // no search when the text is exactly one of the listed countries
                    return@filter !countries.any { it.toString() == s }
                }
                true
            }
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap { s ->
                ApiCallUtils.apiCall(this@CountryAutocompleteTextView.getActivityLoopingOnContext()!!,
                        object : ApiCallUtils.Api {
                            // In switchMap a newer text disposes an earlier pending search, and a
                            // failed search is logged and turned into an empty stream so typing
                            // keeps working.
                            override fun call(): Result {
                                return CountriesApi().searchCountries(s)
                            }
                        })
                        .toObservable()
                        .map { it as CountriesResult }
                        .map { it.countries }
                        .doOnError { throwable -> Timber.e(throwable) }
                        .onErrorResumeNext(Observable.empty())
            }.subscribe({ countries ->
                lastCountries = countries
                // Each result gets a fresh adapter, and the dropdown is reopened to show it.
                setAdapter(
                        CountryAdapter(context, android.R.layout.simple_list_item_1, countries as MutableList<Country>))
                showDropDown()
            }) { throwable -> Timber.e(throwable) }
    }

    /**
     * The resource argument is ignored, so rows always use simple_list_item_1. Rows show name,
     * while the match check above uses toString.
     */
    class CountryAdapter(context: Context, resource: Int, objects: MutableList<Country>) :
        ArrayAdapter<Country>(context, android.R.layout.simple_list_item_1, objects) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view = LayoutInflater.from(parent.context).inflate(
                    android.R.layout.simple_list_item_1,
                    parent,
                    false
                )
            }
            view?.findViewById<TextView>(android.R.id.text1)?.text = getItem(position)?.name
            return view!!
        }
    }

    interface Listener {
        fun onCountryChosen(country: Country)
    }

}
