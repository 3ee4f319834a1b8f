/*
 * Binds the include_current_smiles layout, a ConstraintLayout holding an amount and label, a
 * LinearLayout, three star images and a constraint Group, to typed fields. bind accepts any
 * ConstraintLayout whose descendants carry these ids, while inflate builds the layout on its own
 * first. Unlike every other field, currentRewardSmilesContainer is not looked up but is the root
 * view itself, so the binding stores the same object twice, once as rootView and once as that
 * field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeCurrentSmilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout currentRewardSmilesContainer;

  @NonNull
  public final TextView smilesAmount;

  @NonNull
  public final LinearLayout smilesGroup;

  @NonNull
  public final TextView smilesLabel;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together; which
   * views it references is set in the layout, not in this class.
   */
  @NonNull
  public final Group smilesStarsGroup;

  /**
   * The star fields run One, Three, Two because fields and lookups follow alphabetical id order,
   * not star order.
   */
  @NonNull
  public final ImageView smilesStarsOne;

  @NonNull
  public final ImageView smilesStarsThree;

  @NonNull
  public final ImageView smilesStarsTwo;

  private IncludeCurrentSmilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout currentRewardSmilesContainer, @NonNull TextView smilesAmount,
      @NonNull LinearLayout smilesGroup, @NonNull TextView smilesLabel,
      @NonNull Group smilesStarsGroup, @NonNull ImageView smilesStarsOne,
      @NonNull ImageView smilesStarsThree, @NonNull ImageView smilesStarsTwo) {
    this.rootView = rootView;
    this.currentRewardSmilesContainer = currentRewardSmilesContainer;
    this.smilesAmount = smilesAmount;
    this.smilesGroup = smilesGroup;
    this.smilesLabel = smilesLabel;
    this.smilesStarsGroup = smilesStarsGroup;
    this.smilesStarsOne = smilesStarsOne;
    this.smilesStarsThree = smilesStarsThree;
    this.smilesStarsTwo = smilesStarsTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCurrentSmilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCurrentSmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_current_smiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCurrentSmilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Taken from the root directly, as findChildViewById only searches below it; this cast runs
      // before any lookup, so a root of the wrong class throws ClassCastException before any
      // missing child is reported.
      ConstraintLayout currentRewardSmilesContainer = (ConstraintLayout) rootView;

      id = R.id.smilesAmount;
      TextView smilesAmount = ViewBindings.findChildViewById(rootView, id);
      if (smilesAmount == null) {
        break missingId;
      }

      id = R.id.smilesGroup;
      LinearLayout smilesGroup = ViewBindings.findChildViewById(rootView, id);
      if (smilesGroup == null) {
        break missingId;
      }

      id = R.id.smilesLabel;
      TextView smilesLabel = ViewBindings.findChildViewById(rootView, id);
      if (smilesLabel == null) {
        break missingId;
      }

      id = R.id.smilesStarsGroup;
      Group smilesStarsGroup = ViewBindings.findChildViewById(rootView, id);
      if (smilesStarsGroup == null) {
        break missingId;
      }

      id = R.id.smilesStarsOne;
      ImageView smilesStarsOne = ViewBindings.findChildViewById(rootView, id);
      if (smilesStarsOne == null) {
        break missingId;
      }

      id = R.id.smilesStarsThree;
      ImageView smilesStarsThree = ViewBindings.findChildViewById(rootView, id);
      if (smilesStarsThree == null) {
        break missingId;
      }

      id = R.id.smilesStarsTwo;
      ImageView smilesStarsTwo = ViewBindings.findChildViewById(rootView, id);
      if (smilesStarsTwo == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as currentRewardSmilesContainer, so
      // getRoot and that field return the same view.
      return new IncludeCurrentSmilesBinding((ConstraintLayout) rootView,
          currentRewardSmilesContainer, smilesAmount, smilesGroup, smilesLabel, smilesStarsGroup,
          smilesStarsOne, smilesStarsThree, smilesStarsTwo);
    }
    // Only the six looked-up children can reach this point; the root-derived field never causes a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
