/*
 * Binds the fragment_scan layout to typed fields: a ConstraintLayout root, eight plain children
 * such as the tab bar, pager and fragment container, and three included sub-layouts held as their
 * own bindings. inflate produces the root and hands it to bind, which checks each required id in
 * turn and builds the instance only when all eleven are present. If one is absent, the first
 * missing id in lookup order is turned into its resource name and thrown as a
 * NullPointerException, so no partly filled binding is returned. getRoot then gives callers the
 * root for display.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvilor.R;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView expandedQrCodeFragment;

  @NonNull
  public final ImageButton howItWorksButton;

  /**
   * Holds the binding wrapped around the included message view; scanGuest and scanLinkPayment
   * below are built the same way from their own included views.
   */
  @NonNull
  public final IncludeMessageBinding includedMessage;

  /**
   * Typed as FrameLayout here, while the id loadingIndicator names a CircularProgressIndicator in
   * the rewards layout and an included layout in the receipt layout; each binding casts to its own
   * layout's type.
   */
  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final IncludeScanGuestViewBinding scanGuest;

  @NonNull
  public final IncludeScanLinkPaymentBinding scanLinkPayment;

  @NonNull
  public final ViewPager2 scanViewPager;

  @NonNull
  public final TabLayout selectorTabs;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topText;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView expandedQrCodeFragment,
      @NonNull ImageButton howItWorksButton, @NonNull IncludeMessageBinding includedMessage,
      @NonNull FrameLayout loadingIndicator, @NonNull IncludeScanGuestViewBinding scanGuest,
      @NonNull IncludeScanLinkPaymentBinding scanLinkPayment,
      @NonNull ViewPager2 scanViewPager, @NonNull TabLayout selectorTabs,
      @NonNull LinearLayout tabsContainer, @NonNull ConstraintLayout topBar,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.expandedQrCodeFragment = expandedQrCodeFragment;
    this.howItWorksButton = howItWorksButton;
    this.includedMessage = includedMessage;
    this.loadingIndicator = loadingIndicator;
    this.scanGuest = scanGuest;
    this.scanLinkPayment = scanLinkPayment;
    this.scanViewPager = scanViewPager;
    this.selectorTabs = selectorTabs;
    this.tabsContainer = tabsContainer;
    this.topBar = topBar;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent is given only for layout parameters; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view whose own class is ConstraintLayout and whose descendants carry these
   * eleven ids, such as a root inflated elsewhere.
   */
  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.expandedQrCodeFragment;
      FragmentContainerView expandedQrCodeFragment = ViewBindings.findChildViewById(rootView, id);
      if (expandedQrCodeFragment == null) {
        break missingId;
      }

      id = R.id.howItWorksButton;
      ImageButton howItWorksButton = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksButton == null) {
        break missingId;
      }

      id = R.id.includedMessage;
      // Included layouts are first found as a plain View and only then wrapped by their binding's
      // bind, so the wrapper decides how that view's children are read.
      View includedMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedMessage == null) {
        break missingId;
      }
      IncludeMessageBinding binding_includedMessage = IncludeMessageBinding.bind(includedMessage);

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.scanGuest;
      View scanGuest = ViewBindings.findChildViewById(rootView, id);
      if (scanGuest == null) {
        break missingId;
      }
      IncludeScanGuestViewBinding binding_scanGuest = IncludeScanGuestViewBinding.bind(scanGuest);

      id = R.id.scanLinkPayment;
      View scanLinkPayment = ViewBindings.findChildViewById(rootView, id);
      if (scanLinkPayment == null) {
        break missingId;
      }
      IncludeScanLinkPaymentBinding binding_scanLinkPayment = IncludeScanLinkPaymentBinding.bind(scanLinkPayment);

      id = R.id.scanViewPager;
      // The pager and selectorTabs are only exposed here; bind makes no link between the tabs and
      // the pager pages, so that wiring is left to the code that uses this binding.
      ViewPager2 scanViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scanViewPager == null) {
        break missingId;
      }

      id = R.id.selectorTabs;
      TabLayout selectorTabs = ViewBindings.findChildViewById(rootView, id);
      if (selectorTabs == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Eleven lookups feed eleven arguments in the same alphabetical order as the constructor
      // parameters; a view added to the layout needs a new field, parameter, lookup and argument
      // before it is exposed.
      return new FragmentScanBinding((ConstraintLayout) rootView, expandedQrCodeFragment,
          howItWorksButton, binding_includedMessage, loadingIndicator, binding_scanGuest,
          binding_scanLinkPayment, scanViewPager, selectorTabs, tabsContainer, topBar, topText);
    }
    // Reached only after a break, with id still set to the first absent view in lookup order, for
    // example R.id.howItWorksButton when the fragment container exists but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
