/*
 * Turns a notification intent or an Action into navigation, event-bus posts or background API
 * calls. The Intent overload logs every extra, requires both "main_action_type" and
 * "main_action_arg", wraps them in an Action and hands it to the Action overload. That overload
 * switches on the type string. Some types start an activity, some post an EventBus event for
 * whatever subscriber is registered, and two run a BoardsApi call on an IO thread and report back
 * on the main thread. A true result means the type was recognized, not that the work succeeded.
 */
package it.android.lorlavo.components.actions

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.lorlavo.sdk.api.BoardsApi
import com.lorlavo.sdk.models.Action

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.android.lorlavo.R
import it.android.lorlavo.components.boards.BoardActivity
import it.android.lorlavo.components.events.BoardItemDeletedEvent
import it.android.lorlavo.components.events.FacebookConnectEvent
import it.android.lorlavo.components.events.HomeNavigationEvent
import it.android.lorlavo.components.home.WebViewActivity
import it.android.lorlavo.components.matches.MatchActivity
import it.android.lorlavo.components.user.ProfileActivity
import it.android.lorlavo.components.user.ReportAbuseActivity
import it.android.lorlavo.components.wizard.WizardActivity

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class ActionHandler {

    /**
     * Returns false for a null intent or when either extra is absent. For example, type "go-match"
     * with arg "42" becomes Action("go-match", "42") and opens MatchActivity for "42".
     */
    fun handle(activity: Activity, intent: Intent?): Boolean {
        intent?.let {
            // Dumps every extra to the log before validation, so even rejected intents leave a
            // trace.
            if (intent.extras != null) {
                intent.extras!!.apply {
                    for (key in keySet()) {
                        Timber.i("Key: $key Value: ${get(key)}")
                    }
                }
            }
            if (!it.hasExtra("main_action_type")) {
                Timber.v("notification action is missing")
                return false
            }
            if (!it.hasExtra("main_action_arg")) {
                return false
            }
            return handle(activity, Action(it.getStringExtra("main_action_type"), it.getStringExtra("main_action_arg")))
        }
        return false
    }

    fun handle(activity: Activity, action: Action): Boolean {
        // Each recognized type returns true at once, and only unmatched types reach the error log
        // and false. Branches that call toInt on arg1 throw NumberFormatException out of this
        // method when arg1 is not numeric.
        when (action.type) {
            "go-verify-phone" -> {
                WizardActivity.start(activity, arrayOf("phone_verification"))
                return true
            }
            "go-match" -> {
                MatchActivity.start(activity, action.arg1)
                return true
            }
            "connect-facebook" -> {
                EventBus.getDefault().post(FacebookConnectEvent())
                return true
            }
            "go-matches" -> {
                EventBus.getDefault().post(HomeNavigationEvent(1))
                return true
            }
            "go-user" -> {
                ProfileActivity.start(activity, action.arg1.toInt())
                return true
            }
            "delete-board-item" -> {
                // The delete runs on Schedulers.io and the callbacks run on the main thread. On
                // success, BoardItemDeletedEvent carries the same parsed id so subscribers learn
                // which item went away. The Disposable is not kept, so the call cannot be
                // cancelled from here.
                Flowable.fromCallable {
                        return@fromCallable BoardsApi().deleteBoardItem(action.arg1.toInt())
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.v("board item deleted")
                            EventBus.getDefault().post(BoardItemDeletedEvent(action.arg1.toInt()))
                        }, {
                            it.printStackTrace()
                            Timber.e("dismiss action failure")
                        })
                // Returns before the request finishes. A failure is only logged and never reaches
                // the caller.
                return true
            }
            "go-wizard" -> {
                WizardActivity.start(activity, arrayOf(action.arg1))
                return true
            }
            "go-board-chat" -> {
                // Opens the board with an empty name and a null match id, so BoardActivity stores
                // no match extra.
                BoardActivity.start(activity, action.arg1.toInt(), "", null)
                return true
            }
            "go-url" -> {
                openUrl(activity, action.arg1)
                return true
            }
            "dismiss" -> {
                // Sends the whole Action, not just arg1, to the dismiss endpoint, on the same
                // IO-then-main-thread path as the delete.
                Flowable.fromCallable {
                    return@fromCallable BoardsApi().execDismissAction(action)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.v("dismiss action handled!")
                        }, {
                            it.printStackTrace()
                            Timber.e("dismiss action failure")
                        })
                return true
            }
            "report-abuse" -> {
                // The cast throws ClassCastException unless the calling activity is an
                // AppCompatActivity.
                ReportAbuseActivity.start(activity as AppCompatActivity, action.arg1.toInt())
                return true
            }
        }
        Timber.e("failed to understand action: %s", action.type)
        return false
    }

    fun openUrl(context: Context, url: String) {
        // The web view is titled with the app name resource, whatever the URL.
        val appName = context.getString(R.string.app_name)
        WebViewActivity.start(context, url, appName)
    }
}
