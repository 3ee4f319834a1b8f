/*
 * Binds the views of a divider layout: one text view found by id under a RelativeLayout root, with
 * the root itself also exposed as separatorLine. bind runs after either inflate method and fails
 * with a NullPointerException if the text view is absent.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeOrDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView orText;
  /**
   * Refers to the same object as rootView, so changing its visibility or layout changes the whole
   * divider, text included.
   */
  @NonNull
  public final RelativeLayout separatorLine;
  private IncludeOrDividerBinding(@NonNull RelativeLayout rootView, @NonNull TextView orText,
      @NonNull RelativeLayout separatorLine) {
    this.rootView = rootView;
    this.orText = orText;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps this RelativeLayout as the view bind receives.
    // attachToParent true then needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.include_or_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrDividerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Only orText is looked up, so any failure message names orText.
    missingId: {
      id = R.id.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      // The root layout itself serves as the separator line.
      RelativeLayout separatorLine = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout throws ClassCastException, on this cast or on the one
      // just above.
      return new IncludeOrDividerBinding((RelativeLayout) rootView, orText, separatorLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
