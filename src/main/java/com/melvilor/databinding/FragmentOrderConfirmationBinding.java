/*
 * Binds the fragment_order_confirmation layout, which mixes ordinary views with ComposeView hosts.
 * Either inflate overload parses the layout and passes its root to bind. bind checks eleven ids in
 * order and turns three include roots (the loader, the order summary and the receipt section) into
 * their own binding objects as it reaches them. The private constructor runs only after every
 * lookup succeeds. Otherwise the id being searched when a lookup fails is turned into its resource
 * name and thrown in a NullPointerException.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class FragmentOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Only the host view is bound; its Compose content has to be set separately through setContent,
   * since this class sets none.
   */
  @NonNull
  public final ComposeView bottomSheetComposeView;

  @NonNull
  public final ComposeView confirmOrderHeader;

  /**
   * Named like the progress widgets in other bindings, but here it is an
   * IncludeTransparentBlockingLoaderBinding, so callers go through its fields or its getRoot
   * rather than a widget.
   */
  @NonNull
  public final IncludeTransparentBlockingLoaderBinding loadingIndicator;

  /**
   * Nested binding for the included order summary; its inner views are reached through its fields.
   */
  @NonNull
  public final IncludeConfirmOrderSummaryBinding orderSummary;

  @NonNull
  public final ComposeView receiptActionButtons;

  @NonNull
  public final ComposeView receiptActionButtonsCancelOrder;

  /**
   * A different binding type from the receiptSection field of the gift confirmation binding, even
   * though the id name is the same.
   */
  @NonNull
  public final IncludePaymentReceiptConfirmationBinding receiptSection;

  @NonNull
  public final View separatorLineBottom;

  @NonNull
  public final View separatorLineOrderSummary;

  @NonNull
  public final View separatorLineReceiptSection;

  /**
   * Private, so an instance can only come from bind, after every argument was found; the body only
   * stores them.
   */
  private FragmentOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ComposeView bottomSheetComposeView,
      @NonNull ComposeView confirmOrderHeader,
      @NonNull IncludeTransparentBlockingLoaderBinding loadingIndicator,
      @NonNull IncludeConfirmOrderSummaryBinding orderSummary,
      @NonNull ComposeView receiptActionButtons,
      @NonNull ComposeView receiptActionButtonsCancelOrder,
      @NonNull IncludePaymentReceiptConfirmationBinding receiptSection,
      @NonNull View separatorLineBottom, @NonNull View separatorLineOrderSummary,
      @NonNull View separatorLineReceiptSection) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetComposeView = bottomSheetComposeView;
    this.confirmOrderHeader = confirmOrderHeader;
    this.loadingIndicator = loadingIndicator;
    this.orderSummary = orderSummary;
    this.receiptActionButtons = receiptActionButtons;
    this.receiptActionButtonsCancelOrder = receiptActionButtonsCancelOrder;
    this.receiptSection = receiptSection;
    this.separatorLineBottom = separatorLineBottom;
    this.separatorLineOrderSummary = separatorLineOrderSummary;
    this.separatorLineReceiptSection = separatorLineReceiptSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToRoot stays false so the
    // layout's own ConstraintLayout root is returned.
    View root = inflater.inflate(R.layout.fragment_order_confirmation, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, and in both cases it looks up the views under the new root.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetComposeView;
      ComposeView bottomSheetComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComposeView == null) {
        break missingId;
      }

      id = R.id.confirmOrderHeader;
      ComposeView confirmOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderHeader == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The loader include is bound immediately, so its binding exists before orderSummary is
      // searched.
      IncludeTransparentBlockingLoaderBinding binding_loadingIndicator = IncludeTransparentBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.orderSummary;
      View orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }
      IncludeConfirmOrderSummaryBinding binding_orderSummary = IncludeConfirmOrderSummaryBinding.bind(orderSummary);

      id = R.id.receiptActionButtons;
      ComposeView receiptActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (receiptActionButtons == null) {
        break missingId;
      }

      id = R.id.receiptActionButtonsCancelOrder;
      ComposeView receiptActionButtonsCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (receiptActionButtonsCancelOrder == null) {
        break missingId;
      }

      id = R.id.receiptSection;
      View receiptSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptSection == null) {
        break missingId;
      }
      // The receipt include is wrapped here, before the three separator lines are checked.
      IncludePaymentReceiptConfirmationBinding binding_receiptSection = IncludePaymentReceiptConfirmationBinding.bind(receiptSection);

      id = R.id.separatorLineBottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      id = R.id.separatorLineOrderSummary;
      View separatorLineOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineOrderSummary == null) {
        break missingId;
      }

      id = R.id.separatorLineReceiptSection;
      View separatorLineReceiptSection = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineReceiptSection == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout; any other type throws
      // ClassCastException at this cast.
      return new FragmentOrderConfirmationBinding((ConstraintLayout) rootView, backButton,
          bottomSheetComposeView, confirmOrderHeader, binding_loadingIndicator, binding_orderSummary,
          receiptActionButtons, receiptActionButtonsCancelOrder, binding_receiptSection,
          separatorLineBottom, separatorLineOrderSummary, separatorLineReceiptSection);
    }
    // Example: if everything up to receiptSection is found but separatorLineBottom is missing, id
    // holds R.id.separatorLineBottom, and the message names it while the two later separators go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
