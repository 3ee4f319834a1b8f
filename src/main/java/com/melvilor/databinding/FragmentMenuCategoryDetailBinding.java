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
import com.melvilor.R;

/**
 * A view binding object for the layout file {@code fragment_menu_category_detail.xml}.
 * <p>
 * This class provides direct access to views in the layout without the need for findViewById() calls.
 * <p>
 * The layout file contains elements such as a back button, category title, loading indicator,
 * and a RecyclerView for displaying menu items in a specific category.
 */
public final class FragmentMenuCategoryDetailBinding implements ViewBinding {
  // The root view of the fragment layout, which is a ConstraintLayout.
  @NonNull
  private final ConstraintLayout rootView;

  // The back button in the top bar.
  @NonNull
  public final ImageButton backButton;

  // The TextView that displays the name of the category.
  @NonNull
  public final TextView categoryName;

  // Included layout for displaying error messages.
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  // Loading indicator.
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  // Included location menu banner.
  @NonNull
  public final IncludeLocationMenuBannerBinding locationBarMenu;

  // RecyclerView used to display the menu items of the category.
  @NonNull
  public final RecyclerView menuItemsRecycler;

  // The layout container for the top bar.
  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private constructor for initializing the binding.
   * Used internally by the {@code bind(...)} method.
   */
  private FragmentMenuCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView categoryName,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull IncludeLocationMenuBannerBinding locationBarMenu,
      @NonNull RecyclerView menuItemsRecycler, @NonNull ConstraintLayout topBar) {
    // Every field is final and set once here. bind() is the only caller and passes only views it
    // has checked, so none of these fields ever holds null.
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryName = categoryName;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.locationBarMenu = locationBarMenu;
    this.menuItemsRecycler = menuItemsRecycler;
    this.topBar = topBar;
  }

  // Overrides the getRoot() method from ViewBinding.
  // Returns the root view of this binding instance, which is the root ConstraintLayout.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Static method to inflate the layout into a new view binding instance without a parent.
  @NonNull
  public static FragmentMenuCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  // Inflates the layout from the provided LayoutInflater.
  // Optionally adds the root view to the given parent ViewGroup.
  @NonNull
  public static FragmentMenuCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the inflater returns the layout root rather than the parent, which is the
    // view bind() expects.
    View root = inflater.inflate(R.layout.fragment_menu_category_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  // Binds the given view to create a FragmentMenuCategoryDetailBinding instance.
  // Looks up child views by ID and associates them with their respective binding objects.
  @NonNull
  public static FragmentMenuCategoryDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the single throw below. Only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // The included layout is found as a plain View and handed to its own binding. That binding
      // throws if any of its own children are missing.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.locationBarMenu;
      View locationBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (locationBarMenu == null) {
        break missingId;
      }
      IncludeLocationMenuBannerBinding binding_locationBarMenu = IncludeLocationMenuBannerBinding.bind(locationBarMenu);

      id = R.id.menuItemsRecycler;
      RecyclerView menuItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentMenuCategoryDetailBinding((ConstraintLayout) rootView, backButton,
          categoryName, binding_includedErrorMessage, loadingIndicator, binding_locationBarMenu,
          menuItemsRecycler, topBar);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // "com.melvilor:id/topBar", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
