/*
 * Binds the item_faq_list_title layout to typed fields: a LinearLayout root, a bottom separator
 * and the profileLabel text. inflate builds the views, then calls bind on the root. bind finds
 * each child by id and throws, naming the missing id, if either is absent.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class ItemFaqListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView profileLabel;

  private ItemFaqListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSeparator, @NonNull TextView profileLabel) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.profileLabel = profileLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching; addView then attaches only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_faq_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqListTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: bottomSeparator is checked first, then
      // profileLabel.
      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.profileLabel;
      TextView profileLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileLabel == null) {
        break missingId;
      }

      // Only reached once both children are found, so every field of the new instance is non-null.
      return new ItemFaqListTitleBinding((LinearLayout) rootView, bottomSeparator, profileLabel);
    }
    // id still holds the value set just before the failing lookup; for example, a missing
    // profileLabel makes this resolve R.id.profileLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
