/*
 * Binds the checkbox modification row: a CheckBox and a separator line under a ConstraintLayout
 * root. bind resolves both by id, and the object holds them as final fields.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class ItemCheckboxModificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox modificationCheckBox;

  @NonNull
  public final View separatorLine;

  private ItemCheckboxModificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox modificationCheckBox, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.modificationCheckBox = modificationCheckBox;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxModificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxModificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkbox_modification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxModificationBinding bind(@NonNull View rootView) {
    int id;
    // If the CheckBox is absent, the separator is never looked up, and the exception names
    // modificationCheckBox.
    missingId: {
      id = R.id.modificationCheckBox;
      CheckBox modificationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (modificationCheckBox == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Both children have passed their null checks. The root itself is only checked by this cast,
      // which needs a ConstraintLayout.
      return new ItemCheckboxModificationBinding((ConstraintLayout) rootView, modificationCheckBox,
          separatorLine);
    }
    // getResourceName resolves id through the root's resources into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
