/*
 * Wraps the ConstraintLayout root of its layout together with a card, a button, a text view and
 * the included user_list row. inflate builds the tree and hands the root to bind. bind looks up
 * each child by id, turns the user_list view into a nested row binding, and throws if anything is
 * missing. Every instance therefore carries all four members non-null.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * Holds the views of invite_on_lorlavo_fragment. user_list is exposed as its own nested binding
 * rather than as a raw view.
 */
public final class InviteOnLorlavoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final AppCompatButton inviteButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RowUsersEnrolledByYouBinding userList;

  /**
   * Only bind calls this, passing the nested binding already built from the user_list view.
   */
  private InviteOnLorlavoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull AppCompatButton inviteButton, @NonNull TextView textView3,
      @NonNull RowUsersEnrolledByYouBinding userList) {
    this.rootView = rootView;
    this.cv = cv;
    this.inviteButton = inviteButton;
    this.textView3 = textView3;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteOnLorlavoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteOnLorlavoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only provides layout params. Asking to attach with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.invite_on_lorlavo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteOnLorlavoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // When the block is exited, id holds the first missing id, checked in the order cv,
    // invite_button, textView3, user_list.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.invite_button;
      AppCompatButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.user_list;
      // Fetched as a plain View because only the nested binding is stored, not the included row's
      // root type.
      View userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the included row's
      // view.
      RowUsersEnrolledByYouBinding binding_userList = RowUsersEnrolledByYouBinding.bind(userList);

      return new InviteOnLorlavoFragmentBinding((ConstraintLayout) rootView, cv, inviteButton,
          textView3, binding_userList);
    }
    // Reached only by a break, with id naming the missing view; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
