/*
 * Serves as the entry screen: it shows the login-choice fragment with the toolbar hidden. It also
 * collects a referral code from incoming links. Each intent, at creation and on `onNewIntent`, is
 * checked for a Firebase dynamic link. A Facebook deferred app link is fetched once per
 * `onCreate`. Both paths feed `handleReferrer`, which sends the `referrer` query value to
 * `UserApi`. `startApp` hands off to `MainActivity`.
 */
package it.android.lorlavo.components

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.facebook.applinks.AppLinkData
import com.lorlavo.sdk.api.UserApi
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.caldeno.android.gone
import io.caldeno.android.ui.StandardActivity
import it.android.lorlavo.R
import it.android.lorlavo.components.home.MainActivity
import it.android.lorlavo.components.user.LoginChooseFragment
import timber.log.Timber

class EntryActivity : StandardActivity() {

    override fun getFragment(): Fragment {
        return LoginChooseFragment.newInstance()
    }

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        super.onContentViewSet(savedInstanceState)
        val view = findViewById<View>(R.id.toolbar)
        view.gone()
    }

    override fun getActivityTitle(): Int {
        return R.string.app_name
    }

    fun startApp() {
        // Forwards the launching intent's extras to `MainActivity`, then finishes so Back does not
        // return to this screen.
        MainActivity.start(this, intent.extras)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        processIntent(intent)

        // Runs on every `onCreate`, including recreation, so the deferred link may be fetched and
        // handled more than once.
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData ->
            Timber.tag("FBK").i("FBK: fetched deferred")
            if(appLinkData != null) {
                Timber.tag("FBK").i("FBK: has app link data ${appLinkData.appLinkData}")
                appLinkData.refererData?.also {
                    Timber.tag("FBK").i("FBK: has referer data $it")
                }
                Timber.tag("FBK").i(appLinkData.targetUri?.toString())
                appLinkData.targetUri?.also {
                    Timber.tag("FBK").i("got fbk url: $it")
                    handleReferrer(it)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.also { processIntent(it) }
    }

    private fun processIntent(i: Intent) {
        // Listeners registered with the activity are removed when it stops, so a result arriving
        // after that is not handled.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(i)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    pendingDynamicLinkData?.also {
                        it.link?.also {
                            handleReferrer(it)
                        }
                    }

                }
                .addOnFailureListener(this) { e -> Timber.v("getDynamicLink:onFailure:" + e.message) }
    }

    /**
     * Example: a link whose query contains `referrer=abc` sends `abc` to `setReferrer`; a link
     * without that parameter does nothing.
     */
    private fun handleReferrer(deepLink: Uri) {
        deepLink.getQueryParameter("referrer")?.also {
            Timber.i("got referrer: $it")
            UserApi().setReferrer(it)
        }
    }

}
