/*
 * View binding for the dialog_order_processing layout. It exposes a loading animation, a main
 * label, a made-fresh label and a pickup location label with two address lines, plus the
 * containers that group them. inflate builds the tree under a LinearLayout root and hands it to
 * bind, which resolves the eight children in a fixed sequence and constructs the binding only when
 * every one is present. The fields are final and set once, so a binding reflects the tree it was
 * bound to and must be recreated after a fresh inflation.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvilor.R;

public final class DialogOrderProcessingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout
   * for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final LinearLayout addressLabelsContainer;

  @NonNull
  public final ConstraintLayout labelsContainer;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView madeFreshLabel;

  @NonNull
  public final TextView mainLabel;

  @NonNull
  public final TextView pickupLocationLabel;

  private DialogOrderProcessingBinding(@NonNull LinearLayout rootView, @NonNull TextView address1,
      @NonNull TextView address2, @NonNull LinearLayout addressLabelsContainer,
      @NonNull ConstraintLayout labelsContainer, @NonNull LottieAnimationView loadingAnimation,
      @NonNull TextView madeFreshLabel, @NonNull TextView mainLabel,
      @NonNull TextView pickupLocationLabel) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.addressLabelsContainer = addressLabelsContainer;
    this.labelsContainer = labelsContainer;
    this.loadingAnimation = loadingAnimation;
    this.madeFreshLabel = madeFreshLabel;
    this.mainLabel = mainLabel;
    this.pickupLocationLabel = pickupLocationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added with addView
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_order_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderProcessingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. For example, if address1 and
    // address2 exist but addressLabelsContainer does not, id still holds
    // R.id.addressLabelsContainer when the block exits, and that name goes into the exception
    // message.
    missingId: {
      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.addressLabelsContainer;
      LinearLayout addressLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelsContainer == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      ConstraintLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      // The assignment narrows the found view to the Lottie LottieAnimationView type. A view of
      // another class at this id fails with ClassCastException rather than taking the null path.
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.madeFreshLabel;
      TextView madeFreshLabel = ViewBindings.findChildViewById(rootView, id);
      if (madeFreshLabel == null) {
        break missingId;
      }

      id = R.id.mainLabel;
      TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel == null) {
        break missingId;
      }

      id = R.id.pickupLocationLabel;
      TextView pickupLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocationLabel == null) {
        break missingId;
      }

      return new DialogOrderProcessingBinding((LinearLayout) rootView, address1, address2,
          addressLabelsContainer, labelsContainer, loadingAnimation, madeFreshLabel, mainLabel,
          pickupLocationLabel);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
