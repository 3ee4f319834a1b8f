/*
 * Binds the fragment_scan_rewards layout, exposing a back button, top bar, separator, an included
 * error message, a loading indicator, a rewards label, a RecyclerView for rewards and a
 * noRewardsText view. Instances are built only through bind, called directly or from either
 * inflate overload. bind looks up eight children in declaration order and aborts with a
 * NullPointerException at the first absent one. Fields are final and set once, so a binding stays
 * tied to the view tree it was built from.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

public final class FragmentScanRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Wrapper built by IncludeMessageBinding.bind over the included view. The included view itself
   * is not kept in a field.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView noRewardsText;

  @NonNull
  public final TextView rewardsLabel;

  @NonNull
  public final RecyclerView rewardsRV;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentScanRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView noRewardsText,
      @NonNull TextView rewardsLabel, @NonNull RecyclerView rewardsRV,
      @NonNull View separatorLine, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.noRewardsText = noRewardsText;
    this.rewardsLabel = rewardsLabel;
    this.rewardsRV = rewardsRV;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, attachToParent must stay false, and this overload ensures it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_rewards, parent, false);
    if (attachToParent) {
      // The root is attached only after inflating, and addView keeps the layout params the
      // inflater derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // This call sits outside any break or catch, so anything it throws leaves this method
      // unchanged.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.noRewardsText;
      TextView noRewardsText = ViewBindings.findChildViewById(rootView, id);
      if (noRewardsText == null) {
        break missingId;
      }

      id = R.id.rewardsLabel;
      TextView rewardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLabel == null) {
        break missingId;
      }

      id = R.id.rewardsRV;
      RecyclerView rewardsRV = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRV == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The rootView passed in becomes what getRoot returns. The cast assumes the layout's root is
      // a ConstraintLayout.
      return new FragmentScanRewardsBinding((ConstraintLayout) rootView, backButton,
          binding_includedErrorMessage, loadingIndicator, noRewardsText, rewardsLabel, rewardsRV,
          separatorLine, topBar);
    }
    // Only the first missing id is reported: the block exits at the first null, so later views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
