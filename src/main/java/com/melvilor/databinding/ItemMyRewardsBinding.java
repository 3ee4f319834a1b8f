/*
 * Keeps direct references to the views of the item_my_rewards layout: a card with a reward name,
 * description, redeem-by text and a Compose-hosted switch. inflate inflates the layout and passes
 * the root to bind. bind looks up the four children in order and throws a NullPointerException
 * naming the first one that is absent, so every field of a returned binding is non-null.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvilor.R;

public final class ItemMyRewardsBinding implements ViewBinding {
  /**
   * The card that bind casts rootView to. If the root is of another type, bind throws
   * ClassCastException once all four children are found.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView redeemBy;

  @NonNull
  public final TextView rewardName;

  /**
   * Holds no content until a caller calls setContent on it. bind only checks that a ComposeView
   * with this id exists.
   */
  @NonNull
  public final ComposeView rewardSwitchComposeView;

  private ItemMyRewardsBinding(@NonNull MaterialCardView rootView, @NonNull TextView description,
      @NonNull TextView redeemBy, @NonNull TextView rewardName,
      @NonNull ComposeView rewardSwitchComposeView) {
    this.rootView = rootView;
    this.description = description;
    this.redeemBy = redeemBy;
    this.rewardName = rewardName;
    this.rewardSwitchComposeView = rewardSwitchComposeView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The card comes back detached and without
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the card. When attachToParent is true, the card
    // is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRewardsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.description;
      // description is searched first. If it is missing, bind reports it and never looks for
      // redeemBy, rewardName or the switch.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.redeemBy;
      TextView redeemBy = ViewBindings.findChildViewById(rootView, id);
      if (redeemBy == null) {
        break missingId;
      }

      id = R.id.rewardName;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.rewardSwitchComposeView;
      ComposeView rewardSwitchComposeView = ViewBindings.findChildViewById(rootView, id);
      if (rewardSwitchComposeView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so the private constructor never sees null.
      return new ItemMyRewardsBinding((MaterialCardView) rootView, description, redeemBy,
          rewardName, rewardSwitchComposeView);
    }
    // Names the id from the failed lookup, for example id/redeemBy when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
