/*
 * Wraps the row_can_enroll layout, exposing two radio buttons, rbFollowedUsers and rbNobody, and a
 * title text view under a CardView root. inflate builds the tree and hands it to bind, which
 * resolves the three children in order and returns the binding only when all are found, otherwise
 * throwing a NullPointerException with the first missing ID.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowCanEnrollBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatRadioButton rbFollowedUsers;

    @NonNull
    public final AppCompatRadioButton rbNobody;

    @NonNull
    public final TextView title;

    private RowCanEnrollBinding(@NonNull CardView rootView,
            @NonNull AppCompatRadioButton rbFollowedUsers, @NonNull AppCompatRadioButton rbNobody,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.rbFollowedUsers = rbFollowedUsers;
        this.rbNobody = rbNobody;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCanEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCanEnrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_can_enroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCanEnrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each search: if rb_followed_users is found but rb_nobody is
            // not, the block breaks with id set to rb_nobody and the message names it.
            id = R.id.rb_followed_users;
            AppCompatRadioButton rbFollowedUsers = ViewBindings.findChildViewById(rootView, id);
            if (rbFollowedUsers == null) {
                break missingId;
            }

            id = R.id.rb_nobody;
            AppCompatRadioButton rbNobody = ViewBindings.findChildViewById(rootView, id);
            if (rbNobody == null) {
                break missingId;
            }

            // The title ID comes from the R class of com.hbb20, not the app's own R, so the lookup
            // uses the value that class holds for title.
            id = com.hbb20.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a CardView and throws ClassCastException otherwise.
            return new RowCanEnrollBinding((CardView) rootView, rbFollowedUsers, rbNobody, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
