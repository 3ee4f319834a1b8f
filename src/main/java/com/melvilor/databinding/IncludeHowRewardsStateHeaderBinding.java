/*
 * Binds the include_how_rewards_state_header layout, exposing its text views, a ComposeView, a
 * circular progress indicator and two nested included layouts as final fields. Both inflate
 * overloads end in bind, which resolves the seven children in a fixed order. It wraps each of the
 * two included containers in its own binding class before storing it. The first child that cannot
 * be found stops the lookup and becomes an exception naming that child's id; otherwise one binding
 * is returned with the ConstraintLayout root behind getRoot.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

public final class IncludeHowRewardsStateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the included view rather than the view itself, so callers reach
   * the included layout's children through this object.
   */
  @NonNull
  public final IncludeCurrentSmilesBinding currentRewardSmiles;

  @NonNull
  public final TextView detailsAndBenefitsText;

  @NonNull
  public final ComposeView headerBackgroundComposeView;

  @NonNull
  public final CircularProgressIndicator rewardsCircle;

  @NonNull
  public final IncludeRewardsTierStatusBinding rewardsTierStatusContainer;

  @NonNull
  public final TextView rewardsToNextDrink;

  @NonNull
  public final TextView smilesPerDollar;

  private IncludeHowRewardsStateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCurrentSmilesBinding currentRewardSmiles,
      @NonNull TextView detailsAndBenefitsText, @NonNull ComposeView headerBackgroundComposeView,
      @NonNull CircularProgressIndicator rewardsCircle,
      @NonNull IncludeRewardsTierStatusBinding rewardsTierStatusContainer,
      @NonNull TextView rewardsToNextDrink, @NonNull TextView smilesPerDollar) {
    this.rootView = rootView;
    this.currentRewardSmiles = currentRewardSmiles;
    this.detailsAndBenefitsText = detailsAndBenefitsText;
    this.headerBackgroundComposeView = headerBackgroundComposeView;
    this.rewardsCircle = rewardsCircle;
    this.rewardsTierStatusContainer = rewardsTierStatusContainer;
    this.rewardsToNextDrink = rewardsToNextDrink;
    this.smilesPerDollar = smilesPerDollar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHowRewardsStateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHowRewardsStateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; attaching, when
    // requested, happens afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_how_rewards_state_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHowRewardsStateHeaderBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order and each reassigns id first, so on a break id names the view just
    // missed. For example, if detailsAndBenefitsText and smilesPerDollar are both absent, the
    // error names detailsAndBenefitsText, because the search never reaches smilesPerDollar.
    missingId: {
      id = R.id.currentRewardSmiles;
      View currentRewardSmiles = ViewBindings.findChildViewById(rootView, id);
      if (currentRewardSmiles == null) {
        break missingId;
      }
      // The null check must come first, so the nested bind only ever receives a view that exists.
      // It is this nested binding, not the raw view, that the constructor stores.
      IncludeCurrentSmilesBinding binding_currentRewardSmiles = IncludeCurrentSmilesBinding.bind(currentRewardSmiles);

      id = R.id.detailsAndBenefitsText;
      TextView detailsAndBenefitsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsAndBenefitsText == null) {
        break missingId;
      }

      id = R.id.headerBackgroundComposeView;
      ComposeView headerBackgroundComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundComposeView == null) {
        break missingId;
      }

      id = R.id.rewardsCircle;
      CircularProgressIndicator rewardsCircle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCircle == null) {
        break missingId;
      }

      id = R.id.rewardsTierStatusContainer;
      View rewardsTierStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTierStatusContainer == null) {
        break missingId;
      }
      // Same pattern as currentRewardSmiles: the container is found, checked for null, then
      // wrapped in its own binding.
      IncludeRewardsTierStatusBinding binding_rewardsTierStatusContainer = IncludeRewardsTierStatusBinding.bind(rewardsTierStatusContainer);

      id = R.id.rewardsToNextDrink;
      TextView rewardsToNextDrink = ViewBindings.findChildViewById(rootView, id);
      if (rewardsToNextDrink == null) {
        break missingId;
      }

      id = R.id.smilesPerDollar;
      TextView smilesPerDollar = ViewBindings.findChildViewById(rootView, id);
      if (smilesPerDollar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new IncludeHowRewardsStateHeaderBinding((ConstraintLayout) rootView,
          binding_currentRewardSmiles, detailsAndBenefitsText, headerBackgroundComposeView,
          rewardsCircle, binding_rewardsTierStatusContainer, rewardsToNextDrink, smilesPerDollar);
    }
    // Only a break reaches this point; the resource name is shown instead of the raw integer so
    // the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
