/*
 * Binds the picture cropping screen: a CropImageView, a tools container and cancel and confirm
 * buttons under a ConstraintLayout root. inflate builds the tree and calls bind, which checks the
 * four children in order and constructs the binding only if all exist. The first missing id stops
 * the search and is reported in a NullPointerException.
 */
package it.android.lorlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.theartofdev.edmodo.cropper.CropImageView;

import it.android.lorlavo.R;

public final class CropPictureFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton confirm;

  /**
   * Cropping view from the image cropper library; its type must match the layout, or the typed
   * lookup assignment fails at runtime.
   */
  @NonNull
  public final CropImageView crop;

  /**
   * Container, also a ConstraintLayout, held separately from the root.
   */
  @NonNull
  public final ConstraintLayout tools;

  private CropPictureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatButton confirm,
      @NonNull CropImageView crop, @NonNull ConstraintLayout tools) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.crop = crop;
    this.tools = tools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropPictureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropPictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attaching happens only when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.crop_picture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropPictureFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is cancel, confirm, crop, tools; a layout missing both confirm and tools reports
    // confirm.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.crop;
      CropImageView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.tools;
      ConstraintLayout tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new CropPictureFragmentBinding((ConstraintLayout) rootView, cancel, confirm, crop,
          tools);
    }
    // The id of the failed lookup becomes its full resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
