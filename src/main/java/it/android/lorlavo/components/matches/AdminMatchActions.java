package it.android.lorlavo.components.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorlavo.sdk.models.Match;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.admin.MatchFollowersActivity;
import it.android.lorlavo.components.settings.CoOwnersBlacklistEditActivity;
import it.android.lorlavo.databinding.BottomSheetMatchBinding;

import timber.log.Timber;

/**
 * The organiser's "manage match" sheet. It reads the match from the host MatchActivity, shows the
 * actions the organiser may take and opens their screens for a result. When one returns, the
 * listener is told (so the match reloads) and the sheet closes.
 */
public class AdminMatchActions extends BottomSheetFragment implements View.OnClickListener {

    /**
     * CoOwnersBlacklistEditActivity always uses request code 100, so none of these may be 100.
     */
    private static final int RC_EDIT = 1001;
    private static final int RC_VISIBILITY = 1002;
    private static final int RC_RETRACT = 1003;
    private static final int RC_ROSTERS = 1004;
    private static final int RC_FOLLOWERS = 1005;

    private Listener listener;
    private Match match;

    public interface Listener {
        void onMatchChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomSheetMatchBinding binding = BottomSheetMatchBinding.bind(view);

        // The subject replays the match currently shown, so this completes at once.
        ((MatchActivity) getActivity()).getMatchObservable()
                .take(1)
                .subscribe(m -> {
                    match = m;
                    binding.edit.setVisibility(match.getMe().canEdit() ? View.VISIBLE : View.GONE);
                    binding.makePublic.setVisibility(match.getMe().canMakePublic() ? View.VISIBLE : View.GONE);
                    binding.retract.setVisibility(match.getMe().canRetract() ? View.VISIBLE : View.GONE);
                    binding.modifyRosters.setVisibility(match.getMe().canChangeRoster() ? View.VISIBLE : View.GONE);
                }, Timber::e);

        binding.edit.setOnClickListener(this);
        binding.makePublic.setOnClickListener(this);
        binding.retract.setOnClickListener(this);
        binding.modifyRosters.setOnClickListener(this);
        binding.followers.setOnClickListener(this);
        binding.coowners.setOnClickListener(this);
        binding.blacklist.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String matchId = String.valueOf(match.getId());
        switch (view.getId()) {
            case R.id.edit:
                MatchEditActivity.Companion.startForResult(this, match, RC_EDIT);
                break;
            case R.id.make_public:
                MatchVisibilityActivity.startForResult(this, matchId, RC_VISIBILITY);
                break;
            case R.id.retract:
                MatchRetractActivity.startForResult(this, matchId, RC_RETRACT);
                break;
            case R.id.modify_rosters:
                ModifyRostersActivity.startForResult(this, match, RC_ROSTERS);
                break;
            case R.id.followers:
                MatchFollowersActivity.Companion.start(this, match.getId(), match.getShareUrl(), RC_FOLLOWERS);
                break;
            case R.id.coowners:
                CoOwnersBlacklistEditActivity.Companion.start(this, "coowners");
                break;
            case R.id.blacklist:
                CoOwnersBlacklistEditActivity.Companion.start(this, "blacklist");
                break;
            default:
                throw new RuntimeException();
        }
    }

    /**
     * Any return from an action screen, even a cancel, reloads the match and closes the sheet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (listener != null) {
            listener.onMatchChanged();
        }
        dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.bottom_sheet_match;
    }
}
