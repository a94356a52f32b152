/*
 * Opens the detail screen for a single structure chosen by its id. start puts the id in the "id"
 * extra, and getFragment reads it back to build StructureDetailFragment. A launch without that
 * extra passes -1.
 */
package it.android.lorlavo.components.structures

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppUpperActivity

class StructureDetailActivity : AppUpperActivity() {

    companion object {
        fun start(activity: Activity, id: Int) {
            val intent = Intent(activity, StructureDetailActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    override fun getFragment(): Fragment {
        return StructureDetailFragment.newInstance(intent.getIntExtra("id", -1))
    }

    override fun getActivityTitle(): Int {
        return R.string.structure_detail
    }

    /**
     * The screen name is a fixed string and does not contain the actual id.
     */
    override val screenName: String get() {
        return "structures/id"
    }
}
