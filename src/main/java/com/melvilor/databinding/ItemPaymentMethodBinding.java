/*
 * Gives typed access to the item_payment_method layout: two ImageViews, two TextViews and a
 * separator View inside a ConstraintLayout root. Either inflate overload inflates the layout and
 * hands the root to bind, and bind can also wrap a root inflated elsewhere. All five children are
 * looked up before construction, so the public fields are set once and are never null.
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

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView defaultTag;

  @NonNull
  public final View separatorLine;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView cardDescription, @NonNull ImageView cardImage,
      @NonNull TextView defaultTag, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.defaultTag = defaultTag;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only the addView below does, and that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order and stop at the first miss. If arrow is found but cardDescription
    // is absent, id still holds R.id.cardDescription, so the exception names it and the last three
    // IDs are never searched.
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

      id = R.id.defaultTag;
      TextView defaultTag = ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, arrow, cardDescription,
          cardImage, defaultTag, separatorLine);
    }
    // Only a break reaches this point; getResourceName turns the integer ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
