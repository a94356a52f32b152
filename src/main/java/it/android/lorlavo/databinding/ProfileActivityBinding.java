/*
 * Inflates or binds the profile layout under a RelativeLayout root. It exposes a LinearLayout, a
 * text view, a NestedScrollView, a ProgressBar, a RecyclerView and two included layouts wrapped in
 * their own binding classes. bind finds each child in order, and for each include it hands the
 * found view to SportsTabsLayoutBinding.bind or RowProfileUserDetailsBinding.bind, so the contents
 * of each include are handled by those classes. The constructor receives those finished bindings
 * rather than raw views.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class ProfileActivityBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lastActivities;

  @NonNull
  public final TextView latest;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the binding built from the view found by R.id.sports, not that view itself.
   */
  @NonNull
  public final SportsTabsLayoutBinding sports;

  @NonNull
  public final RowProfileUserDetailsBinding user;

  private ProfileActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lastActivities, @NonNull TextView latest,
      @NonNull NestedScrollView main, @NonNull ProgressBar pb, @NonNull RecyclerView rv,
      @NonNull SportsTabsLayoutBinding sports, @NonNull RowProfileUserDetailsBinding user) {
    this.rootView = rootView;
    this.lastActivities = lastActivities;
    this.latest = latest;
    this.main = main;
    this.pb = pb;
    this.rv = rv;
    this.sports = sports;
    this.user = user;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout. With attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.last_activities;
      LinearLayout lastActivities = ViewBindings.findChildViewById(rootView, id);
      if (lastActivities == null) {
        break missingId;
      }

      id = R.id.latest;
      TextView latest = ViewBindings.findChildViewById(rootView, id);
      if (latest == null) {
        break missingId;
      }

      id = R.id.main;
      NestedScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The field name differs from the ID here: the value stored in pb is looked up with
      // R.id.progress_bar.
      id = R.id.progress_bar;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sports;
      // Found as a plain View because only its presence is checked here. Any typed lookup of its
      // contents belongs to SportsTabsLayoutBinding.bind, which runs once this check passes.
      View sports = ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }
      SportsTabsLayoutBinding binding_sports = SportsTabsLayoutBinding.bind(sports);

      id = R.id.user;
      View user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }
      // Runs only after the sports binding has been built, so the include under R.id.sports is
      // handled before this one.
      RowProfileUserDetailsBinding binding_user = RowProfileUserDetailsBinding.bind(user);

      return new ProfileActivityBinding((RelativeLayout) rootView, lastActivities, latest, main, pb,
          rv, binding_sports, binding_user);
    }
    // Covers only views looked up directly in this method: the five typed children and the two
    // include roots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
