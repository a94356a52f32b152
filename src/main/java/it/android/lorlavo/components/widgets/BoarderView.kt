package it.android.lorlavo.components.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import it.android.lorlavo.R

/**
 * Border around a choice panel: drawn in the accent colour when the choice is active, grey
 * otherwise.
 */
class BoarderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : View(context, attrs) {

    init {
        setActive(false)
    }

    fun setActive(active: Boolean) {
        background = GradientDrawable().apply {
            setStroke((2 * resources.displayMetrics.density).toInt(),
                ContextCompat.getColor(context, if (active) R.color.colorAccent else R.color.light_grey))
        }
    }
}
