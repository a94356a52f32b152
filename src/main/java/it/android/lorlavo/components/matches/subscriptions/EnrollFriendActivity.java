/*
 * Lets the user choose a friend to enroll in a match subscription, using two tabs. The
 * subscription arrives as JSON in the "ms" extra and is parsed in onCreate. It is returned as JSON
 * with the chosen user set, either when finishWith is called directly or after UserFormActivity
 * reports a created user.
 */
package it.android.lorlavo.components.matches.subscriptions;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorlavo.sdk.models.MatchSubscription;
import com.lorlavo.sdk.models.User;
import com.google.gson.Gson;

import io.caldeno.android.ui.UpperTabActivity;

import it.android.lorlavo.R;
import it.android.lorlavo.components.user.UserFormActivity;

public class EnrollFriendActivity extends UpperTabActivity {

    private static final int RC_CREATE_USER = 1001;
    private MatchSubscription ms;

    /**
     * rcs is the request code the calling fragment receives back in its own onActivityResult.
     */
    public static void startForResult(Fragment f, int rcs, MatchSubscription ms) {
        Intent intent = new Intent(f.getActivity(), EnrollFriendActivity.class);
        intent.putExtra("ms", new Gson().toJson(ms));
        f.startActivityForResult(intent, rcs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ms is null until this line, and both getFragmentForPage and finishWith dereference it.
        ms = MatchSubscription.fromJson(getIntent().getStringExtra("ms"));
    }

    @Override
    public String getTitleForPage(int position) {
        // Positions match getTabCount: only 0 and 1 are valid, and any other value throws.
        switch (position) {
            case 0:
                return getString(R.string.app_name);
            case 1:
                return getString(R.string.enroll_friend_phone_contacts);
            default:
                throw new RuntimeException("");
        }
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        switch (position) {
            case 0:
                return LorlavoFragment.Companion.newInstance(ms.getMatch().getId());
            case 1:
                return ContactsOnboardFragment.Companion.newInstance();
            default:
                throw new RuntimeException("");
        }
    }

    /**
     * Changes ms in place before serializing it, so the result extra carries the subscription with
     * the user set.
     */
    public void finishWith(User user) {
        ms.setUser(user);
        Intent intent = new Intent();
        intent.putExtra("ms", ms.toJson());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void openUserForm(User user) {
        UserFormActivity.Companion.startForCreation(this, user, RC_CREATE_USER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RC_CREATE_USER:
                // A cancelled or failed form leaves this activity open; only RESULT_OK finishes
                // it, using the user read from the "user" extra.
                if (resultCode != RESULT_OK) return;
                finishWith(User.fromJson(data.getStringExtra("user")));
                break;
        }
    }

    @Override
    public int getTabCount() {
        return 2;
    }

    @Override
    public int getActivityTitle() {
        return R.string.match_enroll_a_friend;
    }
}
