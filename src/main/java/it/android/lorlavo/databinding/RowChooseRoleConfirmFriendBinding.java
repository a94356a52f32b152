/*
 * Wraps a card row that pairs user details with a role spinner, confirm and edit buttons, and a
 * progress bar, giving each its own typed final field. inflate creates the card from its layout
 * and passes it to bind. bind resolves the nine children one at a time in a fixed order and builds
 * the object only when every one is found. A layout change that drops or retypes any child makes
 * bind throw at once, so screens using this binding never see a null field.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

/**
 * The root is a CardView. Both getRoot and the cast in bind rely on the layout's top element being
 * that type.
 */
public final class RowChooseRoleConfirmFriendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatButton editUser;

  @NonNull
  public final TextView newUser;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialSpinner role;

  @NonNull
  public final TextView titleChooseRole;

  @NonNull
  public final ConstraintLayout user;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPicture;

  private RowChooseRoleConfirmFriendBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton confirm, @NonNull AppCompatButton editUser,
      @NonNull TextView newUser, @NonNull ProgressBar progress, @NonNull MaterialSpinner role,
      @NonNull TextView titleChooseRole, @NonNull ConstraintLayout user,
      @NonNull TextView userName, @NonNull ImageView userPicture) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.editUser = editUser;
    this.newUser = newUser;
    this.progress = progress;
    this.role = role;
    this.titleChooseRole = titleChooseRole;
    this.user = user;
    this.userName = userName;
    this.userPicture = userPicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChooseRoleConfirmFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card carries no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChooseRoleConfirmFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens by hand afterwards, so the
    // inflater always returns the card itself.
    View root = inflater.inflate(R.layout.row_choose_role_confirm_friend, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChooseRoleConfirmFriendBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each block writes id first, then searches the root's children. On a null result the break
    // carries that id out, so only the first missing view in this sequence is reported.
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit_user;
      AppCompatButton editUser = ViewBindings.findChildViewById(rootView, id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.new_user;
      TextView newUser = ViewBindings.findChildViewById(rootView, id);
      if (newUser == null) {
        break missingId;
      }

      // The progress id comes from a library's resource class, not the app's R. The layout's
      // progress bar must use the id with that integer value to be found.
      id = com.stripe.android.payments.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Typed as the third-party MaterialSpinner. A view with this id but a different class fails
      // with ClassCastException, not the missing-view error.
      id = R.id.role;
      MaterialSpinner role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.title_choose_role;
      TextView titleChooseRole = ViewBindings.findChildViewById(rootView, id);
      if (titleChooseRole == null) {
        break missingId;
      }

      // The user group is bound as a container as well as having its name and picture children
      // bound below. The three fields refer to separate views in the same subtree.
      id = R.id.user;
      ConstraintLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_picture;
      ImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null, so every field is set. The root cast
      // can still fail if the layout's top element is not a CardView.
      return new RowChooseRoleConfirmFriendBinding((CardView) rootView, confirm, editUser, newUser,
          progress, role, titleChooseRole, user, userName, userPicture);
    }
    // Turns the failing id into its package:type/name form, so the message names the view, not
    // just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
