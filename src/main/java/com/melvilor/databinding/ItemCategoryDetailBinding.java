/*
 * Binds a category-detail list item: a shaped image and a name label inside a ConstraintLayout
 * root. inflate creates the view tree detached, optionally adds it to parent, then calls bind.
 * bind looks up the image and then the name by id, and builds the binding only when both exist.
 * The first absent id becomes a NullPointerException carrying its resource name, so a layout that
 * drops or renames either view fails at bind time rather than when a field is used.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.melvilor.R;

public final class ItemCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView menuItemImage;

  @NonNull
  public final TextView menuItemName;

  private ItemCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView menuItemImage, @NonNull TextView menuItemName) {
    this.rootView = rootView;
    this.menuItemImage = menuItemImage;
    this.menuItemName = menuItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root rather than parent. parent is still used for layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDetailBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The image is checked first, so if both views are missing the message names menuItemImage.
    missingId: {
      id = R.id.menuItemImage;
      ShapeableImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.menuItemName;
      TextView menuItemName = ViewBindings.findChildViewById(rootView, id);
      if (menuItemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemCategoryDetailBinding((ConstraintLayout) rootView, menuItemImage, menuItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
