/*
 * Shared helpers that build MaterialDialogs with fixed strings, show form errors on input fields
 * and spinners, and send text through the system share sheet. Some helpers return a dialog or
 * builder for the caller to show, while showStructureLockedDialog and onAutoInviteClick show
 * theirs at once.
 */
package it.android.lorlavo.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorlavo.sdk.caldeno.core.models.Form
import com.google.android.material.textfield.TextInputLayout
import fr.ganfra.materialspinner.MaterialSpinner
import it.android.lorlavo.R

object UiUtils {

    /**
     * An indeterminate spinner that the user can cancel; the caller shows it.
     */
    fun getProgressDialog(context: Context): MaterialDialog =
            MaterialDialog.Builder(context)
                    .content(R.string.dialog_content_board_wait)
                    .progress(true, 0)
                    .build()

    /**
     * Same as getProgressDialog, but back and outside taps do not close it, so the caller must
     * dismiss it.
     */
    fun getBlockingProgressDialog(context: Context): MaterialDialog =
            MaterialDialog.Builder(context)
                    .content(R.string.dialog_content_board_wait)
                    .progress(true, 0)
                    .cancelable(false)
                    .build()

    /**
     * Not cancelable, so only OK closes it; onPositive runs first if given.
     */
    fun getErrorDialog(
            context: Context,
            text: String,
            onPositive: (() -> Unit)? = null
    ) = MaterialDialog.Builder(context)
            .title(R.string.error)
            .content(text)
            .cancelable(false)
            .autoDismiss(true)
            .positiveText(R.string.ok)
            .onPositive { _, _ -> onPositive?.invoke() }
            .build()

    /**
     * Returns the builder, not a dialog, so the caller must still build or show it. The title is
     * set only when one is given.
     */
    fun getInfoDialog(
            context: Context,
            title: String?,
            text: String
    ) = MaterialDialog.Builder(context).apply {
        title?.let {
            title(it)
        }
        content(text)
                .cancelable(true)
                .autoDismiss(true)
                .positiveText(R.string.ok)
    }

    /**
     * block runs only on the positive button. Cancel or a back press just closes the dialog.
     */
    fun getConfirmationDialog(
            context: Context,
            block: (dialog: MaterialDialog, which: DialogAction) -> Unit
    ): MaterialDialog {
        return MaterialDialog.Builder(context)
                .title(R.string.dialog_title_are_you_sure)
                .content(R.string.dialog_are_you_sure)
                .cancelable(true)
                .autoDismiss(true)
                .positiveText(context.resources.getString(R.string.ok).uppercase())
                .negativeText(context.resources.getString(R.string.annul).uppercase())
                .onPositive { dialog, which -> block(dialog, which) }
                .build()
    }

    fun showStructureLockedDialog(context: Context) {
        MaterialDialog.Builder(context)
                .content(R.string.dialog_description_structure_locked)
                .cancelable(true)
                .autoDismiss(true)
                .positiveText(context.resources.getString(R.string.ok).uppercase())
                .show()
    }

    /**
     * Returns silently when context is null. OK closes the dialog through the builder defaults.
     */
    fun onAutoInviteClick(context: Context?, onInviteNowClick: (() -> Unit)?) {
        context ?: return
        MaterialDialog.Builder(context)
                .customView(R.layout.dialog_automatic_invite, true)
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(context, R.color.colorButton))
                .negativeText(R.string.invite_now)
                .onNegative { dialog, _ ->
                    onInviteNowClick?.invoke()
                    // The callback runs before the dialog is dismissed.
                    dialog.dismiss()
                }
                .negativeColor(ContextCompat.getColor(context, R.color.colorButton))
                .show()
    }

    fun handleError(ti: TextInputLayout, form: Form) = ti.handleError(form)

    /**
     * A valid form clears any earlier error, so the spinner shows only the latest result.
     */
    fun handleError(spinner: MaterialSpinner, form: Form) {
        if (form.isValid)
            spinner.error = null
        else
            spinner.error = form.error
    }

    /**
     * Starts ACTION_SEND directly, without a chooser.
     */
    fun shareText(activity: Activity, text: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(sendIntent)
    }

}
