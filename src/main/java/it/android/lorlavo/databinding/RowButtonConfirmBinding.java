/*
 * Wraps the row_button_confirm layout, a LinearLayout root with one AppCompatButton exposed as
 * confirm. Both inflate methods end in bind, which finds the button by ID and returns the binding
 * or throws a NullPointerException naming the ID when it is missing.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowButtonConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton confirm;

    private RowButtonConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton confirm) {
        this.rootView = rootView;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowButtonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root starts detached and without layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowButtonConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_button_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowButtonConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirm;
            AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new RowButtonConfirmBinding((LinearLayout) rootView, confirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
