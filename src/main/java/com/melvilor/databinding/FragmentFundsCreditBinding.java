/*
 * Holds typed references to the views of the fragment_funds_credit layout, looked up once so
 * callers need no further lookups. inflate builds the tree from that layout and passes its root to
 * bind. bind checks every required id in field order, wraps the included message layout with
 * IncludeMessageBinding, and only then calls the private constructor. A missing view ends the
 * lookup with a NullPointerException that carries the resource name of the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

@SuppressWarnings("all")
public final class FragmentFundsCreditBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the supplied view to ConstraintLayout before it
   * is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableFundsText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView fundsCreditLabel;

  @NonNull
  public final RecyclerView fundsCreditRV;

  /**
   * Holds the included message layout's binding, not a View, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  /**
   * A single CircularProgressIndicator view here, unlike the included loader layout that
   * FragmentFundsAndCreditDetailsBinding stores under the same name.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView noFundsCreditText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorLineBottom;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Parameters are positional and several share the type TextView or View, so bind must pass them
   * in this exact order; a swap would bind the wrong view without a compile error.
   */
  private FragmentFundsCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableFundsText, @NonNull ImageButton backButton,
      @NonNull TextView fundsCreditLabel, @NonNull RecyclerView fundsCreditRV,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView noFundsCreditText,
      @NonNull NestedScrollView scrollView, @NonNull View separatorLine,
      @NonNull View separatorLineBottom, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.availableFundsText = availableFundsText;
    this.backButton = backButton;
    this.fundsCreditLabel = fundsCreditLabel;
    this.fundsCreditRV = fundsCreditRV;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.noFundsCreditText = noFundsCreditText;
    this.scrollView = scrollView;
    this.separatorLine = separatorLine;
    this.separatorLineBottom = separatorLineBottom;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundsCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundsCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent; at this
    // step, parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_funds_credit, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundsCreditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here and skips the return. id is set before each lookup, so it
    // names the view that failed. Example: with noFundsCreditText and topBar both absent, the
    // exception names noFundsCreditText.
    missingId: {
      id = R.id.availableFundsText;
      TextView availableFundsText = ViewBindings.findChildViewById(rootView, id);
      if (availableFundsText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fundsCreditLabel;
      TextView fundsCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditLabel == null) {
        break missingId;
      }

      id = R.id.fundsCreditRV;
      RecyclerView fundsCreditRV = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditRV == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      // The include id resolves to the included layout's root View, which
      // IncludeMessageBinding.bind then wraps.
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

      id = R.id.noFundsCreditText;
      TextView noFundsCreditText = ViewBindings.findChildViewById(rootView, id);
      if (noFundsCreditText == null) {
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

      id = R.id.separatorLineBottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; throws ClassCastException if the root passed to
      // bind is not a ConstraintLayout.
      return new FragmentFundsCreditBinding((ConstraintLayout) rootView, availableFundsText,
          backButton, fundsCreditLabel, fundsCreditRV, binding_includedErrorMessage, loadingIndicator,
          noFundsCreditText, scrollView, separatorLine, separatorLineBottom, topBar);
    }
    // getResourceName converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
