/*
 * Wraps a public match screen layout in an object whose final fields hold its views, so callers
 * reach each view without repeated lookups. Either inflate method builds the view tree and hands
 * it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up every child
 * view by id in a fixed order and stops at the first absent one, which it reports by resource name
 * in a NullPointerException. The root is cast and the constructor called only when all lookups
 * succeed, so a returned object never holds a null field.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * Instances are created only through bind, since the constructor is private. The fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class PublicMatchFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check5;

  @NonNull
  public final ImageView check6;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView description4;

  @NonNull
  public final TextView description5;

  @NonNull
  public final TextView description6;

  @NonNull
  public final TextView formError;

  @NonNull
  public final AppCompatImageButton info;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView notAllowed;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final ScrollView sv;

  /**
   * Only stores the references; bind has already checked that every one of them is present.
   */
  private PublicMatchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check1,
      @NonNull ImageView check2, @NonNull ImageView check5, @NonNull ImageView check6,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout cl,
      @NonNull AppCompatButton confirm, @NonNull TextView description1,
      @NonNull TextView description3, @NonNull TextView description4, @NonNull TextView description5,
      @NonNull TextView description6, @NonNull TextView formError,
      @NonNull AppCompatImageButton info, @NonNull LinearLayout ll, @NonNull ImageView notAllowed,
      @NonNull View separator, @NonNull View separator1, @NonNull ScrollView sv) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check5 = check5;
    this.check6 = check6;
    this.checkBox = checkBox;
    this.cl = cl;
    this.confirm = confirm;
    this.description1 = description1;
    this.description3 = description3;
    this.description4 = description4;
    this.description5 = description5;
    this.description6 = description6;
    this.formError = formError;
    this.info = info;
    this.ll = ll;
    this.notAllowed = notAllowed;
    this.separator = separator;
    this.separator1 = separator1;
    this.sv = sv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root gets no layout
   * params from a parent and the caller must add it to a container.
   */
  @NonNull
  public static PublicMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to create matching
    // layout params. Attaching is done by addView below, and bind then runs on the same root.
    View root = inflater.inflate(R.layout.public_match_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or the call on the next line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMatchFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below and skips the rest.
    // For example, if check1 and check2 are found but check5 is not, id still holds R.id.check5
    // and the later views are never searched.
    missingId: {
      id = R.id.check1;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when the
      // id is absent, which the check after each lookup turns into a break.
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check5;
      ImageView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.check6;
      ImageView check6 = ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.description4;
      TextView description4 = ViewBindings.findChildViewById(rootView, id);
      if (description4 == null) {
        break missingId;
      }

      id = R.id.description5;
      TextView description5 = ViewBindings.findChildViewById(rootView, id);
      if (description5 == null) {
        break missingId;
      }

      id = R.id.description6;
      TextView description6 = ViewBindings.findChildViewById(rootView, id);
      if (description6 == null) {
        break missingId;
      }

      id = R.id.form_error;
      TextView formError = ViewBindings.findChildViewById(rootView, id);
      if (formError == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.not_allowed;
      ImageView notAllowed = ViewBindings.findChildViewById(rootView, id);
      if (notAllowed == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws a ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new PublicMatchFragmentBinding((ConstraintLayout) rootView, check1, check2, check5,
          check6, checkBox, cl, confirm, description1, description3, description4, description5,
          description6, formError, info, ll, notAllowed, separator, separator1, sv);
    }
    // Turns the numeric id into its resource name, such as "it.android.lorlavo:id/check1", so the
    // message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the message built from the name
    // resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
