/*
 * Binds the chat detail screen: two buttons, a banner container with a notice text, a frame, a
 * message field, a sending progress bar, a send button and a separator, all below a
 * ConstraintLayout root. inflate creates the tree and defers to bind, which must find all nine
 * children before it builds an instance. Callers hold the binding and reach every view through its
 * public final fields instead of calling findViewById. If a view is missing, bind throws instead
 * of returning a partly filled binding.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.android.lorlavo.R;

public final class ChatDetailFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the other fields are descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton action1;

  @NonNull
  public final AppCompatButton action2;

  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final ContentFrameLayout fl;

  @NonNull
  public final EditText message;

  @NonNull
  public final TextView noticeDescription;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final AppCompatImageButton send;

  /**
   * Typed only as View, so callers get no subclass methods on it, and bind accepts any view class
   * that has this id.
   */
  @NonNull
  public final View separator;

  private ChatDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton action1, @NonNull AppCompatButton action2,
      @NonNull ConstraintLayout banner, @NonNull ContentFrameLayout fl, @NonNull EditText message,
      @NonNull TextView noticeDescription, @NonNull ProgressBar pbSending,
      @NonNull AppCompatImageButton send, @NonNull View separator) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.banner = banner;
    this.fl = fl;
    this.message = message;
    this.noticeDescription = noticeDescription;
    this.pbSending = pbSending;
    this.send = send;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.chat_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup runs only if every earlier one succeeded, so a layout missing both message and
    // send reports message.
    missingId: {
      id = R.id.action1;
      AppCompatButton action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      AppCompatButton action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.banner;
      // The lookup searches below rootView, not rootView itself, so the banner id must be on a
      // descendant, not on the root.
      ConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl;
      ContentFrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notice_description;
      TextView noticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (noticeDescription == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a wrong root type
      // raises ClassCastException.
      return new ChatDetailFragmentBinding((ConstraintLayout) rootView, action1, action2, banner, fl,
          message, noticeDescription, pbSending, send, separator);
    }
    // The id left by the break is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
