/*
 * Picker screen for structures, started for a result from either an activity or a fragment. It
 * shows an onboarding fragment first and then a structures-only results fragment for the typed
 * text. finishWith hands the chosen structure back to the caller.
 */
package it.android.lorlavo.components.search

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.models.Structure

class SearchStructureActivity : SearchActivity() {
    companion object Factory {
        fun start(a: Activity, requestCode: Int) {
            val intent = Intent(a, SearchStructureActivity::class.java)
            a.startActivityForResult(intent, requestCode)
        }

        fun start(f: Fragment, requestCode: Int) {
            val intent = Intent(f.activity, SearchStructureActivity::class.java)
            // Starting through the fragment delivers the result to that fragment's
            // onActivityResult. f.activity must be non-null here.
            f.startActivityForResult(intent, requestCode)
        }
    }

    override fun getFragment(): Fragment {
        return OnboardSearchStructureFragment()
    }

    override fun getSearchFragment(text: String): SearchStructuresResultsFragment {
        return SearchStructuresResultsFragment.newInstance(text)
    }

    fun finishWith(structure: Structure) {
        // Called from SearchResultsFragment.onStructureClick, it returns the structure as JSON in
        // the "structure" extra with RESULT_OK and closes the picker.
        val intent = Intent()
        intent.putExtra("structure", structure.toJson())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
