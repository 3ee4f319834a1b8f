/*
 * Gives typed access to the views of the item_payment_fund_credit layout: three TextViews, a
 * MaterialSwitch and two separator Views under a ConstraintLayout root. Both inflate overloads end
 * in bind, and bind can also be called on a view inflated elsewhere. bind finds all six children
 * before the private constructor stores them, so an instance exists only when every view was
 * found.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.melvilor.R;

public final class ItemPaymentFundCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView redeemBy;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final MaterialSwitch rewardSwitch;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorLineBottom;

  private ItemPaymentFundCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView redeemBy, @NonNull TextView rewardName,
      @NonNull MaterialSwitch rewardSwitch, @NonNull View separatorLine,
      @NonNull View separatorLineBottom) {
    this.rootView = rootView;
    this.description = description;
    this.redeemBy = redeemBy;
    this.rewardName = rewardName;
    this.rewardSwitch = rewardSwitch;
    this.separatorLine = separatorLine;
    this.separatorLineBottom = separatorLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentFundCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentFundCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false stops it from
    // attaching. Attaching happens in the addView below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_fund_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentFundCreditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the view
    // that failed. For example, if description and redeemBy are found but rewardName is missing,
    // the exception names rewardName, and rewardSwitch and both separators are never looked up.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.redeemBy;
      TextView redeemBy = ViewBindings.findChildViewById(rootView, id);
      if (redeemBy == null) {
        break missingId;
      }

      id = R.id.rewardName;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.rewardSwitch;
      MaterialSwitch rewardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rewardSwitch == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.separatorLineBottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemPaymentFundCreditBinding((ConstraintLayout) rootView, description, redeemBy,
          rewardName, rewardSwitch, separatorLine, separatorLineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
