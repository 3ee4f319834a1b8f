/*
 * Keeps direct references to the views of the include_rewards_tier_status layout, so callers can
 * fill in the tier label, star images, progress bar and spend texts without looking views up
 * again. An instance comes either from inflate, which inflates the layout and hands the root to
 * bind, or from bind on a view the caller already holds. bind resolves every required child by id
 * in a fixed order and throws on the first one it cannot find. As a result, every field of an
 * instance is non-null.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvilor.R;

public final class IncludeRewardsTierStatusBinding implements ViewBinding {
  /**
   * The layout's top-level card. It stays private and is reached through getRoot, whose return
   * type narrows ViewBinding's plain View to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView leftStars;

  /**
   * IncludeRewardsTrackerBinding uses the same id R.id.progressBar. bind searches only under the
   * rootView it is given, so each binding gets the bar from its own layout.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressSpendSmiles;

  @NonNull
  public final TextView requiredSpendSmiles;

  @NonNull
  public final ImageView rightStars;

  @NonNull
  public final TextView smilesToNextTierDescription;

  @NonNull
  public final LinearLayout tierStatusContainer;

  @NonNull
  public final TextView tierStatusLabel;

  @NonNull
  public final TextView tierStatusText;

  private IncludeRewardsTierStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView leftStars, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView progressSpendSmiles, @NonNull TextView requiredSpendSmiles,
      @NonNull ImageView rightStars, @NonNull TextView smilesToNextTierDescription,
      @NonNull LinearLayout tierStatusContainer, @NonNull TextView tierStatusLabel,
      @NonNull TextView tierStatusText) {
    this.rootView = rootView;
    this.leftStars = leftStars;
    this.progressBar = progressBar;
    this.progressSpendSmiles = progressSpendSmiles;
    this.requiredSpendSmiles = requiredSpendSmiles;
    this.rightStars = rightStars;
    this.smilesToNextTierDescription = smilesToNextTierDescription;
    this.tierStatusContainer = tierStatusContainer;
    this.tierStatusLabel = tierStatusLabel;
    this.tierStatusText = tierStatusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent. The root's layout_* attributes then have nothing to
   * resolve against, so whoever adds the view must supply layout params.
   */
  @NonNull
  public static IncludeRewardsTierStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent so the root's layout params are built for it, but it is told not
   * to attach. That way it returns the inflated root rather than parent, and attaching happens
   * below.
   */
  @NonNull
  public static IncludeRewardsTierStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_rewards_tier_status, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRewardsTierStatusBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.leftStars;
      // findChildViewById looks the id up among rootView's descendants. leftStars is checked
      // first, so if it and later views are all missing, only leftStars is named.
      ImageView leftStars = ViewBindings.findChildViewById(rootView, id);
      if (leftStars == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressSpendSmiles;
      TextView progressSpendSmiles = ViewBindings.findChildViewById(rootView, id);
      if (progressSpendSmiles == null) {
        break missingId;
      }

      id = R.id.requiredSpendSmiles;
      TextView requiredSpendSmiles = ViewBindings.findChildViewById(rootView, id);
      if (requiredSpendSmiles == null) {
        break missingId;
      }

      id = R.id.rightStars;
      ImageView rightStars = ViewBindings.findChildViewById(rootView, id);
      if (rightStars == null) {
        break missingId;
      }

      id = R.id.smilesToNextTierDescription;
      TextView smilesToNextTierDescription = ViewBindings.findChildViewById(rootView, id);
      if (smilesToNextTierDescription == null) {
        break missingId;
      }

      id = R.id.tierStatusContainer;
      LinearLayout tierStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (tierStatusContainer == null) {
        break missingId;
      }

      id = R.id.tierStatusLabel;
      TextView tierStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tierStatusLabel == null) {
        break missingId;
      }

      id = R.id.tierStatusText;
      TextView tierStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tierStatusText == null) {
        break missingId;
      }

      return new IncludeRewardsTierStatusBinding((MaterialCardView) rootView, leftStars,
          progressBar, progressSpendSmiles, requiredSpendSmiles, rightStars,
          smilesToNextTierDescription, tierStatusContainer, tierStatusLabel, tierStatusText);
    }
    // getResourceName turns the numeric id into a package:type/entry string, giving a message such
    // as "Missing required view with ID: com.melvilor:id/tierStatusText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
