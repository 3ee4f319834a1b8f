/*
 * Keeps direct references to the views of the item_cart_product layout: product image, name, size,
 * modifications text, a Compose-hosted price, a quantity stepper, an edit button, a top separator
 * and an inner container. inflate inflates the layout and then calls bind. bind looks up the nine
 * required children in a fixed order and throws on the first one not found, so a returned binding
 * has every view set. The outer ConstraintLayout is reached through getRoot.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvilor.R;
import com.melvilor.ui.common.views.ValueStepper;

public final class ItemCartProductBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout passed to bind. It is separate from topContainer, which is a second
   * ConstraintLayout found by id inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton editProductButton;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final TextView productModifications;

  @NonNull
  public final TextView productName;

  /**
   * A ComposeView shows nothing until a caller gives it content with setContent. Binding it only
   * provides the reference.
   */
  @NonNull
  public final ComposeView productPriceComposeView;

  @NonNull
  public final TextView productSize;

  /**
   * Resolved with the same findChildViewById call as the platform widgets. The view under
   * R.id.quantityStepper must be a ValueStepper, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ValueStepper quantityStepper;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separatorLineTop;

  @NonNull
  public final ConstraintLayout topContainer;

  private ItemCartProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton editProductButton, @NonNull ShapeableImageView productImage,
      @NonNull TextView productModifications, @NonNull TextView productName,
      @NonNull ComposeView productPriceComposeView, @NonNull TextView productSize,
      @NonNull ValueStepper quantityStepper, @NonNull View separatorLineTop,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.editProductButton = editProductButton;
    this.productImage = productImage;
    this.productModifications = productModifications;
    this.productName = productName;
    this.productPriceComposeView = productPriceComposeView;
    this.productSize = productSize;
    this.quantityStepper = quantityStepper;
    this.separatorLineTop = separatorLineTop;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false). The root is returned detached, and its layout
    // params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item root. When attachToParent
    // is true, the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.editProductButton;
      // findChildViewById is generic, and the declared type decides the cast. A view with this id
      // but a different class fails on this line with ClassCastException, not with the
      // missing-view message.
      MaterialButton editProductButton = ViewBindings.findChildViewById(rootView, id);
      if (editProductButton == null) {
        break missingId;
      }

      id = R.id.productImage;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productModifications;
      TextView productModifications = ViewBindings.findChildViewById(rootView, id);
      if (productModifications == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPriceComposeView;
      ComposeView productPriceComposeView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceComposeView == null) {
        break missingId;
      }

      id = R.id.productSize;
      TextView productSize = ViewBindings.findChildViewById(rootView, id);
      if (productSize == null) {
        break missingId;
      }

      id = R.id.quantityStepper;
      ValueStepper quantityStepper = ViewBindings.findChildViewById(rootView, id);
      if (quantityStepper == null) {
        break missingId;
      }

      id = R.id.separatorLineTop;
      View separatorLineTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTop == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Runs only after all nine children are found. If rootView is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new ItemCartProductBinding((ConstraintLayout) rootView, editProductButton,
          productImage, productModifications, productName, productPriceComposeView, productSize,
          quantityStepper, separatorLineTop, topContainer);
    }
    // id holds the id whose lookup returned null, so a missing productSize produces a message
    // ending in id/productSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
