/*
 * Shows the users invited by the current user as a paginated list, with each page fetched from the
 * user API by page number. Tapping a row opens that user's profile, and tapping edit opens the
 * user form for editing with a request code. When any activity result comes back, the list is
 * cleared and loaded again, so edits made in the form are shown.
 */
package it.android.lorlavo.components.friends;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.api.results.UsersResult;
import com.lorlavo.sdk.models.User;

import io.reactivex.Flowable;

import it.android.lorlavo.components.user.ProfileActivity;
import it.android.lorlavo.components.user.UserFormActivity;
import it.android.lorlavo.ui.AppPaginatedListFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class InvitedOnLorlavoUserListFragment extends AppPaginatedListFragment<User> implements InvitedOnLorlavoUserListAdapter.InvitedUserListener {

    public static InvitedOnLorlavoUserListFragment newInstance() {
        Bundle args = new Bundle();
        InvitedOnLorlavoUserListFragment fragment = new InvitedOnLorlavoUserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final int REQUEST_CODE_EDIT_USER = 1001;

    @Override
    public void onEditClick(User user) {
        // The form is started from this fragment, so its result comes back to onActivityResult
        // below.
        UserFormActivity.Companion.startForEdit(this, user.getId(), true, REQUEST_CODE_EDIT_USER);
    }

    @Override
    public void onUserClick(User user) {
        ProfileActivity.Companion.start(getActivity(), user.getId());
    }

    @Override
    public Flowable<Iterable<User>> retrieveData() {
        // getPage supplies the page to request; the users array in the result is wrapped with
        // Arrays.asList so it can be passed on as an Iterable.
        return apiCall(() -> new UserApi().getInvitedUsers(getPage()))
                .map(result -> Arrays.asList(((UsersResult) result).getUsers()));
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<User> dataList) {
        return new InvitedOnLorlavoUserListAdapter(dataList, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any request or result code, including a cancelled edit; clearing the
        // items first keeps the reloaded users from being appended after the old ones.
        clearItems();
        loadData();
    }
}
