/*
 * Wraps the card-shaped row_owner layout so callers get typed references to its child views
 * instead of repeated lookups. Either inflate method inflates the layout and hands the root to
 * bind. bind finds each required child by id, stops at the first one that is absent and throws,
 * and otherwise builds the binding through the private constructor. The binding holds nothing
 * beyond these final view references, so it stays usable as long as the inflated view tree does.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * View Binding para {@code row_owner.xml}
 */
public final class RowOwnerBinding implements ViewBinding {
  /**
   * The inflated root, kept private so callers reach it only through getRoot. bind casts the view
   * it receives to CardView before storing it here, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and set once by the constructor from the view bind found under the
   * matching id, so none is null on a built binding.
   */
  @NonNull
  public final TextView benches;

  @NonNull
  public final ImageView benchesInfo;

  @NonNull
  public final TextView coowners;

  @NonNull
  public final TextView coownersNames;

  /**
   * Typed as AppCompatButton, as is manage, so click listeners and button state can be set without
   * a cast.
   */
  @NonNull
  public final AppCompatButton followers;

  @NonNull
  public final TextView imminentDatetime;

  @NonNull
  public final ImageView imminentDatetimeInfo;

  @NonNull
  public final AppCompatButton manage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView owner;

  /**
   * A ConstraintLayout nested inside the card and found by id like the other children; it is not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout ownerContainer;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView reserved;

  /**
   * The separator fields are plain View references, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separatorBenches;

  @NonNull
  public final View separatorImminentDatetime;

  @NonNull
  public final TextView unreliable;

  @NonNull
  public final ImageView unreliableInfo;

  /**
   * Private, so an instance can only be obtained through bind, either directly or through one of
   * the inflate methods.
   */
  private RowOwnerBinding(@NonNull CardView rootView, @NonNull TextView benches,
      @NonNull ImageView benchesInfo, @NonNull TextView coowners, @NonNull TextView coownersNames,
      @NonNull AppCompatButton followers, @NonNull TextView imminentDatetime,
      @NonNull ImageView imminentDatetimeInfo, @NonNull AppCompatButton manage,
      @NonNull TextView name, @NonNull TextView note, @NonNull TextView owner,
      @NonNull ConstraintLayout ownerContainer, @NonNull ImageView picture,
      @NonNull TextView reserved, @NonNull View separator, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull View separatorBenches,
      @NonNull View separatorImminentDatetime, @NonNull TextView unreliable,
      @NonNull ImageView unreliableInfo) {
    this.rootView = rootView;
    this.benches = benches;
    this.benchesInfo = benchesInfo;
    this.coowners = coowners;
    this.coownersNames = coownersNames;
    this.followers = followers;
    this.imminentDatetime = imminentDatetime;
    this.imminentDatetimeInfo = imminentDatetimeInfo;
    this.manage = manage;
    this.name = name;
    this.note = note;
    this.owner = owner;
    this.ownerContainer = ownerContainer;
    this.picture = picture;
    this.reserved = reserved;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separatorBenches = separatorBenches;
    this.separatorImminentDatetime = separatorImminentDatetime;
    this.unreliable = unreliable;
    this.unreliableInfo = unreliableInfo;
  }

  /**
   * Returns the CardView that bind was given, typed as CardView rather than View through the
   * covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; callers must add it themselves.
   */
  @NonNull
  public static RowOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root picks up layout parameters from it, always with
   * attach false, then adds the root itself when attachToParent is set. In that case parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static RowOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a CardView and it
   * contains every id looked up below.
   */
  @NonNull
  public static RowOwnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and the break
    // leaves this block, id still names the view that was not found. Lookups run in a fixed order,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.benches;
      TextView benches = ViewBindings.findChildViewById(rootView, id);
      if (benches == null) {
        break missingId;
      }

      id = R.id.benches_info;
      ImageView benchesInfo = ViewBindings.findChildViewById(rootView, id);
      if (benchesInfo == null) {
        break missingId;
      }

      id = R.id.coowners;
      TextView coowners = ViewBindings.findChildViewById(rootView, id);
      if (coowners == null) {
        break missingId;
      }

      id = R.id.coowners_names;
      TextView coownersNames = ViewBindings.findChildViewById(rootView, id);
      if (coownersNames == null) {
        break missingId;
      }

      id = R.id.followers;
      AppCompatButton followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.imminent_datetime;
      TextView imminentDatetime = ViewBindings.findChildViewById(rootView, id);
      if (imminentDatetime == null) {
        break missingId;
      }

      id = R.id.imminent_datetime_info;
      ImageView imminentDatetimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (imminentDatetimeInfo == null) {
        break missingId;
      }

      id = R.id.manage;
      AppCompatButton manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.owner_container;
      ConstraintLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.reserved;
      TextView reserved = ViewBindings.findChildViewById(rootView, id);
      if (reserved == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator_benches;
      View separatorBenches = ViewBindings.findChildViewById(rootView, id);
      if (separatorBenches == null) {
        break missingId;
      }

      id = R.id.separator_imminent_datetime;
      View separatorImminentDatetime = ViewBindings.findChildViewById(rootView, id);
      if (separatorImminentDatetime == null) {
        break missingId;
      }

      id = R.id.unreliable;
      TextView unreliable = ViewBindings.findChildViewById(rootView, id);
      if (unreliable == null) {
        break missingId;
      }

      id = R.id.unreliable_info;
      ImageView unreliableInfo = ViewBindings.findChildViewById(rootView, id);
      if (unreliableInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast happens here, after the children
      // were found, so a wrong root type surfaces as ClassCastException only when all ids are
      // present.
      return new RowOwnerBinding((CardView) rootView, benches, benchesInfo, coowners, coownersNames,
          followers, imminentDatetime, imminentDatetimeInfo, manage, name, note, owner,
          ownerContainer, picture, reserved, separator, separator2, separator3, separator4,
          separatorBenches, separatorImminentDatetime, unreliable, unreliableInfo);
    }
    // Turns the numeric id into its resource name for the message, in the form package:id/entry,
    // for example ending in id/benches when the benches view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException rather than a dedicated type, so callers
    // that want to catch this failure must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
