/*
 * Binds the fragment_transaction_receipt layout, whose root is a ScrollView rather than a
 * ConstraintLayout, to typed fields for a back button, a header text, a separator, a top bar, a
 * ComposeView and an included loader layout. inflate hands the new root to bind, which looks up
 * the six ids in order and fails on the first that is absent. getRoot returns the ScrollView type,
 * so callers can scroll it without a cast.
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

import com.melvilor.R;

public final class FragmentTransactionReceiptBinding implements ViewBinding {
  /**
   * Cast to ScrollView in bind; a layout whose root is not a ScrollView fails there with
   * ClassCastException, but only after all six lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the binding wrapped around an included layout rather than a single view, so the loader
   * is reached through that binding's own fields.
   */
  @NonNull
  public final IncludeTransparentBlockingLoaderBinding loadingIndicator;

  /**
   * Typed as plain View, so only View methods such as visibility are available on it without a
   * cast.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView transactionReceiptHeader;

  private FragmentTransactionReceiptBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton backButton, @NonNull ComposeView composeView,
      @NonNull IncludeTransparentBlockingLoaderBinding loadingIndicator,
      @NonNull View separatorLine, @NonNull ConstraintLayout topBar,
      @NonNull TextView transactionReceiptHeader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.composeView = composeView;
    this.loadingIndicator = loadingIndicator;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
    this.transactionReceiptHeader = transactionReceiptHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView, so the
    // ScrollView root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.fragment_transaction_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      IncludeTransparentBlockingLoaderBinding binding_loadingIndicator = IncludeTransparentBlockingLoaderBinding.bind(loadingIndicator);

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

      id = R.id.transactionReceiptHeader;
      TextView transactionReceiptHeader = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceiptHeader == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters, which follow the same alphabetical id
      // order as the lookups above.
      return new FragmentTransactionReceiptBinding((ScrollView) rootView, backButton, composeView,
          binding_loadingIndicator, separatorLine, topBar, transactionReceiptHeader);
    }
    // id here is the first absent view in lookup order; if backButton and topBar were both
    // missing, only backButton's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
