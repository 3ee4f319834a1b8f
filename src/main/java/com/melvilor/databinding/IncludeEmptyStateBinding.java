/*
 * Binds an empty-state layout whose ScrollView root holds two text views, an image and a button.
 * It can be created on its own through inflate. It can also be created, as
 * FragmentTransactionHistoryBinding does, by passing an included layout's root view to bind, which
 * verifies all four children and throws on the first one missing.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final ImageView receiptIcon;

  @NonNull
  public final Button startOrderButton;

  private IncludeEmptyStateBinding(@NonNull ScrollView rootView,
      @NonNull TextView emptyStateDescription, @NonNull TextView emptyStateTitle,
      @NonNull ImageView receiptIcon, @NonNull Button startOrderButton) {
    this.rootView = rootView;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateTitle = emptyStateTitle;
    this.receiptIcon = receiptIcon;
    this.startOrderButton = startOrderButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached by the inflater and attached only by the explicit addView when
    // requested; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.include_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyStateDescription;
      TextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.receiptIcon;
      ImageView receiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiptIcon == null) {
        break missingId;
      }

      id = R.id.startOrderButton;
      Button startOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (startOrderButton == null) {
        break missingId;
      }

      // The view passed in must itself be a ScrollView, whether it came from inflate or was found
      // as an included root by another binding; otherwise the cast throws ClassCastException.
      return new IncludeEmptyStateBinding((ScrollView) rootView, emptyStateDescription,
          emptyStateTitle, receiptIcon, startOrderButton);
    }
    // Names the first missing view of the four, checked in field order; for example, with only
    // receiptIcon absent, the message names R.id.receiptIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
