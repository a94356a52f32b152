/*
 * Opens a modal screen for placing one user into lists: start() stores the user id as an intent
 * extra, and getFragment() reads that same extra back to build the list fragment shown inside.
 */
package it.android.lorlavo.components.user;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.caldeno.android.ui.ModalActivity;

import it.android.lorlavo.R;

public class AddUserToListsActivity extends ModalActivity {

    private static final String USER_ID = "user_id";

    public static void start(final AppCompatActivity activity,
                             final String userId) {
        final Intent i = new Intent(activity, AddUserToListsActivity.class);
        i.putExtra(USER_ID, userId);
        activity.startActivity(i);
    }

    @Override
    public Fragment getFragment() {
        // A missing extra gives null, which is handed to the fragment unchanged.
        return AddUserToListsFragment.newInstance(getIntent().getStringExtra(USER_ID));
    }

    @Override
    public int getActivityTitle() {
        return R.string.add_user_to_lists;
    }
}
