/*
 * Wraps the redeem-gift layout, whose two required children are an included blocking loader and a
 * ComposeView that hosts the screen's Compose content. inflate builds the tree from
 * R.layout.fragment_redeem_gift and passes it to bind. bind builds the instance only when both
 * children are found and otherwise throws a NullPointerException naming the missing id.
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

public final class FragmentRedeemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTransparentBlockingLoaderBinding loadingIndicator;

  /**
   * The layout only places this host, and its Compose content has to be set on it at runtime.
   */
  @NonNull
  public final ComposeView redeemGiftComposeView;

  private FragmentRedeemGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTransparentBlockingLoaderBinding loadingIndicator,
      @NonNull ComposeView redeemGiftComposeView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.redeemGiftComposeView = redeemGiftComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, since otherwise parent.addView
   * throws.
   */
  @NonNull
  public static FragmentRedeemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent, so bind searches and casts
    // the right view.
    View root = inflater.inflate(R.layout.fragment_redeem_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * loadingIndicator is checked first, so if both ids are missing the message names
   * loadingIndicator.
   */
  @NonNull
  public static FragmentRedeemGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Runs before redeemGiftComposeView is looked up, so an error inside the loader layout
      // surfaces first.
      IncludeTransparentBlockingLoaderBinding binding_loadingIndicator = IncludeTransparentBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.redeemGiftComposeView;
      ComposeView redeemGiftComposeView = ViewBindings.findChildViewById(rootView, id);
      if (redeemGiftComposeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root found all children but is not a ConstraintLayout.
      return new FragmentRedeemGiftBinding((ConstraintLayout) rootView, binding_loadingIndicator,
          redeemGiftComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
