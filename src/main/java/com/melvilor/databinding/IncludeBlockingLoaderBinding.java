/*
 * Wraps a layout whose only exposed view is its FrameLayout root. No child is looked up, so bind
 * only checks the root for null and casts it.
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

public final class IncludeBlockingLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeBlockingLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBlockingLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBlockingLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_blocking_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBlockingLoaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a named
    // NullPointerException for a null argument instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout.
    return new IncludeBlockingLoaderBinding((FrameLayout) rootView);
  }
}
