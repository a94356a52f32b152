/*
 * Starts a phone action for a number by sending a `tel:` URI intent. It can open the dialer or
 * place the call, and it returns false instead of throwing when no activity handles the intent.
 */
package io.caldeno.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class PhoneUtils {

    companion object {

        fun dial(activity: Activity, phoneNumber: String): Boolean {
            return makeIntentAndStartActivity(activity, phoneNumber, Intent.ACTION_DIAL)
        }

        /**
         * `ACTION_CALL` needs the `CALL_PHONE` permission, and the lint check is suppressed, so
         * callers must hold it.
         */
        @SuppressLint("MissingPermission")
        fun call(activity: Activity, phoneNumber: String): Boolean {
            return makeIntentAndStartActivity(activity, phoneNumber, Intent.ACTION_CALL)
        }

        private fun makeIntentAndStartActivity(activity: Activity, phoneNumber: String, intentType: String): Boolean {
            val callIntent = Intent(intentType)

            // `Uri.fromParts` encodes the number as the scheme-specific part, so characters such
            // as `#` are escaped.
            callIntent.data = Uri.fromParts("tel", phoneNumber, null)

            try {
                activity.startActivity(callIntent)
                return true
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                return false
            }
        }
    }

}
