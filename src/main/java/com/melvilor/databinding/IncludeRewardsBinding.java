/*
 * Binds the include_rewards layout: an expand arrow button, two labels, a RecyclerView and two
 * separator lines, each held in a final field. Both inflate overloads build the layout and hand
 * its root to bind. bind resolves the six children in a fixed order and returns the binding only
 * if every one is present; otherwise it throws with the first missing id's name.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton expandArrowButton;

  @NonNull
  public final TextView rewardsApplied;

  @NonNull
  public final TextView rewardsCreditsLabel;

  /**
   * Only the RecyclerView reference is stored; nothing here sets an adapter or layout manager, so
   * callers must do that before the list shows items.
   */
  @NonNull
  public final RecyclerView rewardsListRV;

  /**
   * Both separators are typed as plain View, so any view class under these ids passes the lookup.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorListLine;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all six
   * lookups succeeded.
   */
  private IncludeRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton expandArrowButton, @NonNull TextView rewardsApplied,
      @NonNull TextView rewardsCreditsLabel, @NonNull RecyclerView rewardsListRV,
      @NonNull View separatorLine, @NonNull View separatorListLine) {
    this.rootView = rootView;
    this.expandArrowButton = expandArrowButton;
    this.rewardsApplied = rewardsApplied;
    this.rewardsCreditsLabel = rewardsCreditsLabel;
    this.rewardsListRV = rewardsListRV;
    this.separatorLine = separatorLine;
    this.separatorListLine = separatorListLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects. Attaching
    // happens afterwards and only on request; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.include_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRewardsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // A break at any step leaves id on the view just searched. For example, if rewardsListRV and
    // separatorLine are both missing, rewardsListRV is reported, because it comes first in the
    // order.
    missingId: {
      id = R.id.expandArrowButton;
      ImageButton expandArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowButton == null) {
        break missingId;
      }

      id = R.id.rewardsApplied;
      TextView rewardsApplied = ViewBindings.findChildViewById(rootView, id);
      if (rewardsApplied == null) {
        break missingId;
      }

      id = R.id.rewardsCreditsLabel;
      TextView rewardsCreditsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCreditsLabel == null) {
        break missingId;
      }

      id = R.id.rewardsListRV;
      RecyclerView rewardsListRV = ViewBindings.findChildViewById(rootView, id);
      if (rewardsListRV == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.separatorListLine;
      View separatorListLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorListLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root class throws
      // ClassCastException instead of the missing-view error.
      return new IncludeRewardsBinding((ConstraintLayout) rootView, expandArrowButton,
          rewardsApplied, rewardsCreditsLabel, rewardsListRV, separatorLine, separatorListLine);
    }
    // Only a break reaches here; getResourceName converts the integer id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
