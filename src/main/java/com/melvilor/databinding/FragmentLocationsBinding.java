/*
 * Binds the fragment_locations layout, whose root is a FrameLayout rather than a ConstraintLayout,
 * so getRoot and the cast in bind use that type. Either inflate overload parses the layout and
 * hands its root to bind. bind checks eleven ids in a fixed order and turns the two include roots
 * into IncludeLocationDetailsBottomSheetBinding and IncludeLocationsBottomSheetBinding as it
 * reaches them. Only when every lookup succeeds does it call the private constructor; the first
 * missing id ends the search and is reported in a NullPointerException. The views stay owned by
 * the inflated hierarchy, and this object keeps only final references to them.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

public final class FragmentLocationsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout detailsBottomSheetContainer;

  /**
   * Nested binding for the included details sheet; its views are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final IncludeLocationDetailsBottomSheetBinding includeLocationDetailsBottomSheet;

  /**
   * Nested binding for the included list sheet, built in bind right after its root is found.
   */
  @NonNull
  public final IncludeLocationsBottomSheetBinding includeLocationsBottomSheet;

  @NonNull
  public final FrameLayout listBottomSheetContainer;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Only the container view is bound here; any fragment placed in it is managed by a
   * FragmentManager, not by this class.
   */
  @NonNull
  public final FragmentContainerView locationsMap;

  @NonNull
  public final ImageView requestCurrentLocationPermissionButton;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button selectLocationButton;

  @NonNull
  public final FrameLayout selectLocationContainer;

  /**
   * Private, so bind is the only caller, and bind passes it only views it has already found.
   */
  private FragmentLocationsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull FrameLayout detailsBottomSheetContainer,
      @NonNull IncludeLocationDetailsBottomSheetBinding includeLocationDetailsBottomSheet,
      @NonNull IncludeLocationsBottomSheetBinding includeLocationsBottomSheet,
      @NonNull FrameLayout listBottomSheetContainer,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull FragmentContainerView locationsMap,
      @NonNull ImageView requestCurrentLocationPermissionButton, @NonNull Button searchButton,
      @NonNull Button selectLocationButton, @NonNull FrameLayout selectLocationContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detailsBottomSheetContainer = detailsBottomSheetContainer;
    this.includeLocationDetailsBottomSheet = includeLocationDetailsBottomSheet;
    this.includeLocationsBottomSheet = includeLocationsBottomSheet;
    this.listBottomSheetContainer = listBottomSheetContainer;
    this.loadingIndicator = loadingIndicator;
    this.locationsMap = locationsMap;
    this.requestCurrentLocationPermissionButton = requestCurrentLocationPermissionButton;
    this.searchButton = searchButton;
    this.selectLocationButton = selectLocationButton;
    this.selectLocationContainer = selectLocationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachToRoot is false, so the
    // returned view is the layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_locations, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the result is the same whether or not the root was added.
    return bind(root);
  }

  @NonNull
  public static FragmentLocationsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // R.id values are shared by every layout that uses the same name, but the search is limited
      // to rootView's descendants, so only this layout's backButton is found.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detailsBottomSheetContainer;
      FrameLayout detailsBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.includeLocationDetailsBottomSheet;
      View includeLocationDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includeLocationDetailsBottomSheet == null) {
        break missingId;
      }
      // The details sheet include is bound as soon as it is found, before the list sheet is looked
      // up.
      IncludeLocationDetailsBottomSheetBinding binding_includeLocationDetailsBottomSheet = IncludeLocationDetailsBottomSheetBinding.bind(includeLocationDetailsBottomSheet);

      id = R.id.includeLocationsBottomSheet;
      View includeLocationsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includeLocationsBottomSheet == null) {
        break missingId;
      }
      IncludeLocationsBottomSheetBinding binding_includeLocationsBottomSheet = IncludeLocationsBottomSheetBinding.bind(includeLocationsBottomSheet);

      id = R.id.listBottomSheetContainer;
      FrameLayout listBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (listBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.locationsMap;
      // The generic lookup result is cast to FragmentContainerView on assignment; a different view
      // type under this id throws ClassCastException rather than breaking out.
      FragmentContainerView locationsMap = ViewBindings.findChildViewById(rootView, id);
      if (locationsMap == null) {
        break missingId;
      }

      id = R.id.requestCurrentLocationPermissionButton;
      ImageView requestCurrentLocationPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCurrentLocationPermissionButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.selectLocationButton;
      Button selectLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButton == null) {
        break missingId;
      }

      id = R.id.selectLocationContainer;
      FrameLayout selectLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationContainer == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout; another type fails this cast with
      // ClassCastException.
      return new FragmentLocationsBinding((FrameLayout) rootView, backButton,
          detailsBottomSheetContainer, binding_includeLocationDetailsBottomSheet,
          binding_includeLocationsBottomSheet, listBottomSheetContainer, loadingIndicator,
          locationsMap, requestCurrentLocationPermissionButton, searchButton, selectLocationButton,
          selectLocationContainer);
    }
    // Example: if both bottom-sheet includes are found but listBottomSheetContainer is not, the
    // exception names listBottomSheetContainer and none of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
