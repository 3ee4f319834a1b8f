/*
 * Gives typed access to the thirteen child views of the item_reward_tiers layout under a
 * ConstraintLayout root: four ConstraintLayout containers, a MaterialCardView, five TextViews, two
 * ImageViews and one plain View. The inflate overloads produce the root view and delegate to bind.
 * bind resolves every child by id before calling the private constructor, so a binding either
 * holds all thirteen references or is never created. A missing child ends binding with a
 * NullPointerException whose message names that child's resource id.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvilor.R;

public final class ItemRewardTiersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView benefitsContainer;

  /**
   * Found separately from benefitsContainer. bind checks only that a view with this id exists
   * somewhere under the root, not that it sits inside the card.
   */
  @NonNull
  public final ConstraintLayout benefitsContent;

  @NonNull
  public final TextView benefitsHeader;

  /**
   * Typed TextView, so callers set its text rather than add children to it. If the view found
   * under this id is not a TextView, bind fails with ClassCastException at the lookup rather than
   * with the missing-view message.
   */
  @NonNull
  public final TextView benefitsListContainer;

  @NonNull
  public final TextView currentStatusLabel;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout iconographyContainer;

  @NonNull
  public final TextView lockedStatusLabel;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ImageView tierBadge;

  @NonNull
  public final ImageView tierBadgeActiveStatusIcon;

  @NonNull
  public final TextView tierHeaderName;

  @NonNull
  public final ConstraintLayout tierStatusContainer;

  private ItemRewardTiersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView benefitsContainer, @NonNull ConstraintLayout benefitsContent,
      @NonNull TextView benefitsHeader, @NonNull TextView benefitsListContainer,
      @NonNull TextView currentStatusLabel, @NonNull ConstraintLayout headerContainer,
      @NonNull ConstraintLayout iconographyContainer, @NonNull TextView lockedStatusLabel,
      @NonNull View separatorLine, @NonNull ImageView tierBadge,
      @NonNull ImageView tierBadgeActiveStatusIcon, @NonNull TextView tierHeaderName,
      @NonNull ConstraintLayout tierStatusContainer) {
    this.rootView = rootView;
    this.benefitsContainer = benefitsContainer;
    this.benefitsContent = benefitsContent;
    this.benefitsHeader = benefitsHeader;
    this.benefitsListContainer = benefitsListContainer;
    this.currentStatusLabel = currentStatusLabel;
    this.headerContainer = headerContainer;
    this.iconographyContainer = iconographyContainer;
    this.lockedStatusLabel = lockedStatusLabel;
    this.separatorLine = separatorLine;
    this.tierBadge = tierBadge;
    this.tierBadgeActiveStatusIcon = tierBadgeActiveStatusIcon;
    this.tierHeaderName = tierHeaderName;
    this.tierStatusContainer = tierStatusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTiersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root. Whoever attaches it later
    // must supply them, or addView falls back to the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent only lets the root get layout params that match the
    // container. The attach step below then calls addView on parent, which must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_reward_tiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTiersBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup records its id first, and a missing view breaks out with id
    // still naming it. Lookups follow alphabetical order of id names, so the reported id is the
    // first missing one in that order. For example, benefitsHeader is reported ahead of tierBadge
    // when both are absent.
    missingId: {
      id = R.id.benefitsContainer;
      MaterialCardView benefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContainer == null) {
        break missingId;
      }

      id = R.id.benefitsContent;
      ConstraintLayout benefitsContent = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContent == null) {
        break missingId;
      }

      id = R.id.benefitsHeader;
      TextView benefitsHeader = ViewBindings.findChildViewById(rootView, id);
      if (benefitsHeader == null) {
        break missingId;
      }

      id = R.id.benefitsListContainer;
      TextView benefitsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitsListContainer == null) {
        break missingId;
      }

      id = R.id.currentStatusLabel;
      TextView currentStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusLabel == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iconographyContainer;
      ConstraintLayout iconographyContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconographyContainer == null) {
        break missingId;
      }

      id = R.id.lockedStatusLabel;
      TextView lockedStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (lockedStatusLabel == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tierBadge;
      ImageView tierBadge = ViewBindings.findChildViewById(rootView, id);
      if (tierBadge == null) {
        break missingId;
      }

      id = R.id.tierBadgeActiveStatusIcon;
      ImageView tierBadgeActiveStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (tierBadgeActiveStatusIcon == null) {
        break missingId;
      }

      id = R.id.tierHeaderName;
      TextView tierHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tierHeaderName == null) {
        break missingId;
      }

      id = R.id.tierStatusContainer;
      ConstraintLayout tierStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (tierStatusContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new ItemRewardTiersBinding((ConstraintLayout) rootView, benefitsContainer,
          benefitsContent, benefitsHeader, benefitsListContainer, currentStatusLabel,
          headerContainer, iconographyContainer, lockedStatusLabel, separatorLine, tierBadge,
          tierBadgeActiveStatusIcon, tierHeaderName, tierStatusContainer);
    }
    // getResourceName gives the entry as package:id/name, so the message reads like Missing
    // required view with ID: package:id/tierBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
