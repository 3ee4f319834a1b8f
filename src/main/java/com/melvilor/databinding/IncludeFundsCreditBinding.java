/*
 * Gives typed fields for a layout under a ConstraintLayout root: an image button, a nested
 * ConstraintLayout, three text views, a RecyclerView and two plain separator views. inflate
 * produces the root and calls bind. bind looks up all eight children in the order the fields are
 * declared and returns a binding only if each one exists. A missing view produces a
 * NullPointerException carrying its resource name, so a mismatch with the XML shows up when the
 * binding is created rather than when a field is first used.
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

import com.melvilor.R;

public final class IncludeFundsCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton expandArrowButton;

  @NonNull
  public final ConstraintLayout fundsAndCreditHeadingContainer;

  @NonNull
  public final TextView fundsApplied;

  @NonNull
  public final TextView fundsCreditsLabel;

  @NonNull
  public final RecyclerView fundsListRV;

  @NonNull
  public final TextView noneApplied;

  @NonNull
  public final View separatorLine;

  /**
   * Differs from separatorLine only by id; both are plain Views, so either could be passed in the
   * other's constructor slot without a compile error.
   */
  @NonNull
  public final View separatorListLine;

  private IncludeFundsCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton expandArrowButton,
      @NonNull ConstraintLayout fundsAndCreditHeadingContainer, @NonNull TextView fundsApplied,
      @NonNull TextView fundsCreditsLabel, @NonNull RecyclerView fundsListRV,
      @NonNull TextView noneApplied, @NonNull View separatorLine,
      @NonNull View separatorListLine) {
    this.rootView = rootView;
    this.expandArrowButton = expandArrowButton;
    this.fundsAndCreditHeadingContainer = fundsAndCreditHeadingContainer;
    this.fundsApplied = fundsApplied;
    this.fundsCreditsLabel = fundsCreditsLabel;
    this.fundsListRV = fundsListRV;
    this.noneApplied = noneApplied;
    this.separatorLine = separatorLine;
    this.separatorListLine = separatorListLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFundsCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form; the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFundsCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which the addView below attaches
    // only on request; a null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.include_funds_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFundsCreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expandArrowButton;
      ImageButton expandArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (expandArrowButton == null) {
        break missingId;
      }

      id = R.id.fundsAndCreditHeadingContainer;
      // The local's declared type sets the generic return type, so a view with this id that is not
      // a ConstraintLayout throws ClassCastException instead of counting as missing.
      ConstraintLayout fundsAndCreditHeadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsAndCreditHeadingContainer == null) {
        break missingId;
      }

      id = R.id.fundsApplied;
      TextView fundsApplied = ViewBindings.findChildViewById(rootView, id);
      if (fundsApplied == null) {
        break missingId;
      }

      id = R.id.fundsCreditsLabel;
      TextView fundsCreditsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundsCreditsLabel == null) {
        break missingId;
      }

      id = R.id.fundsListRV;
      RecyclerView fundsListRV = ViewBindings.findChildViewById(rootView, id);
      if (fundsListRV == null) {
        break missingId;
      }

      id = R.id.noneApplied;
      TextView noneApplied = ViewBindings.findChildViewById(rootView, id);
      if (noneApplied == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.separatorListLine;
      View separatorListLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorListLine == null) {
        break missingId;
      }

      // The three TextViews and the two separator Views share types, so this call relies on
      // argument order to put each view under its matching field.
      return new IncludeFundsCreditBinding((ConstraintLayout) rootView, expandArrowButton,
          fundsAndCreditHeadingContainer, fundsApplied, fundsCreditsLabel, fundsListRV, noneApplied,
          separatorLine, separatorListLine);
    }
    // If noneApplied and separatorListLine are both absent, the noneApplied check breaks first and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
