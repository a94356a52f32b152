/*
 * Binds the structure_new_duplicates layout, whose root is a ConstraintLayout, to five typed child
 * views: a button, a RecyclerView and three TextViews. inflate creates the tree and calls bind,
 * which looks each id up in order and fails on the first one that is absent. The result is an
 * immutable holder whose fields are all non-null.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class StructureNewDuplicatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addStructure;

  @NonNull
  public final TextView question;

  /**
   * Only a reference to the list widget; this class sets no adapter or layout manager, so whoever
   * owns the binding must configure it before items appear.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvNotIndicated;

  private StructureNewDuplicatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addStructure, @NonNull TextView question, @NonNull RecyclerView rv,
      @NonNull TextView textView10, @NonNull TextView tvNotIndicated) {
    this.rootView = rootView;
    this.addStructure = addStructure;
    this.question = question;
    this.rv = rv;
    this.textView10 = textView10;
    this.tvNotIndicated = tvNotIndicated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StructureNewDuplicatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StructureNewDuplicatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.structure_new_duplicates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StructureNewDuplicatesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order add_structure, question, rv, textView10, tv_not_indicated; these
    // resource ids, not the camel-case field names, are what the layout must contain. The first
    // null leaves the block with id still set to that view's id.
    missingId: {
      id = R.id.add_structure;
      AppCompatButton addStructure = ViewBindings.findChildViewById(rootView, id);
      if (addStructure == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_not_indicated;
      TextView tvNotIndicated = ViewBindings.findChildViewById(rootView, id);
      if (tvNotIndicated == null) {
        break missingId;
      }

      return new StructureNewDuplicatesBinding((ConstraintLayout) rootView, addStructure, question,
          rv, textView10, tvNotIndicated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named: if question and rv were both absent, the message would
    // name question alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
