/*
 * Stores SDK key-value properties as Crashlytics custom strings.
 */
package it.android.lorlavo.sdk

import com.crashlytics.android.Crashlytics
import com.lorlavo.sdk.managers.FabricManager

class ImplFabricManager : FabricManager {

    override fun setProperty(key : String?, value : String?) {
        // Failures are printed, never rethrown to callers.
        try {
            Crashlytics.setString(key, value)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
