/*
 * Bottom sheet of roster actions for one player of a match. newInstance stores the player as JSON,
 * with the match id and the imminent flag. onCreate restores them, and setUI shows only the
 * actions allowed by the player's permissions and warnings. If none of those optional actions is
 * available, the sheet opens the profile and dismisses itself at once. All clicks go through one
 * onClick: substitute and role change are handed to the Listener, while removal and warnings are
 * handled here.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.view.View;

import com.lorlavo.sdk.models.Player;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.common.PlayerRemove;
import it.android.lorlavo.components.user.ProfileActivity;
import it.android.lorlavo.components.user.UserWarningsActivity;

public class UserProfileRosterActionFragment extends BottomSheetFragment implements View.OnClickListener {

    private static final String PLAYER = "player";
    private static final String MATCH_ID = "match_id";
    private static final String IS_IMMINENT = "is_imminent";

    Player player;
    /**
     * Not stored in the arguments. setListener must be called before the substitute or change-role
     * action is clicked, since onClick calls this listener directly.
     */
    Listener listener;
    int matchId;
    boolean isImminent;

    public static UserProfileRosterActionFragment newInstance(Player player, int matchId, boolean isImminent) {
        Bundle args = new Bundle();
        args.putString(PLAYER, player.toJson());
        args.putInt(MATCH_ID, matchId);
        args.putBoolean(IS_IMMINENT, isImminent);
        UserProfileRosterActionFragment fragment = new UserProfileRosterActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the method returns early, and player, matchId and isImminent keep
        // their default values.
        if (getArguments() == null)
            return;

        player = Player.fromJson(getArguments().getString(PLAYER));
        matchId = getArguments().getInt(MATCH_ID);
        isImminent = getArguments().getBoolean(IS_IMMINENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI(view);
    }

    private void setUI(View view) {
        View remove = view.findViewById(R.id.remove);
        View substitute = view.findViewById(R.id.substitute);
        View changeRole = view.findViewById(R.id.change_role);
        View showProfile = view.findViewById(R.id.show_profile);
        View unreliable = view.findViewById(R.id.unreliable);

        // Counts the optional actions left visible. show_profile is wired in every case and is not
        // counted.
        int visibleCount = 0;
        showProfile.setOnClickListener(this);

        if (!player.getMe().canReplace()) {
            substitute.setVisibility(View.GONE);
        } else {
            visibleCount++;
            substitute.setOnClickListener(this);
        }

        if (!player.getMe().canRemove())
            remove.setVisibility(View.GONE);
        else {
            visibleCount++;
            remove.setOnClickListener(this);
        }

        if (!player.getMe().canChangeRole())
            changeRole.setVisibility(View.GONE);
        else {
            visibleCount++;
            changeRole.setOnClickListener(this);
        }

        if (!player.hasWarnings())
            unreliable.setVisibility(View.GONE);
        else {
            visibleCount++;
            unreliable.setOnClickListener(this);
        }

        //Mostro il bottomsheet solo se c'è roba da fare.
        //se non c'è roba da fare, passo direttamente al profilo
        if (visibleCount == 0) {
            // Suppose the player has no replace, remove or role rights and no warnings: the count
            // is 0, so the user goes straight to the profile. A player with only remove rights
            // gives a count of 1, which keeps the sheet open with remove and show profile.
            ProfileActivity.Companion.start(getActivity(), player.getUser().getId());
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; any id not listed here throws a RuntimeException.
        switch (v.getId()) {
            case R.id.show_profile:
                ProfileActivity.Companion.start(getActivity(), player.getUser().getId());
                this.dismiss();
                break;
            case R.id.substitute:
                this.listener.onSubstitute(player);
                dismiss();
                break;
            case R.id.remove:
                // The sheet stays open until the removal callback runs. On success the host, which
                // must be a MatchActivity, reloads the match data. The sheet is dismissed whether
                // or not the removal succeeded. The callback has to return a value, so it returns
                // null.
                PlayerRemove.Companion.remove(getActivity(), matchId, player.getUser(),
                        successfullyRemoved -> {
                            if (successfullyRemoved)
                                ((MatchActivity) getActivity()).loadMatchData(false);
                            dismiss();
                            return null;
                        });
                break;
            case R.id.change_role:
                this.listener.onChangeRole(player);
                this.dismiss();
                break;
            case R.id.unreliable:
                UserWarningsActivity.startForMatch(getActivity(), String.valueOf(player.getUser().getId()),
                        String.valueOf(this.matchId));
                this.dismiss();
                break;
            default:
                throw new RuntimeException();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.bottom_sheet_user_profile_roster;
    }

    public interface Listener {
        void onSubstitute(Player player);
        void onChangeRole(Player player);
    }
}
