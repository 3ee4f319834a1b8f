/*
 * Binds the product-detail layout to typed fields for its twenty-two child views plus one nested
 * binding for an included layout. inflate builds R.layout.fragment_product_detail, optionally adds
 * it to a parent, and then delegates to bind. bind walks every id in a fixed order and builds the
 * instance only when all are present. The one exception is includedErrorMessage: its view is found
 * like the others, but it is passed to IncludeMessageBinding.bind, and that result is stored
 * instead of the view. Callers hold the binding for as long as they need the views and reach the
 * layout root through getRoot.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ComposeView here, while the other bindings hold an ImageButton under the same field
   * name. Code moved between screens must match this type.
   */
  @NonNull
  public final ComposeView backButton;

  /**
   * Holds the nested binding built from the included view, not the View itself, so callers go
   * through this object rather than a plain view reference.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final ConstraintLayout mainContainerContent;

  @NonNull
  public final View modificationDivider;

  @NonNull
  public final TextView modificationText;

  @NonNull
  public final RecyclerView modificationsRV;

  /**
   * Declared as AppCompatButton, unlike resetModificationsButton, which is a plain Button. The
   * lookup assigns each found view to its declared type.
   */
  @NonNull
  public final AppCompatButton moreOptionsButton;

  @NonNull
  public final TextView nutritionDetailsLink;

  @NonNull
  public final TextView nutritionDetailsText;

  @NonNull
  public final View nutritionDivider;

  @NonNull
  public final ComposeView primaryActionButton;

  @NonNull
  public final TextView productDetailDescriptionText;

  @NonNull
  public final TextView productDetailName;

  @NonNull
  public final ComposeView productionDetailImg;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final Button resetModificationsButton;

  @NonNull
  public final ComposeView sizeComposeView;

  @NonNull
  public final View sizeDivider;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final ComposeView valueStepper;

  /**
   * Parameter order must match the argument list in bind. Many arguments share a type: five
   * ComposeView, seven TextView and four plain View. Swapping two of the same type still compiles
   * but wires a field to the wrong view.
   */
  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView backButton, @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull NestedScrollView mainContainer,
      @NonNull ConstraintLayout mainContainerContent, @NonNull View modificationDivider,
      @NonNull TextView modificationText, @NonNull RecyclerView modificationsRV,
      @NonNull AppCompatButton moreOptionsButton, @NonNull TextView nutritionDetailsLink,
      @NonNull TextView nutritionDetailsText, @NonNull View nutritionDivider,
      @NonNull ComposeView primaryActionButton, @NonNull TextView productDetailDescriptionText,
      @NonNull TextView productDetailName, @NonNull ComposeView productionDetailImg,
      @NonNull TextView quantityText, @NonNull Button resetModificationsButton,
      @NonNull ComposeView sizeComposeView, @NonNull View sizeDivider,
      @NonNull View titleDivider, @NonNull ComposeView valueStepper) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.mainContainer = mainContainer;
    this.mainContainerContent = mainContainerContent;
    this.modificationDivider = modificationDivider;
    this.modificationText = modificationText;
    this.modificationsRV = modificationsRV;
    this.moreOptionsButton = moreOptionsButton;
    this.nutritionDetailsLink = nutritionDetailsLink;
    this.nutritionDetailsText = nutritionDetailsText;
    this.nutritionDivider = nutritionDivider;
    this.primaryActionButton = primaryActionButton;
    this.productDetailDescriptionText = productDetailDescriptionText;
    this.productDetailName = productDetailName;
    this.productionDetailImg = productionDetailImg;
    this.quantityText = quantityText;
    this.resetModificationsButton = resetModificationsButton;
    this.sizeComposeView = sizeComposeView;
    this.sizeDivider = sizeDivider;
    this.titleDivider = titleDivider;
    this.valueStepper = valueStepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and attachToRoot stays false.
    // Attaching happens below, before bind runs.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the failing
    // id. Lookups follow alphabetical field order, so with both titleDivider and valueStepper
    // absent, titleDivider is reported.
    missingId: {
      id = R.id.backButton;
      // Each lookup searches below rootView and infers the target type from the assignment. A view
      // that exists under this id with a different class throws ClassCastException rather than
      // breaking out.
      ComposeView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      // Kept as a plain View because the view is handed straight to IncludeMessageBinding.bind
      // rather than stored.
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the lookup sequence. Anything it throws propagates
      // out before any later missing view, such as loadingIndicator, can be reported.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      NestedScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainContainerContent;
      ConstraintLayout mainContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerContent == null) {
        break missingId;
      }

      id = R.id.modificationDivider;
      View modificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (modificationDivider == null) {
        break missingId;
      }

      id = R.id.modificationText;
      TextView modificationText = ViewBindings.findChildViewById(rootView, id);
      if (modificationText == null) {
        break missingId;
      }

      id = R.id.modificationsRV;
      // Only the RecyclerView itself is bound. Any adapter or layout manager has to be attached by
      // the caller.
      RecyclerView modificationsRV = ViewBindings.findChildViewById(rootView, id);
      if (modificationsRV == null) {
        break missingId;
      }

      id = R.id.moreOptionsButton;
      AppCompatButton moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.nutritionDetailsLink;
      TextView nutritionDetailsLink = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDetailsLink == null) {
        break missingId;
      }

      id = R.id.nutritionDetailsText;
      TextView nutritionDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDetailsText == null) {
        break missingId;
      }

      id = R.id.nutritionDivider;
      View nutritionDivider = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDivider == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      ComposeView primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.productDetailDescriptionText;
      TextView productDetailDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (productDetailDescriptionText == null) {
        break missingId;
      }

      id = R.id.productDetailName;
      TextView productDetailName = ViewBindings.findChildViewById(rootView, id);
      if (productDetailName == null) {
        break missingId;
      }

      id = R.id.productionDetailImg;
      ComposeView productionDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (productionDetailImg == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.resetModificationsButton;
      Button resetModificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (resetModificationsButton == null) {
        break missingId;
      }

      id = R.id.sizeComposeView;
      ComposeView sizeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeComposeView == null) {
        break missingId;
      }

      id = R.id.sizeDivider;
      View sizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (sizeDivider == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.valueStepper;
      ComposeView valueStepper = ViewBindings.findChildViewById(rootView, id);
      if (valueStepper == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all lookups and the nested bind
      // succeed. Arguments must follow the constructor's parameter order exactly.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, backButton,
          binding_includedErrorMessage, loadingIndicator, mainContainer, mainContainerContent,
          modificationDivider, modificationText, modificationsRV, moreOptionsButton,
          nutritionDetailsLink, nutritionDetailsText, nutritionDivider, primaryActionButton,
          productDetailDescriptionText, productDetailName, productionDetailImg, quantityText,
          resetModificationsButton, sizeComposeView, sizeDivider, titleDivider, valueStepper);
    }
    // The message carries the full resource name, for example "com.melvilor:id/valueStepper"
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the first absent view ends bind here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
