/*
 * Wraps the row_badge layout, exposing two image views, two team text views, a vs text view and a
 * separator view under a ConstraintLayout root. Inflation goes through bind, which resolves the
 * six children one after another and builds the binding only once all are found, throwing a
 * NullPointerException that names the first missing ID otherwise.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowBadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView badge1;

    @NonNull
    public final ImageView badge2;

    /**
     * Typed as a plain View, so the only rule is that some view carries the separator ID.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView team1;

    @NonNull
    public final TextView team2;

    @NonNull
    public final TextView vs;

    private RowBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge1,
            @NonNull ImageView badge2, @NonNull View separator, @NonNull TextView team1,
            @NonNull TextView team2, @NonNull TextView vs) {
        this.rootView = rootView;
        this.badge1 = badge1;
        this.badge2 = badge2;
        this.separator = separator;
        this.team1 = team1;
        this.team2 = team2;
        this.vs = vs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done separately below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBadgeBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which ID gets reported: badge1, badge2, separator, team1,
        // team2, vs. If both team1 and vs are missing, the block breaks at team1 with id still set
        // to it, so only team1 appears in the message.
        missingId: {
            id = R.id.badge1;
            ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
            if (badge1 == null) {
                break missingId;
            }

            id = R.id.badge2;
            ImageView badge2 = ViewBindings.findChildViewById(rootView, id);
            if (badge2 == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.team1;
            TextView team1 = ViewBindings.findChildViewById(rootView, id);
            if (team1 == null) {
                break missingId;
            }

            id = R.id.team2;
            TextView team2 = ViewBindings.findChildViewById(rootView, id);
            if (team2 == null) {
                break missingId;
            }

            id = R.id.vs;
            TextView vs = ViewBindings.findChildViewById(rootView, id);
            if (vs == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new RowBadgeBinding((ConstraintLayout) rootView, badge1, badge2, separator,
                    team1, team2, vs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
