/*
 * Wraps the expanded QR screen's layout in an object with typed references to its seven required
 * children: a back button, the QR image, two labels, a separator, the top bar and an included
 * blocking loader. inflate builds the tree from R.layout.fragment_qr_expanded and hands its root
 * to bind. bind looks each child up in a fixed order and builds the instance only if none is
 * missing; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvilor.R;

public final class FragmentQrExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The lookup returns whatever view carries this id, and assigning it to this Material image type
   * throws ClassCastException if the layout puts a different view class under that id.
   */
  @NonNull
  public final ShapeableImageView expandedQrCode;

  @NonNull
  public final TextView expandedQrCodeDescriptionLabel;

  /**
   * Wraps the included loader sub-layout, and its views are reached through this nested binding.
   */
  @NonNull
  public final IncludeTransparentBlockingLoaderBinding loadingIndicator;

  @NonNull
  public final TextView qrTitleLabel;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentQrExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ShapeableImageView expandedQrCode,
      @NonNull TextView expandedQrCodeDescriptionLabel,
      @NonNull IncludeTransparentBlockingLoaderBinding loadingIndicator,
      @NonNull TextView qrTitleLabel, @NonNull View separatorLine,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.expandedQrCode = expandedQrCode;
    this.expandedQrCodeDescriptionLabel = expandedQrCodeDescriptionLabel;
    this.loadingIndicator = loadingIndicator;
    this.qrTitleLabel = qrTitleLabel;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView would otherwise throw.
   */
  @NonNull
  public static FragmentQrExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_qr_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is backButton, expandedQrCode, expandedQrCodeDescriptionLabel, loadingIndicator,
   * qrTitleLabel, separatorLine, topBar; when several are missing, only the first in this order is
   * reported.
   */
  @NonNull
  public static FragmentQrExpandedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.expandedQrCode;
      ShapeableImageView expandedQrCode = ViewBindings.findChildViewById(rootView, id);
      if (expandedQrCode == null) {
        break missingId;
      }

      id = R.id.expandedQrCodeDescriptionLabel;
      TextView expandedQrCodeDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandedQrCodeDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // A missing view inside the loader layout makes this nested bind throw before qrTitleLabel
      // and the views after it are checked.
      IncludeTransparentBlockingLoaderBinding binding_loadingIndicator = IncludeTransparentBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.qrTitleLabel;
      TextView qrTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrTitleLabel == null) {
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

      // The root is cast only after all children were found, so it must be a ConstraintLayout or
      // this line throws ClassCastException.
      return new FragmentQrExpandedBinding((ConstraintLayout) rootView, backButton, expandedQrCode,
          expandedQrCodeDescriptionLabel, binding_loadingIndicator, qrTitleLabel, separatorLine,
          topBar);
    }
    // For example, with qrTitleLabel missing, the first four lookups succeed, id is
    // R.id.qrTitleLabel at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
