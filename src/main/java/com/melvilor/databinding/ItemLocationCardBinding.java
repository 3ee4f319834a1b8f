/*
 * Gives typed access to the eleven child views of the item_location_card layout, whose root is a
 * CardView. The inflate overloads create the view tree and pass the root to bind. bind resolves
 * each child by id in a fixed order, stopping at the first one that is absent. Only when all are
 * found does it call the private constructor, so every public field of an instance is non-null and
 * each refers to a view inside this one card.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.melvilor.R;

public final class ItemLocationCardBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout, as returned by getRoot. It comes from a cast in bind,
   * so a layout with another root type fails there.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A FlexboxLayout from the Google flexbox library, not a platform view; the layout must declare
   * that class for the lookup to type-check.
   */
  @NonNull
  public final FlexboxLayout bottomContainer;

  @NonNull
  public final LinearLayout distanceNitroContainer;

  @NonNull
  public final ImageButton favoriteIcon;

  @NonNull
  public final TextView nitroTag;

  @NonNull
  public final FrameLayout selectButtonsContainer;

  /**
   * selectLocationButton and selectedLocationButton are two separate Button views with their own
   * ids. bind requires both to exist.
   */
  @NonNull
  public final Button selectLocationButton;

  @NonNull
  public final Button selectedLocationButton;

  @NonNull
  public final TextView storeAddressFirst;

  @NonNull
  public final TextView storeAddressSecond;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  /**
   * Private, so instances come only from bind, which passes every argument only after its lookup
   * has succeeded.
   */
  private ItemLocationCardBinding(@NonNull CardView rootView,
      @NonNull FlexboxLayout bottomContainer, @NonNull LinearLayout distanceNitroContainer,
      @NonNull ImageButton favoriteIcon, @NonNull TextView nitroTag,
      @NonNull FrameLayout selectButtonsContainer, @NonNull Button selectLocationButton,
      @NonNull Button selectedLocationButton, @NonNull TextView storeAddressFirst,
      @NonNull TextView storeAddressSecond, @NonNull TextView storeDistance,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.distanceNitroContainer = distanceNitroContainer;
    this.favoriteIcon = favoriteIcon;
    this.nitroTag = nitroTag;
    this.selectButtonsContainer = selectButtonsContainer;
    this.selectLocationButton = selectLocationButton;
    this.selectedLocationButton = selectedLocationButton;
    this.storeAddressFirst = storeAddressFirst;
    this.storeAddressSecond = storeAddressSecond;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params, but false stops it attaching.
    // Attaching happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // Lookups run in the order of the fields, from bottomContainer to storeName. When several
      // views are missing, only the first in that order is reported.
      id = R.id.bottomContainer;
      FlexboxLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.distanceNitroContainer;
      LinearLayout distanceNitroContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceNitroContainer == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      // findChildViewById returns the view typed by the declared variable. A view with this id but
      // a class other than ImageButton raises ClassCastException at this assignment, not a null.
      ImageButton favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.nitroTag;
      TextView nitroTag = ViewBindings.findChildViewById(rootView, id);
      if (nitroTag == null) {
        break missingId;
      }

      id = R.id.selectButtonsContainer;
      FrameLayout selectButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectButtonsContainer == null) {
        break missingId;
      }

      id = R.id.selectLocationButton;
      Button selectLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationButton == null) {
        break missingId;
      }

      // Looked up separately from selectLocationButton, so the card must contain both buttons even
      // if only one is shown at a time.
      id = R.id.selectedLocationButton;
      Button selectedLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationButton == null) {
        break missingId;
      }

      id = R.id.storeAddressFirst;
      TextView storeAddressFirst = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressFirst == null) {
        break missingId;
      }

      id = R.id.storeAddressSecond;
      TextView storeAddressSecond = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressSecond == null) {
        break missingId;
      }

      id = R.id.storeDistance;
      TextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Example: if storeDistance were absent,
      // control would break out at its check, and storeName would never be searched for.
      return new ItemLocationCardBinding((CardView) rootView, bottomContainer,
          distanceNitroContainer, favoriteIcon, nitroTag, selectButtonsContainer,
          selectLocationButton, selectedLocationButton, storeAddressFirst, storeAddressSecond,
          storeDistance, storeName);
    }
    // id holds the value assigned just before the failed lookup, which getResourceName turns into
    // a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
