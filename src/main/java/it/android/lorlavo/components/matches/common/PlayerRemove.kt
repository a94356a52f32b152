/*
 * Removes a player from a match after the user confirms, and reports the outcome to the caller
 * through onFinish. remove picks the dialog wording and, on confirm, hands off to proceed. proceed
 * shows a progress dialog while the unsubscribe request runs. If the request fails with
 * ConfirmActionException, the server's message is shown in a second dialog, and accepting it sends
 * a forced unsubscribe.
 */
package it.android.lorlavo.components.matches.common

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.lorlavo.sdk.api.SubscriptionsApi
import com.lorlavo.sdk.api.results.BooleanStringValue
import com.lorlavo.sdk.models.User
import it.android.lorlavo.R
import it.android.lorlavo.exceptions.ConfirmActionException
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.apiCall
import java.util.Locale

class PlayerRemove {
    companion object {

        fun remove(activity: Activity, matchId: Int, user: User, onFinish: (Boolean) -> Unit) {
            val titleRes: Int
            val contentRes: Int

            // Picks the "substitute me" texts when the target is the current user, otherwise the
            // "someone else" texts; both branches assign both vals, so they are always
            // initialized.
            if (user.me.isMyself) {
                titleRes = R.string.matches_dialog_substitute_me_title
                contentRes = R.string.matches_dialog_substitute_me_content
            } else {
                titleRes = R.string.matches_dialog_substitute_someone_else_title
                contentRes = R.string.matches_dialog_substitute_someone_else_content
            }

            MaterialDialog.Builder(activity)
                .title(titleRes)
                .content(contentRes)
                .positiveText(activity.getString(R.string.confirm).uppercase(Locale.getDefault()))
                .negativeText(activity.getString(R.string.annul).uppercase(Locale.getDefault()))
                .autoDismiss(true)
                .cancelable(true)
                .onPositive { _, _ ->
                    proceed(activity, matchId, user, onFinish)
                }
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                    // Cancelling reports false; closing the dialog by back press or an outside
                    // touch calls neither handler, so onFinish is not invoked then.
                    onFinish.invoke(false)
                }.show()
        }

        private fun proceed(activity: Activity, matchId: Int, user: User, onFinish: (Boolean) -> Unit) {
            // Shown before the request and dismissed at the start of both the success and error
            // callbacks.
            val dialog = UiUtils.getProgressDialog(activity);
            dialog.show()

            val api = apiCall(activity) { SubscriptionsApi().unsubscribeUser(matchId, user.id); }
            api.subscribe({
                dialog.dismiss()
                // A plain unsubscribe that succeeds reports true.
                onFinish.invoke(true)
            }, { e ->
                dialog.dismiss();
                // Errors other than ConfirmActionException are only printed, and onFinish is not
                // invoked for them.
                e.printStackTrace();

                // The server asks for confirmation: on accept, retry with a forced unsubscribe
                if (e is ConfirmActionException) {
                    MaterialDialog.Builder(activity)
                        .title(R.string.web_intermediate_popup_dialog_title)
                        .content(e.message!!)
                        .positiveText(activity.getString(R.string.confirm).uppercase(Locale.getDefault()))
                        .negativeText(activity.getString(R.string.annul).uppercase(Locale.getDefault()))
                        .autoDismiss(true)
                        .cancelable(true)
                        .onPositive { _, _ ->

                            apiCall(activity) { SubscriptionsApi().unsubscribeUserForced(matchId, user.id) }
                                .subscribe({ result ->
                                    onFinish.invoke(true)

                                    // onFinish(true) is reported before this check, so the message
                                    // appears only after the caller has been told; errors from the
                                    // forced call are only printed.
                                    if (result is BooleanStringValue) {
                                        UiUtils.getInfoDialog(activity, null, result.message).show()
                                    }
                                }, { e ->
                                    e.printStackTrace();
                                })
                        }
                        .onNegative { dialog, _ ->
                            dialog.dismiss()
                            // Declining the server's prompt reports false.
                            onFinish.invoke(false)
                        }.show()
                }
            })
        }
    }
}
