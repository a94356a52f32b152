/*
 * Connects the clickable views of SportsDetailsFragment to its handler methods and later detaches
 * them. The constructor looks up eight views by id in the fragment's layout and keeps a reference
 * to each. It gives each view a debouncing listener that calls one of four handlers, two views per
 * handler. unbind reverses this through the stored references, so it can run only once per
 * instance.
 */
package it.android.lorlavo.components.matches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class SportsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SportsDetailsFragment target;

  private View scheduledView;

  private View nScheduledView;

  private View playedView;

  private View nPlayedView;

  private View organizedView;

  private View nOrganizedView;

  private View nTogetherView;

  private View togetherView;

  public SportsDetailsFragment_ViewBinding(SportsDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout and uses the quoted text to
    // name the handler in its message. A missing view therefore fails at bind time rather than on
    // click.
    view = Utils.findRequiredView(source, R.id.scheduled, "method 'onScheduledMatchesClick'");
    scheduledView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduledMatchesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.n_scheduled, "method 'onScheduledMatchesClick'");
    nScheduledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduledMatchesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.played, "method 'onPlayedMatchesClick'");
    playedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayedMatchesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.n_played, "method 'onPlayedMatchesClick'");
    nPlayedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayedMatchesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.organized, "method 'onOrganizedMatchesClick'");
    organizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrganizedMatchesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.n_organized, "method 'onOrganizedMatchesClick'");
    nOrganizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrganizedMatchesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.n_together, "method 'onTogetherMatchesClick'");
    nTogetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogetherMatchesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.together, "method 'onTogetherMatchesClick'");
    togetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTogetherMatchesClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the listeners are removed. A second call throws instead of
    // reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so the view no longer holds a listener
    // that references the fragment.
    scheduledView.setOnClickListener(null);
    scheduledView = null;
    nScheduledView.setOnClickListener(null);
    nScheduledView = null;
    playedView.setOnClickListener(null);
    playedView = null;
    nPlayedView.setOnClickListener(null);
    nPlayedView = null;
    organizedView.setOnClickListener(null);
    organizedView = null;
    nOrganizedView.setOnClickListener(null);
    nOrganizedView = null;
    nTogetherView.setOnClickListener(null);
    nTogetherView = null;
    togetherView.setOnClickListener(null);
    togetherView = null;
  }
}
