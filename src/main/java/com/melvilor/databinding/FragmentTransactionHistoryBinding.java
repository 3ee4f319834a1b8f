/*
 * Holds typed references to the views of the transaction history layout, so callers use fields
 * instead of id lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds each required child by id, wraps the two included sub-layouts in their own binding
 * classes, and passes everything to the private constructor. If the layout lacks any of these
 * views, bind throws instead of returning a partly filled object, so every public field is set
 * once an instance exists.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Wraps the included empty-state sub-layout; its views are reached through this nested binding,
   * not directly from this class.
   */
  @NonNull
  public final IncludeEmptyStateBinding includeEmptyState;

  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView transactionHistoryHeader;

  @NonNull
  public final RecyclerView transactionHistoryRV;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * present.
   */
  private FragmentTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull IncludeEmptyStateBinding includeEmptyState,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull View separatorLine,
      @NonNull ConstraintLayout topBar, @NonNull TextView transactionHistoryHeader,
      @NonNull RecyclerView transactionHistoryRV) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.includeEmptyState = includeEmptyState;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
    this.transactionHistoryHeader = transactionHistoryHeader;
    this.transactionHistoryRV = transactionHistoryRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters; the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the parent's layout parameters while
    // returning the inflated root rather than the parent. With attachToParent true and a null
    // parent, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById infers its return type from this variable, so a view with this id but a
      // different class throws ClassCastException here rather than counting as missing.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.includeEmptyState;
      View includeEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyState == null) {
        break missingId;
      }
      // Binding the include's root checks that sub-layout's own required children, so a gap there
      // throws from this nested bind with the nested view's id.
      IncludeEmptyStateBinding binding_includeEmptyState = IncludeEmptyStateBinding.bind(includeEmptyState);

      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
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

      id = R.id.transactionHistoryHeader;
      TextView transactionHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryHeader == null) {
        break missingId;
      }

      id = R.id.transactionHistoryRV;
      RecyclerView transactionHistoryRV = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryRV == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentTransactionHistoryBinding((ConstraintLayout) rootView, backButton,
          binding_includeEmptyState, binding_includedErrorMessage, loadingIndicator, separatorLine,
          topBar, transactionHistoryHeader, transactionHistoryRV);
    }
    // id still holds the value set before the failed lookup, so arriving from the topBar check
    // names R.id.topBar. getResourceName turns that number into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
