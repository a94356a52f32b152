/*
 * Wraps a blocking SDK call in an RxJava Flowable that runs it on the IO scheduler, shows and
 * hides progress on the main thread around it, and turns error results into exceptions delivered
 * as onError. Callers supply the call through the nested Api interface. The context argument
 * decides where progress, toasts and error dialogs appear, and whether the result is dropped once
 * a lifecycle owner is gone. Some error types also get a side effect before the throw, such as an
 * EventBus post or a dialog. The typed variants cast the plain result stream.
 */
package it.android.lorlavo.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lorlavo.sdk.api.UserApi
import com.lorlavo.sdk.api.results.ConfirmActionError
import com.lorlavo.sdk.api.results.ExceededLimitErrorResult
import com.lorlavo.sdk.api.results.NetworkError
import com.lorlavo.sdk.api.results.StepsError
import com.lorlavo.sdk.exceptions.ErrorException
import com.lorlavo.sdk.exceptions.IncompleteStepsException
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException
import com.lorlavo.sdk.caldeno.core.exceptions.UnauthorizedException
import com.lorlavo.sdk.caldeno.core.models.Form
import com.lorlavo.sdk.caldeno.core.results.AuthError
import com.lorlavo.sdk.caldeno.core.results.BooleanValue
import com.lorlavo.sdk.caldeno.core.results.ErrorResult
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.caldeno.core.results.ServerError
import com.lorlavo.sdk.caldeno.core.results.SimpleError
import com.lorlavo.sdk.models.User
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.android.lorlavo.R
import it.android.lorlavo.exceptions.ConfirmActionException
import it.android.lorlavo.exceptions.ExcedeedInviteLimitException
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

open class ApiCallUtils {
    companion object {
        /**
         * Same as the three-argument form with skipWizardCheck false, so a StepsError always ends
         * in IncompleteStepsException.
         */
        fun apiCall(context: Any, api: Api) : Flowable<Result> {
            return apiCall(context, api, false)
        }

        /**
         * context is Any so that Activities, Fragments, plain Contexts and other objects can all
         * be passed, and each branch below checks the type at run time. The Flowable is cold:
         * api.call() runs again on every subscription, and downstream receives the result on the
         * main thread.
         */
        fun apiCall(context: Any, api: Api, skipWizardCheck: Boolean) : Flowable<Result> {
            return Flowable.fromCallable {
                // Runs on an IO thread; an exception thrown here reaches subscribers as onError
                // and skips the map below.
                api.call()
            }.subscribeOn(Schedulers.io()).doOnSubscribe {
                // Show progress on the main thread
                Handler(Looper.getMainLooper()).post {
                    showProgress(context)
                }
            }.doOnTerminate {
                // Hide progress on the main thread
                Handler(Looper.getMainLooper()).post {
                    hideProgress(context)
                }
            }.filter {
                // Drop results when the lifecycle owner is no longer alive; one still being created keeps them
                if (context is LifecycleOwner) context.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED) else true
            }.map {
                // This map runs on the IO thread, before observeOn, which is why toasts and
                // dialogs are posted or wrapped in runOnUiThread. Checks run in order and the
                // first matching type wins; each error branch calls hideProgress directly and then
                // throws.
                if (it is AuthError) {
                    hideProgress(context)
                    // EventBus subscribers receive the AuthError object itself, while this stream
                    // only sees UnauthorizedException.
                    EventBus.getDefault().post(it)
                    Timber.e("AuthError")
                    throw UnauthorizedException()
                }

                if (it is Form) {
                    hideProgress(context)
                    Timber.e("InvalidFormResult")
                    // A null or empty error skips the toast, but InvalidFormException is still
                    // thrown with the whole form.
                    if (it.error?.isNotEmpty() == true) {
                        if (context is Activity) {
                            context.runOnUiThread {
                                Toast.makeText(context, it.error, Toast.LENGTH_LONG).show()
                            }
                        } else if (context is Fragment) {
                            context.activity?.runOnUiThread {
                                Toast.makeText(context.activity, it.error, Toast.LENGTH_LONG).show()
                            }
                        } else if (context is Context) {
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(context, it.error, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    throw InvalidFormException(it)
                }

                if (it is ServerError) {

                    hideProgress(context)
                    throw Exception(it.error)
                }

                if (it is SimpleError) {
                    Timber.e("SimpleError")
                    hideProgress(context)
                    if (context is Activity) {
                        context.runOnUiThread {
                            UiUtils.getErrorDialog(context, it.error).show()
                        }
                    } else if (context is Fragment) {
                        context.activity?.runOnUiThread {
                            UiUtils.getErrorDialog(context.activity!!, it.error).show()
                        }
                    }
                    throw Exception(it.error)
                }

                if (it is ErrorResult) {
                    Timber.e("ErrorResult: %s", it.error)
                    hideProgress(context)
                    throw ErrorException(it.error)
                }

                if (it is NetworkError) {
                    Timber.e("NetworkError")
                    hideProgress(context)

                    if (context is Activity) {
                        context.runOnUiThread {
                            UiUtils.getErrorDialog(context, context.getString(R.string.network_error)).show()
                        }
                    } else if (context is Fragment) {
                        context.activity?.runOnUiThread {
                            UiUtils.getErrorDialog(context.activity!!, context.getString(R.string.network_error)).show()
                        }
                    }

                    throw Exception("Network error")
                }


                if (it is StepsError) {

                    // With skipWizardCheck the StepsError is passed on as a normal value, with no
                    // early hideProgress and no EventBus post.
                    if (skipWizardCheck) {
                        return@map it
                    }

                    Timber.e("StepsError")

                    hideProgress(context)
                    EventBus.getDefault().post(it)
                    throw IncompleteStepsException(it.steps)
                }

                if (it is ConfirmActionError) {
                    Timber.e("ConfirmActionError")
                    hideProgress(context)
                    throw ConfirmActionException(it.message)
                }

                if (it is ExceededLimitErrorResult) {
                    Timber.e("ConfirmActionError")
                    hideProgress(context)
                    throw ExcedeedInviteLimitException(it.message)
                }

                // Any other result passes through unchanged.
                it
            }.observeOn(AndroidSchedulers.mainThread())
        }

        fun boolApiCall(context: Context, api: Api) : Flowable<BooleanValue> {
            return apiCall(context, api).map {
                // A result of another type fails this cast with ClassCastException, which reaches
                // subscribers as onError.
                it as BooleanValue
            }
        }

        fun userApiCall(context: Context): Flowable<User> {
            return apiCall(context, object : Api {
                override fun call(): Result {
                    return UserApi().user
                }
            }).map {
                it as User
            }
        }
    }

    /**
     * One blocking operation run by apiCall; it reports failure through the Result it returns, and
     * the error subtypes are turned into exceptions above.
     */
    interface Api {
        fun call(): Result
    }
}
