/*
 * Gives typed access to the views of the item_order_summary_item layout: a name, quantity and
 * modifications text, and a ComposeView for the price. inflate creates the layout and passes its
 * root to bind. bind looks up four children by id and throws, naming the first missing id, if any
 * is absent. The container field needs no lookup: it is the root view itself.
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

import com.melvilor.R;

public final class ItemOrderSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemModifications;

  @NonNull
  public final TextView itemName;

  /**
   * A ComposeView, so the price is drawn by Compose content that callers set on this view, not by
   * text set through a TextView.
   */
  @NonNull
  public final ComposeView itemPrice;

  @NonNull
  public final TextView itemQuantity;

  /**
   * Always the same view as rootView, because bind assigns the root here rather than searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout itemSummaryOrderContainer;

  private ItemOrderSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemModifications, @NonNull TextView itemName,
      @NonNull ComposeView itemPrice, @NonNull TextView itemQuantity,
      @NonNull ConstraintLayout itemSummaryOrderContainer) {
    this.rootView = rootView;
    this.itemModifications = itemModifications;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.itemSummaryOrderContainer = itemSummaryOrderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the item detached, for callers that place the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, while false keeps the inflater from attaching. The
    // addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // Lookups run from itemModifications to itemQuantity; the first one that returns null ends
      // the search and sets which id is reported.
      id = R.id.itemModifications;
      TextView itemModifications = ViewBindings.findChildViewById(rootView, id);
      if (itemModifications == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      // Typed lookup: a view under this id that is not a ComposeView throws ClassCastException
      // here, not null.
      ComposeView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemQuantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast and reused, so this view can never be the
      // one named in the missing-view error.
      ConstraintLayout itemSummaryOrderContainer = (ConstraintLayout) rootView;

      return new ItemOrderSummaryItemBinding((ConstraintLayout) rootView, itemModifications,
          itemName, itemPrice, itemQuantity, itemSummaryOrderContainer);
    }
    // Example: with itemPrice missing, id is left at R.id.itemPrice, and this resolves it to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
