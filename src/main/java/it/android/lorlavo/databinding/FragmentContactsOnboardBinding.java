/*
 * Holds direct references to the views of a contacts screen with a search field, a search button,
 * a list, a progress bar, a title, a separator and a floating button, so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * each required child by id in a fixed order and builds the holder only if all seven are found;
 * otherwise it throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.android.lorlavo.R;

public final class FragmentContactsOnboardBinding implements ViewBinding {
  /**
   * Root of the tree; typed ConstraintLayout because bind casts the passed view to it, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final EditText search;

  @NonNull
  public final AppCompatButton searchContacts;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private FragmentContactsOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvContacts, @NonNull EditText search,
      @NonNull AppCompatButton searchContacts, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.fab = fab;
    this.progress = progress;
    this.rvContacts = rvContacts;
    this.search = search;
    this.searchContacts = searchContacts;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflation never attaches; a given parent still supplies layout params
    // for the root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_contacts_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsOnboardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id naming
    // exactly the view that was missing and control falls to the throw; reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The progress and title ids are read from library R classes instead of the app's;
      // findChildViewById matches any descendant carrying that id value.
      id = com.stripe.android.payments.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_contacts;
      AppCompatButton searchContacts = ViewBindings.findChildViewById(rootView, id);
      if (searchContacts == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = com.hbb20.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentContactsOnboardBinding((ConstraintLayout) rootView, fab, progress,
          rvContacts, search, searchContacts, separator, title);
    }
    // getResourceName gives the package:type/entry form, e.g. it.android.lorlavo:id/rv_contacts
    // when the list is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
