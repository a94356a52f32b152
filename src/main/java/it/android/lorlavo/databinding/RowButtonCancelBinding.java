/*
 * Wraps the row_button_cancel layout, a ConstraintLayout root with one AppCompatButton exposed as
 * cancel. inflate builds the tree and passes it to bind, which finds that button by ID and either
 * returns the binding or throws a NullPointerException naming the ID.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowButtonCancelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton cancel;

    private RowButtonCancelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton cancel) {
        this.rootView = rootView;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowButtonCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowButtonCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_button_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowButtonCancelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cancel field is filled from the view with ID button_active, so code finding that
            // view by ID and code using cancel refer to the same button.
            id = R.id.button_active;
            AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            return new RowButtonCancelBinding((ConstraintLayout) rootView, cancel);
        }
        // Only reached when the single lookup fails, so the message always names button_active.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
