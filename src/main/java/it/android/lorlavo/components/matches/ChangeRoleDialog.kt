/*
 * Shows a dialog for changing a player's role in a match. The player and the match travel as JSON
 * strings in the arguments, written by newInstance and parsed in onCreate. onViewCreated fills in
 * the player header and the role spinner, then wires the two buttons. Confirm clicks are debounced
 * and blocked while isSaving is true, and both buttons are disabled during the
 * MatchesApi.changeRole call. On success the dialog closes and tells the listener true; a cancel
 * click tells it false. Clearing the subscriptions in onDestroyView stops callbacks after the view
 * is gone.
 */
package it.android.lorlavo.components.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.lorlavo.sdk.api.MatchesApi
import com.lorlavo.sdk.caldeno.core.results.Result
import com.lorlavo.sdk.models.KeyValue
import com.lorlavo.sdk.models.Match
import com.lorlavo.sdk.models.Player
import com.jakewharton.rxbinding2.view.RxView
import fr.ganfra.materialspinner.MaterialSpinner
import io.caldeno.android.disable
import io.caldeno.android.enable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import it.android.lorlavo.R
import it.android.lorlavo.ui.ApiCallUtils
import it.android.lorlavo.ui.ImageUtils
import it.android.lorlavo.ui.MaterialSpinnerAdapter
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ChangeRoleDialog : DialogFragment() {
    object Args {
        const val Player = "player"
        const val Match = "match"
    }

    fun interface DismissListener {
        fun onDismiss(roleChanged: Boolean)
    }

    internal var player: Player? = null
    internal var match: Match? = null
    var listener: DismissListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When the dialog is built without newInstance, player and match stay null, and setUi
            // and roles then return early.
            player = Player.fromJson(requireArguments().getString(Args.Player))
            match = Match.fromJson(requireArguments().getString(Args.Match))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_change_role, null, false)
        val window = dialog?.window
        if (window != null) {
            // Hides the dialog's title bar, so only the inflated layout is shown.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUi()
        roles()
        handleCancelClick()
        handleConfirmClick()
    }

    /**
     * Set while a changeRole request is in flight, so the click filter below drops further
     * confirms. It is reset on success, on failure and in onDestroyView.
     */
    internal var isSaving = false
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        isSaving = false
        super.onDestroyView()
    }
    private fun setUi() {
        val player: Player = player ?: return
        requireView().findViewById<TextView>(R.id.name).text = player.user.uiName()
        requireView().findViewById<TextView>(R.id.role).text = player.role.name
        ImageUtils.setAvatar(requireView().findViewById(R.id.avatar), player.user.uiAvatar())
    }

    private fun roles() {
        val match: Match = match ?: return
        val availableRoles = match.availableRoles
        val roles: Array<KeyValue> = availableRoles.map { it.toKeyValue() }.toTypedArray()
        requireView().findViewById<MaterialSpinner>(R.id.role_spinner).adapter = MaterialSpinnerAdapter(
            requireActivity(),
            R.layout.spinner, roles
        )
        // Select role!
        if (player != null) {
            for (i in availableRoles.indices) {
                // Roles are compared by their KeyValue key, not by object identity, so the
                // player's current role is found even though it is a separate instance.
                if (availableRoles[i].toKeyValue().key == player!!.role.toKeyValue().key) {
                    // The spinner position is one more than the role's index, e.g. a match at i =
                    // 2 selects position 3.
                    requireView().findViewById<MaterialSpinner>(R.id.role_spinner).setSelection(i + 1)
                    break
                }
            }
        }
    }

    private fun handleCancelClick() {
        requireView().findViewById<AppCompatButton>(R.id.cancel).setOnClickListener {
            dismiss(
                false
            )
        }
    }

    private fun handleConfirmClick() {
        // Taps less than 350 ms apart collapse into one emission. The debounce emits off the main
        // thread, so observeOn moves the UI work back onto the main thread.
        disposables.add(RxView.clicks(requireView().findViewById(R.id.confirm))
            .debounce(350, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !isSaving }
            .subscribe (
                {
                    isSaving = true
                    requireView().findViewById<AppCompatButton>(R.id.confirm).disable()
                    requireView().findViewById<AppCompatButton>(R.id.cancel).disable()
                    // The inner request subscription goes into the same CompositeDisposable, so
                    // onDestroyView also cancels an unfinished request before its callbacks touch
                    // requireView.
                    disposables.add(ApiCallUtils.boolApiCall(activity as AppCompatActivity, object : ApiCallUtils.Api {
                            override fun call(): Result {
                                // Sends the match id as a string (null if match is null), the
                                // original player and the KeyValue currently selected in the
                                // spinner.
                                return MatchesApi().changeRole (
                                    match?.id?.toString(),
                                    player,
                                    requireView().findViewById<MaterialSpinner>(R.id.role_spinner).selectedItem as KeyValue
                                )
                            }
                        }
                    )
                    .subscribe(
                        {
                            isSaving = false
                            requireView().findViewById<AppCompatButton>(R.id.confirm).enable()
                            requireView().findViewById<AppCompatButton>(R.id.cancel).enable()
                            dismiss(true)
                        },
                        {
                            // On failure the dialog stays open with both buttons enabled again, so
                            // the user can retry. The error is only logged.
                            requireView().findViewById<AppCompatButton>(R.id.confirm).enable()
                            requireView().findViewById<AppCompatButton>(R.id.cancel).enable()
                            isSaving = false
                            Timber.e(it)
                        }
                    ))
                },
            ))
    }

    internal fun dismiss(roleChanged: Boolean) {
        // The listener is notified before the dialog is dismissed, and it may be null.
        listener?.onDismiss(roleChanged)
        dismiss()
    }

    companion object {
        /**
         * Serializes both models to JSON in the arguments bundle, so onCreate can rebuild them
         * when the dialog is recreated.
         */
        fun newInstance(player: Player, match: Match): ChangeRoleDialog {
            val dialog = ChangeRoleDialog()
            val args = Bundle()
            args.putString(Args.Player, player.toJson())
            args.putString(Args.Match, match.toJson())
            dialog.arguments = args
            return dialog
        }
    }
}
