/*
 * Binds the fragment_custom_gift layout's seven required children to typed fields. inflate builds
 * the view tree and hands its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind checks each id in turn. It either returns an instance with every field
 * set or throws for the first id it cannot find, so an instance built here holds no null field.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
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

public final class FragmentCustomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText amountTextInput;

  @NonNull
  public final TextInputLayout amountTextLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * This is a ComposeView host, not a Button. The binding exposes only the host view.
   */
  @NonNull
  public final ComposeView confirmAmountButton;

  @NonNull
  public final TextView giftCardHeader;

  @NonNull
  public final TextView minimumAmountLabel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so only bind constructs instances, and only after it has found each view.
   */
  private FragmentCustomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText amountTextInput, @NonNull TextInputLayout amountTextLayout,
      @NonNull ImageButton backButton, @NonNull ComposeView confirmAmountButton,
      @NonNull TextView giftCardHeader, @NonNull TextView minimumAmountLabel,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.amountTextInput = amountTextInput;
    this.amountTextLayout = amountTextLayout;
    this.backButton = backButton;
    this.confirmAmountButton = confirmAmountButton;
    this.giftCardHeader = giftCardHeader;
    this.minimumAmountLabel = minimumAmountLabel;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by inflate. With attach set to true,
    // inflate returns parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_custom_gift, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout, or the cast below throws
   * ClassCastException. Each id is set before its lookup, so a break leaves id on the first
   * missing view. The exception then names it, e.g. "com.melvilor:id/amountTextInput".
   */
  @NonNull
  public static FragmentCustomGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id skips the rest, so the later views are
      // not searched.
      id = R.id.amountTextInput;
      TextInputEditText amountTextInput = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInput == null) {
        break missingId;
      }

      id = R.id.amountTextLayout;
      TextInputLayout amountTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmAmountButton;
      ComposeView confirmAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAmountButton == null) {
        break missingId;
      }

      id = R.id.giftCardHeader;
      TextView giftCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHeader == null) {
        break missingId;
      }

      id = R.id.minimumAmountLabel;
      TextView minimumAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast comes after all seven lookups succeed, so a wrong root type is reported only when
      // every child is present.
      return new FragmentCustomGiftBinding((ConstraintLayout) rootView, amountTextInput,
          amountTextLayout, backButton, confirmAmountButton, giftCardHeader, minimumAmountLabel,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
