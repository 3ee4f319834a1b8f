/*
 * Wraps the payment screen's layout in an object that holds a typed, final reference to each of
 * its required views. Callers either call inflate, which builds the tree from
 * R.layout.fragment_payment and passes its root to bind, or call bind directly on a tree inflated
 * elsewhere. bind resolves twenty children in a fixed order and wraps each included sub-layout in
 * its own binding class. It calls the private constructor only once every lookup has succeeded.
 * The first id it cannot find aborts the bind with a NullPointerException naming that id, so no
 * partly filled instance is ever returned.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

/**
 * Implements ViewBinding so that code working with any binding can still reach the root view
 * through getRoot.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed as Include…Binding stand for an included sub-layout, and that sub-layout's own
   * views are reached through the fields of this nested binding.
   */
  @NonNull
  public final IncludeAddPaymentMethodBinding addPaymentOption;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final TextView manageAutoReload;

  @NonNull
  public final IncludeFundsCreditBinding orderFundsCredits;

  @NonNull
  public final IncludePaymentReceiptBinding orderReceipt;

  @NonNull
  public final IncludeRewardsBinding orderRewards;

  @NonNull
  public final IncludeOrderSummaryBinding orderSummary;

  @NonNull
  public final IncludeOrderUpsellBinding orderUpsell;

  @NonNull
  public final NestedScrollView paymentContentContainer;

  @NonNull
  public final IncludePaymentCreditCardBinding paymentCreditCard;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final TextView paymentText;

  /**
   * A Compose host rather than a classic widget: the layout only places it, and the button's
   * content has to be set on it at runtime.
   */
  @NonNull
  public final ComposeView placeOrderButton;

  @NonNull
  public final ConstraintLayout placeOrderButtonContainer;

  /**
   * The separators are looked up as plain View, so any view class carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorLinePlaceOrderButton;

  @NonNull
  public final View separatorLineTop;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so bind is the only way in, and every reference it receives has already been checked
   * for null.
   */
  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAddPaymentMethodBinding addPaymentOption, @NonNull ImageButton backButton,
      @NonNull IncludeMessageBinding includedErrorMessage, @NonNull TextView manageAutoReload,
      @NonNull IncludeFundsCreditBinding orderFundsCredits,
      @NonNull IncludePaymentReceiptBinding orderReceipt, @NonNull IncludeRewardsBinding orderRewards,
      @NonNull IncludeOrderSummaryBinding orderSummary, @NonNull IncludeOrderUpsellBinding orderUpsell,
      @NonNull NestedScrollView paymentContentContainer,
      @NonNull IncludePaymentCreditCardBinding paymentCreditCard, @NonNull TextView paymentLabel,
      @NonNull TextView paymentText, @NonNull ComposeView placeOrderButton,
      @NonNull ConstraintLayout placeOrderButtonContainer, @NonNull View separatorLine,
      @NonNull View separatorLinePlaceOrderButton, @NonNull View separatorLineTop,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.addPaymentOption = addPaymentOption;
    this.backButton = backButton;
    this.includedErrorMessage = includedErrorMessage;
    this.manageAutoReload = manageAutoReload;
    this.orderFundsCredits = orderFundsCredits;
    this.orderReceipt = orderReceipt;
    this.orderRewards = orderRewards;
    this.orderSummary = orderSummary;
    this.orderUpsell = orderUpsell;
    this.paymentContentContainer = paymentContentContainer;
    this.paymentCreditCard = paymentCreditCard;
    this.paymentLabel = paymentLabel;
    this.paymentText = paymentText;
    this.placeOrderButton = placeOrderButton;
    this.placeOrderButtonContainer = placeOrderButtonContainer;
    this.separatorLine = separatorLine;
    this.separatorLinePlaceOrderButton = separatorLinePlaceOrderButton;
    this.separatorLineTop = separatorLineTop;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes get no parent to resolve against; use
   * the three-argument form when the result goes into a known container.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching, because attaching here would make inflate return
    // parent instead of the layout root, and bind would then search and cast the wrong view;
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and whose descendants carry all twenty ids.
   * Lookups run from addPaymentOption down to topBar, so when several views are missing, only the
   * earliest in that order is reported.
   */
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addPaymentOption;
      View addPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentOption == null) {
        break missingId;
      }
      // The nested bind runs straight away, so a view missing inside the included layout throws
      // from there before any later id in this method is checked.
      IncludeAddPaymentMethodBinding binding_addPaymentOption = IncludeAddPaymentMethodBinding.bind(addPaymentOption);

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.manageAutoReload;
      TextView manageAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (manageAutoReload == null) {
        break missingId;
      }

      id = R.id.orderFundsCredits;
      View orderFundsCredits = ViewBindings.findChildViewById(rootView, id);
      if (orderFundsCredits == null) {
        break missingId;
      }
      IncludeFundsCreditBinding binding_orderFundsCredits = IncludeFundsCreditBinding.bind(orderFundsCredits);

      id = R.id.orderReceipt;
      View orderReceipt = ViewBindings.findChildViewById(rootView, id);
      if (orderReceipt == null) {
        break missingId;
      }
      IncludePaymentReceiptBinding binding_orderReceipt = IncludePaymentReceiptBinding.bind(orderReceipt);

      id = R.id.orderRewards;
      View orderRewards = ViewBindings.findChildViewById(rootView, id);
      if (orderRewards == null) {
        break missingId;
      }
      IncludeRewardsBinding binding_orderRewards = IncludeRewardsBinding.bind(orderRewards);

      id = R.id.orderSummary;
      View orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }
      IncludeOrderSummaryBinding binding_orderSummary = IncludeOrderSummaryBinding.bind(orderSummary);

      id = R.id.orderUpsell;
      View orderUpsell = ViewBindings.findChildViewById(rootView, id);
      if (orderUpsell == null) {
        break missingId;
      }
      IncludeOrderUpsellBinding binding_orderUpsell = IncludeOrderUpsellBinding.bind(orderUpsell);

      id = R.id.paymentContentContainer;
      NestedScrollView paymentContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContentContainer == null) {
        break missingId;
      }

      id = R.id.paymentCreditCard;
      View paymentCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreditCard == null) {
        break missingId;
      }
      IncludePaymentCreditCardBinding binding_paymentCreditCard = IncludePaymentCreditCardBinding.bind(paymentCreditCard);

      id = R.id.paymentLabel;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      ComposeView placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.placeOrderButtonContainer;
      ConstraintLayout placeOrderButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButtonContainer == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.separatorLinePlaceOrderButton;
      View separatorLinePlaceOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (separatorLinePlaceOrderButton == null) {
        break missingId;
      }

      id = R.id.separatorLineTop;
      View separatorLineTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTop == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root of the
      // wrong type could raise ClassCastException.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, binding_addPaymentOption,
          backButton, binding_includedErrorMessage, manageAutoReload, binding_orderFundsCredits,
          binding_orderReceipt, binding_orderRewards, binding_orderSummary, binding_orderUpsell,
          paymentContentContainer, binding_paymentCreditCard, paymentLabel, paymentText,
          placeOrderButton, placeOrderButtonContainer, separatorLine, separatorLinePlaceOrderButton,
          separatorLineTop, topBar);
    }
    // Only reached through a break, with id still holding the lookup that failed. For example, if
    // orderReceipt is absent, the five lookups before it succeed, id is R.id.orderReceipt at the
    // break, and the message ends with that id's full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
