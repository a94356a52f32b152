/*
 * Sends analytics events and screen names to the Firebase Analytics instance obtained from App.
 * Each event's string parameters are copied into a Bundle. Screen tracking passes the activity or
 * fragment class name as the screen class.
 */
package it.android.lorlavo.sdk

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.bridges.AnalyticsManager
import it.android.lorlavo.App
import timber.log.Timber

class ImplAnalyticsManager : AnalyticsManager {

    override fun logEvent(event : String, params : Map<String, String>?) {
        val b = Bundle()
        // A null map still logs the event, with an empty Bundle.
        if(params != null){
            for(paramKey in params.keys){
                b.putString(paramKey, params[paramKey])
            }
        }

        App.getFirebaseAnalytics().logEvent(event, b)
        Timber.v("FA: logged event $event")
    }

    fun trackActivityScreen(activity : Activity?, name : String){
        // A null activity is ignored, so no screen is recorded.
        if(activity != null)
            App.getFirebaseAnalytics().setCurrentScreen(activity, name, activity::class.java.simpleName)
    }

    fun trackFragmentScreen(fragment : Fragment?, name : String){
        if(fragment != null){
            // A fragment without an attached activity is skipped.
            fragment.activity?.let { App.getFirebaseAnalytics().setCurrentScreen(it, name, fragment.javaClass.simpleName) }
        }
    }
}
