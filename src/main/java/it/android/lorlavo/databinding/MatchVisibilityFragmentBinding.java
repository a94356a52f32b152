/*
 * Binds the match_visibility_fragment layout into typed fields for a private side and a public
 * side. Each side has an icon, a text, a BoarderView and a nested binding for an included section.
 * inflate passes the new root to bind, which looks up every child in a fixed order and throws on
 * the first one that is missing. The included sections are wrapped in PrivateMatchFragmentBinding
 * and PublicMatchFragmentBinding, so their inner views are reached through privateMatch and
 * publicMatch.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;
import it.android.lorlavo.components.widgets.BoarderView;

public final class MatchVisibilityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView privIcon;
  @NonNull
  public final TextView privText;
  /**
   * Nested binding for the included private section; the views inside it are reached through its
   * fields.
   */
  @NonNull
  public final PrivateMatchFragmentBinding privateMatch;
  @NonNull
  public final BoarderView privateView;
  @NonNull
  public final ImageView pubIcon;
  @NonNull
  public final TextView pubText;
  /**
   * Nested binding for the included public section, built the same way as privateMatch.
   */
  @NonNull
  public final PublicMatchFragmentBinding publicMatch;
  @NonNull
  public final BoarderView publicView;
  @NonNull
  public final ScrollView scrollView;

  private MatchVisibilityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView privIcon, @NonNull TextView privText,
      @NonNull PrivateMatchFragmentBinding privateMatch, @NonNull BoarderView privateView,
      @NonNull ImageView pubIcon, @NonNull TextView pubText,
      @NonNull PublicMatchFragmentBinding publicMatch, @NonNull BoarderView publicView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.privIcon = privIcon;
    this.privText = privText;
    this.privateMatch = privateMatch;
    this.privateView = privateView;
    this.pubIcon = pubIcon;
    this.pubText = pubText;
    this.publicMatch = publicMatch;
    this.publicView = publicView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchVisibilityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static MatchVisibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_visibility_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchVisibilityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every private-side view is checked before any public-side view, and scroll_view comes last.
    // If priv_text and pub_text are both absent, only priv_text is reported.
    missingId: {
      id = R.id.priv_icon;
      ImageView privIcon = ViewBindings.findChildViewById(rootView, id);
      if (privIcon == null) {
        break missingId;
      }

      id = R.id.priv_text;
      TextView privText = ViewBindings.findChildViewById(rootView, id);
      if (privText == null) {
        break missingId;
      }

      id = R.id.private_match;
      View privateMatch = ViewBindings.findChildViewById(rootView, id);
      if (privateMatch == null) {
        break missingId;
      }
      // Bound as soon as it is found, before private_view is looked up. An exception from this
      // nested bind ends the method before the public side is checked.
      PrivateMatchFragmentBinding binding_privateMatch = PrivateMatchFragmentBinding.bind(privateMatch);

      id = R.id.private_view;
      BoarderView privateView = ViewBindings.findChildViewById(rootView, id);
      if (privateView == null) {
        break missingId;
      }

      id = R.id.pub_icon;
      ImageView pubIcon = ViewBindings.findChildViewById(rootView, id);
      if (pubIcon == null) {
        break missingId;
      }

      id = R.id.pub_text;
      TextView pubText = ViewBindings.findChildViewById(rootView, id);
      if (pubText == null) {
        break missingId;
      }

      id = R.id.public_match;
      View publicMatch = ViewBindings.findChildViewById(rootView, id);
      if (publicMatch == null) {
        break missingId;
      }
      // Built the same way as the private binding, after pub_text has been found and before
      // public_view is looked up.
      PublicMatchFragmentBinding binding_publicMatch = PublicMatchFragmentBinding.bind(publicMatch);

      id = R.id.public_view;
      BoarderView publicView = ViewBindings.findChildViewById(rootView, id);
      if (publicView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Unlike in layouts whose root is the ScrollView, this ScrollView is a child found by ID,
      // and the root stays a ConstraintLayout.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all nine lookups have succeeded.
      return new MatchVisibilityFragmentBinding((ConstraintLayout) rootView, privIcon, privText,
          binding_privateMatch, privateView, pubIcon, pubText, binding_publicMatch, publicView,
          scrollView);
    }
    // If pub_icon is the first view missing, id equals R.id.pub_icon and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
