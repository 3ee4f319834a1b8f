package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A ViewBinding class for the "fragment_order.xml" layout file.
 * <p>
 * This class provides direct access to the views in the layout without needing
 * to call {@code findViewById()}.
 * <p>
 * The layout contains the following UI components:
 * - A section for error messages (`includedErrorMessage`).
 * - A loading indicator (`loadingIndicator`).
 * - The included location menu banner (`locationBarMenu`).
 * - A RecyclerView displaying menu categories (`menuCatRecycler`).
 * - A TextView (`orderText`).
 * - The top bar layout (`topBar`).
 */
public final class FragmentOrderBinding implements ViewBinding {

  /**
   * The root view of this binding. This is the top-level layout of the XML file.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included error message layout.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  /**
   * The loading indicator.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Binding for the included location menu banner.
   */
  @NonNull
  public final IncludeLocationMenuBannerBinding locationBarMenu;

  /**
   * The RecyclerView that displays the list of menu categories.
   */
  @NonNull
  public final RecyclerView menuCatRecycler;

  /**
   * The order TextView.
   */
  @NonNull
  public final TextView orderText;

  /**
   * The top bar layout.
   */
  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private constructor to initialize the ViewBinding.
   *
   * @param rootView The root view of the layout.
   * @param includedErrorMessage The error message binding.
   * @param loadingIndicator The loading indicator.
   * @param locationBarMenu The location banner binding.
   * @param menuCatRecycler The RecyclerView for menu categories.
   * @param orderText The order text view.
   * @param topBar The top bar layout.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull IncludeLocationMenuBannerBinding locationBarMenu,
      @NonNull RecyclerView menuCatRecycler, @NonNull TextView orderText,
      @NonNull ConstraintLayout topBar) {
    // Set once by bind(), which passes only views it found, so these final fields never hold null.
    this.rootView = rootView;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.locationBarMenu = locationBarMenu;
    this.menuCatRecycler = menuCatRecycler;
    this.orderText = orderText;
    this.topBar = topBar;
  }

  /**
   * Returns the root view of this binding.
   *
   * @return The root layout view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and creates an instance of this ViewBinding class.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of {@link FragmentOrderBinding}.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. The caller adds the
    // root to a view itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and creates an instance of this ViewBinding class.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view group into which the new view should be added. Can be null.
   * @param attachToParent Whether the inflated view should be attached to the parent view.
   * @return A new instance of {@link FragmentOrderBinding}.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated layout root; with true it would
    // return the parent instead. Attaching to the parent happens below.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to create an instance of this ViewBinding class.
   *
   * @param rootView The root view of the inflated XML layout.
   * @return A new instance of {@link FragmentOrderBinding} linked to the provided view.
   * @throws NullPointerException If any required views in the layout are missing.
   */
  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Updated before every lookup. Lookups run in the order below, so when several views are
    // missing only the first one is reported.
    int id;
    missingId: {
      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // Binding the included message layout here means a missing child inside it throws from
      // IncludeMessageBinding, before the remaining views of this layout are checked.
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
      // The banner's own bind() runs here and throws if any banner child is missing.
      IncludeLocationMenuBannerBinding binding_locationBarMenu = IncludeLocationMenuBannerBinding.bind(locationBarMenu);

      id = R.id.menuCatRecycler;
      RecyclerView menuCatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuCatRecycler == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all six children were found. A root that is not a ConstraintLayout fails
      // on this cast with a ClassCastException.
      return new FragmentOrderBinding((ConstraintLayout) rootView, binding_includedErrorMessage,
          loadingIndicator, binding_locationBarMenu, menuCatRecycler, orderText, topBar);
    }
    // Runs only after a break. id still holds the missing view's ID, which becomes a name such as
    // "com.melvilor:id/orderText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
