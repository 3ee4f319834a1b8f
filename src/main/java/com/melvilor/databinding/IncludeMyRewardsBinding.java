/*
 * Binds the include_my_rewards layout, exposing a divider, a ComposeView and two header texts as
 * final fields. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * the four children in order and returns a binding only when all exist; otherwise it throws,
 * naming the first missing id.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeMyRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ComposeView missingSmilesComposeView;

  @NonNull
  public final TextView myRewardsHeader;

  @NonNull
  public final TextView myRewardsSubHeader;

  private IncludeMyRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ComposeView missingSmilesComposeView, @NonNull TextView myRewardsHeader,
      @NonNull TextView myRewardsSubHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.missingSmilesComposeView = missingSmilesComposeView;
    this.myRewardsHeader = myRewardsHeader;
    this.myRewardsSubHeader = myRewardsSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root for bind; a requested
    // attach is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyRewardsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break reports the first missing view. For
    // example, with both header texts absent, the error names myRewardsHeader, because the search
    // stops there.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.missingSmilesComposeView;
      ComposeView missingSmilesComposeView = ViewBindings.findChildViewById(rootView, id);
      if (missingSmilesComposeView == null) {
        break missingId;
      }

      id = R.id.myRewardsHeader;
      TextView myRewardsHeader = ViewBindings.findChildViewById(rootView, id);
      if (myRewardsHeader == null) {
        break missingId;
      }

      id = R.id.myRewardsSubHeader;
      TextView myRewardsSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (myRewardsSubHeader == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new IncludeMyRewardsBinding((ConstraintLayout) rootView, divider,
          missingSmilesComposeView, myRewardsHeader, myRewardsSubHeader);
    }
    // Reached only when a lookup returned null; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
