/*
 * Gives typed access to the views of the item_faq_details_list layout. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up four child views by id, in a fixed
 * order. It builds an instance only once every lookup succeeds; otherwise it throws, naming the
 * first id it could not find.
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

import com.melvilor.R;

public final class ItemFaqDetailsListBinding implements ViewBinding {
  /**
   * The layout's top-level view, as returned by getRoot. bind casts it to ConstraintLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparatorLine;

  @NonNull
  public final TextView faqItemDetails;

  @NonNull
  public final TextView faqItemTitle;

  @NonNull
  public final View separatorLine;

  private ItemFaqDetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparatorLine, @NonNull TextView faqItemDetails,
      @NonNull TextView faqItemTitle, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.bottomSeparatorLine = bottomSeparatorLine;
    this.faqItemDetails = faqItemDetails;
    this.faqItemTitle = faqItemTitle;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the inflater
    // from attaching the view. The addView below does the attaching instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqDetailsListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.bottomSeparatorLine;
      View bottomSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorLine == null) {
        break missingId;
      }

      id = R.id.faqItemDetails;
      TextView faqItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (faqItemDetails == null) {
        break missingId;
      }

      id = R.id.faqItemTitle;
      TextView faqItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqItemTitle == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, in the order bottomSeparatorLine,
      // faqItemDetails, faqItemTitle, separatorLine.
      return new ItemFaqDetailsListBinding((ConstraintLayout) rootView, bottomSeparatorLine,
          faqItemDetails, faqItemTitle, separatorLine);
    }
    // Example: if faqItemTitle is absent, the break leaves id at R.id.faqItemTitle, and
    // getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
