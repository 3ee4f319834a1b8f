/*
 * Wraps the item_location_message layout, whose root is itself a single TextView, so bind does no
 * child lookups. It casts the root and exposes the one view both through getRoot and as
 * locationMessage.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvilor.R;

public final class ItemLocationMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since bind passes the one view for both.
   */
  @NonNull
  public final TextView locationMessage;

  private ItemLocationMessageBinding(@NonNull TextView rootView,
      @NonNull TextView locationMessage) {
    this.rootView = rootView;
    this.locationMessage = locationMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationMessageBinding bind(@NonNull View rootView) {
    // With no lookup to fail on, this check is what stops a null root, throwing
    // NullPointerException with the message rootView before the casts run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a TextView fails here with ClassCastException.
    TextView locationMessage = (TextView) rootView;

    return new ItemLocationMessageBinding((TextView) rootView, locationMessage);
  }
}
