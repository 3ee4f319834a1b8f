/*
 * Binds the product-modification layout so callers get its nine child views as typed final fields.
 * inflate creates R.layout.fragment_product_modification, attaches it to a parent only on request,
 * and then calls bind. bind looks up each id under the given root and builds the binding only once
 * all are found, so its fields are never null. getRoot returns the same ConstraintLayout the
 * lookups ran against.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class FragmentProductModificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView maxOptionsTextView;

  @NonNull
  public final TextView minOptionsTextView;

  @NonNull
  public final TextView modificationName;

  @NonNull
  public final RecyclerView productModificationRecyclerView;

  @NonNull
  public final ComposeView saveChangesButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Only bind calls this, after every argument has passed its null check. The argument order there
   * must match this parameter list.
   */
  private FragmentProductModificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView maxOptionsTextView,
      @NonNull TextView minOptionsTextView, @NonNull TextView modificationName,
      @NonNull RecyclerView productModificationRecyclerView,
      @NonNull ComposeView saveChangesButton, @NonNull ScrollView scrollView,
      @NonNull View separatorLine, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.maxOptionsTextView = maxOptionsTextView;
    this.minOptionsTextView = minOptionsTextView;
    this.modificationName = modificationName;
    this.productModificationRecyclerView = productModificationRecyclerView;
    this.saveChangesButton = saveChangesButton;
    this.scrollView = scrollView;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductModificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductModificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and attaching is done explicitly below; a true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_product_modification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductModificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so on a break it names the failing one. Lookups run
    // alphabetically: if both backButton and topBar were absent, backButton would be reported.
    missingId: {
      id = R.id.backButton;
      // The target type comes from the assignment, so a view under this id of another class throws
      // ClassCastException instead of being reported as missing.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.maxOptionsTextView;
      TextView maxOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxOptionsTextView == null) {
        break missingId;
      }

      id = R.id.minOptionsTextView;
      TextView minOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (minOptionsTextView == null) {
        break missingId;
      }

      id = R.id.modificationName;
      TextView modificationName = ViewBindings.findChildViewById(rootView, id);
      if (modificationName == null) {
        break missingId;
      }

      id = R.id.productModificationRecyclerView;
      RecyclerView productModificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productModificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveChangesButton;
      ComposeView saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // R.id.scrollView is the same constant FragmentPersonalInfoBinding looks up. Each search is
      // confined to this rootView, so the two layouts do not interfere.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The cast to ConstraintLayout runs last. A root of any other type throws ClassCastException
      // even after every lookup has succeeded.
      return new FragmentProductModificationBinding((ConstraintLayout) rootView, backButton,
          maxOptionsTextView, minOptionsTextView, modificationName, productModificationRecyclerView,
          saveChangesButton, scrollView, separatorLine, topBar);
    }
    // getResourceName returns the "package:type/entry" form, such as
    // "com.melvilor:id/saveChangesButton".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; any absent view surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
