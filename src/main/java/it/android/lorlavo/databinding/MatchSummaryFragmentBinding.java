/*
 * Binds the match_summary_fragment layout, whose root is a ScrollView, into typed fields. inflate
 * hands the new root to bind. bind looks up each required child in turn and throws on the first
 * one that is missing. The included recap section is found as a plain View and wrapped in its own
 * binding class, so callers reach the views inside it through recap rather than through this
 * class.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

public final class MatchSummaryFragmentBinding implements ViewBinding {
  /**
   * Holds the same object as sv, because bind passes the cast root for both.
   */
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final CardView cl2;
  @NonNull
  public final AppCompatButton create;
  /**
   * Nested binding for the included section; its own fields, not this class, lead to the views
   * inside it.
   */
  @NonNull
  public final RecapDataFragmentBinding recap;
  @NonNull
  public final MaterialSpinner role;
  @NonNull
  public final TextView share;
  @NonNull
  public final SwitchCompat shareCheck;
  @NonNull
  public final EditText shareText;
  @NonNull
  public final ScrollView sv;

  private MatchSummaryFragmentBinding(@NonNull ScrollView rootView, @NonNull CardView cl2,
      @NonNull AppCompatButton create, @NonNull RecapDataFragmentBinding recap,
      @NonNull MaterialSpinner role, @NonNull TextView share, @NonNull SwitchCompat shareCheck,
      @NonNull EditText shareText, @NonNull ScrollView sv) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.create = create;
    this.recap = recap;
    this.role = role;
    this.share = share;
    this.shareCheck = shareCheck;
    this.shareText = shareText;
    this.sv = sv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. Inflating with
   * attachToRoot false and adding the root afterwards means the layout root is what gets bound and
   * returned.
   */
  @NonNull
  public static MatchSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchSummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl2;
      CardView cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.create;
      AppCompatButton create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.recap;
      // Kept as a plain View because only the nested binding built from it is stored.
      View recap = ViewBindings.findChildViewById(rootView, id);
      if (recap == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the nested bind leaves this method
      // before role, share, shareCheck and shareText are checked.
      RecapDataFragmentBinding binding_recap = RecapDataFragmentBinding.bind(recap);

      id = R.id.role;
      MaterialSpinner role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareCheck;
      SwitchCompat shareCheck = ViewBindings.findChildViewById(rootView, id);
      if (shareCheck == null) {
        break missingId;
      }

      id = R.id.shareText;
      EditText shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // sv is not searched for among the children; it is rootView itself cast to ScrollView, so sv
      // and getRoot return the same object.
      ScrollView sv = (ScrollView) rootView;

      return new MatchSummaryFragmentBinding((ScrollView) rootView, cl2, create, binding_recap,
          role, share, shareCheck, shareText, sv);
    }
    // If only shareCheck is absent, id still holds R.id.shareCheck and the message ends with
    // "id/shareCheck" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
