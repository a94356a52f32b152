/*
 * Binds the views of the row_profile_user_details layout to typed, final fields so callers reach
 * each widget without their own findViewById calls. Either inflate overload produces the root view
 * and hands it to bind, which looks up every required child by id, in field order, and builds the
 * holder only if all of them exist. The root itself must be a ConstraintLayout because bind casts
 * it to that type. A missing child aborts binding with a NullPointerException that names the first
 * missing id, so a holder never carries a null field.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class RowProfileUserDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot and typed as a ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout alert;

  @NonNull
  public final TextView bell;

  @NonNull
  public final TextView chat;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView follower;

  @NonNull
  public final TextView following;

  @NonNull
  public final AppCompatButton modifyProfile;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nfollower;

  @NonNull
  public final TextView nfollowing;

  @NonNull
  public final TextView star;

  @NonNull
  public final ImageView userPicture;

  /**
   * Private, so instances come only from bind, after every view has been found; the constructor
   * only stores references and does no checks of its own.
   */
  private RowProfileUserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull TextView address,
      @NonNull LinearLayout alert, @NonNull TextView bell, @NonNull TextView chat,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cl1, @NonNull TextView description,
      @NonNull TextView follower, @NonNull TextView following, @NonNull AppCompatButton modifyProfile,
      @NonNull TextView more, @NonNull TextView name, @NonNull TextView nfollower,
      @NonNull TextView nfollowing, @NonNull TextView star, @NonNull ImageView userPicture) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.address = address;
    this.alert = alert;
    this.bell = bell;
    this.chat = chat;
    this.cl = cl;
    this.cl1 = cl1;
    this.description = description;
    this.follower = follower;
    this.following = following;
    this.modifyProfile = modifyProfile;
    this.more = more;
    this.name = name;
    this.nfollower = nfollower;
    this.nfollowing = nfollowing;
    this.star = star;
    this.userPicture = userPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent, so the root gets no parent-based layout params and is
   * left unattached.
   */
  @NonNull
  public static RowProfileUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params for the root, but attach is
    // always false here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.row_profile_user_details, parent, false);
    // parent.addView is called only when attachToParent is true, so passing true with a null
    // parent ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the holder from an already inflated root, for example a view that a list adapter or
   * fragment already owns.
   */
  @NonNull
  public static RowProfileUserDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, then breaks out of this labeled block as soon as a
    // view is not found. The code after the block can then report the exact id that failed. For
    // example, if actions_container and address are found but alert is not, id still holds
    // R.id.alert at the break, and the later lookups never run.
    missingId: {
      id = R.id.actions_container;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when no
      // such view exists, which triggers the break.
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alert;
      LinearLayout alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.bell;
      TextView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.follower;
      TextView follower = ViewBindings.findChildViewById(rootView, id);
      if (follower == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.modify_profile;
      AppCompatButton modifyProfile = ViewBindings.findChildViewById(rootView, id);
      if (modifyProfile == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nfollower;
      TextView nfollower = ViewBindings.findChildViewById(rootView, id);
      if (nfollower == null) {
        break missingId;
      }

      id = R.id.nfollowing;
      TextView nfollowing = ViewBindings.findChildViewById(rootView, id);
      if (nfollowing == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.user_picture;
      ImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RowProfileUserDetailsBinding((ConstraintLayout) rootView, actionsContainer,
          address, alert, bell, chat, cl, cl1, description, follower, following, modifyProfile,
          more, name, nfollower, nfollowing, star, userPicture);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable,
    // then fails fast rather than returning a partly bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
