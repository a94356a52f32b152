/*
 * Gives typed, non-null references to the views of the statistics_fragment layout: one ScrollView
 * root and thirty children, of which pb1 and pb2 are ProgressBars, stats is an ImageView and the
 * rest are TextViews. Both inflate overloads build the view tree and pass it to bind, which looks
 * up every child id in a fixed order and hands the results to the private constructor. Instances
 * are immutable, so a caller can keep the binding as long as it keeps the root view and read
 * widgets through its fields instead of repeating lookups.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class StatisticsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * ScrollView, so getRoot returns the very object the caller passed in or that inflate created.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView def1;

  @NonNull
  public final TextView def2;

  @NonNull
  public final TextView defender;

  @NonNull
  public final TextView gk1;

  @NonNull
  public final TextView gk2;

  @NonNull
  public final TextView goalkeeper;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView mf1;

  @NonNull
  public final TextView mf2;

  @NonNull
  public final TextView midfielder;

  /**
   * Found through a generic lookup helper, so if the layout gave pb1 a view that is not a
   * ProgressBar, bind would fail with a ClassCastException at the assignment rather than with the
   * missing-view message.
   */
  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final TextView pnumber1;

  @NonNull
  public final TextView pnumber2;

  @NonNull
  public final TextView pred1;

  @NonNull
  public final TextView pred2;

  @NonNull
  public final TextView prediction;

  @NonNull
  public final TextView quot1;

  @NonNull
  public final TextView quot2;

  @NonNull
  public final TextView quotations;

  @NonNull
  public final TextView separator2;

  @NonNull
  public final ImageView stats;

  @NonNull
  public final TextView str1;

  @NonNull
  public final TextView str2;

  @NonNull
  public final TextView striker;

  @NonNull
  public final TextView team1;

  @NonNull
  public final TextView team2;

  @NonNull
  public final TextView vs;

  private StatisticsFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView def1,
      @NonNull TextView def2, @NonNull TextView defender, @NonNull TextView gk1,
      @NonNull TextView gk2, @NonNull TextView goalkeeper, @NonNull TextView level,
      @NonNull TextView level1, @NonNull TextView level2, @NonNull TextView mf1,
      @NonNull TextView mf2, @NonNull TextView midfielder, @NonNull ProgressBar pb1,
      @NonNull ProgressBar pb2, @NonNull TextView pnumber1, @NonNull TextView pnumber2,
      @NonNull TextView pred1, @NonNull TextView pred2, @NonNull TextView prediction,
      @NonNull TextView quot1, @NonNull TextView quot2, @NonNull TextView quotations,
      @NonNull TextView separator2, @NonNull ImageView stats, @NonNull TextView str1,
      @NonNull TextView str2, @NonNull TextView striker, @NonNull TextView team1,
      @NonNull TextView team2, @NonNull TextView vs) {
    this.rootView = rootView;
    this.def1 = def1;
    this.def2 = def2;
    this.defender = defender;
    this.gk1 = gk1;
    this.gk2 = gk2;
    this.goalkeeper = goalkeeper;
    this.level = level;
    this.level1 = level1;
    this.level2 = level2;
    this.mf1 = mf1;
    this.mf2 = mf2;
    this.midfielder = midfielder;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pnumber1 = pnumber1;
    this.pnumber2 = pnumber2;
    this.pred1 = pred1;
    this.pred2 = pred2;
    this.prediction = prediction;
    this.quot1 = quot1;
    this.quot2 = quot2;
    this.quotations = quotations;
    this.separator2 = separator2;
    this.stats = stats;
    this.str1 = str1;
    this.str2 = str2;
    this.striker = striker;
    this.team1 = team1;
    this.team2 = team2;
    this.vs = vs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout's own root rather than parent, while parent still supplies LayoutParams for it.
    // Attaching afterwards with addView keeps that root as the binding's root.
    View root = inflater.inflate(R.layout.statistics_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException; a false flag with a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the error.
    int id;
    // Each lookup below sets id first and breaks out of this block on the first null, skipping all
    // later lookups and the return. For example, if def1 is found but def2 is not, control leaves
    // with id equal to R.id.def2, and the message names def2 even if later views are absent too.
    missingId: {
      id = R.id.def1;
      TextView def1 = ViewBindings.findChildViewById(rootView, id);
      if (def1 == null) {
        break missingId;
      }

      id = R.id.def2;
      TextView def2 = ViewBindings.findChildViewById(rootView, id);
      if (def2 == null) {
        break missingId;
      }

      id = R.id.defender;
      TextView defender = ViewBindings.findChildViewById(rootView, id);
      if (defender == null) {
        break missingId;
      }

      id = R.id.gk1;
      TextView gk1 = ViewBindings.findChildViewById(rootView, id);
      if (gk1 == null) {
        break missingId;
      }

      id = R.id.gk2;
      TextView gk2 = ViewBindings.findChildViewById(rootView, id);
      if (gk2 == null) {
        break missingId;
      }

      id = R.id.goalkeeper;
      TextView goalkeeper = ViewBindings.findChildViewById(rootView, id);
      if (goalkeeper == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.mf1;
      TextView mf1 = ViewBindings.findChildViewById(rootView, id);
      if (mf1 == null) {
        break missingId;
      }

      id = R.id.mf2;
      TextView mf2 = ViewBindings.findChildViewById(rootView, id);
      if (mf2 == null) {
        break missingId;
      }

      id = R.id.midfielder;
      TextView midfielder = ViewBindings.findChildViewById(rootView, id);
      if (midfielder == null) {
        break missingId;
      }

      id = R.id.pb1;
      ProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      ProgressBar pb2 = ViewBindings.findChildViewById(rootView, id);
      if (pb2 == null) {
        break missingId;
      }

      id = R.id.pnumber1;
      TextView pnumber1 = ViewBindings.findChildViewById(rootView, id);
      if (pnumber1 == null) {
        break missingId;
      }

      id = R.id.pnumber2;
      TextView pnumber2 = ViewBindings.findChildViewById(rootView, id);
      if (pnumber2 == null) {
        break missingId;
      }

      id = R.id.pred1;
      TextView pred1 = ViewBindings.findChildViewById(rootView, id);
      if (pred1 == null) {
        break missingId;
      }

      id = R.id.pred2;
      TextView pred2 = ViewBindings.findChildViewById(rootView, id);
      if (pred2 == null) {
        break missingId;
      }

      id = R.id.prediction;
      TextView prediction = ViewBindings.findChildViewById(rootView, id);
      if (prediction == null) {
        break missingId;
      }

      id = R.id.quot1;
      TextView quot1 = ViewBindings.findChildViewById(rootView, id);
      if (quot1 == null) {
        break missingId;
      }

      id = R.id.quot2;
      TextView quot2 = ViewBindings.findChildViewById(rootView, id);
      if (quot2 == null) {
        break missingId;
      }

      id = R.id.quotations;
      TextView quotations = ViewBindings.findChildViewById(rootView, id);
      if (quotations == null) {
        break missingId;
      }

      id = R.id.separator2;
      TextView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.stats;
      ImageView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.str1;
      TextView str1 = ViewBindings.findChildViewById(rootView, id);
      if (str1 == null) {
        break missingId;
      }

      id = R.id.str2;
      TextView str2 = ViewBindings.findChildViewById(rootView, id);
      if (str2 == null) {
        break missingId;
      }

      id = R.id.striker;
      TextView striker = ViewBindings.findChildViewById(rootView, id);
      if (striker == null) {
        break missingId;
      }

      id = R.id.team1;
      TextView team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team2;
      TextView team2 = ViewBindings.findChildViewById(rootView, id);
      if (team2 == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast to ScrollView is not checked
      // beforehand, so binding a view whose root is another type throws ClassCastException here
      // instead of the missing-view error.
      return new StatisticsFragmentBinding((ScrollView) rootView, def1, def2, defender, gk1, gk2,
          goalkeeper, level, level1, level2, mf1, mf2, midfielder, pb1, pb2, pnumber1, pnumber2,
          pred1, pred2, prediction, quot1, quot2, quotations, separator2, stats, str1, str2,
          striker, team1, team2, vs);
    }
    // Turns the numeric id into its resource name, in the "package:type/entry" form such as
    // "it.android.lorlavo:id/def1", so the message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException carrying its resource name, so a layout
    // lacking a required id fails at bind time rather than leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
