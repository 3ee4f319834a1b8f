/*
 * Binds the cart screen's views from the fragment_cart layout to typed final fields, so callers
 * reach each view through one object instead of separate lookups. Either inflate method builds the
 * view tree and passes it to bind. bind looks up every required child by ID, wraps the included
 * message layout in its own IncludeMessageBinding, and only then calls the private constructor. If
 * any view is missing, bind throws a NullPointerException that names the resource, and no binding
 * is returned. An instance holds only the references captured at bind time and has no other state.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.melvilor.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so a binding always points at the
   * views of the tree it was bound to. Re-inflating the layout requires a new binding.
   */
  @NonNull
  public final LinearLayout addTipContainer;

  @NonNull
  public final TextView addTipLabel;

  @NonNull
  public final ComposeView availableRewardsView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView cartItemsRV;

  @NonNull
  public final NestedScrollView cartScrollView;

  @NonNull
  public final TextView cartText;

  @NonNull
  public final Chip customTipChip;

  @NonNull
  public final MaterialButton editLocationButton;

  @NonNull
  public final ConstraintLayout emptyCartContainer;

  @NonNull
  public final TextView emptyCartDescriptionText;

  @NonNull
  public final ImageView emptyCartImage;

  @NonNull
  public final TextView emptyCartText;

  @NonNull
  public final Chip fifteenTipChip;

  @NonNull
  public final ComposeView footer;

  /**
   * Holds a nested binding for the included layout rather than a View; its own fields reach the
   * views inside that include.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final LinearLayout locationAddressContainer;

  @NonNull
  public final TextView locationAddressFirst;

  @NonNull
  public final TextView locationAddressSecond;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView mobileOrderText;

  @NonNull
  public final Chip noneTipChip;

  @NonNull
  public final ConstraintLayout pricesContainer;

  /**
   * The separator lines are typed as plain View, so bind accepts any view class under these IDs.
   */
  @NonNull
  public final View separatorLinePrices;

  @NonNull
  public final View separatorLineTipBottom;

  @NonNull
  public final View separatorLineTop;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalPrice;

  @NonNull
  public final FlexboxLayout tipFlexBox;

  @NonNull
  public final TextView tipLabel;

  @NonNull
  public final TextView tipPrice;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final FlexboxLayout totalFlexBox;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final FlexboxLayout totalRewardsDiscountFlexBox;

  @NonNull
  public final TextView totalRewardsDiscountLabel;

  @NonNull
  public final TextView totalRewardsDiscountLabelPrice;

  @NonNull
  public final Chip twentyTipChip;

  @NonNull
  public final Button viewMenuButton;

  private FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addTipContainer, @NonNull TextView addTipLabel,
      @NonNull ComposeView availableRewardsView, @NonNull ImageButton backButton,
      @NonNull RecyclerView cartItemsRV, @NonNull NestedScrollView cartScrollView,
      @NonNull TextView cartText, @NonNull Chip customTipChip,
      @NonNull MaterialButton editLocationButton, @NonNull ConstraintLayout emptyCartContainer,
      @NonNull TextView emptyCartDescriptionText, @NonNull ImageView emptyCartImage,
      @NonNull TextView emptyCartText, @NonNull Chip fifteenTipChip, @NonNull ComposeView footer,
      @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull LinearLayout locationAddressContainer, @NonNull TextView locationAddressFirst,
      @NonNull TextView locationAddressSecond, @NonNull ConstraintLayout locationContainer,
      @NonNull TextView locationName, @NonNull TextView mobileOrderText,
      @NonNull Chip noneTipChip, @NonNull ConstraintLayout pricesContainer,
      @NonNull View separatorLinePrices, @NonNull View separatorLineTipBottom,
      @NonNull View separatorLineTop, @NonNull TextView subtotalLabel,
      @NonNull TextView subtotalPrice, @NonNull FlexboxLayout tipFlexBox,
      @NonNull TextView tipLabel, @NonNull TextView tipPrice, @NonNull ConstraintLayout topBar,
      @NonNull FlexboxLayout totalFlexBox, @NonNull TextView totalLabel,
      @NonNull TextView totalPrice, @NonNull FlexboxLayout totalRewardsDiscountFlexBox,
      @NonNull TextView totalRewardsDiscountLabel,
      @NonNull TextView totalRewardsDiscountLabelPrice, @NonNull Chip twentyTipChip,
      @NonNull Button viewMenuButton) {
    // Plain field copies in parameter order. The caller must pass views in this exact order,
    // because many parameters share a type (TextView, Chip, ConstraintLayout) and a swapped pair
    // would compile without error.
    this.rootView = rootView;
    this.addTipContainer = addTipContainer;
    this.addTipLabel = addTipLabel;
    this.availableRewardsView = availableRewardsView;
    this.backButton = backButton;
    this.cartItemsRV = cartItemsRV;
    this.cartScrollView = cartScrollView;
    this.cartText = cartText;
    this.customTipChip = customTipChip;
    this.editLocationButton = editLocationButton;
    this.emptyCartContainer = emptyCartContainer;
    this.emptyCartDescriptionText = emptyCartDescriptionText;
    this.emptyCartImage = emptyCartImage;
    this.emptyCartText = emptyCartText;
    this.fifteenTipChip = fifteenTipChip;
    this.footer = footer;
    this.includedErrorMessage = includedErrorMessage;
    this.locationAddressContainer = locationAddressContainer;
    this.locationAddressFirst = locationAddressFirst;
    this.locationAddressSecond = locationAddressSecond;
    this.locationContainer = locationContainer;
    this.locationName = locationName;
    this.mobileOrderText = mobileOrderText;
    this.noneTipChip = noneTipChip;
    this.pricesContainer = pricesContainer;
    this.separatorLinePrices = separatorLinePrices;
    this.separatorLineTipBottom = separatorLineTipBottom;
    this.separatorLineTop = separatorLineTop;
    this.subtotalLabel = subtotalLabel;
    this.subtotalPrice = subtotalPrice;
    this.tipFlexBox = tipFlexBox;
    this.tipLabel = tipLabel;
    this.tipPrice = tipPrice;
    this.topBar = topBar;
    this.totalFlexBox = totalFlexBox;
    this.totalLabel = totalLabel;
    this.totalPrice = totalPrice;
    this.totalRewardsDiscountFlexBox = totalRewardsDiscountFlexBox;
    this.totalRewardsDiscountLabel = totalRewardsDiscountLabel;
    this.totalRewardsDiscountLabelPrice = totalRewardsDiscountLabelPrice;
    this.twentyTipChip = twentyTipChip;
    this.viewMenuButton = viewMenuButton;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the caller can attach or return the
   * whole tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when attachToParent is true the method
   * calls addView on it.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. A non-null parent
    // is still passed so the root gets LayoutParams generated by that parent. Attaching is done
    // separately on the next lines so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // Adds the root as the last child of parent. This happens before bind, so if bind then throws,
    // the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate does not check any views itself; missing IDs surface from bind as a
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw after
    // the block. Because id is assigned just before each lookup, it holds the ID that failed when
    // the jump happens.
    missingId: {
      // Lookups run in the same order as the fields, and the first missing ID in that order is the
      // one reported. If both cartText and tipLabel were absent, cartText would be named, because
      // it is checked earlier.
      id = R.id.addTipContainer;
      // findChildViewById returns a generic result that is assigned to a typed local. If the view
      // under this ID has an incompatible class, the implicit cast here throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout addTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (addTipContainer == null) {
        break missingId;
      }

      id = R.id.addTipLabel;
      TextView addTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (addTipLabel == null) {
        break missingId;
      }

      id = R.id.availableRewardsView;
      // The two ComposeView fields are only located here; bind does not set any content on them.
      ComposeView availableRewardsView = ViewBindings.findChildViewById(rootView, id);
      if (availableRewardsView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cartItemsRV;
      RecyclerView cartItemsRV = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsRV == null) {
        break missingId;
      }

      id = R.id.cartScrollView;
      NestedScrollView cartScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cartScrollView == null) {
        break missingId;
      }

      id = R.id.cartText;
      TextView cartText = ViewBindings.findChildViewById(rootView, id);
      if (cartText == null) {
        break missingId;
      }

      id = R.id.customTipChip;
      // Each tip chip is fetched and checked on its own, so a layout that drops any single chip
      // fails bind.
      Chip customTipChip = ViewBindings.findChildViewById(rootView, id);
      if (customTipChip == null) {
        break missingId;
      }

      id = R.id.editLocationButton;
      MaterialButton editLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (editLocationButton == null) {
        break missingId;
      }

      id = R.id.emptyCartContainer;
      ConstraintLayout emptyCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartContainer == null) {
        break missingId;
      }

      id = R.id.emptyCartDescriptionText;
      TextView emptyCartDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartDescriptionText == null) {
        break missingId;
      }

      id = R.id.emptyCartImage;
      ImageView emptyCartImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartImage == null) {
        break missingId;
      }

      id = R.id.emptyCartText;
      TextView emptyCartText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartText == null) {
        break missingId;
      }

      id = R.id.fifteenTipChip;
      Chip fifteenTipChip = ViewBindings.findChildViewById(rootView, id);
      if (fifteenTipChip == null) {
        break missingId;
      }

      id = R.id.footer;
      ComposeView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The include's ID is looked up as a plain View because its concrete type comes from the
      // included layout.
      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any failure inside IncludeMessageBinding.bind
      // propagates from here and is not turned into this method's missing-ID message.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.locationAddressContainer;
      LinearLayout locationAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressContainer == null) {
        break missingId;
      }

      id = R.id.locationAddressFirst;
      TextView locationAddressFirst = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressFirst == null) {
        break missingId;
      }

      id = R.id.locationAddressSecond;
      TextView locationAddressSecond = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressSecond == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.mobileOrderText;
      TextView mobileOrderText = ViewBindings.findChildViewById(rootView, id);
      if (mobileOrderText == null) {
        break missingId;
      }

      id = R.id.noneTipChip;
      Chip noneTipChip = ViewBindings.findChildViewById(rootView, id);
      if (noneTipChip == null) {
        break missingId;
      }

      id = R.id.pricesContainer;
      ConstraintLayout pricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricesContainer == null) {
        break missingId;
      }

      id = R.id.separatorLinePrices;
      // Typed as View, so this check only confirms that some view with the ID exists, not what
      // kind it is.
      View separatorLinePrices = ViewBindings.findChildViewById(rootView, id);
      if (separatorLinePrices == null) {
        break missingId;
      }

      id = R.id.separatorLineTipBottom;
      View separatorLineTipBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTipBottom == null) {
        break missingId;
      }

      id = R.id.separatorLineTop;
      View separatorLineTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTop == null) {
        break missingId;
      }

      id = R.id.subtotalLabel;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotalPrice;
      TextView subtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (subtotalPrice == null) {
        break missingId;
      }

      id = R.id.tipFlexBox;
      // FlexboxLayout comes from the flexbox library, so the layout must use that exact class (or
      // a subclass) under this ID for the cast to succeed.
      FlexboxLayout tipFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (tipFlexBox == null) {
        break missingId;
      }

      id = R.id.tipLabel;
      TextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      id = R.id.tipPrice;
      TextView tipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tipPrice == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.totalFlexBox;
      FlexboxLayout totalFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (totalFlexBox == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalRewardsDiscountFlexBox;
      // This discount row is required like every other view, so it must exist in the layout even
      // when the screen keeps it hidden.
      FlexboxLayout totalRewardsDiscountFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (totalRewardsDiscountFlexBox == null) {
        break missingId;
      }

      id = R.id.totalRewardsDiscountLabel;
      TextView totalRewardsDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalRewardsDiscountLabel == null) {
        break missingId;
      }

      id = R.id.totalRewardsDiscountLabelPrice;
      TextView totalRewardsDiscountLabelPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalRewardsDiscountLabelPrice == null) {
        break missingId;
      }

      id = R.id.twentyTipChip;
      Chip twentyTipChip = ViewBindings.findChildViewById(rootView, id);
      if (twentyTipChip == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every ID resolved.
      id = R.id.viewMenuButton;
      Button viewMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuButton == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. A different root class
      // throws ClassCastException here, after all the child lookups have already passed.
      return new FragmentCartBinding((ConstraintLayout) rootView, addTipContainer, addTipLabel,
          availableRewardsView, backButton, cartItemsRV, cartScrollView, cartText, customTipChip,
          editLocationButton, emptyCartContainer, emptyCartDescriptionText, emptyCartImage,
          emptyCartText, fifteenTipChip, footer, binding_includedErrorMessage,
          locationAddressContainer, locationAddressFirst, locationAddressSecond, locationContainer,
          locationName, mobileOrderText, noneTipChip, pricesContainer, separatorLinePrices,
          separatorLineTipBottom, separatorLineTop, subtotalLabel, subtotalPrice, tipFlexBox,
          tipLabel, tipPrice, topBar, totalFlexBox, totalLabel, totalPrice,
          totalRewardsDiscountFlexBox, totalRewardsDiscountLabel, totalRewardsDiscountLabelPrice,
          twentyTipChip, viewMenuButton);
    }
    // Reached only through a break. getResourceName turns the failed integer ID into its full
    // resource name in package:type/entry form, such as the package name followed by id/cartText,
    // so the message is readable without knowing the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of the fields. Callers that
    // catch it get the resource name in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
