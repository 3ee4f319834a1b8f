/*
 * Binds the about-scan screen layout to fifteen typed view fields plus its ConstraintLayout root.
 * inflate expands the layout, optionally attaches it, and passes the root to bind, which looks up
 * each child in a fixed order: back button and content, the scan-only group, the scan-pay group,
 * then scroll view, top bar and top text. The first missing id ends the search and is reported by
 * resource name in a NullPointerException, so an instance exists only when every view was found.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class FragmentAboutScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Shares the ConstraintLayout type with the root but is held in its own field, found by
   * R.id.content under the root.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView scanOnlyIcon;

  /**
   * The scan-only fields and the scan-pay fields below pair up one for one: icon,
   * points-per-dollar text, description, header and subheader.
   */
  @NonNull
  public final TextView scanOnlyPointPerDollarText;

  @NonNull
  public final TextView scanOnlyTextDescription;

  @NonNull
  public final TextView scanOnlyTextHeader;

  @NonNull
  public final TextView scanOnlyTextSubHeader;

  @NonNull
  public final ImageView scanPayIcon;

  @NonNull
  public final TextView scanPayPointPerDollarText;

  @NonNull
  public final TextView scanPayTextDescription;

  @NonNull
  public final TextView scanPayTextHeader;

  @NonNull
  public final TextView scanPayTextSubHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topText;

  /**
   * Parameters arrive in the same order bind finds the views, so adding a view means changing the
   * field list, this signature, the lookup sequence and the constructor call together.
   */
  private FragmentAboutScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout content,
      @NonNull ImageView scanOnlyIcon, @NonNull TextView scanOnlyPointPerDollarText,
      @NonNull TextView scanOnlyTextDescription, @NonNull TextView scanOnlyTextHeader,
      @NonNull TextView scanOnlyTextSubHeader, @NonNull ImageView scanPayIcon,
      @NonNull TextView scanPayPointPerDollarText, @NonNull TextView scanPayTextDescription,
      @NonNull TextView scanPayTextHeader, @NonNull TextView scanPayTextSubHeader,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout topBar, @NonNull TextView topText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.scanOnlyIcon = scanOnlyIcon;
    this.scanOnlyPointPerDollarText = scanOnlyPointPerDollarText;
    this.scanOnlyTextDescription = scanOnlyTextDescription;
    this.scanOnlyTextHeader = scanOnlyTextHeader;
    this.scanOnlyTextSubHeader = scanOnlyTextSubHeader;
    this.scanPayIcon = scanPayIcon;
    this.scanPayPointPerDollarText = scanPayPointPerDollarText;
    this.scanPayTextDescription = scanPayTextDescription;
    this.scanPayTextHeader = scanPayTextHeader;
    this.scanPayTextSubHeader = scanPayTextSubHeader;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation because inflating with attach set would return the parent
    // rather than this layout's root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_about_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Fifteen lookups run in sequence, and each failure breaks out with id still set, so views
    // after the missing one are never searched for.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.scanOnlyIcon;
      ImageView scanOnlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyIcon == null) {
        break missingId;
      }

      id = R.id.scanOnlyPointPerDollarText;
      TextView scanOnlyPointPerDollarText = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyPointPerDollarText == null) {
        break missingId;
      }

      id = R.id.scanOnlyTextDescription;
      TextView scanOnlyTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyTextDescription == null) {
        break missingId;
      }

      id = R.id.scanOnlyTextHeader;
      TextView scanOnlyTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyTextHeader == null) {
        break missingId;
      }

      id = R.id.scanOnlyTextSubHeader;
      TextView scanOnlyTextSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanOnlyTextSubHeader == null) {
        break missingId;
      }

      id = R.id.scanPayIcon;
      ImageView scanPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanPayIcon == null) {
        break missingId;
      }

      id = R.id.scanPayPointPerDollarText;
      TextView scanPayPointPerDollarText = ViewBindings.findChildViewById(rootView, id);
      if (scanPayPointPerDollarText == null) {
        break missingId;
      }

      id = R.id.scanPayTextDescription;
      TextView scanPayTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanPayTextDescription == null) {
        break missingId;
      }

      id = R.id.scanPayTextHeader;
      TextView scanPayTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanPayTextHeader == null) {
        break missingId;
      }

      id = R.id.scanPayTextSubHeader;
      TextView scanPayTextSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanPayTextSubHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new FragmentAboutScanBinding((ConstraintLayout) rootView, backButton, content,
          scanOnlyIcon, scanOnlyPointPerDollarText, scanOnlyTextDescription, scanOnlyTextHeader,
          scanOnlyTextSubHeader, scanPayIcon, scanPayPointPerDollarText, scanPayTextDescription,
          scanPayTextHeader, scanPayTextSubHeader, scrollView, topBar, topText);
    }
    // For example, if the first seven views are found but scanPayIcon is not, id equals
    // R.id.scanPayIcon and the message carries its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
