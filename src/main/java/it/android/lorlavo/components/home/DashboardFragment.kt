/*
 * Shows the home dashboard as a list, fed by a dashboard request that AppListFragment drives
 * through retrieveData and getAdapter. The trailing FeedBoard of that result is mirrored into
 * notificationBoardItems, and loadMoreFeed pages further feed items into both the FeedBoard and
 * that list. Clicks from the home, suggested-user, notification and played-match adapters arrive
 * here and open activities, dialogs or follow requests. A FacebookConnectEvent starts a Facebook
 * login whose result must be forwarded through onActivityResult before the account is linked. Each
 * time the page becomes visible the lists are cleared and a native ad is requested, then inserted
 * once loading has finished.
 */
package it.android.lorlavo.components.home

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.lorlavo.sdk.api.BoardsApi
import com.lorlavo.sdk.api.HomeApi
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.BoardItemsResult
import com.lorlavo.sdk.api.results.DashboardResult
import com.lorlavo.sdk.models.Action
import com.lorlavo.sdk.models.BoardItem
import com.lorlavo.sdk.models.FeedBoard
import com.lorlavo.sdk.models.Match
import com.lorlavo.sdk.models.User
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import io.caldeno.android.utils.WebUtils
import io.reactivex.Flowable
import it.android.lorlavo.App
import it.android.lorlavo.R
import it.android.lorlavo.components.actions.ActionHandler
import it.android.lorlavo.components.boards.BoardItemActionsFragment
import it.android.lorlavo.components.events.FacebookConnectEvent
import it.android.lorlavo.components.events.MessagesCountEvent
import it.android.lorlavo.components.matches.MatchActivity
import it.android.lorlavo.components.matches.ReportActivity
import it.android.lorlavo.components.matches.ScheduledOwnedMatchesActivity
import it.android.lorlavo.components.structures.ScheduledMatchesActivity
import it.android.lorlavo.components.user.ProfileActivity
import it.android.lorlavo.ui.AppListFragment
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.apiCall
import it.android.lorlavo.ui.boolApiCall
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * One instance serves as the click listener for four adapters at once, and the callbacks below
 * route each click to an activity, a dialog or an API call.
 */
