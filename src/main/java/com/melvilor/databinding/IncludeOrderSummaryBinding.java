/*
 * Binds the views of the order summary layout under a ConstraintLayout root: a title and an item
 * count, an image button, a RecyclerView of items, a pickup store label with two address lines and
 * an icon, and three nested ConstraintLayout containers. The two inflate methods inflate the
 * layout unattached and pass the root to bind. bind resolves the eleven children in field order,
 * and on the first miss throws a NullPointerException naming that id. A binding is built only when
 * every view is found, so its public fields are never null.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeOrderSummaryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageButton, so a layout that gives this id to another view type fails bind with
   * ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final ImageButton expandArrowButton;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView orderSummaryItemsCount;

  /**
   * Only the RecyclerView is held here. No adapter or layout manager is set in this class, so the
   * list shows nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView orderSummaryItemsRV;

  @NonNull
  public final TextView orderSummaryTitle;

  @NonNull
  public final TextView pickupStoreAddressFirst;

  @NonNull
  public final TextView pickupStoreAddressSecond;

  @NonNull
  public final TextView pickupStoreLabel;

  /**
   * This and summaryHeadingContainer are nested ConstraintLayouts found by id under the root. Both
   * are required, whatever visibility they have at runtime.
   */
  @NonNull
  public final ConstraintLayout summaryExpandableContent;

  @NonNull
  public final ConstraintLayout summaryHeadingContainer;

  /**
   * Parameter order must match the argument list in bind. Several neighbours are TextView or
   * ConstraintLayout, so a swap such as pickupStoreAddressFirst with pickupStoreAddressSecond
   * compiles and silently misbinds.
   */
  private IncludeOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton expandArrowButton, @NonNull ConstraintLayout locationContainer,
      @NonNull ImageView locationIcon, @NonNull TextView orderSummaryItemsCount,
      @NonNull RecyclerView orderSummaryItemsRV, @NonNull TextView orderSummaryTitle,
      @NonNull TextView pickupStoreAddressFirst, @NonNull TextView pickupStoreAddressSecond,
      @NonNull TextView pickupStoreLabel, @NonNull ConstraintLayout summaryExpandableContent,
      @NonNull ConstraintLayout summaryHeadingContainer) {
    this.rootView = rootView;
    this.expandArrowButton = expandArrowButton;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.orderSummaryItemsCount = orderSummaryItemsCount;
    this.orderSummaryItemsRV = orderSummaryItemsRV;
    this.orderSummaryTitle = orderSummaryTitle;
    this.pickupStoreAddressFirst = pickupStoreAddressFirst;
    this.pickupStoreAddressSecond = pickupStoreAddressSecond;
    this.pickupStoreLabel = pickupStoreLabel;
    this.summaryExpandableContent = summaryExpandableContent;
    this.summaryHeadingContainer = summaryHeadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, because the inflater would
    // otherwise return the parent and bind would search from it. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The block exits on the first null, leaving id at that view's resource id. For example, if
    // orderSummaryTitle is missing, the five lookups before it succeed, the error names
    // orderSummaryTitle, and the five after it never run.
    missingId: {
      id = R.id.expandArrowButton;
      ImageButton expandArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowButton == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.orderSummaryItemsCount;
      TextView orderSummaryItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryItemsCount == null) {
        break missingId;
      }

      id = R.id.orderSummaryItemsRV;
      RecyclerView orderSummaryItemsRV = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryItemsRV == null) {
        break missingId;
      }

      id = R.id.orderSummaryTitle;
      TextView orderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryTitle == null) {
        break missingId;
      }

      id = R.id.pickupStoreAddressFirst;
      TextView pickupStoreAddressFirst = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddressFirst == null) {
        break missingId;
      }

      id = R.id.pickupStoreAddressSecond;
      TextView pickupStoreAddressSecond = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddressSecond == null) {
        break missingId;
      }

      id = R.id.pickupStoreLabel;
      TextView pickupStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreLabel == null) {
        break missingId;
      }

      // Reaching this lookup means nine views were found, since any earlier miss would have broken
      // out of the block.
      id = R.id.summaryExpandableContent;
      ConstraintLayout summaryExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryExpandableContent == null) {
        break missingId;
      }

      id = R.id.summaryHeadingContainer;
      ConstraintLayout summaryHeadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeadingContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type. The
      // argument order mirrors the constructor.
      return new IncludeOrderSummaryBinding((ConstraintLayout) rootView, expandArrowButton,
          locationContainer, locationIcon, orderSummaryItemsCount, orderSummaryItemsRV,
          orderSummaryTitle, pickupStoreAddressFirst, pickupStoreAddressSecond, pickupStoreLabel,
          summaryExpandableContent, summaryHeadingContainer);
    }
    // Only a break leads here, so getResourceName resolves the id of the view that was not found
    // into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
