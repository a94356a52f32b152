/*
 * Hosts the admin followers list as a child fragment and passes along the match id and share URL
 * it received through its newInstance arguments. onViewCreated loads the child, so each new view
 * gets a new followers fragment.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.admin.MatchFollowersFragment;
import it.android.lorlavo.ui.AppBaseFragment;

public class MatchFollowerContainerFragment extends AppBaseFragment {

    /**
     * Argument keys that loadFollowers reads back, so instances must come from newInstance or
     * getArguments is empty.
     */
    private static final String MATCH_ID = "match_id";
    private static final String MATCH_SHARE_URL = "share_url";

    public static MatchFollowerContainerFragment newInstance(int matchId, String shareUrl) {
        Bundle args = new Bundle();
        args.putInt(MATCH_ID, matchId);
        args.putString(MATCH_SHARE_URL, shareUrl);

        MatchFollowerContainerFragment f = new MatchFollowerContainerFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.match_followers_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFollowers();
    }

    public void loadFollowers() {
        // replace, not add, so a repeated call (it is public) still leaves a single child in
        // R.id.container.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container, MatchFollowersFragment.Companion.newInstance(
                        getArguments().getInt(MATCH_ID),
                        getArguments().getString(MATCH_SHARE_URL)
                ))
                .commit();
    }
}
