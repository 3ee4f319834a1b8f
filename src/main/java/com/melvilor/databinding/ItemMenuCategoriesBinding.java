/*
 * Binds a menu-category list item holding a shaped category image and its name label under a
 * ConstraintLayout root. The inflate overloads create the tree without attaching it, add it to
 * parent only on request, and then delegate to bind. bind resolves menuCatImage and then
 * menuCatName among the root's children. It returns the binding only if both are present, and
 * otherwise throws a NullPointerException built from the missing id's resource name.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvilor.R;

public final class ItemMenuCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView menuCatImage;

  @NonNull
  public final TextView menuCatName;

  private ItemMenuCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView menuCatImage, @NonNull TextView menuCatName) {
    this.rootView = rootView;
    this.menuCatImage = menuCatImage;
    this.menuCatName = menuCatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root itself. Attaching afterwards through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCategoriesBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id always holds the view being searched, so a break reports it. If menuCatImage is absent,
    // menuCatName is never looked up.
    missingId: {
      id = R.id.menuCatImage;
      ShapeableImageView menuCatImage = ViewBindings.findChildViewById(rootView, id);
      if (menuCatImage == null) {
        break missingId;
      }

      id = R.id.menuCatName;
      TextView menuCatName = ViewBindings.findChildViewById(rootView, id);
      if (menuCatName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemMenuCategoriesBinding((ConstraintLayout) rootView, menuCatImage, menuCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
