/*
 * Binds the transparent blocking loader layout, whose root is a FrameLayout. The class has no
 * child fields, so the object carries only that root, returned by getRoot.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvilor.R;

public final class IncludeTransparentBlockingLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeTransparentBlockingLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTransparentBlockingLoaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTransparentBlockingLoaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_transparent_blocking_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTransparentBlockingLoaderBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation. A null root throws
    // with the message rootView instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new IncludeTransparentBlockingLoaderBinding((FrameLayout) rootView);
  }
}
