/*
 * Binds the item_location_search_result layout: a ConstraintLayout holding an icon, a name text, a
 * description text and a Material divider. inflate builds the views and calls bind with the root.
 * bind resolves the four children by id, in a fixed order, and either returns a fully populated
 * instance or throws, naming the first id that is missing.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.melvilor.R;

public final class ItemLocationSearchResultBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. The cast in bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView locationResultDescription;

  @NonNull
  public final TextView locationResultName;

  /**
   * A MaterialDivider from the Material Components library; the layout must use that class, or the
   * typed lookup fails with ClassCastException.
   */
  @NonNull
  public final MaterialDivider resultDivider;

  private ItemLocationSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView locationResultDescription,
      @NonNull TextView locationResultName, @NonNull MaterialDivider resultDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.locationResultDescription = locationResultDescription;
    this.locationResultName = locationResultName;
    this.resultDivider = resultDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is deferred to addView below, which
    // runs only when asked and throws on a null parent.
    View root = inflater.inflate(R.layout.item_location_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // The order icon, locationResultDescription, locationResultName, resultDivider decides which
      // id is reported when more than one view is missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.locationResultDescription;
      TextView locationResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (locationResultDescription == null) {
        break missingId;
      }

      id = R.id.locationResultName;
      TextView locationResultName = ViewBindings.findChildViewById(rootView, id);
      if (locationResultName == null) {
        break missingId;
      }

      id = R.id.resultDivider;
      // Example: a layout with a plain View under this id would fail at this assignment with a
      // ClassCastException, not break to the error path.
      MaterialDivider resultDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultDivider == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is why all public fields can be marked
      // non-null.
      return new ItemLocationSearchResultBinding((ConstraintLayout) rootView, icon,
          locationResultDescription, locationResultName, resultDivider);
    }
    // The failing id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
