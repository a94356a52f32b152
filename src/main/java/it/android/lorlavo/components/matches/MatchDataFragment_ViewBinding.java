/*
 * Wires a MatchDataFragment to its layout. The constructor looks up each view in source, checks
 * its type, and stores it in the matching field of target. Three views also get debounced click
 * listeners that call onModifyClick, onProceedClick and onOptionsClick. Those three views are kept
 * in fields of this binding so that unbind can detach their listeners after nulling every view
 * field of the fragment. The target reference doubles as the "still bound" flag: unbind checks it
 * and then clears it.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import it.android.lorlavo.R;

/**
 * Binds the match data form's views and its three click handlers. unbind() releases them and may
 * run only once.
 */
public class MatchDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private MatchDataFragment target;

  /**
   * Holds the modify button so unbind can remove its click listener.
   */
  private View view7f090331;

  /**
   * Holds the proceed button for the same listener cleanup in unbind.
   */
  private View view7f0903fa;

  /**
   * Holds the advanced_options view for listener cleanup in unbind.
   */
  private View view7f0900a8;

  /**
   * Every lookup here is required, so the layout must contain each id with a compatible type, or
   * construction throws before the fragment gets its views. The quoted field names appear only in
   * those error messages.
   */
  @UiThread
  public MatchDataFragment_ViewBinding(final MatchDataFragment target, View source) {
    this.target = target;

    // Temporary holder for the three clickable views, each looked up once and then used both as a
    // field and as a click source.
    View view;
    target.players = Utils.findRequiredViewAsType(source, R.id.players, "field 'players'", MaterialSpinner.class);
    // The field name and the id differ here; the binding goes by the id.
    target.ground = Utils.findRequiredViewAsType(source, R.id.pitch_type, "field 'ground'", MaterialSpinner.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", MaterialSpinner.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", MaterialSpinner.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.clPrice = Utils.findRequiredViewAsType(source, R.id.cl_price_for_person, "field 'clPrice'", ConstraintLayout.class);
    target.clAdvancedOptions = Utils.findRequiredViewAsType(source, R.id.cl_advanced_options, "field 'clAdvancedOptions'", ConstraintLayout.class);
    target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", MaterialSpinner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Looked up untyped first because the same view is cast for the field and also receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.modify, "field 'modify' and method 'onModifyClick'");
    target.modify = Utils.castView(view, R.id.modify, "field 'modify'", Button.class);
    view7f090331 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap reaches onModifyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyClick();
      }
    });
    target.terms = Utils.findRequiredViewAsType(source, R.id.canc_terms, "field 'terms'", MaterialSpinner.class);
    target.payment_error = Utils.findRequiredViewAsType(source, R.id.alert, "field 'payment_error'", TextView.class);
    target.dataMatch = Utils.findRequiredView(source, R.id.data_match, "field 'dataMatch'");
    // The id comes from the com.hbb20 library's R class rather than the app's, but it is still
    // searched for inside this layout.
    target.title = Utils.findRequiredViewAsType(source, com.hbb20.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.proceed, "field 'proceedButton' and method 'onProceedClick'");
    target.proceedButton = Utils.castView(view, R.id.proceed, "field 'proceedButton'", AppCompatButton.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedClick();
      }
    });
    target.rowProceed = Utils.findRequiredView(source, R.id.row_proceed, "field 'rowProceed'");
    target.progressIndicator = Utils.findRequiredView(source, R.id.progress_indicator, "field 'progressIndicator'");
    target.optionsTextView = Utils.findRequiredViewAsType(source, R.id.options_tv, "field 'optionsTextView'", TextView.class);
    target.dateError = Utils.findRequiredViewAsType(source, R.id.date_error, "field 'dateError'", TextView.class);
    target.unreliableError = Utils.findRequiredViewAsType(source, R.id.unreliable_error, "field 'unreliableError'", TextView.class);
    target.bottomLinePrice = Utils.findRequiredView(source, R.id.bottom_line_price, "field 'bottomLinePrice'");
    // Stored as a plain View with no cast, since the fragment only needs it for clicks.
    view = Utils.findRequiredView(source, R.id.advanced_options, "field 'advancedOptions' and method 'onOptionsClick'");
    target.advancedOptions = view;
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClick();
      }
    });
    target.structure_name = Utils.findRequiredViewAsType(source, R.id.structure_name, "field 'structure_name'", TextView.class);
    target.indoor = Utils.findRequiredViewAsType(source, R.id.switch_covered, "field 'indoor'", SwitchCompat.class);
    target.repeat = Utils.findRequiredViewAsType(source, R.id.switch_repeat, "field 'repeat'", SwitchCompat.class);
    target.recurringDate = Utils.findRequiredView(source, R.id.cl_pu_date, "field 'recurringDate'");
    target.recurringDateText = Utils.findRequiredViewAsType(source, R.id.pu_date, "field 'recurringDateText'", TextView.class);
    target.anonymousVote = Utils.findRequiredViewAsType(source, R.id.switch_vote, "field 'anonymousVote'", SwitchCompat.class);
    target.matchesCount = Utils.findRequiredViewAsType(source, R.id.match_to_be_created, "field 'matchesCount'", TextView.class);
    target.goalkeeperRequired = Utils.findRequiredViewAsType(source, R.id.switch_goalkeeper, "field 'goalkeeperRequired'", SwitchCompat.class);
    target.reliablePlayers = Utils.findRequiredViewAsType(source, R.id.switch_reliable, "field 'reliablePlayers'", SwitchCompat.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so the fields and listeners here are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchDataFragment target = this.target;
    // A second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further unbind sees the bindings as gone even while the fields below
    // are being nulled.
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.players = null;
    target.ground = null;
    target.payment = null;
    target.currency = null;
    target.price = null;
    target.clPrice = null;
    target.clAdvancedOptions = null;
    target.sport = null;
    target.rv = null;
    target.modify = null;
    target.terms = null;
    target.payment_error = null;
    target.dataMatch = null;
    target.title = null;
    target.proceedButton = null;
    target.rowProceed = null;
    target.progressIndicator = null;
    target.optionsTextView = null;
    target.dateError = null;
    target.unreliableError = null;
    target.bottomLinePrice = null;
    target.advancedOptions = null;
    target.structure_name = null;
    target.indoor = null;
    target.repeat = null;
    target.recurringDate = null;
    target.recurringDateText = null;
    target.anonymousVote = null;
    target.matchesCount = null;
    target.goalkeeperRequired = null;
    target.reliablePlayers = null;
    target.note = null;

    // The anonymous listeners capture target, so detaching them removes the last path from the
    // views back to the fragment.
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
