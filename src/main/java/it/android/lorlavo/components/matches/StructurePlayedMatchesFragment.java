/*
 * Loads one page of the matches played at a structure, for the list that the superclass manages.
 * The structure id comes from the arguments set by newInstance. Each response is posted on the
 * default EventBus before its items are turned into a list. An empty page calls
 * setAllDataHasBeenLoaded(true) and still passes the empty list on.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchItemsResult;
import com.lorlavo.sdk.models.Match;

import io.reactivex.Flowable;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class StructurePlayedMatchesFragment extends MatchesListFragment {

    private static final String STRUCTURE_ID = "structure_id";

    public static StructurePlayedMatchesFragment newInstance(String structureId) {

        Bundle args = new Bundle();
        args.putString(STRUCTURE_ID, structureId);
        StructurePlayedMatchesFragment fragment = new StructurePlayedMatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Flowable<Iterable<Match>> retrieveData() {
        return apiCall(() -> new MatchesApi().getPlayedMatchesByStructure(getArguments().getString(STRUCTURE_ID), getPage()))
                .cast(MatchItemsResult.class)
                .doOnNext(EventBus.getDefault()::post)
                .map(result -> Arrays.asList(result.getItems()))
                .map(matches -> {if (matches.size() == 0) super.setAllDataHasBeenLoaded(true); return matches;});
    }
}
