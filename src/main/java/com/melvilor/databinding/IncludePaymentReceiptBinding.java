/*
 * Binds the payment receipt layout to one object with a field for each of sixteen views. These are
 * label and value text for subtotal, taxes, tip, funds or credits, rewards and payment due, two
 * line-item containers, a receipt label and a separator. Creation always goes through bind,
 * whether from an inflate method or from a caller holding an inflated root. bind resolves the ids
 * one by one in a fixed order and builds the instance only when every lookup succeeds. Fields are
 * final and public, so callers work on the views directly rather than through accessors.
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

public final class IncludePaymentReceiptBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it typed
   * as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fundsCreditsLabel;

  /**
   * Typed as LinearLayout rather than TextView, so the funds-credits row is a container. If the
   * view under that id has another type, bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout fundsCreditsLineItem;

  @NonNull
  public final TextView fundsCreditsValue;

  @NonNull
  public final TextView paymentDueLabel;

  @NonNull
  public final TextView paymentDueValue;

  @NonNull
  public final TextView receiptLabel;

  @NonNull
  public final TextView rewardsLabel;

  /**
   * Like fundsCreditsLineItem, this row is held as a LinearLayout, not as a text view.
   */
  @NonNull
  public final LinearLayout rewardsLineItem;

  @NonNull
  public final TextView rewardsValue;

  @NonNull
  public final View separatorLine;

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

  /**
   * Only bind calls this, after it has checked each argument against null.
   */
  private IncludePaymentReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fundsCreditsLabel, @NonNull LinearLayout fundsCreditsLineItem,
      @NonNull TextView fundsCreditsValue, @NonNull TextView paymentDueLabel,
      @NonNull TextView paymentDueValue, @NonNull TextView receiptLabel,
      @NonNull TextView rewardsLabel, @NonNull LinearLayout rewardsLineItem,
      @NonNull TextView rewardsValue, @NonNull View separatorLine,
      @NonNull TextView subtotalLabel, @NonNull TextView subtotalValue,
      @NonNull TextView taxesLabel, @NonNull TextView taxesValue, @NonNull TextView tipLabel,
      @NonNull TextView tipValue) {
    this.rootView = rootView;
    this.fundsCreditsLabel = fundsCreditsLabel;
    this.fundsCreditsLineItem = fundsCreditsLineItem;
    this.fundsCreditsValue = fundsCreditsValue;
    this.paymentDueLabel = paymentDueLabel;
    this.paymentDueValue = paymentDueValue;
    this.receiptLabel = receiptLabel;
    this.rewardsLabel = rewardsLabel;
    this.rewardsLineItem = rewardsLineItem;
    this.rewardsValue = rewardsValue;
    this.separatorLine = separatorLine;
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
  public static IncludePaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout attributes are not turned
    // into layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attach step under the flag.
    // The root still receives layout params generated from parent when one is given.
    View root = inflater.inflate(R.layout.include_payment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name, fundsCreditsLabel first and tipValue last,
    // and stop at the first null. With both taxes views missing, only taxesLabel is reported.
    missingId: {
      id = R.id.fundsCreditsLabel;
      TextView fundsCreditsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditsLabel == null) {
        break missingId;
      }

      id = R.id.fundsCreditsLineItem;
      LinearLayout fundsCreditsLineItem = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditsLineItem == null) {
        break missingId;
      }

      id = R.id.fundsCreditsValue;
      TextView fundsCreditsValue = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditsValue == null) {
        break missingId;
      }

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

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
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

      // The root is cast to LinearLayout only after every child lookup has passed, so a missing
      // child is reported before a wrong root type.
      return new IncludePaymentReceiptBinding((LinearLayout) rootView, fundsCreditsLabel,
          fundsCreditsLineItem, fundsCreditsValue, paymentDueLabel, paymentDueValue, receiptLabel,
          rewardsLabel, rewardsLineItem, rewardsValue, separatorLine, subtotalLabel,
          subtotalValue, taxesLabel, taxesValue, tipLabel, tipValue);
    }
    // getResourceName turns the saved int id into its full resource name for the message. This
    // line is only reached through a break, so id is always assigned by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
