/*
 * Binds the include_find_location_bar layout, a bar whose ConstraintLayout root holds a location
 * text and image, an address container, a pickup store text and a profile badge image and text.
 * Unlike the other children, the root itself is exposed a second time as locationConstraint, taken
 * by casting rather than by lookup. bind checks the remaining seven ids in order and throws with
 * the resource name of the first absent one. Both inflate overloads end in bind.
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

public final class IncludeFindLocationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout locationConstraint;

  @NonNull
  public final TextView locationFindLocation;

  @NonNull
  public final ConstraintLayout locationsAddressRoot;

  @NonNull
  public final ImageView locationsImage;

  @NonNull
  public final TextView locationsText;

  @NonNull
  public final TextView pickupStoreText;

  @NonNull
  public final ImageView profileBadgeImage;

  @NonNull
  public final TextView profileBadgeText;

  private IncludeFindLocationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout locationConstraint, @NonNull TextView locationFindLocation,
      @NonNull ConstraintLayout locationsAddressRoot, @NonNull ImageView locationsImage,
      @NonNull TextView locationsText, @NonNull TextView pickupStoreText,
      @NonNull ImageView profileBadgeImage, @NonNull TextView profileBadgeText) {
    this.rootView = rootView;
    this.locationConstraint = locationConstraint;
    this.locationFindLocation = locationFindLocation;
    this.locationsAddressRoot = locationsAddressRoot;
    this.locationsImage = locationsImage;
    this.locationsText = locationsText;
    this.pickupStoreText = pickupStoreText;
    this.profileBadgeImage = profileBadgeImage;
    this.profileBadgeText = profileBadgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFindLocationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFindLocationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent when one is given, but attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.include_find_location_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFindLocationBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup or null check is done for this view, so it can never be the reported missing id.
      // The cast throws ClassCastException for a root of another type before any child is checked.
      ConstraintLayout locationConstraint = (ConstraintLayout) rootView;

      // From here id holds the child being checked, so the throw below names it. For example, a
      // layout lacking pickupStoreText passes four lookups and reports R.id.pickupStoreText.
      id = R.id.locationFindLocation;
      TextView locationFindLocation = ViewBindings.findChildViewById(rootView, id);
      if (locationFindLocation == null) {
        break missingId;
      }

      id = R.id.locationsAddressRoot;
      ConstraintLayout locationsAddressRoot = ViewBindings.findChildViewById(rootView, id);
      if (locationsAddressRoot == null) {
        break missingId;
      }

      id = R.id.locationsImage;
      ImageView locationsImage = ViewBindings.findChildViewById(rootView, id);
      if (locationsImage == null) {
        break missingId;
      }

      id = R.id.locationsText;
      TextView locationsText = ViewBindings.findChildViewById(rootView, id);
      if (locationsText == null) {
        break missingId;
      }

      id = R.id.pickupStoreText;
      TextView pickupStoreText = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreText == null) {
        break missingId;
      }

      id = R.id.profileBadgeImage;
      ImageView profileBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (profileBadgeImage == null) {
        break missingId;
      }

      id = R.id.profileBadgeText;
      TextView profileBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (profileBadgeText == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and locationConstraint.
      return new IncludeFindLocationBarBinding((ConstraintLayout) rootView, locationConstraint,
          locationFindLocation, locationsAddressRoot, locationsImage, locationsText,
          pickupStoreText, profileBadgeImage, profileBadgeText);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
