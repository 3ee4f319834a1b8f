/*
 * Binds the views of the gift card payment receipt layout: a receipt label plus label and value
 * text views for subtotal, taxes and payment due, all under a LinearLayout root. Both inflate
 * methods end in bind, and callers can also pass an already inflated root straight to bind. bind
 * looks up every child before the private constructor runs, so a finished instance never holds a
 * null view, and a missing one ends in a NullPointerException.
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

public final class IncludeGiftcardPaymentReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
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
  public final TextView subtotalLabel;
  @NonNull
  public final TextView subtotalValue;
  @NonNull
  public final TextView taxesLabel;
  @NonNull
  public final TextView taxesValue;
  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all seven
   * lookups have succeeded.
   */
  private IncludeGiftcardPaymentReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentDueLabel, @NonNull TextView paymentDueValue,
      @NonNull TextView receiptLabel, @NonNull TextView subtotalLabel,
      @NonNull TextView subtotalValue, @NonNull TextView taxesLabel,
      @NonNull TextView taxesValue) {
    this.rootView = rootView;
    this.paymentDueLabel = paymentDueLabel;
    this.paymentDueValue = paymentDueValue;
    this.receiptLabel = receiptLabel;
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.taxesLabel = taxesLabel;
    this.taxesValue = taxesValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGiftcardPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGiftcardPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the
    // parent, and bind would then search the wrong view. The root is added by hand instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_giftcard_payment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGiftcardPaymentReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and stop at the first missing view, so the error names only that
    // one. For example, if subtotalLabel is absent, id still holds R.id.subtotalLabel when the
    // block is left, and subtotalValue, taxesLabel and taxesValue are never searched.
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new IncludeGiftcardPaymentReceiptBinding((LinearLayout) rootView, paymentDueLabel,
          paymentDueValue, receiptLabel, subtotalLabel, subtotalValue, taxesLabel, taxesValue);
    }
    // Reached only through a break, so id always identifies the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
