/*
 * View binding for the dialog_start_up layout that exposes only its ConstraintLayout root; no
 * children are looked up, so binding never fails on a missing id.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvilor.R;

public final class DialogStartUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogStartUpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_start_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartUpBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail first, so this explicit check is what rejects a
    // null root, with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the bound view to be a ConstraintLayout.
    return new DialogStartUpBinding((ConstraintLayout) rootView);
  }
}
