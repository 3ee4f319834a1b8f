/*
 * Wraps the order upsell layout's views in one object with typed references to its RecyclerView,
 * label and separator. Both inflate methods, and callers holding a root already inflated, end in
 * bind; bind finds each child by id, throws on the first one absent, and passes all of them to the
 * private constructor.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeOrderUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderUpsellItemsRV;

  @NonNull
  public final TextView orderUpsellLabel;

  @NonNull
  public final View separatorLine;

  private IncludeOrderUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderUpsellItemsRV, @NonNull TextView orderUpsellLabel,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.orderUpsellItemsRV = orderUpsellItemsRV;
    this.orderUpsellLabel = orderUpsellLabel;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_order_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderUpsellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. If the
    // list is found but the label is not, the message names orderUpsellLabel.
    missingId: {
      id = R.id.orderUpsellItemsRV;
      RecyclerView orderUpsellItemsRV = ViewBindings.findChildViewById(rootView, id);
      if (orderUpsellItemsRV == null) {
        break missingId;
      }

      id = R.id.orderUpsellLabel;
      TextView orderUpsellLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderUpsellLabel == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new IncludeOrderUpsellBinding((ConstraintLayout) rootView, orderUpsellItemsRV,
          orderUpsellLabel, separatorLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
