/*
 * Logs SDK events through the app's Facebook logger, copying each string parameter into a Bundle
 * first.
 */
package it.android.lorlavo.sdk

import android.os.Bundle
import com.lorlavo.sdk.bridges.FacebookAnalyticsManager
import it.android.lorlavo.App

class ImplFacebookAnalyticsManager : FacebookAnalyticsManager {
    override fun logEvent(event: String, params: Map<String, String>?) {
        val b = Bundle()
        // A null parameter map sends an empty Bundle.
        if(params != null){
            for(paramKey in params.keys){
                b.putString(paramKey, params[paramKey])
            }
        }

        App.getFacebookLogger().logEvent(event, b)
    }
}
