/*
 * Binds the fragment_payment_methods layout to typed references. inflate creates the tree and
 * passes it to bind, which looks up every required child id in a fixed order. bind then turns the
 * two included layouts into IncludeMessageBinding and IncludeTransparentBlockingLoaderBinding
 * objects and hands all results to the private constructor. The same lookup path runs whether the
 * tree is new or already exists, so a layout lacking any of these ids fails with a
 * NullPointerException naming the first absent one. Once built, the instance is a fixed set of
 * final references with no other state.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

/**
 * Constructed only by bind, since the constructor is private, so every field refers to a view in
 * one and the same tree.
 */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView addCreditCardComposeView;

  @NonNull
  public final ComposeView addFundsBottomSheetComposeView;

  @NonNull
  public final MaterialButton addFundsButton;

  @NonNull
  public final TextView autoReloadStatus;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final TextView detailsButton;

  @NonNull
  public final MaterialCardView fundsCreditCardView;

  @NonNull
  public final TextView fundsCreditLabel;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id and checks only that
   * it exists; giftCardSeparatorLine and separatorLine work the same way.
   */
  @NonNull
  public final View fundsCreditSeparatorLine;

  @NonNull
  public final View giftCardSeparatorLine;

  @NonNull
  public final ComposeView includeRedeemGiftCard;

  /**
   * An included layout's binding rather than a view; IncludeMessageBinding.bind checks that
   * layout's inner ids when this object is built.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  /**
   * The progress indicator view itself. In the password sign-in binding, a field with this name
   * holds an included loader binding instead; here the included loader is
   * transparentProgressIndicator.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView myCardsLabel;

  @NonNull
  public final LinearLayout paymentInfoContainer;

  @NonNull
  public final RecyclerView paymentMethodsRecycler;

  @NonNull
  public final TextView paymentOptionsLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separatorLine;

  /**
   * A ConstraintLayout nested inside the root, distinct from the private rootView that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final IncludeTransparentBlockingLoaderBinding transparentProgressIndicator;

  private FragmentPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView addCreditCardComposeView,
      @NonNull ComposeView addFundsBottomSheetComposeView, @NonNull MaterialButton addFundsButton,
      @NonNull TextView autoReloadStatus, @NonNull ImageButton backButton,
      @NonNull TextView balanceAmount, @NonNull TextView detailsButton,
      @NonNull MaterialCardView fundsCreditCardView, @NonNull TextView fundsCreditLabel,
      @NonNull View fundsCreditSeparatorLine, @NonNull View giftCardSeparatorLine,
      @NonNull ComposeView includeRedeemGiftCard,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView myCardsLabel,
      @NonNull LinearLayout paymentInfoContainer, @NonNull RecyclerView paymentMethodsRecycler,
      @NonNull TextView paymentOptionsLabel, @NonNull NestedScrollView scrollView,
      @NonNull View separatorLine, @NonNull ConstraintLayout topBar,
      @NonNull IncludeTransparentBlockingLoaderBinding transparentProgressIndicator) {
    // Stores each argument as given; bind has already rejected a null result for every lookup, so
    // the @NonNull fields hold.
    this.rootView = rootView;
    this.addCreditCardComposeView = addCreditCardComposeView;
    this.addFundsBottomSheetComposeView = addFundsBottomSheetComposeView;
    this.addFundsButton = addFundsButton;
    this.autoReloadStatus = autoReloadStatus;
    this.backButton = backButton;
    this.balanceAmount = balanceAmount;
    this.detailsButton = detailsButton;
    this.fundsCreditCardView = fundsCreditCardView;
    this.fundsCreditLabel = fundsCreditLabel;
    this.fundsCreditSeparatorLine = fundsCreditSeparatorLine;
    this.giftCardSeparatorLine = giftCardSeparatorLine;
    this.includeRedeemGiftCard = includeRedeemGiftCard;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.myCardsLabel = myCardsLabel;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentMethodsRecycler = paymentMethodsRecycler;
    this.paymentOptionsLabel = paymentOptionsLabel;
    this.scrollView = scrollView;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
    this.transparentProgressIndicator = transparentProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received as its root, which is the view to place in a
    // container or return from a fragment.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for that container, while false
    // keeps it from attaching; addView below attaches only when asked. With attachToParent true,
    // parent must be non-null, otherwise parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A new tree runs through the same required lookups as one bound directly, so a missing id
    // fails inflate as well.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addCreditCardComposeView;
      // findChildViewById is generic, so a view found under this id but of a different class
      // throws a ClassCastException at this assignment instead of yielding null.
      ComposeView addCreditCardComposeView = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardComposeView == null) {
        break missingId;
      }

      id = R.id.addFundsBottomSheetComposeView;
      ComposeView addFundsBottomSheetComposeView = ViewBindings.findChildViewById(rootView, id);
      if (addFundsBottomSheetComposeView == null) {
        break missingId;
      }

      id = R.id.addFundsButton;
      MaterialButton addFundsButton = ViewBindings.findChildViewById(rootView, id);
      if (addFundsButton == null) {
        break missingId;
      }

      id = R.id.autoReloadStatus;
      TextView autoReloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadStatus == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.balanceAmount;
      TextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmount == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      TextView detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.fundsCreditCardView;
      MaterialCardView fundsCreditCardView = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditCardView == null) {
        break missingId;
      }

      id = R.id.fundsCreditLabel;
      TextView fundsCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditLabel == null) {
        break missingId;
      }

      id = R.id.fundsCreditSeparatorLine;
      View fundsCreditSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditSeparatorLine == null) {
        break missingId;
      }

      id = R.id.giftCardSeparatorLine;
      View giftCardSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSeparatorLine == null) {
        break missingId;
      }

      id = R.id.includeRedeemGiftCard;
      ComposeView includeRedeemGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (includeRedeemGiftCard == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      // Found as a plain View because the id marks an included layout; its typed binding is built
      // right after the null check.
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // IncludeMessageBinding.bind checks the included layout's own ids, so it can throw before
      // the lookups that follow have run.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.myCardsLabel;
      TextView myCardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (myCardsLabel == null) {
        break missingId;
      }

      id = R.id.paymentInfoContainer;
      LinearLayout paymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodsRecycler;
      RecyclerView paymentMethodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecycler == null) {
        break missingId;
      }

      id = R.id.paymentOptionsLabel;
      TextView paymentOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.transparentProgressIndicator;
      View transparentProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (transparentProgressIndicator == null) {
        break missingId;
      }
      // The last lookup is also an included layout, so its own bind can still fail after every
      // view of this layout has been found.
      IncludeTransparentBlockingLoaderBinding binding_transparentProgressIndicator = IncludeTransparentBlockingLoaderBinding.bind(transparentProgressIndicator);

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout here, so a
      // root of another class fails with a ClassCastException only at this point.
      return new FragmentPaymentMethodsBinding((ConstraintLayout) rootView, addCreditCardComposeView,
          addFundsBottomSheetComposeView, addFundsButton, autoReloadStatus, backButton,
          balanceAmount, detailsButton, fundsCreditCardView, fundsCreditLabel,
          fundsCreditSeparatorLine, giftCardSeparatorLine, includeRedeemGiftCard,
          binding_includedErrorMessage, loadingIndicator, myCardsLabel, paymentInfoContainer,
          paymentMethodsRecycler, paymentOptionsLabel, scrollView, separatorLine, topBar,
          binding_transparentProgressIndicator);
    }
    // Reached only through a break, so id is the first missing id in the order above. For example,
    // if addFundsButton and topBar are both absent, only addFundsButton is named, because it is
    // checked first. getResourceName gives the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
