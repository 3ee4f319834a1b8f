/*
 * Holds direct references to the views of the fragment_gift_confirmation layout, so callers read
 * them as fields instead of searching by id. Either inflate overload parses the layout and passes
 * its root to bind, or a caller hands an already inflated root straight to bind. bind looks up
 * fifteen children by id and wraps the receiptSection child in its own
 * IncludeGiftcardPaymentReceiptBinding. Only then does it call the private constructor, so an
 * instance exists only when every lookup succeeded. All fields are final and set once, so nothing
 * in the object changes after bind returns.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the layout's root
 * through getRoot.
 */
public final class FragmentGiftConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView confirmOrderBackground;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView giftCardAmount;

  @NonNull
  public final ImageView giftCardImage;

  @NonNull
  public final TextView giftCardLabel;

  @NonNull
  public final TextView giftCardRecipient;

  @NonNull
  public final LinearLayout giftCardSentContainer;

  @NonNull
  public final TextView giftCardSentLabel;

  @NonNull
  public final ConstraintLayout orderSummaryContainer;

  @NonNull
  public final TextView orderSummaryLabel;

  /**
   * Typed as plain View because bind only checks that a view with this id exists; no
   * widget-specific method is needed.
   */
  @NonNull
  public final View orderSummarySeparatorLine;

  /**
   * Holds the binding of the included receipt layout rather than a View, so the views inside the
   * include are reached through this nested object's fields.
   */
  @NonNull
  public final IncludeGiftcardPaymentReceiptBinding receiptSection;

  @NonNull
  public final View separatorLine;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * argument has been found; the body just stores each reference.
   */
  private FragmentGiftConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkMark, @NonNull ImageButton closeButton,
      @NonNull ImageView confirmOrderBackground, @NonNull TextView emailLabel,
      @NonNull TextView giftCardAmount, @NonNull ImageView giftCardImage,
      @NonNull TextView giftCardLabel, @NonNull TextView giftCardRecipient,
      @NonNull LinearLayout giftCardSentContainer, @NonNull TextView giftCardSentLabel,
      @NonNull ConstraintLayout orderSummaryContainer, @NonNull TextView orderSummaryLabel,
      @NonNull View orderSummarySeparatorLine, @NonNull IncludeGiftcardPaymentReceiptBinding receiptSection,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.closeButton = closeButton;
    this.confirmOrderBackground = confirmOrderBackground;
    this.emailLabel = emailLabel;
    this.giftCardAmount = giftCardAmount;
    this.giftCardImage = giftCardImage;
    this.giftCardLabel = giftCardLabel;
    this.giftCardRecipient = giftCardRecipient;
    this.giftCardSentContainer = giftCardSentContainer;
    this.giftCardSentLabel = giftCardSentLabel;
    this.orderSummaryContainer = orderSummaryContainer;
    this.orderSummaryLabel = orderSummaryLabel;
    this.orderSummarySeparatorLine = orderSummarySeparatorLine;
    this.receiptSection = receiptSection;
    this.separatorLine = separatorLine;
  }

  /**
   * Returns the narrower ConstraintLayout type, which the ViewBinding contract allows because it
   * is still a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params for the root, but attachToRoot is
    // always false, so the returned view is the layout's own root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_gift_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call straight to the
    // throw, with id still holding the id that was being searched for.
    missingId: {
      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmOrderBackground;
      ImageView confirmOrderBackground = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderBackground == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.giftCardAmount;
      TextView giftCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftCardAmount == null) {
        break missingId;
      }

      id = R.id.giftCardImage;
      ImageView giftCardImage = ViewBindings.findChildViewById(rootView, id);
      if (giftCardImage == null) {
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

      id = R.id.giftCardSentContainer;
      LinearLayout giftCardSentContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSentContainer == null) {
        break missingId;
      }

      id = R.id.giftCardSentLabel;
      TextView giftCardSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSentLabel == null) {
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

      id = R.id.receiptSection;
      View receiptSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptSection == null) {
        break missingId;
      }
      // The include's root is found by its id in this layout and then bound through its own
      // binding class before the next lookup runs.
      IncludeGiftcardPaymentReceiptBinding binding_receiptSection = IncludeGiftcardPaymentReceiptBinding.bind(receiptSection);

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other view type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentGiftConfirmationBinding((ConstraintLayout) rootView, checkMark,
          closeButton, confirmOrderBackground, emailLabel, giftCardAmount, giftCardImage,
          giftCardLabel, giftCardRecipient, giftCardSentContainer, giftCardSentLabel,
          orderSummaryContainer, orderSummaryLabel, orderSummarySeparatorLine,
          binding_receiptSection, separatorLine);
    }
    // Reached only through a break. Example: if checkMark and closeButton are found but
    // confirmOrderBackground is not, id still equals R.id.confirmOrderBackground, and
    // getResourceName turns it into a name of the form package:id/confirmOrderBackground.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so restoring it may reveal another
    // missing view on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
