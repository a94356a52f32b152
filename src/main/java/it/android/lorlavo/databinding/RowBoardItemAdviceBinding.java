/*
 * Wraps the row_board_item_advice layout, giving typed access to two action buttons, a notice
 * container and the notice_description text under a ConstraintLayout root. The inflate methods
 * build the tree and call bind, which resolves the children in order and returns the binding only
 * when every lookup succeeds, otherwise throwing a NullPointerException that names the missing ID.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowBoardItemAdviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton action1;

    @NonNull
    public final AppCompatButton action2;

    @NonNull
    public final ConstraintLayout noticeContainer;

    @NonNull
    public final TextView noticeDescription;

    private RowBoardItemAdviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton action1, @NonNull AppCompatButton action2,
            @NonNull ConstraintLayout noticeContainer, @NonNull TextView noticeDescription) {
        this.rootView = rootView;
        this.action1 = action1;
        this.action2 = action2;
        this.noticeContainer = noticeContainer;
        this.noticeDescription = noticeDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBoardItemAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBoardItemAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here; the view is attached afterwards when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.row_board_item_advice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBoardItemAdviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before every lookup, so when a lookup fails and the block breaks,
            // id names that view: a missing action2 is reported even if notice_description is also
            // absent.
            id = R.id.action1;
            AppCompatButton action1 = ViewBindings.findChildViewById(rootView, id);
            if (action1 == null) {
                break missingId;
            }

            id = R.id.action2;
            AppCompatButton action2 = ViewBindings.findChildViewById(rootView, id);
            if (action2 == null) {
                break missingId;
            }

            // noticeContainer is not searched for: it is the root cast to ConstraintLayout, so it
            // and getRoot() are the same object, and id is left unchanged because this step cannot
            // yield null.
            ConstraintLayout noticeContainer = (ConstraintLayout) rootView;

            id = R.id.notice_description;
            TextView noticeDescription = ViewBindings.findChildViewById(rootView, id);
            if (noticeDescription == null) {
                break missingId;
            }

            return new RowBoardItemAdviceBinding((ConstraintLayout) rootView, action1, action2,
                    noticeContainer, noticeDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
