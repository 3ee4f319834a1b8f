/*
 * Wraps the include_funds_credit_button layout so callers reach its description label and credit
 * button through typed fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up each required child in turn and either returns
 * the binding or throws, naming the first child it could not find.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeFundsCreditButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fundsCreditDescriptionLabel;

  @NonNull
  public final Button goToFundsCreditButton;

  private IncludeFundsCreditButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fundsCreditDescriptionLabel, @NonNull Button goToFundsCreditButton) {
    this.rootView = rootView;
    this.fundsCreditDescriptionLabel = fundsCreditDescriptionLabel;
    this.goToFundsCreditButton = goToFundsCreditButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFundsCreditButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFundsCreditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent without adding it, so bind always gets the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.include_funds_credit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFundsCreditButtonBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before it searches, so a break leaves id on the view just found missing.
    // If both views are absent, only fundsCreditDescriptionLabel is reported because the search
    // stops there.
    missingId: {
      id = R.id.fundsCreditDescriptionLabel;
      TextView fundsCreditDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.goToFundsCreditButton;
      Button goToFundsCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (goToFundsCreditButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new IncludeFundsCreditButtonBinding((ConstraintLayout) rootView,
          fundsCreditDescriptionLabel, goToFundsCreditButton);
    }
    // Reached only through a break; getResourceName turns the integer id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
