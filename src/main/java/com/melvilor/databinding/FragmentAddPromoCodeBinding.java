/*
 * View binding for the fragment_add_promo_code layout. It covers a back button, a title,
 * description and label for code entry, and a promo code field made of a TextInputLayout and a
 * TextInputEditText. It also covers a redeem button, a button container, two separator lines, a
 * scroll view, a top bar and a blocking loader. inflate builds the tree under a ConstraintLayout
 * root and calls bind, which finds thirteen children in a fixed order. The loader's view is bound
 * through IncludeBlockingLoaderBinding, so its field holds that binding instead of a raw view.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

public final class FragmentAddPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout buttonContainer;

  /**
   * buttonSeparatorLine and separatorLine are distinct ids. Both are plain Views, so only their
   * presence is checked.
   */
  @NonNull
  public final View buttonSeparatorLine;

  @NonNull
  public final TextView enterCodeDescription;

  @NonNull
  public final TextView enterCodeLabel;

  @NonNull
  public final TextView enterCodeTitle;

  /**
   * Holds a nested binding rather than a View, so callers reach the loader through that binding's
   * own members.
   */
  @NonNull
  public final IncludeBlockingLoaderBinding loadingIndicator;

  @NonNull
  public final TextInputEditText promoCodeTextInput;

  @NonNull
  public final TextInputLayout promoCodeTextLayout;

  @NonNull
  public final Button redeemPromoCodeButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentAddPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull FrameLayout buttonContainer,
      @NonNull View buttonSeparatorLine, @NonNull TextView enterCodeDescription,
      @NonNull TextView enterCodeLabel, @NonNull TextView enterCodeTitle,
      @NonNull IncludeBlockingLoaderBinding loadingIndicator,
      @NonNull TextInputEditText promoCodeTextInput, @NonNull TextInputLayout promoCodeTextLayout,
      @NonNull Button redeemPromoCodeButton, @NonNull ScrollView scrollView,
      @NonNull View separatorLine, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContainer = buttonContainer;
    this.buttonSeparatorLine = buttonSeparatorLine;
    this.enterCodeDescription = enterCodeDescription;
    this.enterCodeLabel = enterCodeLabel;
    this.enterCodeTitle = enterCodeTitle;
    this.loadingIndicator = loadingIndicator;
    this.promoCodeTextInput = promoCodeTextInput;
    this.promoCodeTextLayout = promoCodeTextLayout;
    this.redeemPromoCodeButton = redeemPromoCodeButton;
    this.scrollView = scrollView;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout root itself, which bind then
    // casts. With true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_add_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing id; the error path after the block
    // then names that id.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonSeparatorLine;
      View buttonSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparatorLine == null) {
        break missingId;
      }

      id = R.id.enterCodeDescription;
      TextView enterCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeDescription == null) {
        break missingId;
      }

      id = R.id.enterCodeLabel;
      TextView enterCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeLabel == null) {
        break missingId;
      }

      id = R.id.enterCodeTitle;
      TextView enterCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeTitle == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // Looked up as a plain View first, so the same null check applies before the nested binding
      // is built.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Whatever IncludeBlockingLoaderBinding.bind does
      // with this view happens even if a later child such as topBar turns out to be missing and
      // the method throws.
      IncludeBlockingLoaderBinding binding_loadingIndicator = IncludeBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.promoCodeTextInput;
      // Bound separately from promoCodeTextLayout, which has its own id and check below.
      TextInputEditText promoCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextInput == null) {
        break missingId;
      }

      id = R.id.promoCodeTextLayout;
      TextInputLayout promoCodeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextLayout == null) {
        break missingId;
      }

      id = R.id.redeemPromoCodeButton;
      Button redeemPromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemPromoCodeButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The loader argument is binding_loadingIndicator, the nested binding, not the View found at
      // R.id.loadingIndicator; the constructor takes the binding type.
      return new FragmentAddPromoCodeBinding((ConstraintLayout) rootView, backButton,
          buttonContainer, buttonSeparatorLine, enterCodeDescription, enterCodeLabel,
          enterCodeTitle, binding_loadingIndicator, promoCodeTextInput, promoCodeTextLayout,
          redeemPromoCodeButton, scrollView, separatorLine, topBar);
    }
    // For instance, if buttonContainer is absent, the block exits right after backButton's lookup
    // succeeds, with id equal to R.id.buttonContainer, and the message reports that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