class DashboardFragment : AppListFragment<Any>(), HomeAdapter.HomeClickListener,
    SuggestedUserAdapter.SuggestedUserClickListener, NotificationsAdapter.Listener,
    PlayedMatchesAdapter.PlayedMatchesListener {

    companion object {
        val TAG: String = DashboardFragment::class.java.simpleName

        /**
         * Compared in onActivityResult: a result with this code and RESULT_OK marks the user state
         * as logged in.
         */
        private const val RC_LOGIN = 1

        fun newInstance() = DashboardFragment()
    }

    /**
     * Set in getAdapter so that loadMoreFeed and tryAddNativeAdEntry can reach the current
     * adapter; while it is null those callers do nothing.
     */
    private var homeAdapter: HomeAdapter? = null

    private var callbackManager: CallbackManager? = null

    /**
     * Backing list shared with notificationsAdapter. retrieveData fills it, loadMoreFeed extends
     * it and onVisibleInViewPager clears it, and each change must be followed by a notify call on
     * that adapter.
     */
    val notificationBoardItems = ArrayList<BoardItem>()
    val notificationsAdapter = NotificationsAdapter(notificationBoardItems, this)

    /**
     * Shown while a Facebook link is in progress. It is dismissed on link success or error, on
     * login cancel or error, and in onStop.
     */
    private var blockingDialog: MaterialDialog? = null

    private var publisherAdView: PublisherAdView? = null

    override fun onStart() {
        super.onStart()
        // Registration spans onStart to onStop, so FacebookConnectEvent is handled only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

        blockingDialog?.dismiss()
    }

    private fun loadMoreFeed() {
        // Paging applies only when the last dashboard row is a FeedBoard; with no adapter, an
        // empty list or any other last row, the method returns without a request.
        val adapter = homeAdapter ?: return
        if (adapter.items.isEmpty()) {
            return
        }
        val items = adapter.items
        if (items.last() !is FeedBoard) {
            return
        }

        val feedBoard = adapter.items.last() as FeedBoard

        val boardId = feedBoard.feedBoard.id
        // The id of the last loaded feed item is the cursor passed to getMessages, so the next
        // page follows it. The feed must already hold at least one item, because last() throws on
        // an empty array.
        val itemId = feedBoard.feedBoard.items.last().id.toString()

        feedBoard.isLoading = true

        // The bundle is passed to the adapter as a change payload for the last row, marking it as
        // loading.
        adapter.notifyItemChanged(adapter.items.lastIndex, bundleOf("loading" to true))

        val subscription = apiCall { BoardsApi().getMessages(boardId, itemId) }
            .map { it as BoardItemsResult }
            .subscribe({ result ->
                feedBoard.isLoading = false
                // A page of fewer than 20 items is taken as the last one. For example, 12 returned
                // items set isAllDataHasBeenLoaded, while exactly 20 leave it false so that
                // another request can follow.
                if (result.items.size < 20) {
                    feedBoard.isAllDataHasBeenLoaded = true
                }
                adapter.notifyItemChanged(
                    adapter.items.lastIndex,
                    bundleOf("loading" to false)
                )
                // An array cannot grow, so a new array is built with the page appended and then
                // assigned back.
                feedBoard.feedBoard.items = feedBoard.feedBoard.items
                    .toMutableList()
                    .apply {
                        addAll(result.items)
                    }.toTypedArray()

                notificationBoardItems.addAll(result.items)
                // The start index is the old size. With 30 existing items and 10 new ones, the
                // list now holds 40, and positions 30 to 39 are reported as inserted.
                notificationsAdapter.notifyItemRangeInserted(
                    notificationBoardItems.size - result.items.size,
                    result.items.size
                )
            }, { e ->
                feedBoard.isLoading = false
                // This call passes no payload, so the last row is fully rebound with loading
                // cleared.
                adapter.notifyItemChanged(adapter.items.lastIndex)
                Timber.e("Failed to get more feed board items: %s", e.message)
            })

        addSubscription(subscription)
    }

    /**
     * Maps the dashboard response to the plain item list that AppListFragment displays. As side
     * effects, it seeds notificationBoardItems and publishes the unread message count.
     */
    override fun retrieveData(): Flowable<Iterable<Any>> {
        return apiCall { HomeApi().dashboard }
            .map { it as DashboardResult }
            .map { result ->
                if (result.items.isNotEmpty() && result.items.last() is FeedBoard) {
                    // Only the first page of feed items is copied here; later pages arrive through
                    // loadMoreFeed.
                    val feedItems = (result.items.last() as FeedBoard).feedBoard.items
                    notificationBoardItems.addAll(feedItems)
                }

                // Published on every dashboard load, carrying the result's unreadMessageBoards
                // value to subscribers.
                EventBus.getDefault().post(MessagesCountEvent(result.unreadMessageBoards))
                result.items
            }
    }

    override fun getAdapter(items: ArrayList<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // The new adapter is also kept in homeAdapter. This fragment is passed as each listener,
        // together with the shared notificationsAdapter.
        return HomeAdapter(items, this, this, notificationsAdapter, this).also {
            homeAdapter = it
        }
    }

    override fun reloadOnResume() = true

    override fun onUserClick(user: User?) {
        user?.let {
            activity?.let { it_activity ->
                ProfileActivity.start(it_activity, it.id)
            }
        }
    }

    override fun onFollowClick(user: User, adapter: SuggestedUserAdapter, position: Int) {
        // The follow state is toggled from the current value; a user already followed gets
        // unfollowed. The row is updated before the request, so the button responds at once.
        val follow = !user.me.isFollowing
        setUserFollowingStatus(user, follow, position, adapter)

        val subscription = boolApiCall {
            UserApi().run {
                if (follow) {
                    follow(user.id)
                } else {
                    unfollow(user.id)
                }
            }
        }.subscribe({ result ->
            if (!result.isTrue) {
                // A false result or an error both restore the previous state, so the row again
                // matches the server.
                setUserFollowingStatus(user, !follow, position, adapter)
            }
        }, { e ->
            Timber.e(e)
            setUserFollowingStatus(user, !follow, position, adapter)
        })

        addSubscription(subscription)
    }

    private fun setUserFollowingStatus(user: User, status: Boolean, position: Int, adapter: SuggestedUserAdapter) {
        user.me.isFollowing = status
        adapter.notifyItemChanged(position)
    }

    /**
     * The current user is fetched first because both target screens take the user's id. Scope
     * "scheduled" opens the scheduled matches with 0 as the last argument; any other scope opens
     * the owned scheduled matches.
     */
    override fun onShowMoreClick(scope: String) {
        val subscription = apiCall { UserApi().user }
            .map { it as User }
            .subscribe({ user ->
                if (scope == "scheduled") {
                    ScheduledMatchesActivity.startFromHome(activity as AppCompatActivity, user.id.toString(), 0)
                } else {
                    ScheduledOwnedMatchesActivity.start(activity as AppCompatActivity, user.id.toString())
                }
            }, { e ->
                Timber.e("Failed to get current user: %s", e.message)
            })
        addSubscription(subscription)
    }

    override fun onActionClick(action: Action) {
        ActionHandler().handle(activity!!, action)
    }

    override fun onActionsClick(actions: Array<Action>?) {
        if (actions == null) {
            return
        }

        // A single action runs directly. Two or more actions, and also an empty array, open
        // BoardItemActionsFragment with the array.
        if (actions.size == 1) {
            ActionHandler().handle(activity!!, actions[0])
        } else {
            val fragment = BoardItemActionsFragment()
            fragment.actions = actions
            fragment.show(childFragmentManager, "BoardItemActionsFragment")
        }
    }

    override fun onEventClick(url: String) {
        activity?.let {
            WebUtils.openUrl(it, url)
        }
    }

    override fun onCancelClick(view: View) {
    }

    override val screenName = "dashboard"

    override fun onButtonReportClick(match: Match) {
        val canSeeScore = match.me.canSeeScore()
        // Users whose match state allows seeing the score open the report at STEP_VOTE; all others
        // use the overload without a step.
        if (canSeeScore) {
            ReportActivity.start(this, match.id, ReportActivity.STEP_VOTE, 0)
        } else {
            ReportActivity.start(this, match.id, 0)
        }
    }

    override fun onPlayedMatchClick(matchId: Int) {
        MatchActivity.start(context, matchId.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectFacebookAction(e: FacebookConnectEvent) {
        // The blocking dialog appears only while the fragment is attached to an activity, but the
        // login below starts in either case.
        activity?.let {
            blockingDialog = UiUtils.getBlockingProgressDialog(it).also { dialog ->
                dialog.show()
            }
        }

        loginWithFacebook { token ->
            connectFacebook(token)
        }
    }

    private fun connectFacebook(token: AccessToken) {
        // Both outcomes only dismiss the dialog and log; nothing else is shown to the user.
        val subscription = apiCall { UserApi().connectFacebook(token.token) }.subscribe({
            blockingDialog?.dismiss()
            Timber.i("facebook linked")
        }, { e ->
            blockingDialog?.dismiss()
            Timber.e("Error while linking facebook: %s", e.message)
        })

        addSubscription(subscription)
    }

    private fun loginWithFacebook(onSuccess: (AccessToken) -> Unit) {
        // A new CallbackManager is created for each login attempt and stored in the field, so that
        // onActivityResult can forward the login result to it. Without that forwarding, none of
        // the callbacks below runs.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Timber.v("Got facebook access token")
                    onSuccess(loginResult.accessToken)
                }

                override fun onCancel() {
                    blockingDialog?.dismiss()
                }

                override fun onError(exception: FacebookException) {
                    Timber.i(exception)
                    blockingDialog?.dismiss()
                }
            })

        // The login is started from this fragment, so its result returns through this fragment's
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, arrayListOf("public_profile", "email"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code is forwarded; callbackManager stays null until a Facebook login has
        // started.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_LOGIN && resultCode == Activity.RESULT_OK) {
            App.getUserState().setLogged(true)
        }
    }

    override fun onVisibleInViewPager() {
        super.onVisibleInViewPager()

        clearItems()

        notificationBoardItems.clear()
        notificationsAdapter.notifyDataSetChanged()

        homeAdapter?.notifyDataSetChanged()

        // Any previous ad view is destroyed before a new one replaces it, so the fragment holds at
        // most one.
        publisherAdView?.destroy()
        activity?.apply {
            // The ad view is built with the application context rather than the activity.
            publisherAdView = PublisherAdView(this.applicationContext)
            publisherAdView!!.adUnitId = this.getString(R.string.ad_unit_id)
            publisherAdView!!.setAdSizes(AdSize.FLUID)
            // The ad reaches the list only after it loads; a failure logs its error code and
            // leaves the list without an ad.
            publisherAdView!!.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.v("NativeAd loaded")
                    tryAddNativeAdEntry()
                }

                override fun onAdFailedToLoad(p0: Int) {
                    super.onAdFailedToLoad(p0)
                    Timber.e("NativeAd failed to load: %d", p0)
                }
            }

            publisherAdView!!.loadAd(
                PublisherAdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build()
            )
        }
    }

    fun tryAddNativeAdEntry() {
        // Returns once the lifecycle is below CREATED, which ends the retry loop after the
        // fragment is destroyed.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            Timber.e("NativeAd stopping trying, current state is not at least CREATED")
            return
        }

        // Wait for the data to come
        if (progress.visibility == View.VISIBLE) {
            Timber.e("NativeAd Waiting data to come")

            // Retries every 250 ms while the progress view is visible. For example, a load that
            // takes one second causes about four retries before the ad is added.
            Handler(Looper.getMainLooper()).postDelayed({
                tryAddNativeAdEntry()
            }, 250)
            return
        }

        // Hands the loaded ad view to the adapter; nothing happens while homeAdapter is null.
        homeAdapter?.addNativeAd(publisherAdView)
    }

    fun onMoreFeedClick() {
        loadMoreFeed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Together with onPause and onResume below, this ties the ad view's pause, resume and
        // destroy to the fragment's lifecycle.
        publisherAdView?.destroy()
    }

    override fun onPause() {
        super.onPause()

        publisherAdView?.pause()
    }

    override fun onResume() {
        super.onResume()

        publisherAdView?.resume()
    }
}
