/*
 * Gives typed access to seven views of an order summary layout under a ConstraintLayout root: an
 * image button, two nested ConstraintLayouts, two text views, a RecyclerView and a plain separator
 * view. inflate creates the tree and defers to bind. bind resolves each id in turn and constructs
 * the binding only when all seven exist; otherwise it throws, naming the first absent id. The
 * fields only expose views, and any behaviour such as showing content or filling the list is left
 * to callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeConfirmOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton expandArrowButton;

  @NonNull
  public final ConstraintLayout headingContainer;

  @NonNull
  public final TextView orderSummaryItemsCount;

  /**
   * The binding sets no adapter or layout manager on this list; callers configure it.
   */
  @NonNull
  public final RecyclerView orderSummaryItemsRV;

  @NonNull
  public final TextView orderSummaryTitle;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout summaryExpandableContent;

  private IncludeConfirmOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton expandArrowButton, @NonNull ConstraintLayout headingContainer,
      @NonNull TextView orderSummaryItemsCount, @NonNull RecyclerView orderSummaryItemsRV,
      @NonNull TextView orderSummaryTitle, @NonNull View separatorLine,
      @NonNull ConstraintLayout summaryExpandableContent) {
    this.rootView = rootView;
    this.expandArrowButton = expandArrowButton;
    this.headingContainer = headingContainer;
    this.orderSummaryItemsCount = orderSummaryItemsCount;
    this.orderSummaryItemsRV = orderSummaryItemsRV;
    this.orderSummaryTitle = orderSummaryTitle;
    this.separatorLine = separatorLine;
    this.summaryExpandableContent = summaryExpandableContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConfirmOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConfirmOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call yields the inflated root, and the parent, if given,
    // only shapes its layout parameters. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.include_confirm_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConfirmOrderSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expandArrowButton;
      // The variable's type picks the generic return type, so a view with this id that is not an
      // ImageButton throws ClassCastException rather than being reported as missing.
      ImageButton expandArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowButton == null) {
        break missingId;
      }

      id = R.id.headingContainer;
      ConstraintLayout headingContainer = ViewBindings.findChildViewById(rootView, id);
      if (headingContainer == null) {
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

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.summaryExpandableContent;
      ConstraintLayout summaryExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryExpandableContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as the two TextViews, would compile but bind the wrong views.
      return new IncludeConfirmOrderSummaryBinding((ConstraintLayout) rootView, expandArrowButton,
          headingContainer, orderSummaryItemsCount, orderSummaryItemsRV, orderSummaryTitle,
          separatorLine, summaryExpandableContent);
    }
    // If only orderSummaryItemsRV is missing, the first three lookups pass and id is
    // R.id.orderSummaryItemsRV here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
