/*
 * Wraps the row_board_item_date_section layout, exposing a date text view and two plain views,
 * view and view2, under a ConstraintLayout root. bind resolves the three children by ID and
 * returns the binding only when all are present; inflate builds the tree and delegates to it.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowBoardItemDateSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    /**
     * view and view2 are typed as plain View, so any widget carrying these IDs satisfies bind.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    private RowBoardItemDateSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView date, @NonNull View view, @NonNull View view2) {
        this.rootView = rootView;
        this.date = date;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBoardItemDateSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBoardItemDateSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_board_item_date_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBoardItemDateSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress: if date is found but view is not, the block breaks
            // with id set to R.id.view and the exception names view.
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new RowBoardItemDateSectionBinding((ConstraintLayout) rootView, date, view,
                    view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
