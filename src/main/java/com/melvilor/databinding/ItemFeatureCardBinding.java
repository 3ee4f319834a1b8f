/*
 * Binds the item_feature_card layout, giving typed access to a shaped image, an info container and
 * three texts: price, size and featureItemText. Callers create it through inflate, or through bind
 * on a view that already exists, and then read the five child fields. bind throws on the first of
 * those five ids it cannot find.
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

public final class ItemFeatureCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView featureItemImage;

  @NonNull
  public final ConstraintLayout featureItemInfoConstraint;

  @NonNull
  public final TextView featureItemPrice;

  @NonNull
  public final TextView featureItemSize;

  @NonNull
  public final TextView featureItemText;

  private ItemFeatureCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView featureItemImage,
      @NonNull ConstraintLayout featureItemInfoConstraint, @NonNull TextView featureItemPrice,
      @NonNull TextView featureItemSize, @NonNull TextView featureItemText) {
    this.rootView = rootView;
    this.featureItemImage = featureItemImage;
    this.featureItemInfoConstraint = featureItemInfoConstraint;
    this.featureItemPrice = featureItemPrice;
    this.featureItemSize = featureItemSize;
    this.featureItemText = featureItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater. With attachToParent false, the
    // caller must attach the returned root itself.
    View root = inflater.inflate(R.layout.item_feature_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: featureItemImage, featureItemInfoConstraint, featureItemPrice,
    // featureItemSize, featureItemText. The first null ends the block with id still set to that
    // view.
    missingId: {
      id = R.id.featureItemImage;
      // The found view is assigned to a ShapeableImageView without a check, so a view of another
      // class under that id throws ClassCastException here rather than reaching the throw below.
      ShapeableImageView featureItemImage = ViewBindings.findChildViewById(rootView, id);
      if (featureItemImage == null) {
        break missingId;
      }

      id = R.id.featureItemInfoConstraint;
      ConstraintLayout featureItemInfoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (featureItemInfoConstraint == null) {
        break missingId;
      }

      id = R.id.featureItemPrice;
      TextView featureItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (featureItemPrice == null) {
        break missingId;
      }

      id = R.id.featureItemSize;
      TextView featureItemSize = ViewBindings.findChildViewById(rootView, id);
      if (featureItemSize == null) {
        break missingId;
      }

      id = R.id.featureItemText;
      TextView featureItemText = ViewBindings.findChildViewById(rootView, id);
      if (featureItemText == null) {
        break missingId;
      }

      // Every reference is non-null here, matching the NonNull annotations on the fields.
      return new ItemFeatureCardBinding((ConstraintLayout) rootView, featureItemImage,
          featureItemInfoConstraint, featureItemPrice, featureItemSize, featureItemText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
