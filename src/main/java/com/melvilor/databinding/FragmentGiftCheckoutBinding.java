/*
 * Gives typed access to the fragment_gift_checkout layout, including six included sub-layouts
 * exposed as their own binding objects instead of raw views. inflate creates the layout and passes
 * its root to bind. bind looks up each required child by id in a fixed order and wraps each
 * included sub-layout through that layout's own bind method. It throws with the resource name of
 * the first missing view; when all lookups succeed, the private constructor stores every reference
 * and getRoot returns the ConstraintLayout root.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class FragmentGiftCheckoutBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView addCreditCardComposeView;

  /**
   * Fields typed as an Include binding, like this one, hold the binding of an included sub-layout;
   * its inner views are reached through that object, not as fields of this class.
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
  public final TextView giftCardCheckoutHeader;

  @NonNull
  public final TextView giftCardLabel;

  @NonNull
  public final TextView giftCardRecipient;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final ScrollView includedErrorMessageScrollContainer;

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
  public final ComposeView paymentComposeView;

  @NonNull
  public final IncludePaymentCreditCardBinding paymentCreditCard;

  @NonNull
  public final ConstraintLayout paymentInfoContainer;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final View paymentSeparatorLine;

  @NonNull
  public final IncludeGiftcardPaymentReceiptBinding receiptSection;

  @NonNull
  public final ComposeView sendGiftButton;

  /**
   * Last field in every list; a new view needs a field, a constructor parameter, an assignment, a
   * lookup in bind and an argument in the final constructor call, all in matching positions.
   */
  @NonNull
  public final IncludeTransparentBlockingLoaderBinding transparentProgressIndicator;

  /**
   * Private and called only from bind; its 26 arguments, the root plus 25 children, are passed by
   * position, so the call in bind must follow this exact order.
   */
  private FragmentGiftCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView addCreditCardComposeView,
      @NonNull IncludeAddPaymentMethodBinding addPaymentOption, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView giftCardAmount,
      @NonNull TextView giftCardCheckoutHeader, @NonNull TextView giftCardLabel,
      @NonNull TextView giftCardRecipient, @NonNull View headerSeparator,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull ScrollView includedErrorMessageScrollContainer,
      @NonNull IncludeBlockingLoaderBinding loadingIndicator, @NonNull TextView manageAutoReload,
      @NonNull ConstraintLayout orderReceiptAndPaymentContainer,
      @NonNull ConstraintLayout orderSummaryContainer, @NonNull TextView orderSummaryLabel,
      @NonNull View orderSummarySeparatorLine, @NonNull ComposeView paymentComposeView,
      @NonNull IncludePaymentCreditCardBinding paymentCreditCard,
      @NonNull ConstraintLayout paymentInfoContainer, @NonNull TextView paymentLabel,
      @NonNull View paymentSeparatorLine,
      @NonNull IncludeGiftcardPaymentReceiptBinding receiptSection,
      @NonNull ComposeView sendGiftButton,
      @NonNull IncludeTransparentBlockingLoaderBinding transparentProgressIndicator) {
    this.rootView = rootView;
    this.addCreditCardComposeView = addCreditCardComposeView;
    this.addPaymentOption = addPaymentOption;
    this.backButton = backButton;
    this.contentContainer = contentContainer;
    this.giftCardAmount = giftCardAmount;
    this.giftCardCheckoutHeader = giftCardCheckoutHeader;
    this.giftCardLabel = giftCardLabel;
    this.giftCardRecipient = giftCardRecipient;
    this.headerSeparator = headerSeparator;
    this.includedErrorMessage = includedErrorMessage;
    this.includedErrorMessageScrollContainer = includedErrorMessageScrollContainer;
    this.loadingIndicator = loadingIndicator;
    this.manageAutoReload = manageAutoReload;
    this.orderReceiptAndPaymentContainer = orderReceiptAndPaymentContainer;
    this.orderSummaryContainer = orderSummaryContainer;
    this.orderSummaryLabel = orderSummaryLabel;
    this.orderSummarySeparatorLine = orderSummarySeparatorLine;
    this.paymentComposeView = paymentComposeView;
    this.paymentCreditCard = paymentCreditCard;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentLabel = paymentLabel;
    this.paymentSeparatorLine = paymentSeparatorLine;
    this.receiptSection = receiptSection;
    this.sendGiftButton = sendGiftButton;
    this.transparentProgressIndicator = transparentProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same rootView object that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentGiftCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root; the parent
    // is passed only so the inflater can derive layout params from it.
    View root = inflater.inflate(R.layout.fragment_gift_checkout, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCheckoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first null lookup in this order decides the reported id; if backButton and paymentLabel
    // are both missing, id ends as R.id.backButton.
    missingId: {
      id = R.id.addCreditCardComposeView;
      ComposeView addCreditCardComposeView = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardComposeView == null) {
        break missingId;
      }

      id = R.id.addPaymentOption;
      // An included layout is first found by id as a plain View, so the null check here covers
      // only its outer view.
      View addPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentOption == null) {
        break missingId;
      }
      // The sub-layout's inner views are resolved by IncludeAddPaymentMethodBinding.bind, not by
      // this method, and that happens before the remaining lookups here run.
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

      id = R.id.giftCardCheckoutHeader;
      TextView giftCardCheckoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (giftCardCheckoutHeader == null) {
        break missingId;
      }

      id = R.id.giftCardLabel;
      TextView giftCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftCardLabel == null) {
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
      // Same two steps as addPaymentOption: locate the outer view by id, then wrap it with the
      // included layout's binding class.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.includedErrorMessageScrollContainer;
      ScrollView includedErrorMessageScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessageScrollContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The blocking loader is wrapped the same way; transparentProgressIndicator further down
      // uses a different binding class and its own id.
      IncludeBlockingLoaderBinding binding_loadingIndicator = IncludeBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.manageAutoReload;
      TextView manageAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (manageAutoReload == null) {
        break missingId;
      }

      id = R.id.orderReceiptAndPaymentContainer;
      // Every lookup searches from rootView, not from an enclosing container, so views nested
      // inside containers such as this one are still found by id alone.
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

      id = R.id.paymentComposeView;
      ComposeView paymentComposeView = ViewBindings.findChildViewById(rootView, id);
      if (paymentComposeView == null) {
        break missingId;
      }

      id = R.id.paymentCreditCard;
      View paymentCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreditCard == null) {
        break missingId;
      }
      // The credit-card sub-layout is wrapped immediately after its null check, like the other
      // included layouts.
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

      id = R.id.paymentSeparatorLine;
      View paymentSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (paymentSeparatorLine == null) {
        break missingId;
      }

      id = R.id.receiptSection;
      View receiptSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptSection == null) {
        break missingId;
      }
      // The receipt sub-layout gets its own binding; this class keeps no direct reference to its
      // inner views.
      IncludeGiftcardPaymentReceiptBinding binding_receiptSection = IncludeGiftcardPaymentReceiptBinding.bind(receiptSection);

      id = R.id.sendGiftButton;
      ComposeView sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      id = R.id.transparentProgressIndicator;
      View transparentProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (transparentProgressIndicator == null) {
        break missingId;
      }
      // The final lookup; once it succeeds every local is non-null and control reaches the
      // constructor call below.
      IncludeTransparentBlockingLoaderBinding binding_transparentProgressIndicator = IncludeTransparentBlockingLoaderBinding.bind(transparentProgressIndicator);

      // The raw outer Views of included layouts are not passed on; only their binding wrappers
      // reach the constructor, together with the root cast to ConstraintLayout.
      return new FragmentGiftCheckoutBinding((ConstraintLayout) rootView, addCreditCardComposeView,
          binding_addPaymentOption, backButton, contentContainer, giftCardAmount,
          giftCardCheckoutHeader, giftCardLabel, giftCardRecipient, headerSeparator,
          binding_includedErrorMessage, includedErrorMessageScrollContainer,
          binding_loadingIndicator, manageAutoReload, orderReceiptAndPaymentContainer,
          orderSummaryContainer, orderSummaryLabel, orderSummarySeparatorLine, paymentComposeView,
          binding_paymentCreditCard, paymentInfoContainer, paymentLabel, paymentSeparatorLine,
          binding_receiptSection, sendGiftButton, binding_transparentProgressIndicator);
    }
    // Runs only after a break, with id holding the id that failed; getResourceName converts it to
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so this failure leaves bind and inflate without a throws
    // clause and signals that the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
