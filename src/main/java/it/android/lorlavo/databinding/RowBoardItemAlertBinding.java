/*
 * Wraps the row_board_item_alert layout, exposing the body and title text views and two buttons,
 * buttonOk and buttonReport, under a ConstraintLayout root. Each inflate path ends in bind, which
 * looks up the four children by ID in a fixed order and returns the binding only when all exist,
 * throwing a NullPointerException with the first missing ID otherwise.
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

public final class RowBoardItemAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final Button buttonOk;

    @NonNull
    public final Button buttonReport;

    @NonNull
    public final TextView title;

    private RowBoardItemAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
            @NonNull Button buttonOk, @NonNull Button buttonReport, @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.buttonOk = buttonOk;
        this.buttonReport = buttonReport;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBoardItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBoardItemAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached but with layout params suited to parent; the attach step below is
        // separate so the root is added at most once.
        View root = inflater.inflate(R.layout.row_board_item_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBoardItemAlertBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is body, button_ok, button_report, title, and the first one not found
            // is the one stored in id when the block breaks.
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.button_ok;
            Button buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.button_report;
            Button buttonReport = ViewBindings.findChildViewById(rootView, id);
            if (buttonReport == null) {
                break missingId;
            }

            // The title ID is taken from the R class of com.hbb20 rather than the app's own R, so
            // the search uses the value that class holds under this name.
            id = com.hbb20.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new RowBoardItemAlertBinding((ConstraintLayout) rootView, body, buttonOk,
                    buttonReport, title);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
