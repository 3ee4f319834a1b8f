/*
 * Binds the views of the locations bottom sheet layout under a ConstraintLayout root: a
 * ComposeView search field, a label, a TabLayout, a ViewPager2 and a top handle image. The inflate
 * methods inflate the layout and hand the root to bind, which finds the five children in a fixed
 * order and throws on the first missing one. A binding exists only once all five are found.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvilor.R;

public final class IncludeLocationsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Held as a plain ComposeView; no composable content is set in this class, so it stays empty
   * until the caller provides some.
   */
  @NonNull
  public final ComposeView composeLocationSearchField;
  @NonNull
  public final TextView selectLocationLabel;
  /**
   * The tabs and viewPager are bound as separate views, and nothing here links them, so selecting
   * a tab does not move the pager until the caller connects the two.
   */
  @NonNull
  public final TabLayout selectorTabs;
  @NonNull
  public final ImageView topHandle;
  @NonNull
  public final ViewPager2 viewPager;
  private IncludeLocationsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeLocationSearchField, @NonNull TextView selectLocationLabel,
      @NonNull TabLayout selectorTabs, @NonNull ImageView topHandle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.composeLocationSearchField = composeLocationSearchField;
    this.selectLocationLabel = selectLocationLabel;
    this.selectorTabs = selectorTabs;
    this.topHandle = topHandle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLocationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLocationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated sheet, not the parent, is the view passed to
    // bind. Attaching then happens by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_locations_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLocationsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups follow field order, and the first null leaves the block with id set. For example, a
    // layout missing viewPager fails only after the first four views were found, and the message
    // names viewPager.
    missingId: {
      id = R.id.composeLocationSearchField;
      ComposeView composeLocationSearchField = ViewBindings.findChildViewById(rootView, id);
      if (composeLocationSearchField == null) {
        break missingId;
      }

      id = R.id.selectLocationLabel;
      TextView selectLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationLabel == null) {
        break missingId;
      }

      id = R.id.selectorTabs;
      TabLayout selectorTabs = ViewBindings.findChildViewById(rootView, id);
      if (selectorTabs == null) {
        break missingId;
      }

      id = R.id.topHandle;
      ImageView topHandle = ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new IncludeLocationsBottomSheetBinding((ConstraintLayout) rootView,
          composeLocationSearchField, selectLocationLabel, selectorTabs, topHandle, viewPager);
    }
    // Only a break reaches this line, so id is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
