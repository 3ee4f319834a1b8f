/*
 * Gives typed access to the item_radio_button_modification layout: a RadioButton and a separator
 * View under a ConstraintLayout root. Both inflate overloads pass the new root to bind, which
 * requires both children and otherwise throws before any instance is built.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class ItemRadioButtonModificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View separatorLine;

  private ItemRadioButtonModificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonModificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonModificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_button_modification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonModificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // radioButton is checked first, so when both views are missing the exception names
    // radioButton. separatorLine is reported only when the radio button was found.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      return new ItemRadioButtonModificationBinding((ConstraintLayout) rootView, radioButton,
          separatorLine);
    }
    // The integer ID left in id after the break is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
