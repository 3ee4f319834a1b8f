/*
 * Gives typed access to the item_stepper_modification layout: two TextViews, a separator View and
 * a ValueStepper under a ConstraintLayout root. Both inflate overloads end in bind, and bind can
 * also wrap a root inflated elsewhere. bind resolves all four children before the private
 * constructor stores them, so every public field is set once and is non-null.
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
import com.melvilor.ui.common.views.ValueStepper;

public final class ItemStepperModificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modificationName;

  @NonNull
  public final TextView modificationSubText;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ValueStepper stepper;

  private ItemStepperModificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView modificationName, @NonNull TextView modificationSubText,
      @NonNull View separatorLine, @NonNull ValueStepper stepper) {
    this.rootView = rootView;
    this.modificationName = modificationName;
    this.modificationSubText = modificationSubText;
    this.separatorLine = separatorLine;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepperModificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepperModificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stepper_modification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepperModificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups stop at the first missing ID, which id still holds. For example, with the two texts
    // and the separator found but no stepper, the message names stepper.
    missingId: {
      id = R.id.modificationName;
      TextView modificationName = ViewBindings.findChildViewById(rootView, id);
      if (modificationName == null) {
        break missingId;
      }

      id = R.id.modificationSubText;
      TextView modificationSubText = ViewBindings.findChildViewById(rootView, id);
      if (modificationSubText == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.stepper;
      // The generic lookup is assigned to a ValueStepper, so a view with this ID of another class
      // fails with ClassCastException rather than the missing-view exception.
      ValueStepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      // Every reference is non-null by this point, matching the @NonNull fields.
      return new ItemStepperModificationBinding((ConstraintLayout) rootView, modificationName,
          modificationSubText, separatorLine, stepper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
