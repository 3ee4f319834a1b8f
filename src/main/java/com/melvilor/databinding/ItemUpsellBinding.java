/*
 * Gives typed access to the item_upsell layout: an ImageButton, a ShapeableImageView and two
 * TextViews under a ConstraintLayout root. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up all four children and only then creates the instance holding them.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvilor.R;

public final class ItemUpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addItemButton;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  private ItemUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addItemButton, @NonNull ShapeableImageView itemImage,
      @NonNull TextView itemName, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the view is added by the addView below. Setting
    // attachToParent true with a null parent therefore fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpsellBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each ID is stored before its lookup so a break reports the exact missing view. For example,
    // with addItemButton and itemImage present and itemName missing, the message names itemName
    // and itemPrice is never searched.
    missingId: {
      id = R.id.addItemButton;
      ImageButton addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.itemImage;
      // itemImage must be a ShapeableImageView; a plain ImageView under this ID fails with
      // ClassCastException on assignment.
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      return new ItemUpsellBinding((ConstraintLayout) rootView, addItemButton, itemImage, itemName,
          itemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
