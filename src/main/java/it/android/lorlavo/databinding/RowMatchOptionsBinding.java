/*
 * Wraps the row_match_options layout, a CardView root. Its required children include two included
 * alert layouts, each wrapped in its own AlertBinding, plus spinners, switches, a text input with
 * its wrapper, and containers. The inflate methods route to bind, which walks the ids in a fixed
 * order. It stops at the first missing id and throws NullPointerException naming it; otherwise it
 * passes everything to the private constructor. One field, cv, is the root itself and is not
 * looked up, so getRoot() and cv return the same object.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

public final class RowMatchOptionsBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it, and cv refers to the same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * alert and alert2 hold two separate AlertBinding instances built from two different views,
   * R.id.alert and R.id.alert2. Each one exposes its own set of included views.
   */
  @NonNull
  public final AlertBinding alert;

  @NonNull
  public final AlertBinding alert2;

  @NonNull
  public final MaterialSpinner cancTerms;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clAdvancedOptions;

  /**
   * Same object as rootView, reachable as a field as well as through getRoot(). No child lookup
   * fills it.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final TextInputEditText note;

  /**
   * noteWrapper and note are found by their own ids, independently of each other. A layout must
   * contain both, or bind throws.
   */
  @NonNull
  public final TextInputLayout noteWrapper;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final TextView optionsTv;

  @NonNull
  public final MaterialSpinner pitchType;

  @NonNull
  public final MaterialSpinner spots;

  @NonNull
  public final SwitchCompat switchCovered;

  @NonNull
  public final SwitchCompat switchGoalkeeper;

  @NonNull
  public final SwitchCompat switchReliable;

  @NonNull
  public final SwitchCompat switchVote;

  @NonNull
  public final TextView unreliableError;

  /**
   * Private, so every instance comes from bind with all lookups already passed. It assigns the
   * arguments without checks.
   */
  private RowMatchOptionsBinding(@NonNull CardView rootView, @NonNull AlertBinding alert,
      @NonNull AlertBinding alert2, @NonNull MaterialSpinner cancTerms,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clAdvancedOptions,
      @NonNull CardView cv, @NonNull TextInputEditText note, @NonNull TextInputLayout noteWrapper,
      @NonNull LinearLayout options, @NonNull TextView optionsTv,
      @NonNull MaterialSpinner pitchType, @NonNull MaterialSpinner spots,
      @NonNull SwitchCompat switchCovered, @NonNull SwitchCompat switchGoalkeeper,
      @NonNull SwitchCompat switchReliable, @NonNull SwitchCompat switchVote,
      @NonNull TextView unreliableError) {
    this.rootView = rootView;
    this.alert = alert;
    this.alert2 = alert2;
    this.cancTerms = cancTerms;
    this.cl2 = cl2;
    this.clAdvancedOptions = clAdvancedOptions;
    this.cv = cv;
    this.note = note;
    this.noteWrapper = noteWrapper;
    this.options = options;
    this.optionsTv = optionsTv;
    this.pitchType = pitchType;
    this.spots = spots;
    this.switchCovered = switchCovered;
    this.switchGoalkeeper = switchGoalkeeper;
    this.switchReliable = switchReliable;
    this.switchVote = switchVote;
    this.unreliableError = unreliableError;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMatchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent LayoutParams apply and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMatchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_match_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMatchOptionsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // The lookups run in the order below and the first miss wins. Example: if canc_terms and spots
    // are both absent, the message names canc_terms.
    missingId: {
      id = R.id.alert;
      View alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }
      // Built right after its view is found and before any later id is checked. Whatever
      // AlertBinding.bind does with that view happens before the remaining lookups.
      AlertBinding binding_alert = AlertBinding.bind(alert);

      id = R.id.alert2;
      View alert2 = ViewBindings.findChildViewById(rootView, id);
      if (alert2 == null) {
        break missingId;
      }
      // Same pattern as alert, applied to a different view, so the two nested bindings never share
      // views.
      AlertBinding binding_alert2 = AlertBinding.bind(alert2);

      id = R.id.canc_terms;
      MaterialSpinner cancTerms = ViewBindings.findChildViewById(rootView, id);
      if (cancTerms == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_advanced_options;
      ConstraintLayout clAdvancedOptions = ViewBindings.findChildViewById(rootView, id);
      if (clAdvancedOptions == null) {
        break missingId;
      }

      // No lookup and no null check for cv: it is the root cast to CardView. A root of another
      // class throws ClassCastException here, before note and the later ids are checked.
      CardView cv = (CardView) rootView;

      id = R.id.note;
      TextInputEditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_wrapper;
      TextInputLayout noteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noteWrapper == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_tv;
      TextView optionsTv = ViewBindings.findChildViewById(rootView, id);
      if (optionsTv == null) {
        break missingId;
      }

      id = R.id.pitch_type;
      MaterialSpinner pitchType = ViewBindings.findChildViewById(rootView, id);
      if (pitchType == null) {
        break missingId;
      }

      id = R.id.spots;
      MaterialSpinner spots = ViewBindings.findChildViewById(rootView, id);
      if (spots == null) {
        break missingId;
      }

      id = R.id.switch_covered;
      SwitchCompat switchCovered = ViewBindings.findChildViewById(rootView, id);
      if (switchCovered == null) {
        break missingId;
      }

      id = R.id.switch_goalkeeper;
      SwitchCompat switchGoalkeeper = ViewBindings.findChildViewById(rootView, id);
      if (switchGoalkeeper == null) {
        break missingId;
      }

      id = R.id.switch_reliable;
      SwitchCompat switchReliable = ViewBindings.findChildViewById(rootView, id);
      if (switchReliable == null) {
        break missingId;
      }

      id = R.id.switch_vote;
      SwitchCompat switchVote = ViewBindings.findChildViewById(rootView, id);
      if (switchVote == null) {
        break missingId;
      }

      id = R.id.unreliable_error;
      TextView unreliableError = ViewBindings.findChildViewById(rootView, id);
      if (unreliableError == null) {
        break missingId;
      }

      // Casts rootView again for the root field. The earlier cast for cv has already succeeded by
      // now, so this one cannot fail.
      return new RowMatchOptionsBinding((CardView) rootView, binding_alert, binding_alert2,
          cancTerms, cl2, clAdvancedOptions, cv, note, noteWrapper, options, optionsTv, pitchType,
          spots, switchCovered, switchGoalkeeper, switchReliable, switchVote, unreliableError);
    }
    // Turns the id left by the break into its resource name, giving a message that names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
