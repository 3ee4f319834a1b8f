/*
 * Gives typed access to the six child views of the item_payment_reward layout under a
 * ConstraintLayout root. Both inflate overloads load the layout and pass the root to bind. bind
 * finds each child by id, then either builds the binding through the private constructor or throws
 * naming the first missing id. So every field of a returned binding is non-null.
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

public final class ItemPaymentRewardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a root of another
   * class fails there with ClassCastException.
   */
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

  private ItemPaymentRewardBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPaymentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it only uses parent to build the root's layout
    // params. Attaching is done below and requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_payment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view, taken
    // in alphabetical order of id names. If rewardName and separatorLine are both absent, only
    // rewardName is reported.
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

      return new ItemPaymentRewardBinding((ConstraintLayout) rootView, description, redeemBy,
          rewardName, rewardSwitch, separatorLine, separatorLineBottom);
    }
    // Turns the numeric id into its resource name, such as package:id/redeemBy, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
