/*
 * Lists one structure's matches page by page through MatchesListFragment; the structure id comes
 * from the STRUCTURE_ID argument set by newInstance. Each page's raw result is posted on the
 * default EventBus before it is turned into a list. An empty page marks pagination as finished.
 */
package it.android.lorlavo.components.structures;

import android.os.Bundle;

import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchItemsResult;
import com.lorlavo.sdk.models.Match;

import io.reactivex.Flowable;

import it.android.lorlavo.components.matches.MatchesListFragment;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class StructureScheduledMatchesListFragment extends MatchesListFragment {

    public static final String STRUCTURE_ID = "structure_id";

    public static StructureScheduledMatchesListFragment newInstance(String structureId) {
        Bundle args = new Bundle();
        args.putString(STRUCTURE_ID, structureId);
        StructureScheduledMatchesListFragment fragment = new StructureScheduledMatchesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Flowable<Iterable<Match>> retrieveData() {
        // The cast assumes apiCall emits a MatchItemsResult for this call; any other result type
        // fails the stream with a ClassCastException.
        return apiCall(() -> new MatchesApi().getMatchesByStructure(getArguments().getString(STRUCTURE_ID), getPage()))
                .map(result -> (MatchItemsResult)result)
                .map(result -> {
                    EventBus.getDefault().post(result);
                    return result;
                })
                .map(result -> Arrays.asList(result.getItems()))
                .map(list -> {
                    // Only an empty page stops further loading, for example a request for page 3
                    // when there are two; a short non-empty page does not.
                    if(list.size() == 0) setAllDataHasBeenLoaded(true);
                    return list;
                });

    }

    @Override
    public boolean useFab() {
        return false;
    }
}
