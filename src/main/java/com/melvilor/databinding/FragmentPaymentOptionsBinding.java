/*
 * Binds the fragment_payment_options layout. inflate builds the tree and passes it to bind, which
 * looks up each required child id in order, wraps the two included layouts in their own bindings
 * and stores the results in final fields through the private constructor. A layout lacking any of
 * these ids makes bind throw a NullPointerException naming the first one missing.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

public final class FragmentPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView addNewCardComposeView;

  @NonNull
  public final ImageButton backButton;

  /**
   * An included layout's binding, not a view; its inner ids are checked when
   * IncludeMessageBinding.bind builds it.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final TextView paymentOptionsLabel;

  @NonNull
  public final RecyclerView paymentOptionsRecycle;

  /**
   * A progress indicator view, separate from transparentProgressIndicator, which holds the binding
   * of an included loader layout.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final IncludeTransparentBlockingLoaderBinding transparentProgressIndicator;

  private FragmentPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView addNewCardComposeView, @NonNull ImageButton backButton,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull TextView paymentOptionsLabel, @NonNull RecyclerView paymentOptionsRecycle,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ConstraintLayout topBar,
      @NonNull IncludeTransparentBlockingLoaderBinding transparentProgressIndicator) {
    this.rootView = rootView;
    this.addNewCardComposeView = addNewCardComposeView;
    this.backButton = backButton;
    this.includedErrorMessage = includedErrorMessage;
    this.paymentOptionsLabel = paymentOptionsLabel;
    this.paymentOptionsRecycle = paymentOptionsRecycle;
    this.progressIndicator = progressIndicator;
    this.topBar = topBar;
    this.transparentProgressIndicator = transparentProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while false defers
    // attaching to the step below. With attachToParent true, parent must be non-null, or
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addNewCardComposeView;
      ComposeView addNewCardComposeView = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardComposeView == null) {
        break missingId;
      }

      id = R.id.backButton;
      // findChildViewById is generic, so a view of a different class under this id throws a
      // ClassCastException at this assignment rather than returning null.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // IncludeMessageBinding.bind checks the included layout's own ids and can throw before the
      // lookups after it run.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.paymentOptionsLabel;
      TextView paymentOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsLabel == null) {
        break missingId;
      }

      id = R.id.paymentOptionsRecycle;
      RecyclerView paymentOptionsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsRecycle == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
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
      IncludeTransparentBlockingLoaderBinding binding_transparentProgressIndicator = IncludeTransparentBlockingLoaderBinding.bind(transparentProgressIndicator);

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentPaymentOptionsBinding((ConstraintLayout) rootView, addNewCardComposeView,
          backButton, binding_includedErrorMessage, paymentOptionsLabel, paymentOptionsRecycle,
          progressIndicator, topBar, binding_transparentProgressIndicator);
    }
    // Reached only through a break, so id is the first missing id in lookup order; for example, a
    // missing back button gives a message ending in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
