/*
 * Gives typed access to the item_transaction_history layout: two ImageViews, four TextViews and a
 * separator View under a ConstraintLayout root. Both inflate overloads produce the root and pass
 * it to bind, which can also wrap an existing root. bind requires all seven children. A view whose
 * visibility is gone is still found; only a view absent from the hierarchy makes it throw.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView receiptIcon;

  @NonNull
  public final TextView refundedLabel;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView transactionAddress;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionDate;

  private ItemTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView receiptIcon,
      @NonNull TextView refundedLabel, @NonNull View separatorLine,
      @NonNull TextView transactionAddress, @NonNull TextView transactionAmount,
      @NonNull TextView transactionDate) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.receiptIcon = receiptIcon;
    this.refundedLabel = refundedLabel;
    this.separatorLine = separatorLine;
    this.transactionAddress = transactionAddress;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call, so the addView below is the only place the root is
    // attached. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Seven lookups run in field order and stop at the first miss. If only transactionDate is
    // absent, six lookups succeed, id ends as R.id.transactionDate and the message names that
    // view.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.receiptIcon;
      ImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiptIcon == null) {
        break missingId;
      }

      id = R.id.refundedLabel;
      TextView refundedLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundedLabel == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.transactionAddress;
      TextView transactionAddress = ViewBindings.findChildViewById(rootView, id);
      if (transactionAddress == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root class throws
      // ClassCastException instead.
      return new ItemTransactionHistoryBinding((ConstraintLayout) rootView, arrowIcon, receiptIcon,
          refundedLabel, separatorLine, transactionAddress, transactionAmount, transactionDate);
    }
    // getResourceName resolves the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
