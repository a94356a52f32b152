/*
 * Bottom sheet offering three roster actions for one player: subscribe me, enroll a friend, or
 * remove. The player arrives as a Gson JSON string in the arguments and is rebuilt in onCreate.
 * Visibility comes from the player's permission flags, and each action is passed on to the
 * listener set from outside.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Player;
import com.google.gson.Gson;

import it.android.lorlavo.R;

public class RosterActionsFragment extends BottomSheetFragment {

    private RosterActionsListener listener;
    private Match match;
    private Player player;

    public void setListener(RosterActionsListener listener) {
        this.listener = listener;
    }

    /**
     * Match and player are stored as JSON strings so the arguments can be restored along with the
     * fragment.
     */
    public static RosterActionsFragment newInstance(Match match, Player player) {
        Bundle args = new Bundle();
        args.putString("match", new Gson().toJson(match));
        args.putString("player", new Gson().toJson(player));

        RosterActionsFragment fragment = new RosterActionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the player is read back from the arguments; onViewCreated relies on it being set.
        player = new Gson().fromJson(getArguments().getString("player"), Player.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View subscribe = view.findViewById(R.id.subscribe);
        View enrollFriend = view.findViewById(R.id.enroll_friend);
        View remove = view.findViewById(R.id.remove);

        // The subscribe and remove buttons are hidden when the flags disallow them. Enroll friend
        // is always shown.
        if (!player.getMe().getCanSubscribe()) {
            subscribe.setVisibility(View.GONE);
        }
        if (!player.getMe().canRemove()) {
            remove.setVisibility(View.GONE);
        }

        subscribe.setOnClickListener(view1 -> {
            // If no listener has been set, for example after the fragment is recreated, a tap does
            // nothing and the sheet stays open.
            if (listener != null) {
                listener.onSubscribeMe(player);
                dismiss();
            }
        });

        enrollFriend.setOnClickListener(view12 -> {
            if (listener != null) {
                listener.onSubscribeFriend(player);
                dismiss();
            }
        });

        remove.setOnClickListener(view13 -> {
            if (listener != null) {
                listener.onRemove(player);
                dismiss();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.bottom_sheet_roaster;
    }

    /**
     * Callbacks for the three actions, each given the player the sheet was opened for.
     */
    public interface RosterActionsListener {

        public void onSubscribeMe(Player player);
        public void onSubscribeFriend(Player player);
        public void onRemove(Player player);
    }
}
