/*
 * Gives typed access to the views of the fragment_funds_and_credit_details layout, looked up once
 * rather than on each use. Both inflate overloads inflate that layout and pass its root to bind,
 * and bind can also wrap a tree that the caller inflated. bind looks up every required view in
 * field order, wraps the two included layouts in their own bindings, and calls the private
 * constructor only after all lookups succeed, so a returned binding never has a null field. If any
 * id is absent, bind returns nothing and throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.melvilor.R;

@SuppressWarnings("all")
public final class FragmentFundsAndCreditDetailsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the incoming view to ConstraintLayout before it
   * is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView lets Compose UI sit inside this View hierarchy; this class only locates it and
   * sets no content.
   */
  @NonNull
  public final ComposeView addFundsBottomSheetComposeView;

  @NonNull
  public final MaterialButton addFundsButton;

  @NonNull
  public final TextView allCreditsAmount;

  @NonNull
  public final ConstraintLayout allCreditsContainer;

  @NonNull
  public final TextView allCreditsTitle;

  @NonNull
  public final TextView autoReloadStatus;

  @NonNull
  public final MaterialSwitch autoReloadSwitch;

  @NonNull
  public final TextView availableBalanceAmount;

  @NonNull
  public final FlexboxLayout availableBalanceGroup;

  @NonNull
  public final TextView availableBalanceLabel;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView fundsCreditLabel;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView fundsCreditRV;

  @NonNull
  public final NestedScrollView fundsDetailsScrollView;

  /**
   * Holds the nested binding for the included message layout rather than a View, so callers reach
   * its views through this object.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  /**
   * Unlike the CircularProgressIndicator stored under the same name in FragmentFundsCreditBinding
   * and FragmentFaqListBinding, this is the binding of an included blocking-loader layout.
   */
  @NonNull
  public final IncludeBlockingLoaderBinding loadingIndicator;

  @NonNull
  public final TextView reloadAmount;

  @NonNull
  public final TextView reloadAmountLabel;

  @NonNull
  public final LinearLayout reloadAmountsContainer;

  /**
   * Typed as TextView, so callers get only TextView methods, whatever subclass the layout actually
   * declares for this id.
   */
  @NonNull
  public final TextView reloadEditButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; bind finds and
   * stores it like any other view.
   */
  @NonNull
  public final Group reloadGroup;

  @NonNull
  public final TextView reloadThresholdAmount;

  @NonNull
  public final LinearLayout reloadThresholdContainer;

  @NonNull
  public final TextView reloadThresholdLabel;

  /**
   * The four separators are typed only as View, so any view class carrying these ids satisfies
   * bind.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorLineAutoReload;

  @NonNull
  public final View separatorLineFunds;

  @NonNull
  public final View separatorReloadAmounts;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Takes every reference positionally, and many parameters share the type TextView or View. Two
   * swapped arguments in bind's call would therefore still compile and bind the wrong views, so
   * this list and that call must keep the same order.
   */
  private FragmentFundsAndCreditDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView addFundsBottomSheetComposeView, @NonNull MaterialButton addFundsButton,
      @NonNull TextView allCreditsAmount, @NonNull ConstraintLayout allCreditsContainer,
      @NonNull TextView allCreditsTitle, @NonNull TextView autoReloadStatus,
      @NonNull MaterialSwitch autoReloadSwitch, @NonNull TextView availableBalanceAmount,
      @NonNull FlexboxLayout availableBalanceGroup, @NonNull TextView availableBalanceLabel,
      @NonNull ImageButton backButton, @NonNull TextView fundsCreditLabel,
      @NonNull RecyclerView fundsCreditRV, @NonNull NestedScrollView fundsDetailsScrollView,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull IncludeBlockingLoaderBinding loadingIndicator, @NonNull TextView reloadAmount,
      @NonNull TextView reloadAmountLabel, @NonNull LinearLayout reloadAmountsContainer,
      @NonNull TextView reloadEditButton, @NonNull Group reloadGroup,
      @NonNull TextView reloadThresholdAmount, @NonNull LinearLayout reloadThresholdContainer,
      @NonNull TextView reloadThresholdLabel, @NonNull View separatorLine,
      @NonNull View separatorLineAutoReload, @NonNull View separatorLineFunds,
      @NonNull View separatorReloadAmounts, @NonNull ConstraintLayout topBar) {
    // Plain assignments with no checks, because bind has already rejected any missing view before
    // calling this.
    this.rootView = rootView;
    this.addFundsBottomSheetComposeView = addFundsBottomSheetComposeView;
    this.addFundsButton = addFundsButton;
    this.allCreditsAmount = allCreditsAmount;
    this.allCreditsContainer = allCreditsContainer;
    this.allCreditsTitle = allCreditsTitle;
    this.autoReloadStatus = autoReloadStatus;
    this.autoReloadSwitch = autoReloadSwitch;
    this.availableBalanceAmount = availableBalanceAmount;
    this.availableBalanceGroup = availableBalanceGroup;
    this.availableBalanceLabel = availableBalanceLabel;
    this.backButton = backButton;
    this.fundsCreditLabel = fundsCreditLabel;
    this.fundsCreditRV = fundsCreditRV;
    this.fundsDetailsScrollView = fundsDetailsScrollView;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.reloadAmount = reloadAmount;
    this.reloadAmountLabel = reloadAmountLabel;
    this.reloadAmountsContainer = reloadAmountsContainer;
    this.reloadEditButton = reloadEditButton;
    this.reloadGroup = reloadGroup;
    this.reloadThresholdAmount = reloadThresholdAmount;
    this.reloadThresholdContainer = reloadThresholdContainer;
    this.reloadThresholdLabel = reloadThresholdLabel;
    this.separatorLine = separatorLine;
    this.separatorLineAutoReload = separatorLineAutoReload;
    this.separatorLineFunds = separatorLineFunds;
    this.separatorReloadAmounts = separatorReloadAmounts;
    this.topBar = topBar;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundsAndCreditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundsAndCreditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // and bind would search from the wrong view; passing parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_funds_and_credit_details, parent, false);
    // Attaching happens by hand after inflation; parent must be non-null here, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks in bind as a tree the caller supplies.
    return bind(root);
  }

  @NonNull
  public static FragmentFundsAndCreditDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order. Each null result breaks out of this block past the
    // constructor call, leaving id set to the view that was not found.
    missingId: {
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

      id = R.id.allCreditsAmount;
      TextView allCreditsAmount = ViewBindings.findChildViewById(rootView, id);
      if (allCreditsAmount == null) {
        break missingId;
      }

      id = R.id.allCreditsContainer;
      ConstraintLayout allCreditsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allCreditsContainer == null) {
        break missingId;
      }

      id = R.id.allCreditsTitle;
      TextView allCreditsTitle = ViewBindings.findChildViewById(rootView, id);
      if (allCreditsTitle == null) {
        break missingId;
      }

      id = R.id.autoReloadStatus;
      TextView autoReloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadStatus == null) {
        break missingId;
      }

      id = R.id.autoReloadSwitch;
      // findChildViewById is generic, so the cast to MaterialSwitch happens at this assignment; a
      // view of another class with this id would throw ClassCastException here instead of yielding
      // null.
      MaterialSwitch autoReloadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadSwitch == null) {
        break missingId;
      }

      id = R.id.availableBalanceAmount;
      TextView availableBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceAmount == null) {
        break missingId;
      }

      id = R.id.availableBalanceGroup;
      FlexboxLayout availableBalanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceGroup == null) {
        break missingId;
      }

      id = R.id.availableBalanceLabel;
      TextView availableBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabel == null) {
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

      id = R.id.fundsDetailsScrollView;
      NestedScrollView fundsDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fundsDetailsScrollView == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      // The include id resolves to the included layout's root, looked up as a plain View and then
      // passed to IncludeMessageBinding.bind; the stored field is that binding, not the view.
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      // Same pattern as the message include: loadingIndicator is an included layout here, so its
      // root is found as a View and wrapped by IncludeBlockingLoaderBinding.bind.
      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      IncludeBlockingLoaderBinding binding_loadingIndicator = IncludeBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.reloadAmount;
      TextView reloadAmount = ViewBindings.findChildViewById(rootView, id);
      if (reloadAmount == null) {
        break missingId;
      }

      id = R.id.reloadAmountLabel;
      TextView reloadAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (reloadAmountLabel == null) {
        break missingId;
      }

      id = R.id.reloadAmountsContainer;
      LinearLayout reloadAmountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reloadAmountsContainer == null) {
        break missingId;
      }

      id = R.id.reloadEditButton;
      TextView reloadEditButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadEditButton == null) {
        break missingId;
      }

      id = R.id.reloadGroup;
      Group reloadGroup = ViewBindings.findChildViewById(rootView, id);
      if (reloadGroup == null) {
        break missingId;
      }

      id = R.id.reloadThresholdAmount;
      TextView reloadThresholdAmount = ViewBindings.findChildViewById(rootView, id);
      if (reloadThresholdAmount == null) {
        break missingId;
      }

      id = R.id.reloadThresholdContainer;
      LinearLayout reloadThresholdContainer = ViewBindings.findChildViewById(rootView, id);
      if (reloadThresholdContainer == null) {
        break missingId;
      }

      id = R.id.reloadThresholdLabel;
      TextView reloadThresholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (reloadThresholdLabel == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.separatorLineAutoReload;
      View separatorLineAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineAutoReload == null) {
        break missingId;
      }

      id = R.id.separatorLineFunds;
      View separatorLineFunds = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineFunds == null) {
        break missingId;
      }

      id = R.id.separatorReloadAmounts;
      View separatorReloadAmounts = ViewBindings.findChildViewById(rootView, id);
      if (separatorReloadAmounts == null) {
        break missingId;
      }

      // topBar is checked last. If, say, reloadGroup and topBar were both absent, the exception
      // names reloadGroup, because the lookup stops at the first miss.
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new FragmentFundsAndCreditDetailsBinding((ConstraintLayout) rootView,
          addFundsBottomSheetComposeView, addFundsButton, allCreditsAmount, allCreditsContainer,
          allCreditsTitle, autoReloadStatus, autoReloadSwitch, availableBalanceAmount,
          availableBalanceGroup, availableBalanceLabel, backButton, fundsCreditLabel, fundsCreditRV,
          fundsDetailsScrollView, binding_includedErrorMessage, binding_loadingIndicator,
          reloadAmount, reloadAmountLabel, reloadAmountsContainer, reloadEditButton, reloadGroup,
          reloadThresholdAmount, reloadThresholdContainer, reloadThresholdLabel, separatorLine,
          separatorLineAutoReload, separatorLineFunds, separatorReloadAmounts, topBar);
    }
    // Runs only after a break; getResourceName maps the failed numeric id back to its resource
    // name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
