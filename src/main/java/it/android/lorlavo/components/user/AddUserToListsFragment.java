/*
 * Loads the user lists from the server page by page, lets the viewer tick the ones the user
 * belongs to, and saves that choice. Ticks go into one ListManager shared with the adapter:
 * onCheckBoxClick flips membership and redraws, and onConfirmClick sends the whole manager for the
 * user id and closes the activity when the server says true. A list created through the inherited
 * flow is saved alone, using a fresh manager that holds only that list.
 */
package it.android.lorlavo.components.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.api.UserListsApi;
import com.lorlavo.sdk.api.results.ListsResult;
import com.lorlavo.sdk.managers.ListManager;
import com.lorlavo.sdk.models.UserList;

import io.reactivex.Flowable;

import it.android.lorlavo.components.friends.UserListsFragment;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class AddUserToListsFragment extends UserListsFragment implements AddUserToListsAdapter.AddUserToListsClickListener {

    private static final String USER_ID = "user_id";

    AddUserToListsAdapter adapter;
    /**
     * Starts empty each time the fragment is created, and the adapter reads every row's checked
     * state from it.
     */
    ListManager listManager = new ListManager();

    public static AddUserToListsFragment newInstance(final String userId) {
        final Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        final AddUserToListsFragment fragment = new AddUserToListsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Flowable<Iterable<UserList>> retrieveData() {
        // The request gets the user id and the current page, and the result's item array becomes
        // the iterable the base class consumes.
        return apiCall(() -> new UserListsApi().getAll(getArguments().getString(USER_ID), getPage()))
                .map(result -> Arrays.asList(((ListsResult) result).getItems()));
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(final ArrayList<UserList> users) {
        adapter = new AddUserToListsAdapter(users, listManager, this);
        return adapter;
    }

    @Override
    public void onConfirmClick(final View view) {
        // Integer.parseInt needs the stored user id to be numeric.
        boolApiCall(() -> new UserListsApi()
                .saveMember(Integer.parseInt(getArguments().getString(USER_ID)), listManager))
        .subscribe(r -> {
            // On a false result the screen stays open and the failure is only logged.
            if (!r.isTrue()) {
                Timber.e("Could not save lists");
                return;
            }
            getActivity().finish();
        }, Timber::e);
    }

    @Override
    protected void onListCreated(UserList userList) {
        final String userId = getArguments().getString(USER_ID);

        // A separate manager makes the new list the only one saved, so the ticks pending in
        // listManager are left untouched.
        final ListManager lm = new ListManager();
        lm.add(userList);

        apiCall(() -> new UserListsApi().saveMember(Integer.valueOf(userId), lm))
        .subscribe(r -> getActivity().finish(), e -> {
            Timber.e(e);
        });
    }

    @Override
    public void onCheckBoxClick(final UserList userList) {
        if (listManager.isMember(userList)) {
            listManager.remove(userList);
        } else {
            listManager.add(userList);
        }
        // A full refresh makes every row re-read its checked state from listManager.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean useFab() {
        return true;
    }
}
