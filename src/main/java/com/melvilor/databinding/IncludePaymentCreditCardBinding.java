/*
 * Wraps the inflated payment-card layout in a binding whose fields hold the card, its icons,
 * labels and containers. The inflate methods turn the layout resource into a view tree and pass
 * its root to bind. bind looks up each required view by id in a fixed order and fails with the
 * first id it cannot find. Callers read the public fields once inflate or bind returns, and
 * getRoot hands back the outer card.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvilor.R;

public final class IncludePaymentCreditCardBinding implements ViewBinding {
  /**
   * Outer card of the layout. It is the same object as creditCardLayout, kept here so getRoot can
   * return it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView autoReloadLabel;

  @NonNull
  public final TextView creditCardExpiration;

  @NonNull
  public final ImageView creditCardImage;

  @NonNull
  public final LinearLayout creditCardInfo;

  /**
   * Holds the root card itself rather than a child, because bind fills it by casting the root.
   */
  @NonNull
  public final MaterialCardView creditCardLayout;

  @NonNull
  public final ConstraintLayout creditCardLayoutContent;

  @NonNull
  public final TextView creditCardNumber;

  private IncludePaymentCreditCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull TextView autoReloadLabel, @NonNull TextView creditCardExpiration,
      @NonNull ImageView creditCardImage, @NonNull LinearLayout creditCardInfo,
      @NonNull MaterialCardView creditCardLayout,
      @NonNull ConstraintLayout creditCardLayoutContent, @NonNull TextView creditCardNumber) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.autoReloadLabel = autoReloadLabel;
    this.creditCardExpiration = creditCardExpiration;
    this.creditCardImage = creditCardImage;
    this.creditCardInfo = creditCardInfo;
    this.creditCardLayout = creditCardLayout;
    this.creditCardLayoutContent = creditCardLayoutContent;
    this.creditCardNumber = creditCardNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, so bind receives
    // the card while parent still shapes its layout params. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.include_payment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentCreditCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break id names exactly the absent view
    // and no later view is looked up. Example: if arrow is found but autoReloadLabel is not, id
    // holds R.id.autoReloadLabel and creditCardExpiration onward are never searched.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches the children of the root, not the root itself, and returns null
      // when no child has the id.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.autoReloadLabel;
      TextView autoReloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadLabel == null) {
        break missingId;
      }

      id = R.id.creditCardExpiration;
      TextView creditCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiration == null) {
        break missingId;
      }

      id = R.id.creditCardImage;
      ImageView creditCardImage = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImage == null) {
        break missingId;
      }

      id = R.id.creditCardInfo;
      LinearLayout creditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfo == null) {
        break missingId;
      }

      // The root card is not among its own children, so it is taken by casting rootView. A root
      // that is not a MaterialCardView throws ClassCastException here, before the remaining
      // lookups.
      MaterialCardView creditCardLayout = (MaterialCardView) rootView;

      id = R.id.creditCardLayoutContent;
      ConstraintLayout creditCardLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayoutContent == null) {
        break missingId;
      }

      id = R.id.creditCardNumber;
      TextView creditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new IncludePaymentCreditCardBinding((MaterialCardView) rootView, arrow, autoReloadLabel,
          creditCardExpiration, creditCardImage, creditCardInfo, creditCardLayout,
          creditCardLayoutContent, creditCardNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: …:id/creditCardNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
