/*
 * Binds a layout whose root is itself a single AppCompatButton. There are no child lookups: bind
 * checks for a null root and exposes the button as both the root and rightButton.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import it.android.lorlavo.R;

public final class IncludeUserWarningButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * Always the same object as rootView, so text or listeners set through either one change the
   * same button.
   */
  @NonNull
  public final AppCompatButton rightButton;

  private IncludeUserWarningButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton rightButton) {
    this.rootView = rootView;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserWarningButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserWarningButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_user_warning_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserWarningButtonBinding bind(@NonNull View rootView) {
    // Explicit null check, because no lookup here would fail first; the casts below throw
    // ClassCastException for a root that is not an AppCompatButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton rightButton = (AppCompatButton) rootView;

    return new IncludeUserWarningButtonBinding((AppCompatButton) rootView, rightButton);
  }
}
