/*
 * Keeps direct references to the views of the include_scan_guest_view layout: two parallel cards,
 * scanOnly and scanPay, each with an icon, title, description and points-per-dollar text, plus a
 * sign-in button and its container. inflate inflates the layout and passes the root to bind. bind
 * resolves all twelve children in declaration order, stopping at the first missing one with a
 * NullPointerException. Every field is final and non-null once bind returns, and the
 * ConstraintLayout root is exposed through getRoot.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvilor.R;

public final class IncludeScanGuestViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind receives. It is not looked up by id, so it needs no id in the
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field opens a group of five scanOnly fields (container, description, icon,
   * points-per-dollar text, text). The five scanPay fields that follow mirror them one for one,
   * and bind looks them up in that same order.
   */
  @NonNull
  public final MaterialCardView scanOnlyContainer;

  @NonNull
  public final TextView scanOnlyDescription;

  @NonNull
  public final ImageView scanOnlyIcon;

  @NonNull
  public final TextView scanOnlyPointPerDollarText;

  @NonNull
  public final TextView scanOnlyText;

  @NonNull
  public final MaterialCardView scanPayContainer;

  @NonNull
  public final TextView scanPayDescription;

  @NonNull
  public final ImageView scanPayIcon;

  @NonNull
  public final TextView scanPayPointPerDollarText;

  @NonNull
  public final TextView scanPayText;

  /**
   * The sign-in button and signInButtonContainer are both required. Removing either id from the
   * layout makes bind throw, even if the other is present.
   */
  @NonNull
  public final Button signInButton;

  @NonNull
  public final FrameLayout signInButtonContainer;

  private IncludeScanGuestViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView scanOnlyContainer, @NonNull TextView scanOnlyDescription,
      @NonNull ImageView scanOnlyIcon, @NonNull TextView scanOnlyPointPerDollarText,
      @NonNull TextView scanOnlyText, @NonNull MaterialCardView scanPayContainer,
      @NonNull TextView scanPayDescription, @NonNull ImageView scanPayIcon,
      @NonNull TextView scanPayPointPerDollarText, @NonNull TextView scanPayText,
      @NonNull Button signInButton, @NonNull FrameLayout signInButtonContainer) {
    this.rootView = rootView;
    this.scanOnlyContainer = scanOnlyContainer;
    this.scanOnlyDescription = scanOnlyDescription;
    this.scanOnlyIcon = scanOnlyIcon;
    this.scanOnlyPointPerDollarText = scanOnlyPointPerDollarText;
    this.scanOnlyText = scanOnlyText;
    this.scanPayContainer = scanPayContainer;
    this.scanPayDescription = scanPayDescription;
    this.scanPayIcon = scanPayIcon;
    this.scanPayPointPerDollarText = scanPayPointPerDollarText;
    this.scanPayText = scanPayText;
    this.signInButton = signInButton;
    this.signInButtonContainer = signInButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScanGuestViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the view detached, leaving the
    // caller to add it and set layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeScanGuestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the inflated root itself. If
    // attachToParent is true, the root is added to parent by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.include_scan_guest_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout containing all twelve ids. Otherwise bind throws
   * a NullPointerException naming the first missing id, or a ClassCastException at the final cast.
   */
  @NonNull
  public static IncludeScanGuestViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.scanOnlyContainer;
      // The lookups run top to bottom. If both scanOnlyIcon and signInButton are absent, the break
      // at scanOnlyIcon (the third lookup) ends the block before signInButton is tried, so only
      // scanOnlyIcon is reported.
      MaterialCardView scanOnlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyContainer == null) {
        break missingId;
      }

      id = R.id.scanOnlyDescription;
      TextView scanOnlyDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyDescription == null) {
        break missingId;
      }

      id = R.id.scanOnlyIcon;
      ImageView scanOnlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyIcon == null) {
        break missingId;
      }

      id = R.id.scanOnlyPointPerDollarText;
      TextView scanOnlyPointPerDollarText = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyPointPerDollarText == null) {
        break missingId;
      }

      id = R.id.scanOnlyText;
      TextView scanOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyText == null) {
        break missingId;
      }

      id = R.id.scanPayContainer;
      MaterialCardView scanPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanPayContainer == null) {
        break missingId;
      }

      id = R.id.scanPayDescription;
      TextView scanPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanPayDescription == null) {
        break missingId;
      }

      id = R.id.scanPayIcon;
      ImageView scanPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanPayIcon == null) {
        break missingId;
      }

      id = R.id.scanPayPointPerDollarText;
      TextView scanPayPointPerDollarText = ViewBindings.findChildViewById(rootView, id);
      if (scanPayPointPerDollarText == null) {
        break missingId;
      }

      id = R.id.scanPayText;
      TextView scanPayText = ViewBindings.findChildViewById(rootView, id);
      if (scanPayText == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInButtonContainer;
      FrameLayout signInButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonContainer == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type is reported only
      // for a layout whose children are complete.
      return new IncludeScanGuestViewBinding((ConstraintLayout) rootView, scanOnlyContainer,
          scanOnlyDescription, scanOnlyIcon, scanOnlyPointPerDollarText, scanOnlyText,
          scanPayContainer, scanPayDescription, scanPayIcon, scanPayPointPerDollarText, scanPayText,
          signInButton, signInButtonContainer);
    }
    // Here id is the last value assigned before the break. That makes the message name exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
