/*
 * Binds the receipt confirmation layout: twelve views over a LinearLayout root. They cover labels
 * and values for subtotal, taxes, tip, rewards and payment due, plus a receipt label and a rewards
 * line container. It has the receipt binding's fields minus the funds-credits row and separator,
 * and it uses the same id constants. Each lookup is scoped to the given root, so the same id
 * resolves to this layout's own view. Instances come only from bind, reached directly or through
 * either inflate method.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludePaymentReceiptConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentDueLabel;

  @NonNull
  public final TextView paymentDueValue;

  @NonNull
  public final TextView receiptLabel;

  @NonNull
  public final TextView rewardsLabel;

  /**
   * Declared as LinearLayout, so a view of another type under rewardsLineItem makes bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout rewardsLineItem;

  @NonNull
  public final TextView rewardsValue;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView taxesLabel;

  @NonNull
  public final TextView taxesValue;

  @NonNull
  public final TextView tipLabel;

  @NonNull
  public final TextView tipValue;

  private IncludePaymentReceiptConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentDueLabel, @NonNull TextView paymentDueValue,
      @NonNull TextView receiptLabel, @NonNull TextView rewardsLabel,
      @NonNull LinearLayout rewardsLineItem, @NonNull TextView rewardsValue,
      @NonNull TextView subtotalLabel, @NonNull TextView subtotalValue,
      @NonNull TextView taxesLabel, @NonNull TextView taxesValue, @NonNull TextView tipLabel,
      @NonNull TextView tipValue) {
    this.rootView = rootView;
    this.paymentDueLabel = paymentDueLabel;
    this.paymentDueValue = paymentDueValue;
    this.receiptLabel = receiptLabel;
    this.rewardsLabel = rewardsLabel;
    this.rewardsLineItem = rewardsLineItem;
    this.rewardsValue = rewardsValue;
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.taxesLabel = taxesLabel;
    this.taxesValue = taxesValue;
    this.tipLabel = tipLabel;
    this.tipValue = tipValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentReceiptConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentReceiptConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root are built from parent when one is given. Attaching waits for the
    // flag, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_payment_receipt_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentReceiptConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every failed lookup jump to the single throw below. Lookups run
    // paymentDueLabel first and tipValue last, so a layout lacking only the tip views reports
    // tipLabel.
    missingId: {
      id = R.id.paymentDueLabel;
      TextView paymentDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueLabel == null) {
        break missingId;
      }

      id = R.id.paymentDueValue;
      TextView paymentDueValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueValue == null) {
        break missingId;
      }

      id = R.id.receiptLabel;
      TextView receiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptLabel == null) {
        break missingId;
      }

      id = R.id.rewardsLabel;
      TextView rewardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLabel == null) {
        break missingId;
      }

      id = R.id.rewardsLineItem;
      LinearLayout rewardsLineItem = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLineItem == null) {
        break missingId;
      }

      id = R.id.rewardsValue;
      TextView rewardsValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardsValue == null) {
        break missingId;
      }

      id = R.id.subtotalLabel;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotalValue;
      TextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.taxesLabel;
      TextView taxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxesLabel == null) {
        break missingId;
      }

      id = R.id.taxesValue;
      TextView taxesValue = ViewBindings.findChildViewById(rootView, id);
      if (taxesValue == null) {
        break missingId;
      }

      id = R.id.tipLabel;
      TextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      id = R.id.tipValue;
      TextView tipValue = ViewBindings.findChildViewById(rootView, id);
      if (tipValue == null) {
        break missingId;
      }

      // Runs only when all twelve lookups returned views; the root cast comes last, after the
      // children are confirmed.
      return new IncludePaymentReceiptConfirmationBinding((LinearLayout) rootView, paymentDueLabel,
          paymentDueValue, receiptLabel, rewardsLabel, rewardsLineItem, rewardsValue, subtotalLabel,
          subtotalValue, taxesLabel, taxesValue, tipLabel, tipValue);
    }
    // id still holds the constant assigned just before the failing lookup, so the name reported is
    // that of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
