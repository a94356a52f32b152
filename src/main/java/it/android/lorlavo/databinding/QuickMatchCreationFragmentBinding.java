/*
 * Binds a short quick-match layout: a root ConstraintLayout plus four child views held in final
 * fields. inflate builds the tree and passes it to bind, which finds each child by id. It throws a
 * NullPointerException naming the first missing one, and otherwise builds the binding around the
 * root.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * Only bind creates instances, so every field is set and non-null once an instance exists.
 */
public final class QuickMatchCreationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alternative;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatButton newMatch;

  @NonNull
  public final TextView title;

  private QuickMatchCreationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alternative, @NonNull FrameLayout fl, @NonNull AppCompatButton newMatch,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.alternative = alternative;
    this.fl = fl;
    this.newMatch = newMatch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMatchCreationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMatchCreationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. Attaching happens on the next
    // lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quick_match_creation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMatchCreationFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and a null result leaves id at the view just tried. So a missing
    // newMatch reports newMatch, and title is never looked up.
    missingId: {
      id = R.id.alternative;
      TextView alternative = ViewBindings.findChildViewById(rootView, id);
      if (alternative == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.newMatch;
      AppCompatButton newMatch = ViewBindings.findChildViewById(rootView, id);
      if (newMatch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new QuickMatchCreationFragmentBinding((ConstraintLayout) rootView, alternative, fl,
          newMatch, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
