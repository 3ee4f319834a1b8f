/*
 * Gives typed access to twenty-one children of the scan_tab_xml_content layout under a
 * ConstraintLayout root: containers, text and icon views, four tip Chips, a FlexboxLayout, a
 * ShapeableImageView and one nested binding for an included layout. The inflate overloads create
 * the root and pass it to bind, which resolves each child by id in alphabetical order. The binding
 * is built only when all children are present. The included layout is located here by its own id
 * and then handed to IncludeScanLinkPaymentBinding.bind, so this class checks only that the
 * include exists while that class binds its contents.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvilor.R;

public final class ScanTabXmlContentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same view object passed into bind, so changes made
   * through it act on the inflated hierarchy itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout descriptionAndQrCodeContainer;

  @NonNull
  public final ImageView fundsCreditArrowIcon;

  @NonNull
  public final ImageView fundsCreditAutoReloadIcon;

  @NonNull
  public final ConstraintLayout fundsCreditContainer;

  @NonNull
  public final TextView fundsCreditHeader;

  @NonNull
  public final TextView fundsCreditSecondaryText;

  /**
   * Declared as ShapeableImageView rather than ImageView. If the view under this id is another
   * class, bind fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ShapeableImageView qrCode;

  @NonNull
  public final LinearLayout scanAddTipContainer;

  @NonNull
  public final TextView scanAddTipLabel;

  @NonNull
  public final ConstraintLayout scanCardContainer;

  @NonNull
  public final LinearLayout scanCardDescriptionContainer;

  /**
   * One of four tip Chips (custom, fifteen, twenty, none). Each is found by its own id anywhere
   * under the root, so bind does not verify that they sit inside scanTipFlexBox.
   */
  @NonNull
  public final Chip scanCustomTipChip;

  @NonNull
  public final Chip scanFifteenTipChip;

  /**
   * Holds a binding, not a View. bind wraps the included view in IncludeScanLinkPaymentBinding, so
   * its inner views are reached through this field.
   */
  @NonNull
  public final IncludeScanLinkPaymentBinding scanLinkPayment;

  @NonNull
  public final Chip scanNoneTipChip;

  @NonNull
  public final TextView scanPayDescription;

  @NonNull
  public final TextView scanPointPerDollarText;

  @NonNull
  public final TextView scanTabHeader;

  @NonNull
  public final FlexboxLayout scanTipFlexBox;

  @NonNull
  public final Chip scanTwentyTipChip;

  /**
   * Uses the same separatorLine id as the other two bindings. The lookup is scoped to this root,
   * so only a view under it can match.
   */
  @NonNull
  public final View separatorLine;

  /**
   * Private so that only bind can construct an instance. Each argument has already passed its null
   * check by the time it arrives here.
   */
  private ScanTabXmlContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout descriptionAndQrCodeContainer,
      @NonNull ImageView fundsCreditArrowIcon, @NonNull ImageView fundsCreditAutoReloadIcon,
      @NonNull ConstraintLayout fundsCreditContainer, @NonNull TextView fundsCreditHeader,
      @NonNull TextView fundsCreditSecondaryText, @NonNull ShapeableImageView qrCode,
      @NonNull LinearLayout scanAddTipContainer, @NonNull TextView scanAddTipLabel,
      @NonNull ConstraintLayout scanCardContainer,
      @NonNull LinearLayout scanCardDescriptionContainer, @NonNull Chip scanCustomTipChip,
      @NonNull Chip scanFifteenTipChip, @NonNull IncludeScanLinkPaymentBinding scanLinkPayment,
      @NonNull Chip scanNoneTipChip, @NonNull TextView scanPayDescription,
      @NonNull TextView scanPointPerDollarText, @NonNull TextView scanTabHeader,
      @NonNull FlexboxLayout scanTipFlexBox, @NonNull Chip scanTwentyTipChip,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.descriptionAndQrCodeContainer = descriptionAndQrCodeContainer;
    this.fundsCreditArrowIcon = fundsCreditArrowIcon;
    this.fundsCreditAutoReloadIcon = fundsCreditAutoReloadIcon;
    this.fundsCreditContainer = fundsCreditContainer;
    this.fundsCreditHeader = fundsCreditHeader;
    this.fundsCreditSecondaryText = fundsCreditSecondaryText;
    this.qrCode = qrCode;
    this.scanAddTipContainer = scanAddTipContainer;
    this.scanAddTipLabel = scanAddTipLabel;
    this.scanCardContainer = scanCardContainer;
    this.scanCardDescriptionContainer = scanCardDescriptionContainer;
    this.scanCustomTipChip = scanCustomTipChip;
    this.scanFifteenTipChip = scanFifteenTipChip;
    this.scanLinkPayment = scanLinkPayment;
    this.scanNoneTipChip = scanNoneTipChip;
    this.scanPayDescription = scanPayDescription;
    this.scanPointPerDollarText = scanPointPerDollarText;
    this.scanTabHeader = scanTabHeader;
    this.scanTipFlexBox = scanTipFlexBox;
    this.scanTwentyTipChip = scanTwentyTipChip;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanTabXmlContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a container, so no layout params are generated for it. The caller
    // attaches it and supplies params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanTabXmlContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params; the inflater never attaches. The check below
    // calls addView itself, which throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.scan_tab_xml_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanTabXmlContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id at the first missing
    // child. With the alphabetical order used here, a layout missing both qrCode and scanTabHeader
    // reports qrCode.
    missingId: {
      id = R.id.descriptionAndQrCodeContainer;
      ConstraintLayout descriptionAndQrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAndQrCodeContainer == null) {
        break missingId;
      }

      id = R.id.fundsCreditArrowIcon;
      ImageView fundsCreditArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditArrowIcon == null) {
        break missingId;
      }

      id = R.id.fundsCreditAutoReloadIcon;
      ImageView fundsCreditAutoReloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditAutoReloadIcon == null) {
        break missingId;
      }

      id = R.id.fundsCreditContainer;
      ConstraintLayout fundsCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditContainer == null) {
        break missingId;
      }

      id = R.id.fundsCreditHeader;
      TextView fundsCreditHeader = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditHeader == null) {
        break missingId;
      }

      id = R.id.fundsCreditSecondaryText;
      TextView fundsCreditSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditSecondaryText == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ShapeableImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.scanAddTipContainer;
      LinearLayout scanAddTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanAddTipContainer == null) {
        break missingId;
      }

      id = R.id.scanAddTipLabel;
      TextView scanAddTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanAddTipLabel == null) {
        break missingId;
      }

      id = R.id.scanCardContainer;
      ConstraintLayout scanCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanCardContainer == null) {
        break missingId;
      }

      id = R.id.scanCardDescriptionContainer;
      LinearLayout scanCardDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanCardDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.scanCustomTipChip;
      Chip scanCustomTipChip = ViewBindings.findChildViewById(rootView, id);
      if (scanCustomTipChip == null) {
        break missingId;
      }

      id = R.id.scanFifteenTipChip;
      Chip scanFifteenTipChip = ViewBindings.findChildViewById(rootView, id);
      if (scanFifteenTipChip == null) {
        break missingId;
      }

      // The include is looked up as a plain View, and its absence is reported through the same
      // break as any other child.
      id = R.id.scanLinkPayment;
      View scanLinkPayment = ViewBindings.findChildViewById(rootView, id);
      if (scanLinkPayment == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws escapes
      // uncaught from here, and the later children are never checked.
      IncludeScanLinkPaymentBinding binding_scanLinkPayment = IncludeScanLinkPaymentBinding.bind(scanLinkPayment);

      id = R.id.scanNoneTipChip;
      Chip scanNoneTipChip = ViewBindings.findChildViewById(rootView, id);
      if (scanNoneTipChip == null) {
        break missingId;
      }

      id = R.id.scanPayDescription;
      TextView scanPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanPayDescription == null) {
        break missingId;
      }

      id = R.id.scanPointPerDollarText;
      TextView scanPointPerDollarText = ViewBindings.findChildViewById(rootView, id);
      if (scanPointPerDollarText == null) {
        break missingId;
      }

      id = R.id.scanTabHeader;
      TextView scanTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanTabHeader == null) {
        break missingId;
      }

      id = R.id.scanTipFlexBox;
      FlexboxLayout scanTipFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (scanTipFlexBox == null) {
        break missingId;
      }

      id = R.id.scanTwentyTipChip;
      Chip scanTwentyTipChip = ViewBindings.findChildViewById(rootView, id);
      if (scanTwentyTipChip == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Reached only after all twenty-one references resolved. The root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ScanTabXmlContentBinding((ConstraintLayout) rootView,
          descriptionAndQrCodeContainer, fundsCreditArrowIcon, fundsCreditAutoReloadIcon,
          fundsCreditContainer, fundsCreditHeader, fundsCreditSecondaryText, qrCode,
          scanAddTipContainer, scanAddTipLabel, scanCardContainer, scanCardDescriptionContainer,
          scanCustomTipChip, scanFifteenTipChip, binding_scanLinkPayment, scanNoneTipChip,
          scanPayDescription, scanPointPerDollarText, scanTabHeader, scanTipFlexBox,
          scanTwentyTipChip, separatorLine);
    }
    // Converts the stored id to a package:id/name string so the exception message names the
    // missing view, for example package:id/scanTipFlexBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
