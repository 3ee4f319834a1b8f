/*
 * Keeps direct references to the views of the include_rewards_tracker layout: a card holding a top
 * container with an icon and label, an earned-rewards label, a progress bar and two spend texts.
 * inflate builds the view tree and then always goes through bind, which looks up the eight
 * required children in a fixed order and throws on the first gap. A binding therefore never holds
 * a null view. The root card itself is available only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvilor.R;

public final class IncludeRewardsTrackerBinding implements ViewBinding {
  /**
   * The root card that bind casts rootView to. If the layout's root were another type, bind would
   * throw ClassCastException after every child lookup had succeeded.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView earnedRewardsLabel;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressSpendSmiles;

  @NonNull
  public final TextView requiredSpendSmiles;

  @NonNull
  public final ImageView rewardsTrackerIcon;

  @NonNull
  public final TextView rewardsTrackerLabel;

  @NonNull
  public final LinearLayout smilesContainer;

  /**
   * A ConstraintLayout inside the card that must carry its own id. The card root is not looked up
   * by id; it is whatever view bind receives.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  private IncludeRewardsTrackerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView earnedRewardsLabel, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView progressSpendSmiles, @NonNull TextView requiredSpendSmiles,
      @NonNull ImageView rewardsTrackerIcon, @NonNull TextView rewardsTrackerLabel,
      @NonNull LinearLayout smilesContainer, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.earnedRewardsLabel = earnedRewardsLabel;
    this.progressBar = progressBar;
    this.progressSpendSmiles = progressSpendSmiles;
    this.requiredSpendSmiles = requiredSpendSmiles;
    this.rewardsTrackerIcon = rewardsTrackerIcon;
    this.rewardsTrackerLabel = rewardsTrackerLabel;
    this.smilesContainer = smilesContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRewardsTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the returned
    // root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRewardsTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_rewards_tracker, parent, false);
    // Attaching happens before bind. If a child is missing, the exception is thrown after the root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child whose id is not found, or
   * ClassCastException if rootView is not a MaterialCardView.
   */
  @NonNull
  public static IncludeRewardsTrackerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.earnedRewardsLabel;
      // findChildViewById returns a generic view type, so the assignment to TextView casts the
      // result. A view with this id but a different class fails with ClassCastException here
      // rather than at the null check.
      TextView earnedRewardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (earnedRewardsLabel == null) {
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

      id = R.id.rewardsTrackerIcon;
      ImageView rewardsTrackerIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTrackerIcon == null) {
        break missingId;
      }

      id = R.id.rewardsTrackerLabel;
      TextView rewardsTrackerLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTrackerLabel == null) {
        break missingId;
      }

      id = R.id.smilesContainer;
      LinearLayout smilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (smilesContainer == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view, so the constructor never receives
      // null.
      return new IncludeRewardsTrackerBinding((MaterialCardView) rootView, earnedRewardsLabel,
          progressBar, progressSpendSmiles, requiredSpendSmiles, rewardsTrackerIcon,
          rewardsTrackerLabel, smilesContainer, topContainer);
    }
    // id still holds the value from the lookup that failed. A missing smilesContainer therefore
    // yields a message ending in id/smilesContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
