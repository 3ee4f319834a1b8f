/*
 * Keeps direct references to the views of the include_scan_link_payment layout: a scrolling root
 * that holds a card with a card icon, title, description and link-payment button. inflate inflates
 * the layout and hands the root to bind. bind finds the five required children in order and throws
 * a NullPointerException naming the first one missing. An instance therefore always has every
 * field set.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvilor.R;

public final class IncludeScanLinkPaymentBinding implements ViewBinding {
  /**
   * A ScrollView can host only one direct child, so at least four of the five views below sit
   * deeper in the tree. bind reaches them because findChildViewById searches descendants, not just
   * direct children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final Button linkPaymentButton;

  @NonNull
  public final MaterialCardView linkPaymentContainer;

  @NonNull
  public final TextView linkPaymentDescription;

  @NonNull
  public final TextView linkPaymentText;

  private IncludeScanLinkPaymentBinding(@NonNull ScrollView rootView, @NonNull ImageView cardIcon,
      @NonNull Button linkPaymentButton, @NonNull MaterialCardView linkPaymentContainer,
      @NonNull TextView linkPaymentDescription, @NonNull TextView linkPaymentText) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.linkPaymentButton = linkPaymentButton;
    this.linkPaymentContainer = linkPaymentContainer;
    this.linkPaymentDescription = linkPaymentDescription;
    this.linkPaymentText = linkPaymentText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScanLinkPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching. The returned ScrollView
    // is detached, and its layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeScanLinkPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so the inflater returns the
    // ScrollView rather than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_scan_link_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeScanLinkPaymentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardIcon;
      // Each lookup stores its id before searching. A null result breaks out with id naming that
      // view, and later lookups are skipped.
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.linkPaymentButton;
      Button linkPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (linkPaymentButton == null) {
        break missingId;
      }

      id = R.id.linkPaymentContainer;
      MaterialCardView linkPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkPaymentContainer == null) {
        break missingId;
      }

      id = R.id.linkPaymentDescription;
      TextView linkPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkPaymentDescription == null) {
        break missingId;
      }

      id = R.id.linkPaymentText;
      TextView linkPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (linkPaymentText == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every lookup succeeds. A root of another type
      // throws ClassCastException here.
      return new IncludeScanLinkPaymentBinding((ScrollView) rootView, cardIcon, linkPaymentButton,
          linkPaymentContainer, linkPaymentDescription, linkPaymentText);
    }
    // The message is built from the resource name of the failed id, for example
    // id/linkPaymentButton when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
