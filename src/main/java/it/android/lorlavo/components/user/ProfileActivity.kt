/*
 * Shows a user's profile in a modal screen that hosts ProfileFragment. Each time the activity
 * starts, it fetches the profile and pushes it into the `user` subject. The intent decides which
 * profile is fetched: with a user id extra it loads that user, and without one it loads the
 * current user. The api object is built in onContentViewSet and used by loadUser. Because `api` is
 * lateinit, loadUser throws if it runs before onContentViewSet has set it.
 */
package it.android.lorlavo.components.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.UserProfileResult
import com.lorlavo.sdk.caldeno.core.results.Result
import io.reactivex.subjects.BehaviorSubject
import it.android.lorlavo.R
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.AppBaseModalActivity
import it.android.lorlavo.ui.apiCall
import timber.log.Timber

class ProfileActivity : AppBaseModalActivity() {

    companion object {

        private const val UserId = "user_id"

        fun start(activity: Activity, userId: Int) {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra(UserId, userId)
            activity.startActivity(intent)
        }

        /**
         * Leaves the user id extra out. Both screenName and the api object read that as the
         * current-user case.
         */
        fun startForCurrentUser(activity: Activity) {
            val intent = Intent(activity, ProfileActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * Subscribers get the latest profile straight away. Before the first load finishes, that is an
     * empty UserProfileResult.
     */
    val user: BehaviorSubject<UserProfileResult> = BehaviorSubject.createDefault(UserProfileResult())
    private lateinit var api: ApiCallUtils.Api

    override fun getActivityTitle(): Int {
        return R.string.profile
    }
    override fun getFragment(): Fragment {
        return ProfileFragment.newInstance()
    }

    /**
     * The name records only whether an id was passed, not its value, so every other-user profile
     * reports "users/id".
     */
    override val screenName: String get() {

        if(intent.hasExtra(ProfileActivity.UserId)) {
            return "users/id"
        } else {
            return "users/me"
        }

    }

    override fun getLayout(): Int {
        return R.layout.activity_profile
    }

    /**
     * Reloads on every start, so coming back to the screen refreshes the profile.
     */
    override fun onStart() {
        super.onStart()
        loadUser()
    }

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        super.onContentViewSet(savedInstanceState)

        // Without a user id in the intent the current user's profile is loaded
        api = object : ApiCallUtils.Api {
            override fun call(): Result {

                // -1 is the default when the extra is absent. A passed id of -1 would therefore
                // also take the current-user path.
                val id = intent.getIntExtra(ProfileActivity.UserId, -1)

                return if(id == -1) {
                    UserApi().getCurrentUserProfile()
                } else {
                    UserApi().getUserProfile(id)
                }

            }
        }

    }

    fun loadUser() {

        // The result is cast to UserProfileResult. A result of any other type fails the cast
        // inside map and ends in the error branch.
        addSubscription(apiCall(this, { api.call() })
                .map{ it as UserProfileResult }
                .subscribe(
                        { this.user.onNext(it) },
                        {
                            // A failed load is only logged. The subject stays open, so a later
                            // reload still reaches the screen.
                            Timber.e(it)
                        }
                ))

    }


}
