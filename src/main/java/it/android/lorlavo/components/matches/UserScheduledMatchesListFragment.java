/*
 * Loads one page of a user's scheduled matches for one sport, for the list that the superclass
 * manages, with the floating action button turned off.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchItemsResult;
import com.lorlavo.sdk.models.Match;

import io.reactivex.Flowable;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class UserScheduledMatchesListFragment extends MatchesListFragment {

    private static final String USER_ID = "user_id";
    private static final String ARG_SPORT_ID = "sport_id";

    public static UserScheduledMatchesListFragment newInstance(String userId, int sportId) {

        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        args.putInt(ARG_SPORT_ID, sportId);
        UserScheduledMatchesListFragment fragment = new UserScheduledMatchesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Flowable<Iterable<Match>> retrieveData() {
        // Same pipeline as the structure list: the result is posted on the default EventBus, its
        // items become a list, and an empty page sets setAllDataHasBeenLoaded(true). The sport id
        // falls back to 0 when that argument is missing. getPage() is the first argument of this
        // API call.
        return apiCall(
                () -> new MatchesApi().getScheduledMatchesForUser(getPage(), getArguments().getString(USER_ID),
                        getArguments().getInt(ARG_SPORT_ID, 0))
                )
                .cast(MatchItemsResult.class)
                .doOnNext(EventBus.getDefault()::post)
                .map(result -> Arrays.asList(result.getItems()))
                .map(matches -> {
                    if (matches.size() == 0) super.setAllDataHasBeenLoaded(true);
                    return matches;
                });
    }

    @Override
    public boolean useFab() {
        return false;
    }
}
