/*
 * Binds one row of the add-payment-method layout, exposing two image views, a description text and
 * a separator line over a ConstraintLayout root. Rows are created through the inflate methods or
 * by binding a root that is already inflated. bind refuses to build the object unless all four
 * children exist.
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

public final class ItemAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final View separatorLine;

  private ItemAddPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView cardDescription, @NonNull ImageView cardImage, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so that the root's layout attributes resolve against it, while
    // attaching is left to attachToParent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order arrow, cardDescription, cardImage, separatorLine. If both images
    // are missing, the message names arrow, because the first null ends the block.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cardDescription;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      return new ItemAddPaymentMethodBinding((ConstraintLayout) rootView, arrow, cardDescription,
          cardImage, separatorLine);
    }
    // Reached only after a break, with id holding the view that was not found; the
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
