/*
 * Gives typed access to the item_product_modification layout, whose root is itself a
 * TextInputLayout wrapping one AutoCompleteTextView. Both inflate overloads hand the inflated root
 * to bind. bind finds the text field by ID and reuses the root for the input layout field.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

public final class ItemProductModificationBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView modificationEditText;

  @NonNull
  public final TextInputLayout modificationInputLayout;

  private ItemProductModificationBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView modificationEditText,
      @NonNull TextInputLayout modificationInputLayout) {
    this.rootView = rootView;
    this.modificationEditText = modificationEditText;
    this.modificationInputLayout = modificationInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductModificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductModificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is added at most once, by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_product_modification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductModificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Only modificationEditText is searched for, so it is the only ID that can appear in the
    // missing-view exception.
    missingId: {
      id = R.id.modificationEditText;
      AutoCompleteTextView modificationEditText = ViewBindings.findChildViewById(rootView, id);
      if (modificationEditText == null) {
        break missingId;
      }

      // The input layout is the root view itself, not a child, so no lookup is done and this field
      // and getRoot return the same object. A root of another type throws ClassCastException here.
      TextInputLayout modificationInputLayout = (TextInputLayout) rootView;

      return new ItemProductModificationBinding((TextInputLayout) rootView, modificationEditText,
          modificationInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
