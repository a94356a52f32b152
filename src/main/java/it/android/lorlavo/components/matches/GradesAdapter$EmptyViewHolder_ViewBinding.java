/*
 * Fills and clears the title, description and button fields of a GradesAdapter placeholder-row
 * holder. The constructor looks up each view under source and fails with the quoted field name if
 * an id is missing or the view has the wrong type. unbind nulls its target first, so a second call
 * throws, and then drops the three view references.
 */
package it.android.lorlavo.components.matches;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.R;

public class GradesAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private GradesAdapter.EmptyViewHolder target;

  public GradesAdapter$EmptyViewHolder_ViewBinding(GradesAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, com.stripe.android.payments.R.id.description, "field 'description'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, com.facebook.R.id.button, "field 'button'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    GradesAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.button = null;
  }
}
