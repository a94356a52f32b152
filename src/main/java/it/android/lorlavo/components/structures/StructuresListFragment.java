/*
 * Pages through nearby structures and handles a picked one according to the hosting activity.
 * retrieveData asks StructuresApi for the current page and posts each raw result on the default
 * EventBus. A null or empty page ends pagination. A tapped row, or a structure returned from the
 * creation screen, goes through onStructurePicked. That method opens details, returns the
 * structure to a search or pick screen, or starts match creation, and sends locked or
 * fee-requiring structures to a dialog or to NonPartnerStructureFragment. The floating button
 * launches structure creation, and the list reloads on each resume.
 */
package it.android.lorlavo.components.structures;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.api.StructuresApi;
import com.lorlavo.sdk.api.results.StructuresResult;
import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Structure;

import io.reactivex.Flowable;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.MatchDataFragment;
import it.android.lorlavo.components.matches.NewMatchActivity;
import it.android.lorlavo.components.matches.NonPartnerStructureFragment;
import it.android.lorlavo.components.matches.creation.PickStructureActivity;
import it.android.lorlavo.components.search.SearchStructureActivity;
import it.android.lorlavo.ui.AppPaginatedListFragment;
import it.android.lorlavo.ui.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class StructuresListFragment extends AppPaginatedListFragment<Structure> implements StructureListMatchesAdapter.StructureListMatchesClickListener {

    public static final String TAG = "StructuresListFragment";
    /**
     * Pairs startForCreation in onFabClick with the RESULT_OK branch in onActivityResult.
     */
    public static final int REQUEST_CODE_CREATION = 1001;

    public static StructuresListFragment newInstance() {
        Bundle args = new Bundle();
        StructuresListFragment fragment = new StructuresListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Flowable<Iterable<Structure>> retrieveData() {
       return apiCall(() -> new StructuresApi().getClose(getPage()))
               .map(result -> {
                  StructuresResult structuresResult = (StructuresResult)result;
                  EventBus.getDefault().post(structuresResult);

                  // A null items array and an empty one both end pagination. Only null needs the
                  // separate empty list below, because Arrays.asList on a null array throws.
                  if(structuresResult.getItems() == null || structuresResult.getItems().length == 0) {
                      setAllDataHasBeenLoaded(true);
                  }

                  if(structuresResult.getItems() == null) {
                      return new ArrayList<Structure>();
                  }

                  return Arrays.asList(structuresResult.getItems());
               });
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<Structure> items) {
        return new StructureListMatchesAdapter(items, this);
    }

    @Override
    public void onItemClick(Structure structure) {
        onStructurePicked(structure);
    }

    /**
     * Branches on the hosting activity's class; in an activity matching none of them, a pick does
     * nothing.
     */
    private void onStructurePicked(Structure structure) {
        if(getActivity() instanceof StructuresActivity) {
            StructureDetailActivity.Companion.start(getActivity(), structure.getId());
        } else if(getActivity() instanceof SearchStructureActivity) {
            ((SearchStructureActivity)getActivity()).finishWith(structure);
        } else if(getActivity() instanceof PickStructureActivity) {
            // A structure that cannot post matches shows the locked dialog and goes no further.
            if(!structure.getMe().canPostMatches()) {
                UiUtils.INSTANCE.showStructureLockedDialog(getActivity());
                return;
            }

            // With no fee required, the structure goes straight back to the picking activity.
            if(!structure.isFeePaymentRequired()) {
                ((PickStructureActivity)getActivity()).finishWith(structure);
                return;
            }

            // The replacement runs 300 ms later on the main thread. isAdded skips it if the
            // fragment was removed in that time, and commitAllowingStateLoss avoids an exception
            // if the activity's state was saved meanwhile.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if(!isAdded()) return;
                    // addToBackStack(null) lets Back return from the fee screen to this list.
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, NonPartnerStructureFragment.newInstance(structure),
                            NonPartnerStructureFragment.TAG)

                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }, 300);
        } else if(getActivity() instanceof NewMatchActivity) {
            if(!structure.getMe().canPostMatches()) {
                UiUtils.INSTANCE.showStructureLockedDialog(getActivity());
                return;
            }

            if(!structure.isFeePaymentRequired()) {
                // A new Match carries only the chosen structure into MatchDataFragment.
                Match match = new Match();
                match.setStructure(structure);
                // This step is also delayed 300 ms, and it is shown through addFragment rather
                // than a direct replace.
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        addFragment(MatchDataFragment.newInstance(match), MatchDataFragment.TAG)
                , 300);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if(!isAdded()) return;
                        getFragmentManager().beginTransaction().replace(R.id.content_frame, NonPartnerStructureFragment.newInstance(structure),
                                NonPartnerStructureFragment.TAG)

                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                }, 300);
            }
        }
    }

    @Override
    public void onFabClick() {
       // The result comes back through onActivityResult with REQUEST_CODE_CREATION.
       StructureFormActivity.Companion.startForCreation(this, REQUEST_CODE_CREATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CREATION:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // On RESULT_OK the new structure arrives as JSON in the "structure" extra
                        // and is handled as if it had been tapped; other result codes are ignored.
                        Structure structure = Structure.fromJson(data.getStringExtra("structure"));
                        onStructurePicked(structure);
                        break;
                }
                break;
        }
    }

    @Override
    public int getFabIcon() {
        return R.drawable.ic_add;
    }

    @Override
    protected String getScreenName() {
        return "structures";
    }

    @Override
    protected boolean reloadOnResume() {
        // The list is fetched again each time the fragment resumes, for example after returning
        // from a detail or creation screen.
        return true;
    }

    @Override
    public boolean useFab() {
        return true;
    }
}
