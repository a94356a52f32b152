/*
 * Binds a row with a date part and a time part, each with its own title, value text, underline and
 * container, plus add and remove buttons inside an actions frame. inflate creates the tree from
 * its layout and bind resolves the children by id in a fixed order. clDateTime is not searched
 * for: it is the root itself, so that field and getRoot return the same object. bind returns only
 * when all eleven searched views are found, and otherwise throws, naming the first missing id.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

/**
 * Twelve public fields, of which eleven come from id lookups and one, clDateTime, aliases the
 * root.
 */
public final class RowDateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actions;

  @NonNull
  public final AppCompatImageButton addDateTime;

  /**
   * The two bottom lines are bound as plain Views. Any widget type with these ids is accepted.
   */
  @NonNull
  public final View bottomLineDate;

  @NonNull
  public final View bottomLineTime;

  @NonNull
  public final ConstraintLayout clDate;

  /**
   * Always the same instance as rootView. Code that changes it changes the whole row.
   */
  @NonNull
  public final ConstraintLayout clDateTime;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final AppCompatImageButton removeDateTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTitle;

  private RowDateTimeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout actions,
      @NonNull AppCompatImageButton addDateTime, @NonNull View bottomLineDate,
      @NonNull View bottomLineTime, @NonNull ConstraintLayout clDate,
      @NonNull ConstraintLayout clDateTime, @NonNull ConstraintLayout clTime,
      @NonNull TextView date, @NonNull TextView dateTitle,
      @NonNull AppCompatImageButton removeDateTime, @NonNull TextView time,
      @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.actions = actions;
    this.addDateTime = addDateTime;
    this.bottomLineDate = bottomLineDate;
    this.bottomLineTime = bottomLineTime;
    this.clDate = clDate;
    this.clDateTime = clDateTime;
    this.clTime = clTime;
    this.date = date;
    this.dateTitle = dateTitle;
    this.removeDateTime = removeDateTime;
    this.time = time;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The row is attached by hand below, so the binding always
    // wraps the row root.
    View root = inflater.inflate(R.layout.row_date_time, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDateTimeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the field order, and each sets id first. The first null breaks out with that
    // id, so later views are never searched once one is missing.
    missingId: {
      id = R.id.actions;
      FrameLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.add_date_time;
      AppCompatImageButton addDateTime = ViewBindings.findChildViewById(rootView, id);
      if (addDateTime == null) {
        break missingId;
      }

      id = R.id.bottom_line_date;
      View bottomLineDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDate == null) {
        break missingId;
      }

      id = R.id.bottom_line_time;
      View bottomLineTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineTime == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up. Because id is not changed here, a failure on
      // cl_time just below still reports cl_time, which is set at its own step.
      ConstraintLayout clDateTime = (ConstraintLayout) rootView;

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.remove_date_time;
      AppCompatImageButton removeDateTime = ViewBindings.findChildViewById(rootView, id);
      if (removeDateTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The cast on the root always matches clDateTime, because both casts are applied to the same
      // rootView.
      return new RowDateTimeBinding((ConstraintLayout) rootView, actions, addDateTime,
          bottomLineDate, bottomLineTime, clDate, clDateTime, clTime, date, dateTitle,
          removeDateTime, time, timeTitle);
    }
    // Reports the first absent id by resource name. Example: a layout missing remove_date_time
    // yields "Missing required view with ID: it.android.lorlavo:id/remove_date_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
