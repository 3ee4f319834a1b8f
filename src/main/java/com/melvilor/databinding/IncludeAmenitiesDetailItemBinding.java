/*
 * Binds a small layout with one text view and one image under a ConstraintLayout root, so calling
 * code can fill both through fields. bind finds the two children by id and throws if either is
 * absent, so a returned binding always has both.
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

public final class IncludeAmenitiesDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amenityText;

  @NonNull
  public final ImageView icon;

  private IncludeAmenitiesDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amenityText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.amenityText = amenityText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAmenitiesDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAmenitiesDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.include_amenities_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAmenitiesDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amenityText;
      TextView amenityText = ViewBindings.findChildViewById(rootView, id);
      if (amenityText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the layout's root to be a ConstraintLayout.
      return new IncludeAmenitiesDetailItemBinding((ConstraintLayout) rootView, amenityText, icon);
    }
    // With amenityText present but icon absent, id is R.id.icon here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
