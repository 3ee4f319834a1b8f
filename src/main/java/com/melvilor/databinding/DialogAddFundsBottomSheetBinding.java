/*
 * Turns the add-funds bottom sheet layout into a typed holder: inflate expands the layout and
 * passes its root to bind, which finds six child views by id and stores them with the root
 * LinearLayout in final fields. Because bind throws at the first missing view and the constructor
 * is private, any instance has every field non-null.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class DialogAddFundsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFundsLabel;

  @NonNull
  public final TextView autoReload;

  @NonNull
  public final TextView oneTimePurchase;

  @NonNull
  public final TextView redeemGiftCard;

  @NonNull
  public final View redeemGiftDivider;

  @NonNull
  public final ImageView topHandle;

  private DialogAddFundsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFundsLabel, @NonNull TextView autoReload,
      @NonNull TextView oneTimePurchase, @NonNull TextView redeemGiftCard,
      @NonNull View redeemGiftDivider, @NonNull ImageView topHandle) {
    this.rootView = rootView;
    this.addFundsLabel = addFundsLabel;
    this.autoReload = autoReload;
    this.oneTimePurchase = oneTimePurchase;
    this.redeemGiftCard = redeemGiftCard;
    this.redeemGiftDivider = redeemGiftDivider;
    this.topHandle = topHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFundsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFundsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // this layout's root, which bind needs; attaching is done by hand below, and with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_add_funds_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFundsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The six lookups run in a fixed order and stop at the first view not found, so views after it
    // are never searched for.
    missingId: {
      id = R.id.addFundsLabel;
      TextView addFundsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addFundsLabel == null) {
        break missingId;
      }

      id = R.id.autoReload;
      TextView autoReload = ViewBindings.findChildViewById(rootView, id);
      if (autoReload == null) {
        break missingId;
      }

      id = R.id.oneTimePurchase;
      TextView oneTimePurchase = ViewBindings.findChildViewById(rootView, id);
      if (oneTimePurchase == null) {
        break missingId;
      }

      id = R.id.redeemGiftCard;
      TextView redeemGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (redeemGiftCard == null) {
        break missingId;
      }

      id = R.id.redeemGiftDivider;
      View redeemGiftDivider = ViewBindings.findChildViewById(rootView, id);
      if (redeemGiftDivider == null) {
        break missingId;
      }

      id = R.id.topHandle;
      ImageView topHandle = ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogAddFundsBottomSheetBinding((LinearLayout) rootView, addFundsLabel,
          autoReload, oneTimePurchase, redeemGiftCard, redeemGiftDivider, topHandle);
    }
    // Reached only through a break, when id still holds the view that was not found; for example,
    // if addFundsLabel is found but autoReload is not, id is R.id.autoReload and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
