/*
 * Binds the home screen's views to typed fields. inflate builds R.layout.fragment_home and passes
 * its root to bind, which finds each of ten required ids and hands the results to the private
 * constructor. Eight fields are ComposeView hosts whose content is set in Compose, content is a
 * plain ConstraintLayout, and rewardsTracker is wrapped in its own binding. A missing id makes
 * bind throw instead of returning a partial object.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView candyLandHomeCardView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ComposeView featuredItemsComposeView;

  @NonNull
  public final ComposeView greetingView;

  @NonNull
  public final ComposeView homeBackground;

  @NonNull
  public final ComposeView locationsBar;

  @NonNull
  public final ComposeView promoComposeView;

  @NonNull
  public final ComposeView rewardStoreSmilesCount;

  /**
   * Nested binding for the included rewards tracker section, built from the view under
   * R.id.rewardsTracker.
   */
  @NonNull
  public final IncludeRewardsTrackerBinding rewardsTracker;

  @NonNull
  public final ComposeView startOrderButton;

  /**
   * Private, so only bind calls it, after every argument has been checked for null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView candyLandHomeCardView, @NonNull ConstraintLayout content,
      @NonNull ComposeView featuredItemsComposeView, @NonNull ComposeView greetingView,
      @NonNull ComposeView homeBackground, @NonNull ComposeView locationsBar,
      @NonNull ComposeView promoComposeView, @NonNull ComposeView rewardStoreSmilesCount,
      @NonNull IncludeRewardsTrackerBinding rewardsTracker,
      @NonNull ComposeView startOrderButton) {
    this.rootView = rootView;
    this.candyLandHomeCardView = candyLandHomeCardView;
    this.content = content;
    this.featuredItemsComposeView = featuredItemsComposeView;
    this.greetingView = greetingView;
    this.homeBackground = homeBackground;
    this.locationsBar = locationsBar;
    this.promoComposeView = promoComposeView;
    this.rewardStoreSmilesCount = rewardStoreSmilesCount;
    this.rewardsTracker = rewardsTracker;
    this.startOrderButton = startOrderButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching gives the root layout params from parent while returning
    // the layout root itself for bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in field order. If rewardsTracker is missing, id holds R.id.rewardsTracker at
    // the break, IncludeRewardsTrackerBinding.bind is never reached, and startOrderButton is not
    // looked up.
    missingId: {
      id = R.id.candyLandHomeCardView;
      ComposeView candyLandHomeCardView = ViewBindings.findChildViewById(rootView, id);
      if (candyLandHomeCardView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.featuredItemsComposeView;
      ComposeView featuredItemsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemsComposeView == null) {
        break missingId;
      }

      id = R.id.greetingView;
      ComposeView greetingView = ViewBindings.findChildViewById(rootView, id);
      if (greetingView == null) {
        break missingId;
      }

      id = R.id.homeBackground;
      ComposeView homeBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeBackground == null) {
        break missingId;
      }

      id = R.id.locationsBar;
      ComposeView locationsBar = ViewBindings.findChildViewById(rootView, id);
      if (locationsBar == null) {
        break missingId;
      }

      id = R.id.promoComposeView;
      ComposeView promoComposeView = ViewBindings.findChildViewById(rootView, id);
      if (promoComposeView == null) {
        break missingId;
      }

      id = R.id.rewardStoreSmilesCount;
      ComposeView rewardStoreSmilesCount = ViewBindings.findChildViewById(rootView, id);
      if (rewardStoreSmilesCount == null) {
        break missingId;
      }

      id = R.id.rewardsTracker;
      View rewardsTracker = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTracker == null) {
        break missingId;
      }
      // The included layout's root is wrapped here, before startOrderButton is checked.
      IncludeRewardsTrackerBinding binding_rewardsTracker = IncludeRewardsTrackerBinding.bind(rewardsTracker);

      id = R.id.startOrderButton;
      ComposeView startOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (startOrderButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, candyLandHomeCardView, content,
          featuredItemsComposeView, greetingView, homeBackground, locationsBar, promoComposeView,
          rewardStoreSmilesCount, binding_rewardsTracker, startOrderButton);
    }
    // getResourceName gives the id's package:type/entry name, so the exception names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
