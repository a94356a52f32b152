/*
 * Lists the warnings of a user, optionally for one match, and forwards taps on their action
 * buttons to ActionHandler. The ids come from the arguments set in newInstance. retrieveData
 * fetches a UserWarning through apiCall and turns its item array into a list. getAdapter wraps the
 * loaded data in a UserWarningsAdapter with this fragment as the listener.
 */
package it.android.lorlavo.components.user;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.UserWarning;
import com.lorlavo.sdk.models.Warning;

import io.reactivex.Flowable;

import it.android.lorlavo.components.actions.ActionHandler;
import it.android.lorlavo.ui.AppListFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class UserWarningsFragment extends AppListFragment<Warning> implements UserWarningsAdapter.VerifyPhoneButtonListener {

    private static final String USER_ID = "user_id";
    private static final String MATCH_ID = "match_id";

    /**
     * The ids travel in the arguments Bundle, so retrieveData must read them back with the same
     * keys.
     */
    public static UserWarningsFragment newInstance(String userId, String matchId) {
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        args.putString(MATCH_ID, matchId);
        UserWarningsFragment f = new UserWarningsFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public Flowable<Iterable<Warning>> retrieveData() {
        return apiCall(() -> {
            return new UserApi().getWarnings(getArguments().getString(USER_ID), getArguments().getString(MATCH_ID));
        }).map(res  -> {
            // The result is cast to UserWarning, and its item array is wrapped as a list, which
            // becomes the Iterable of warnings.
            return Arrays.asList(((UserWarning) res).getItems());
        });
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<Warning> data) {
        // Passing this as the listener routes every button tap in the rows to onActionClick below.
        return new UserWarningsAdapter(data, this);
    }

    @Override
    protected boolean reloadOnResume() {
        return true;
    }

    @Override
    public void onActionClick(Action action) {
        // Each tap builds a new ActionHandler and passes it the host activity together with the
        // tapped action.
        new ActionHandler().handle(getActivity(), action);
    }
}
