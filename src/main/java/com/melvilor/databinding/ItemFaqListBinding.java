/*
 * Binds the item_faq_list layout, a LinearLayout root holding a title text and a bottom separator,
 * to typed fields. inflate creates the views and hands the root to bind. bind resolves both
 * children by id and fails fast, naming the first one it cannot find.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class ItemFaqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView title;

  private ItemFaqListBinding(@NonNull LinearLayout rootView, @NonNull View bottomSeparator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, for callers that add the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // bottomSeparator is looked up before title, so when both are absent the error names
      // bottomSeparator.
      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here,
      // after both lookups have passed.
      return new ItemFaqListBinding((LinearLayout) rootView, bottomSeparator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
