/*
 * Assigns the board detail fragment's view fields from its inflated layout and releases them
 * again. The constructor finds each required view by id and casts it where the field has a widget
 * type. unbind clears every field once and throws if called again. The fragment keeps this binding
 * as its Unbinder and calls unbind from onDestroyView.
 */
package it.android.lorlavo.components.boards;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.android.lorlavo.R;

public class BoardDetailFragment_ViewBinding implements Unbinder {
  private BoardDetailFragment target;

  @UiThread
  public BoardDetailFragment_ViewBinding(BoardDetailFragment target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", AppCompatImageButton.class);
    // The progress view and the banner are plain Views with no cast, since the fragment only
    // changes their visibility and background.
    target.progressSending = Utils.findRequiredView(source, R.id.pb_sending, "field 'progressSending'");
    target.action1 = Utils.findRequiredViewAsType(source, R.id.action1, "field 'action1'", AppCompatButton.class);
    target.action2 = Utils.findRequiredViewAsType(source, R.id.action2, "field 'action2'", AppCompatButton.class);
    target.noticeDescription = Utils.findRequiredViewAsType(source, R.id.notice_description, "field 'noticeDescription'", TextView.class);
    target.banner = Utils.findRequiredView(source, R.id.banner, "field 'banner'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind fails loudly instead of repeating the work.
    BoardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later access from the fragment throws, so code running after
    // onDestroyView must check them first.
    target.message = null;
    target.send = null;
    target.progressSending = null;
    target.action1 = null;
    target.action2 = null;
    target.noticeDescription = null;
    target.banner = null;
  }
}
