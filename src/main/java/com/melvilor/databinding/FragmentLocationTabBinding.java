/*
 * Binds the fragment_location_tab layout, which has three required children: an included message
 * block, a ScrollView and a RecyclerView. Either inflate overload parses the layout and hands its
 * root to bind. bind resolves the include into an IncludeMessageBinding and checks the other two
 * ids. It then either builds the instance or throws NullPointerException naming the first missing
 * id.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class FragmentLocationTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; the message's inner views are read through its fields.
   */
  @NonNull
  public final IncludeMessageBinding includeMessage;

  @NonNull
  public final ScrollView includeMessageScrollContainer;

  @NonNull
  public final RecyclerView locationListRecycler;

  private FragmentLocationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMessageBinding includeMessage,
      @NonNull ScrollView includeMessageScrollContainer,
      @NonNull RecyclerView locationListRecycler) {
    this.rootView = rootView;
    this.includeMessage = includeMessage;
    this.includeMessageScrollContainer = includeMessageScrollContainer;
    this.locationListRecycler = locationListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment, if requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_location_tab, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.includeMessage;
      View includeMessage = ViewBindings.findChildViewById(rootView, id);
      if (includeMessage == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before the scroll container and list
      // are checked.
      IncludeMessageBinding binding_includeMessage = IncludeMessageBinding.bind(includeMessage);

      id = R.id.includeMessageScrollContainer;
      ScrollView includeMessageScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeMessageScrollContainer == null) {
        break missingId;
      }

      id = R.id.locationListRecycler;
      RecyclerView locationListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (locationListRecycler == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; another type throws ClassCastException.
      return new FragmentLocationTabBinding((ConstraintLayout) rootView, binding_includeMessage,
          includeMessageScrollContainer, locationListRecycler);
    }
    // Example: if includeMessage exists but includeMessageScrollContainer does not, the message
    // names includeMessageScrollContainer and locationListRecycler is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
