/*
 * Wraps the row_alert layout, giving typed access to its root ConstraintLayout, a container
 * reference and the description and time text views. The inflate methods inflate the layout and
 * defer to bind, which either returns a complete binding or throws a NullPointerException naming
 * the first ID it could not resolve.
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

public final class RowAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout alertContainer;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView time;

    private RowAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout alertContainer, @NonNull TextView description,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.alertContainer = alertContainer;
        this.description = description;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAlertBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup here: alertContainer is the root itself cast to ConstraintLayout, so
            // alertContainer and getRoot() return the same object, and a root of another type
            // throws ClassCastException.
            ConstraintLayout alertContainer = (ConstraintLayout) rootView;

            // The ID is read from the R class of com.stripe.android.payments, not the app's own R,
            // so the search uses the value that class holds under this name.
            id = com.stripe.android.payments.R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new RowAlertBinding((ConstraintLayout) rootView, alertContainer, description,
                    time);
        }
        // getResourceName expands the stored ID into package:type/entry form so the exception
        // message shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
