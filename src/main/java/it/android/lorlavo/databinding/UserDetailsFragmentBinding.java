/*
 * Holds direct references to the ID-carrying views of the user details layout, so screen code can
 * reach them without repeated lookups. A caller gets an instance from inflate, which builds the
 * layout and then calls bind, or from bind on a view tree it already has. bind looks up each
 * required child in a fixed order and stops at the first one that is absent, throwing an exception
 * that names it. Only when all twenty-one are found does it call the private constructor. The
 * socials entry is wrapped in its own RowSocialBinding rather than kept as a plain view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.android.lorlavo.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the view tree
 * it was built from.
 */
public final class UserDetailsFragmentBinding implements ViewBinding {
  /**
   * The outermost view of the layout; kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as a plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final View bottomLineDate;

  @NonNull
  public final AppCompatButton changeLocation;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateError;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionWrapper;

  @NonNull
  public final AppCompatButton imageFromFacebook;

  @NonNull
  public final AppCompatButton insertImage;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameWrapper;

  @NonNull
  public final CardView locationCard;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameWrapper;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the binding built from the socials view, not the view itself, so that row is reached
   * through RowSocialBinding.
   */
  @NonNull
  public final RowSocialBinding socials;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userLocation;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it runs.
   */
  private UserDetailsFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView area,
      @NonNull ImageView avatar, @NonNull View bottomLineDate,
      @NonNull AppCompatButton changeLocation, @NonNull AppCompatButton confirm,
      @NonNull TextView date, @NonNull TextView dateError, @NonNull TextView dateTitle,
      @NonNull TextInputEditText description, @NonNull TextInputLayout descriptionWrapper,
      @NonNull AppCompatButton imageFromFacebook, @NonNull AppCompatButton insertImage,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameWrapper,
      @NonNull CardView locationCard, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameWrapper, @NonNull ProgressBar progress,
      @NonNull RowSocialBinding socials, @NonNull TextView title, @NonNull TextView userLocation) {
    this.rootView = rootView;
    this.area = area;
    this.avatar = avatar;
    this.bottomLineDate = bottomLineDate;
    this.changeLocation = changeLocation;
    this.confirm = confirm;
    this.date = date;
    this.dateError = dateError;
    this.dateTitle = dateTitle;
    this.description = description;
    this.descriptionWrapper = descriptionWrapper;
    this.imageFromFacebook = imageFromFacebook;
    this.insertImage = insertImage;
    this.lastName = lastName;
    this.lastNameWrapper = lastNameWrapper;
    this.locationCard = locationCard;
    this.name = name;
    this.nameWrapper = nameWrapper;
    this.progress = progress;
    this.socials = socials;
    this.title = title;
    this.userLocation = userLocation;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater does not apply the
   * root's layout parameters from the XML until the caller adds the root to a container.
   */
  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root,
    // while attachToRoot stays false so the inflated root, not the parent, is returned and handed
    // to bind; attaching is done by hand below.
    View root = inflater.inflate(R.layout.user_details_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree inflated from this layout; the lookups search inside rootView, and
   * rootView itself must be a ScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static UserDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out of this labeled
    // block, id still holds the ID that was not found and the code after the block reports it.
    missingId: {
      id = R.id.area;
      // findChildViewById returns the type the assignment expects, so a view with this ID but a
      // different class fails here with ClassCastException, not with the missing-view error.
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomLineDate;
      View bottomLineDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDate == null) {
        break missingId;
      }

      id = R.id.change_location;
      AppCompatButton changeLocation = ViewBindings.findChildViewById(rootView, id);
      if (changeLocation == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateError;
      TextView dateError = ViewBindings.findChildViewById(rootView, id);
      if (dateError == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_wrapper;
      TextInputLayout descriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.image_from_facebook;
      AppCompatButton imageFromFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageFromFacebook == null) {
        break missingId;
      }

      id = R.id.insertImage;
      AppCompatButton insertImage = ViewBindings.findChildViewById(rootView, id);
      if (insertImage == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_wrapper;
      TextInputLayout lastNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lastNameWrapper == null) {
        break missingId;
      }

      id = R.id.location_card;
      CardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_wrapper;
      TextInputLayout nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.socials;
      // Looked up as a plain View because it is only handed to RowSocialBinding.bind, which builds
      // the nested binding from it.
      View socials = ViewBindings.findChildViewById(rootView, id);
      if (socials == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an exception from RowSocialBinding.bind propagates
      // before title and user_location are checked.
      RowSocialBinding binding_socials = RowSocialBinding.bind(socials);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_location;
      TextView userLocation = ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast to ScrollView comes after the
      // child checks, so a root of the wrong type that has every child fails with
      // ClassCastException rather than the missing-view error.
      return new UserDetailsFragmentBinding((ScrollView) rootView, area, avatar, bottomLineDate,
          changeLocation, confirm, date, dateError, dateTitle, description, descriptionWrapper,
          imageFromFacebook, insertImage, lastName, lastNameWrapper, locationCard, name, nameWrapper,
          progress, binding_socials, title, userLocation);
    }
    // The resource name has the form package:id/entry, for example "it.android.lorlavo:id/area", so
    // the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if date_title were absent, the lookups for area through dateError would succeed,
    // the block would break with id set to R.id.date_title, and the message would end with that
    // entry's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
