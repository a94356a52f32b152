package it.android.lorlavo.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import it.android.lorlavo.R

/**
 * Info box of the alert layout: a message with a close button that hides the box.
 */
class InfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.close)?.setOnClickListener { visibility = View.GONE }
    }
}
