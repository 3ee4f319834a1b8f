/*
 * Binds the include_how_smiles_work layout: a heading, a divider and three parallel groups of
 * card, icon, title text and description text. Each of the fourteen children is a final field
 * filled once by bind. Both inflate overloads build the view tree from the layout and hand its
 * root to bind. bind searches for every child in alphabetical field order and either builds the
 * binding or throws, naming the first id it could not find. The root must be a ConstraintLayout,
 * and getRoot returns that same object.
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

public final class IncludeHowSmilesWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView earnSmilesCard;

  @NonNull
  public final TextView earnSmilesDescriptionText;

  @NonNull
  public final ImageView earnSmilesIcon;

  @NonNull
  public final TextView earnSmilesText;

  @NonNull
  public final MaterialCardView getRewardsCard;

  @NonNull
  public final TextView getRewardsDescriptionText;

  @NonNull
  public final ImageView getRewardsIcon;

  @NonNull
  public final TextView getRewardsText;

  @NonNull
  public final TextView howSmilesWorkText;

  @NonNull
  public final MaterialCardView redeemRewardsCard;

  @NonNull
  public final TextView redeemRewardsDescriptionText;

  @NonNull
  public final ImageView redeemRewardsIcon;

  @NonNull
  public final TextView redeemRewardsText;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View smilesDivider;

  private IncludeHowSmilesWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView earnSmilesCard, @NonNull TextView earnSmilesDescriptionText,
      @NonNull ImageView earnSmilesIcon, @NonNull TextView earnSmilesText,
      @NonNull MaterialCardView getRewardsCard, @NonNull TextView getRewardsDescriptionText,
      @NonNull ImageView getRewardsIcon, @NonNull TextView getRewardsText,
      @NonNull TextView howSmilesWorkText, @NonNull MaterialCardView redeemRewardsCard,
      @NonNull TextView redeemRewardsDescriptionText, @NonNull ImageView redeemRewardsIcon,
      @NonNull TextView redeemRewardsText, @NonNull View smilesDivider) {
    this.rootView = rootView;
    this.earnSmilesCard = earnSmilesCard;
    this.earnSmilesDescriptionText = earnSmilesDescriptionText;
    this.earnSmilesIcon = earnSmilesIcon;
    this.earnSmilesText = earnSmilesText;
    this.getRewardsCard = getRewardsCard;
    this.getRewardsDescriptionText = getRewardsDescriptionText;
    this.getRewardsIcon = getRewardsIcon;
    this.getRewardsText = getRewardsText;
    this.howSmilesWorkText = howSmilesWorkText;
    this.redeemRewardsCard = redeemRewardsCard;
    this.redeemRewardsDescriptionText = redeemRewardsDescriptionText;
    this.redeemRewardsIcon = redeemRewardsIcon;
    this.redeemRewardsText = redeemRewardsText;
    this.smilesDivider = smilesDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHowSmilesWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHowSmilesWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs. The parent is still used for layout parameters, and it is added only when
    // attachToParent asks for it, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_how_smiles_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHowSmilesWorkBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // A break from anywhere in this block skips the constructor and falls through to the error. id
    // always holds the id searched last, which is the missing one.
    missingId: {
      // Field order is alphabetical, so when several views are missing the error reports the
      // alphabetically first. For example, with earnSmilesIcon and smilesDivider both absent, the
      // message names earnSmilesIcon.
      id = R.id.earnSmilesCard;
      // The generic lookup result is assigned straight to MaterialCardView; if the view under this
      // id is another class, the assignment throws ClassCastException instead of breaking to the
      // missing-view error.
      MaterialCardView earnSmilesCard = ViewBindings.findChildViewById(rootView, id);
      if (earnSmilesCard == null) {
        break missingId;
      }

      id = R.id.earnSmilesDescriptionText;
      TextView earnSmilesDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (earnSmilesDescriptionText == null) {
        break missingId;
      }

      id = R.id.earnSmilesIcon;
      ImageView earnSmilesIcon = ViewBindings.findChildViewById(rootView, id);
      if (earnSmilesIcon == null) {
        break missingId;
      }

      id = R.id.earnSmilesText;
      TextView earnSmilesText = ViewBindings.findChildViewById(rootView, id);
      if (earnSmilesText == null) {
        break missingId;
      }

      // The get-rewards group repeats the earn-smiles pattern of card, description, icon and text,
      // each checked on its own.
      id = R.id.getRewardsCard;
      MaterialCardView getRewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (getRewardsCard == null) {
        break missingId;
      }

      id = R.id.getRewardsDescriptionText;
      TextView getRewardsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (getRewardsDescriptionText == null) {
        break missingId;
      }

      id = R.id.getRewardsIcon;
      ImageView getRewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (getRewardsIcon == null) {
        break missingId;
      }

      id = R.id.getRewardsText;
      TextView getRewardsText = ViewBindings.findChildViewById(rootView, id);
      if (getRewardsText == null) {
        break missingId;
      }

      id = R.id.howSmilesWorkText;
      TextView howSmilesWorkText = ViewBindings.findChildViewById(rootView, id);
      if (howSmilesWorkText == null) {
        break missingId;
      }

      // The redeem-rewards group follows the same four-view pattern; removing any of these ids
      // from the layout makes every bind call throw.
      id = R.id.redeemRewardsCard;
      MaterialCardView redeemRewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsCard == null) {
        break missingId;
      }

      id = R.id.redeemRewardsDescriptionText;
      TextView redeemRewardsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsDescriptionText == null) {
        break missingId;
      }

      id = R.id.redeemRewardsIcon;
      ImageView redeemRewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsIcon == null) {
        break missingId;
      }

      id = R.id.redeemRewardsText;
      TextView redeemRewardsText = ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fourteen ids resolved.
      id = R.id.smilesDivider;
      View smilesDivider = ViewBindings.findChildViewById(rootView, id);
      if (smilesDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so changing the layout's root tag to another class
      // makes this throw ClassCastException.
      return new IncludeHowSmilesWorkBinding((ConstraintLayout) rootView, earnSmilesCard,
          earnSmilesDescriptionText, earnSmilesIcon, earnSmilesText, getRewardsCard,
          getRewardsDescriptionText, getRewardsIcon, getRewardsText, howSmilesWorkText,
          redeemRewardsCard, redeemRewardsDescriptionText, redeemRewardsIcon, redeemRewardsText,
          smilesDivider);
    }
    // The integer id is converted to its resource name, in package:type/entry form, so the
    // exception message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
