/*
 * Binds the add-payment-option item layout, whose only required view is an included block wrapped
 * by IncludeAddPaymentMethodBinding. inflate builds the tree detached, optionally adds it to
 * parent, and hands the root to bind. bind finds the include by id, wraps it in the nested binding
 * and exposes that binding as addPaymentOption. A missing include raises a NullPointerException
 * naming its id.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class ItemAddPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeAddPaymentMethodBinding addPaymentOption;

  private ItemAddPaymentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAddPaymentMethodBinding addPaymentOption) {
    this.rootView = rootView;
    this.addPaymentOption = addPaymentOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item's own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPaymentOptionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.addPaymentOption;
      // Looked up as a plain View because the nested binding's bind receives it as its root.
      View addPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentOption == null) {
        break missingId;
      }
      // The include's inner views are reached through addPaymentOption rather than as fields of
      // this class.
      IncludeAddPaymentMethodBinding binding_addPaymentOption = IncludeAddPaymentMethodBinding.bind(addPaymentOption);

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new ItemAddPaymentOptionBinding((ConstraintLayout) rootView, binding_addPaymentOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
