/*
 * Binds the fragment_rewards_original layout to typed fields: a ConstraintLayout root, ten plain
 * children and six included sub-layouts wrapped in their own binding classes. Both inflate
 * overloads build the view tree and end in bind, which is also the entry point when a caller
 * already holds the inflated root. bind looks up all sixteen ids in a fixed alphabetical order and
 * calls the private constructor only after every lookup returned a view. The first absent id stops
 * the work and is reported by resource name in a NullPointerException, so no partly filled binding
 * is returned.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so a
 * binding keeps the references it was built with.
 */
public final class FragmentRewardsOriginalBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind and reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyRewardsText;

  /**
   * Holds the binding built from the included view with this id rather than the view itself; the
   * other five fields typed as Include bindings are filled the same way.
   */
  @NonNull
  public final IncludeFundsCreditButtonBinding fundsAndCreditContainer;

  @NonNull
  public final IncludeRewardsGuestBinding guestStateContainer;

  @NonNull
  public final IncludeHowSmilesWorkBinding howSmilesWorkContainer;

  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final IncludeMyRewardsBinding myRewardsContainer;

  @NonNull
  public final LinearLayout rewardsDetailsContainer;

  @NonNull
  public final RecyclerView rewardsListRCView;

  @NonNull
  public final ComposeView rewardsNotAvailableContainer;

  @NonNull
  public final IncludeHowRewardsStateHeaderBinding rewardsStateHeader;

  @NonNull
  public final TextView rewardsText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout scrollContainerConstraint;

  @NonNull
  public final ConstraintLayout scrollHeaderContainer;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Stores each reference as given with no checks of its own; bind is its only caller and has
   * already rejected every null lookup.
   */
  private FragmentRewardsOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyRewardsText,
      @NonNull IncludeFundsCreditButtonBinding fundsAndCreditContainer,
      @NonNull IncludeRewardsGuestBinding guestStateContainer,
      @NonNull IncludeHowSmilesWorkBinding howSmilesWorkContainer,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull IncludeMyRewardsBinding myRewardsContainer,
      @NonNull LinearLayout rewardsDetailsContainer, @NonNull RecyclerView rewardsListRCView,
      @NonNull ComposeView rewardsNotAvailableContainer,
      @NonNull IncludeHowRewardsStateHeaderBinding rewardsStateHeader,
      @NonNull TextView rewardsText, @NonNull NestedScrollView scrollContainer,
      @NonNull ConstraintLayout scrollContainerConstraint,
      @NonNull ConstraintLayout scrollHeaderContainer, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.emptyRewardsText = emptyRewardsText;
    this.fundsAndCreditContainer = fundsAndCreditContainer;
    this.guestStateContainer = guestStateContainer;
    this.howSmilesWorkContainer = howSmilesWorkContainer;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.myRewardsContainer = myRewardsContainer;
    this.rewardsDetailsContainer = rewardsDetailsContainer;
    this.rewardsListRCView = rewardsListRCView;
    this.rewardsNotAvailableContainer = rewardsNotAvailableContainer;
    this.rewardsStateHeader = rewardsStateHeader;
    this.rewardsText = rewardsText;
    this.scrollContainer = scrollContainer;
    this.scrollContainerConstraint = scrollContainerConstraint;
    this.scrollHeaderContainer = scrollHeaderContainer;
    this.topBar = topBar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because passing the
    // parent still gives the root matching layout parameters and inflate then returns the root
    // itself, which bind needs, instead of the parent. Attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsOriginalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id lives outside the labelled block so the last id tried survives a break; every path
    // through the block either returns a binding or breaks, so the code after it runs only when a
    // view is missing.
    missingId: {
      id = R.id.emptyRewardsText;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none has the id; the result is cast by the assignment, so a view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      TextView emptyRewardsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyRewardsText == null) {
        break missingId;
      }

      id = R.id.fundsAndCreditContainer;
      View fundsAndCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsAndCreditContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, and nothing here catches what it
      // throws, so a failure inside it surfaces before the later ids are checked.
      IncludeFundsCreditButtonBinding binding_fundsAndCreditContainer = IncludeFundsCreditButtonBinding.bind(fundsAndCreditContainer);

      id = R.id.guestStateContainer;
      View guestStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestStateContainer == null) {
        break missingId;
      }
      IncludeRewardsGuestBinding binding_guestStateContainer = IncludeRewardsGuestBinding.bind(guestStateContainer);

      id = R.id.howSmilesWorkContainer;
      View howSmilesWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (howSmilesWorkContainer == null) {
        break missingId;
      }
      IncludeHowSmilesWorkBinding binding_howSmilesWorkContainer = IncludeHowSmilesWorkBinding.bind(howSmilesWorkContainer);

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

      id = R.id.myRewardsContainer;
      View myRewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myRewardsContainer == null) {
        break missingId;
      }
      // Lookup order decides the message: if both myRewardsContainer and topBar were absent, the
      // block breaks here with id set to R.id.myRewardsContainer, and only that name is reported.
      IncludeMyRewardsBinding binding_myRewardsContainer = IncludeMyRewardsBinding.bind(myRewardsContainer);

      id = R.id.rewardsDetailsContainer;
      LinearLayout rewardsDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDetailsContainer == null) {
        break missingId;
      }

      id = R.id.rewardsListRCView;
      RecyclerView rewardsListRCView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsListRCView == null) {
        break missingId;
      }

      id = R.id.rewardsNotAvailableContainer;
      ComposeView rewardsNotAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsNotAvailableContainer == null) {
        break missingId;
      }

      id = R.id.rewardsStateHeader;
      View rewardsStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (rewardsStateHeader == null) {
        break missingId;
      }
      IncludeHowRewardsStateHeaderBinding binding_rewardsStateHeader = IncludeHowRewardsStateHeaderBinding.bind(rewardsStateHeader);

      id = R.id.rewardsText;
      TextView rewardsText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsText == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollContainerConstraint;
      ConstraintLayout scrollContainerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerConstraint == null) {
        break missingId;
      }

      id = R.id.scrollHeaderContainer;
      ConstraintLayout scrollHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollHeaderContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentRewardsOriginalBinding((ConstraintLayout) rootView, emptyRewardsText,
          binding_fundsAndCreditContainer, binding_guestStateContainer,
          binding_howSmilesWorkContainer, binding_includedErrorMessage, loadingIndicator,
          binding_myRewardsContainer, rewardsDetailsContainer, rewardsListRCView,
          rewardsNotAvailableContainer, binding_rewardsStateHeader, rewardsText, scrollContainer,
          scrollContainerConstraint, scrollHeaderContainer, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view; the exception type is NullPointerException although no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
