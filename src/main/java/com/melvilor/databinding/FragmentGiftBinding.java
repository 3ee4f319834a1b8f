/*
 * Holds typed references to the views of the fragment_gift layout so callers avoid repeated id
 * lookups. inflate builds the layout and hands its root to bind. bind resolves each required child
 * by id and stops at the first one missing; otherwise it passes the root and all children to the
 * private constructor. The binding does not change after construction, and getRoot returns the
 * ConstraintLayout that bind received.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

public final class FragmentGiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once by the constructor, so each one refers to the
   * same view for the binding's whole lifetime.
   */
  @NonNull
  public final View amountsLineSeparator;

  @NonNull
  public final ComposeView continueButton;

  @NonNull
  public final TextInputEditText emailTextInput;

  @NonNull
  public final TextInputLayout emailTextLayout;

  @NonNull
  public final ImageView giftCardImage;

  @NonNull
  public final TextView giftCardTopLabel;

  @NonNull
  public final ComposeView giftValues;

  @NonNull
  public final ComposeView guestView;

  @NonNull
  public final ComposeView includeRedeemGiftCard;

  @NonNull
  public final TextInputEditText messageTextInput;

  @NonNull
  public final TextInputLayout messageTextLayout;

  @NonNull
  public final TextView receiptLabel;

  @NonNull
  public final TextInputEditText recipientNameTextInput;

  @NonNull
  public final TextInputLayout recipientNameTextLayout;

  @NonNull
  public final View separatorLineTop;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final LinearLayout userContainer;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null; bind passes
   * arguments by position, so its call must follow this parameter order.
   */
  private FragmentGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View amountsLineSeparator, @NonNull ComposeView continueButton,
      @NonNull TextInputEditText emailTextInput, @NonNull TextInputLayout emailTextLayout,
      @NonNull ImageView giftCardImage, @NonNull TextView giftCardTopLabel,
      @NonNull ComposeView giftValues, @NonNull ComposeView guestView,
      @NonNull ComposeView includeRedeemGiftCard, @NonNull TextInputEditText messageTextInput,
      @NonNull TextInputLayout messageTextLayout, @NonNull TextView receiptLabel,
      @NonNull TextInputEditText recipientNameTextInput,
      @NonNull TextInputLayout recipientNameTextLayout, @NonNull View separatorLineTop,
      @NonNull ConstraintLayout topBar, @NonNull LinearLayout userContainer) {
    this.rootView = rootView;
    this.amountsLineSeparator = amountsLineSeparator;
    this.continueButton = continueButton;
    this.emailTextInput = emailTextInput;
    this.emailTextLayout = emailTextLayout;
    this.giftCardImage = giftCardImage;
    this.giftCardTopLabel = giftCardTopLabel;
    this.giftValues = giftValues;
    this.guestView = guestView;
    this.includeRedeemGiftCard = includeRedeemGiftCard;
    this.messageTextInput = messageTextInput;
    this.messageTextLayout = messageTextLayout;
    this.receiptLabel = receiptLabel;
    this.recipientNameTextInput = recipientNameTextInput;
    this.recipientNameTextLayout = recipientNameTextLayout;
    this.separatorLineTop = separatorLineTop;
    this.topBar = topBar;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same rootView object that bind received, satisfying ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater derives no layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout root itself; the parent
    // is still passed so the inflater can derive layout params from it.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    // Attaching is done by hand, so with attachToParent true the parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached; bind only reads the tree.
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are missing
    // only the earliest in this sequence is reported; with giftValues and topBar both absent, id
    // ends as R.id.giftValues.
    missingId: {
      id = R.id.amountsLineSeparator;
      View amountsLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (amountsLineSeparator == null) {
        break missingId;
      }

      id = R.id.continueButton;
      // The generic result is cast to ComposeView at this assignment, so a view with this id but
      // of another class throws ClassCastException instead of taking the missing-id path.
      ComposeView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      TextInputEditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.emailTextLayout;
      TextInputLayout emailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextLayout == null) {
        break missingId;
      }

      id = R.id.giftCardImage;
      ImageView giftCardImage = ViewBindings.findChildViewById(rootView, id);
      if (giftCardImage == null) {
        break missingId;
      }

      id = R.id.giftCardTopLabel;
      TextView giftCardTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTopLabel == null) {
        break missingId;
      }

      id = R.id.giftValues;
      ComposeView giftValues = ViewBindings.findChildViewById(rootView, id);
      if (giftValues == null) {
        break missingId;
      }

      id = R.id.guestView;
      ComposeView guestView = ViewBindings.findChildViewById(rootView, id);
      if (guestView == null) {
        break missingId;
      }

      id = R.id.includeRedeemGiftCard;
      ComposeView includeRedeemGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (includeRedeemGiftCard == null) {
        break missingId;
      }

      id = R.id.messageTextInput;
      TextInputEditText messageTextInput = ViewBindings.findChildViewById(rootView, id);
      if (messageTextInput == null) {
        break missingId;
      }

      id = R.id.messageTextLayout;
      TextInputLayout messageTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTextLayout == null) {
        break missingId;
      }

      id = R.id.receiptLabel;
      TextView receiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptLabel == null) {
        break missingId;
      }

      id = R.id.recipientNameTextInput;
      TextInputEditText recipientNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTextInput == null) {
        break missingId;
      }

      id = R.id.recipientNameTextLayout;
      TextInputLayout recipientNameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTextLayout == null) {
        break missingId;
      }

      id = R.id.separatorLineTop;
      View separatorLineTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTop == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.userContainer;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast happens here, after all children
      // are found.
      return new FragmentGiftBinding((ConstraintLayout) rootView, amountsLineSeparator,
          continueButton, emailTextInput, emailTextLayout, giftCardImage, giftCardTopLabel,
          giftValues, guestView, includeRedeemGiftCard, messageTextInput, messageTextLayout,
          receiptLabel, recipientNameTextInput, recipientNameTextLayout, separatorLineTop, topBar,
          userContainer);
    }
    // Reachable only through a break, when id still holds the id that failed; getResourceName
    // turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so this failure propagates out of bind and inflate
    // without a throws clause, signalling that the layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
