/*
 * Binds the fragment_location_search layout. Either inflate overload parses the layout, and bind
 * finds seven children by id: the back button, an included message block, a progress indicator, a
 * text input and a text input layout, a header text and the result list. The included message root
 * is wrapped in an IncludeMessageBinding before the remaining lookups continue. An instance is
 * built only after all seven lookups succeed; otherwise bind throws NullPointerException naming
 * the id it failed on. The fields are final references to views owned by the inflated hierarchy.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

public final class FragmentLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * A nested binding rather than a View; the message block's inner views are reached through its
   * fields.
   */
  @NonNull
  public final IncludeMessageBinding includeLocationMessage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputEditText locationSearchEditText;

  /**
   * Typed as TextInputLayout as its name stands; the view under this id must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputLayout locationSearchInputButton;

  @NonNull
  public final TextView searchLocationsHeader;

  @NonNull
  public final RecyclerView searchResultRecycler;

  private FragmentLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull IncludeMessageBinding includeLocationMessage,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextInputEditText locationSearchEditText,
      @NonNull TextInputLayout locationSearchInputButton, @NonNull TextView searchLocationsHeader,
      @NonNull RecyclerView searchResultRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.includeLocationMessage = includeLocationMessage;
    this.loadingIndicator = loadingIndicator;
    this.locationSearchEditText = locationSearchEditText;
    this.locationSearchInputButton = locationSearchInputButton;
    this.searchLocationsHeader = searchLocationsHeader;
    this.searchResultRecycler = searchResultRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachToRoot stays false so the
    // layout's own root is returned.
    View root = inflater.inflate(R.layout.fragment_location_search, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, and in both cases the lookups are made under the new root.
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.includeLocationMessage;
      View includeLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (includeLocationMessage == null) {
        break missingId;
      }
      // The found include root is bound right away, so the nested binding is ready before the rest
      // of the layout is checked.
      IncludeMessageBinding binding_includeLocationMessage = IncludeMessageBinding.bind(includeLocationMessage);

      id = R.id.loadingIndicator;
      // findChildViewById is generic, so its result is cast to CircularProgressIndicator on this
      // assignment; a view of another type under this id throws ClassCastException instead of
      // breaking out.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.locationSearchEditText;
      TextInputEditText locationSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchEditText == null) {
        break missingId;
      }

      id = R.id.locationSearchInputButton;
      TextInputLayout locationSearchInputButton = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchInputButton == null) {
        break missingId;
      }

      id = R.id.searchLocationsHeader;
      TextView searchLocationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationsHeader == null) {
        break missingId;
      }

      id = R.id.searchResultRecycler;
      RecyclerView searchResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecycler == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentLocationSearchBinding((ConstraintLayout) rootView, backButton,
          binding_includeLocationMessage, loadingIndicator, locationSearchEditText,
          locationSearchInputButton, searchLocationsHeader, searchResultRecycler);
    }
    // Example: if backButton is found but includeLocationMessage is not, id still holds
    // R.id.includeLocationMessage, that name goes into the message, and the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
