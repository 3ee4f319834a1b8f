/*
 * Binds a dropdown option layout whose root is itself a single TextView. The binding holds only
 * that root, and getRoot returns it typed as TextView.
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

public final class ItemDropdownOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDropdownOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dropdown_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownOptionBinding bind(@NonNull View rootView) {
    // With no children to find, bind only rejects a null root, throwing a NullPointerException
    // whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new ItemDropdownOptionBinding((TextView) rootView);
  }
}
