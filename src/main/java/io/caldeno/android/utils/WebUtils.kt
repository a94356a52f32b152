/*
 * Opens a URL in a Custom Tab styled with the app's primary color, its title and slide animations.
 * If no activity can show the tab, it falls back to a plain `ACTION_VIEW` intent. That fallback
 * starts only through an `Activity`, and any exception it throws is logged rather than passed on.
 */
package io.caldeno.android.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.caldeno.android.R
import timber.log.Timber

class WebUtils {

    companion object {

        fun openUrl(context: Context, url: String) {

            val uri = Uri.parse(url)

            try {
                val intentBuilder = CustomTabsIntent.Builder()
                intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                intentBuilder.setShowTitle(true)
                intentBuilder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
                // The exit pairs the app's slide-in-left with the platform's `slide_out_right`, so
                // the tab leaves in the opposite direction to how it entered.
                intentBuilder.setExitAnimations(context, R.anim.slide_in_left, android.R.anim.slide_out_right)
                val customTabsIntent = intentBuilder.build()
                customTabsIntent.launchUrl(context, uri)
            } catch (exception: ActivityNotFoundException) {
                Timber.e("Can't use chrome tabs to open url. Falling back..")
                val geoIntent = Intent(Intent.ACTION_VIEW)
                geoIntent.data = uri
                try {
                    // A context that matches none of these branches starts nothing, and no error
                    // is logged.
                    when (context) {
                        is Activity -> {
                            context.startActivity(geoIntent)
                        }
                        is Fragment -> {
                            context.activity?.startActivity(geoIntent)
                        }
                        is android.app.Fragment -> {
                            context.activity?.startActivity(geoIntent)
                        }
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }

        }

    }

}
