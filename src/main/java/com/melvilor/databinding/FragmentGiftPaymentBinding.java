/*
 * Holds typed references to the views of the gift payment screen so callers can reach them without
 * their own lookups. inflate builds the view tree from R.layout.fragment_gift_payment and hands
 * its root to bind. bind looks up each required id under that root, wraps the five included
 * sections in their own binding objects, and passes everything to the private constructor. All
 * fields are final and set once, so one instance always reflects one inflated tree. If any
 * required id is absent, bind throws instead of returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each public field
 * maps to one view id in the layout. The five Include* fields expose their sections through nested
 * bindings rather than as raw views.
 */
public final class FragmentGiftPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included add-payment-method section, built by bind from the view found
   * under R.id.addPaymentOption.
   */
  @NonNull
  public final IncludeAddPaymentMethodBinding addPaymentOption;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView giftCardAmount;

  @NonNull
  public final TextView giftCardLabel;

  @NonNull
  public final TextView giftCardPaymentHeader;

  @NonNull
  public final TextView giftCardRecipient;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final IncludeBlockingLoaderBinding loadingIndicator;

  @NonNull
  public final TextView manageAutoReload;

  @NonNull
  public final ConstraintLayout orderReceiptAndPaymentContainer;

  @NonNull
  public final ConstraintLayout orderSummaryContainer;

  @NonNull
  public final TextView orderSummaryLabel;

  @NonNull
  public final View orderSummarySeparatorLine;

  @NonNull
  public final IncludePaymentCreditCardBinding paymentCreditCard;

  @NonNull
  public final ConstraintLayout paymentInfoContainer;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final IncludeGiftcardPaymentReceiptBinding receiptSection;

  /**
   * A ComposeView, so what it shows is supplied through ComposeView.setContent, not by the layout
   * XML.
   */
  @NonNull
  public final ComposeView sendGiftButton;

  @NonNull
  public final View separatorLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. It only stores the references.
   */
  private FragmentGiftPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAddPaymentMethodBinding addPaymentOption, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView giftCardAmount,
      @NonNull TextView giftCardLabel, @NonNull TextView giftCardPaymentHeader,
      @NonNull TextView giftCardRecipient, @NonNull View headerSeparator,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull IncludeBlockingLoaderBinding loadingIndicator, @NonNull TextView manageAutoReload,
      @NonNull ConstraintLayout orderReceiptAndPaymentContainer,
      @NonNull ConstraintLayout orderSummaryContainer, @NonNull TextView orderSummaryLabel,
      @NonNull View orderSummarySeparatorLine,
      @NonNull IncludePaymentCreditCardBinding paymentCreditCard,
      @NonNull ConstraintLayout paymentInfoContainer, @NonNull TextView paymentLabel,
      @NonNull IncludeGiftcardPaymentReceiptBinding receiptSection,
      @NonNull ComposeView sendGiftButton, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.addPaymentOption = addPaymentOption;
    this.backButton = backButton;
    this.contentContainer = contentContainer;
    this.giftCardAmount = giftCardAmount;
    this.giftCardLabel = giftCardLabel;
    this.giftCardPaymentHeader = giftCardPaymentHeader;
    this.giftCardRecipient = giftCardRecipient;
    this.headerSeparator = headerSeparator;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.manageAutoReload = manageAutoReload;
    this.orderReceiptAndPaymentContainer = orderReceiptAndPaymentContainer;
    this.orderSummaryContainer = orderSummaryContainer;
    this.orderSummaryLabel = orderSummaryLabel;
    this.orderSummarySeparatorLine = orderSummarySeparatorLine;
    this.paymentCreditCard = paymentCreditCard;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentLabel = paymentLabel;
    this.receiptSection = receiptSection;
    this.sendGiftButton = sendGiftButton;
    this.separatorLine = separatorLine;
  }

  /**
   * Returns the root handed to bind. After inflate, that is the top view of fragment_gift_payment,
   * not the parent passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything and the caller must add it to
   * a container.
   */
  @NonNull
  public static FragmentGiftPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the layout root itself, so bind receives the right view. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_gift_payment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything, so it can also wrap a tree inflated elsewhere, as long as the root
   * is a ConstraintLayout holding all twenty-one ids below.
   */
  @NonNull
  public static FragmentGiftPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step assigns id before its lookup, so a break carries out the id that failed, and the
    // order of the steps decides which id is reported. For example, if giftCardAmount and
    // paymentLabel are both absent, the block is left at giftCardAmount, and paymentLabel is never
    // looked up.
    missingId: {
      id = R.id.addPaymentOption;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when the id is absent. The assigned variable's type fixes the
      // view type.
      View addPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentOption == null) {
        break missingId;
      }
      // The included section's root is wrapped in its binding as soon as it is found, so this
      // nested bind runs before any later id in the sequence is checked.
      IncludeAddPaymentMethodBinding binding_addPaymentOption = IncludeAddPaymentMethodBinding.bind(addPaymentOption);

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.giftCardAmount;
      TextView giftCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftCardAmount == null) {
        break missingId;
      }

      id = R.id.giftCardLabel;
      TextView giftCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftCardLabel == null) {
        break missingId;
      }

      id = R.id.giftCardPaymentHeader;
      TextView giftCardPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentHeader == null) {
        break missingId;
      }

      id = R.id.giftCardRecipient;
      TextView giftCardRecipient = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRecipient == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // Same pattern as addPaymentOption: the raw view is found first, then handed to the included
      // layout's own binding.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      IncludeBlockingLoaderBinding binding_loadingIndicator = IncludeBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.manageAutoReload;
      TextView manageAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (manageAutoReload == null) {
        break missingId;
      }

      id = R.id.orderReceiptAndPaymentContainer;
      ConstraintLayout orderReceiptAndPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderReceiptAndPaymentContainer == null) {
        break missingId;
      }

      id = R.id.orderSummaryContainer;
      ConstraintLayout orderSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryContainer == null) {
        break missingId;
      }

      id = R.id.orderSummaryLabel;
      TextView orderSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLabel == null) {
        break missingId;
      }

      id = R.id.orderSummarySeparatorLine;
      View orderSummarySeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (orderSummarySeparatorLine == null) {
        break missingId;
      }

      id = R.id.paymentCreditCard;
      View paymentCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreditCard == null) {
        break missingId;
      }
      IncludePaymentCreditCardBinding binding_paymentCreditCard = IncludePaymentCreditCardBinding.bind(paymentCreditCard);

      id = R.id.paymentInfoContainer;
      ConstraintLayout paymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoContainer == null) {
        break missingId;
      }

      id = R.id.paymentLabel;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.receiptSection;
      View receiptSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptSection == null) {
        break missingId;
      }
      IncludeGiftcardPaymentReceiptBinding binding_receiptSection = IncludeGiftcardPaymentReceiptBinding.bind(receiptSection);

      id = R.id.sendGiftButton;
      ComposeView sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentGiftPaymentBinding((ConstraintLayout) rootView, binding_addPaymentOption,
          backButton, contentContainer, giftCardAmount, giftCardLabel, giftCardPaymentHeader,
          giftCardRecipient, headerSeparator, binding_includedErrorMessage, binding_loadingIndicator,
          manageAutoReload, orderReceiptAndPaymentContainer, orderSummaryContainer,
          orderSummaryLabel, orderSummarySeparatorLine, binding_paymentCreditCard,
          paymentInfoContainer, paymentLabel, binding_receiptSection, sendGiftButton, separatorLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing back button gives a message ending in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
