/*
 * Wraps the row_balance_and_swipe layout, exposing a balance button and the tv_swipe_players text
 * view under a ConstraintLayout root. Both inflate paths end in bind, which looks up the two
 * children by ID and either returns the binding or throws a NullPointerException naming the
 * missing ID.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowBalanceAndSwipeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button balance;

    @NonNull
    public final TextView tvSwipePlayers;

    private RowBalanceAndSwipeBinding(@NonNull ConstraintLayout rootView, @NonNull Button balance,
            @NonNull TextView tvSwipePlayers) {
        this.rootView = rootView;
        this.balance = balance;
        this.tvSwipePlayers = tvSwipePlayers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBalanceAndSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and its layout_ attributes have
        // no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBalanceAndSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_balance_and_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBalanceAndSwipeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID is stored before its search so a break leaves the missing one in id; if
            // balance is absent the second lookup never runs and the message names balance.
            id = R.id.balance;
            Button balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.tv_swipe_players;
            TextView tvSwipePlayers = ViewBindings.findChildViewById(rootView, id);
            if (tvSwipePlayers == null) {
                break missingId;
            }

            return new RowBalanceAndSwipeBinding((ConstraintLayout) rootView, balance,
                    tvSwipePlayers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
