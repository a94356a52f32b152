/*
 * Kotlin helpers that set a view's visibility or enabled state, inflate layouts and load images
 * with Glide. Plain top-level forms take the view as an argument and do nothing on null.
 */
package io.caldeno.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE hides the view but keeps its layout space, unlike gone, which frees it.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * Inflates the layout with this group as parent, without attaching it.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int): View =
        LayoutInflater.from(context).inflate(layout, this, false)

fun ImageView.loadUrl(url: String) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadDrawable(@DrawableRes drawable: Int) {
    Glide.with(this).load(drawable).into(this)
}

// Plain forms for callers that pass the view as an argument, e.g. gone(view).

@JvmName("goneView")
fun gone(view: View?) = view?.gone()

/**
 * Each extension compiles to a static method with the same name taking the receiver as its
 * parameter, so these forms need their own JvmName to avoid a clashing JVM signature.
 */
@JvmName("visibleView")
fun visible(view: View?) = view?.visible()

@JvmName("enableView")
fun enable(view: View?) = view?.enable()

@JvmName("disableView")
fun disable(view: View?) = view?.disable()

@JvmName("inflateIn")
fun inflate(parent: ViewGroup, @LayoutRes layout: Int) = parent.inflate(layout)
