/*
 * Binds the item_history_contact_support layout, a ConstraintLayout holding a separator line and
 * the transactionHistoryContactSupport text. The two inflate overloads build the view tree and
 * pass its root to bind. bind checks both children by id in order, and the instance exists only if
 * both are present.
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

import com.melvilor.R;

public final class ItemHistoryContactSupportBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view passed to bind, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView transactionHistoryContactSupport;

  private ItemHistoryContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorLine, @NonNull TextView transactionHistoryContactSupport) {
    this.rootView = rootView;
    this.separatorLine = separatorLine;
    this.transactionHistoryContactSupport = transactionHistoryContactSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is left to the check below, which
    // calls addView on parent and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_history_contact_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryContactSupportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Checked after separatorLine, so this id is reported only when separatorLine was found and
      // this view was not.
      id = R.id.transactionHistoryContactSupport;
      TextView transactionHistoryContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryContactSupport == null) {
        break missingId;
      }

      // Reached only when both lookups return a view; the root cast happens here, last.
      return new ItemHistoryContactSupportBinding((ConstraintLayout) rootView, separatorLine,
          transactionHistoryContactSupport);
    }
    // Builds the error text from the resource name of whichever id was last assigned, so the
    // message points at the first missing view rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
