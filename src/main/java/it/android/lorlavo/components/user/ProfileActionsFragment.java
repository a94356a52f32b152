/*
 * Bottom sheet of actions on a user profile: add to lists, report, and block or unblock.
 * newInstance stores the user as JSON plus a flag in the arguments, onCreate parses both back, and
 * once the view exists ui() wires the three rows. A block change calls the server, may reload the
 * user in the host activity, tells the DismissListener whether the user is now blocked, and then
 * closes the sheet.
 */
package it.android.lorlavo.components.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.models.User;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.BottomSheetFragment;
import it.android.lorlavo.ui.ApiCallUtils;

import timber.log.Timber;

public class ProfileActionsFragment extends BottomSheetFragment {

    public static final String ARG_USER = "user";
    public static final String ARG_ALLOW_ADD_TO_LIST = "allow_add_to_list";

    private User user;
    private boolean allowAddToList;

    private DismissListener listener;

    public static ProfileActionsFragment newInstance(final User user,
                                                     final boolean allowAddToList) {
        final Bundle args = new Bundle();
        args.putString(ARG_USER, user.toJson());
        args.putBoolean(ARG_ALLOW_ADD_TO_LIST, allowAddToList);
        final ProfileActionsFragment fragment = new ProfileActionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments keep only a JSON copy of the user, so the object is rebuilt from it here.
        user = User.fromJson(getArguments().getString(ARG_USER));
        allowAddToList = getArguments().getBoolean(ARG_ALLOW_ADD_TO_LIST);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ui();
    }

    /**
     * Called from onViewCreated, because each step finds its row through getView().
     */
    protected void ui() {
        addToList();
        report();
        blacklist();
    }

    private void addToList() {
        final View addToList = getView().findViewById(R.id.add_to_list);
        // When adding is not allowed, the row is hidden and never gets a click handler.
        if (!allowAddToList) {
            addToList.setVisibility(View.GONE);
            return;
        }
        addToList.setOnClickListener(v -> {
            // The sheet closes before the next screen starts, and the id is passed as a string to
            // match AddUserToListsActivity.start.
            dismiss();
            AddUserToListsActivity.start((AppCompatActivity) getActivity(), String.valueOf(user.getId()));
        });
    }

    private void report() {
        getView().findViewById(R.id.report).setOnClickListener(v -> {
            dismiss();
            ReportAbuseActivity.Companion.start((AppCompatActivity)getActivity(), user.getId());
        });
    }

    private void blacklist() {
        final TextView blacklist = getView().findViewById(R.id.block);
        // The label shows the blocking state at the time the sheet opened, and the click handler
        // checks isBlocking again when tapped to choose between remove and add.
        if (user.getMe().isBlocking()) {
            blacklist.setText(R.string.remove_from_blacklist);
        } else {
            blacklist.setText(R.string.add_to_blacklist);
        }
        blacklist.setOnClickListener(v -> {
            if (user.getMe().isBlocking()) {
                ApiCallUtils.Companion.boolApiCall(getActivity(), () -> new UserApi().removeFromBlacklist(user))
                .subscribe(r -> {
                    reloadUser();
                    // false means the user was just unblocked and true means just blocked. Both
                    // paths expect setListener to have been called before a call succeeds.
                    listener.onDismiss(false);
                    dismiss();
                }, e -> Timber.e(e));
            } else {
                ApiCallUtils.Companion.boolApiCall(getActivity(), () -> new UserApi().addToBlacklist(user))
                .subscribe(r -> {
                    reloadUser();
                    listener.onDismiss(true);
                    dismiss();
                }, e -> Timber.e(e));
            }
        });
    }

    private void reloadUser() {
        // The host is cast to ProfileActivity and asked to reload only when allowAddToList is set,
        // so callers passing true must be hosted there.
        if (!allowAddToList) {
            return;
        }
        ((ProfileActivity) getActivity()).loadUser();
    }

    @Override
    public int getLayout() {
        return R.layout.bottom_sheet_user_profile;
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public interface DismissListener {
        void onDismiss(final boolean changed);
    }
}
