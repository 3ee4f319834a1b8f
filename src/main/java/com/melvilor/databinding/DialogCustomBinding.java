/*
 * Binds the views of the dialog_custom layout (a scrolling description, its text, a negative and a
 * positive button, and a title) to typed fields. Either inflate overload inflates the layout and
 * goes through bind. bind looks up each required child by id and builds the binding only when all
 * of them are found, so a binding never holds a null view. getRoot returns the layout's root
 * ConstraintLayout.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melvilor.R;

public final class DialogCustomBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ScrollView description;

  public final TextView descriptionText;

  public final Button negativeButton;

  public final MaterialButton positiveButton;

  public final TextView title;

  private DialogCustomBinding(ConstraintLayout rootView, ScrollView description,
      TextView descriptionText, Button negativeButton,
      MaterialButton positiveButton, TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionText = descriptionText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCustomBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static DialogCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that inflate returns the layout's own root
    // rather than the parent, and bind runs on that root. The root is then attached by hand only
    // if the caller asked for it.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCustomBinding bind(View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. Only when all five lookups succeed does control reach the return.
    missingId: {
      id = R.id.description;
      ScrollView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new DialogCustomBinding((ConstraintLayout) rootView, description, descriptionText,
          negativeButton, positiveButton, title);
    }
    // For example, if description is found but descriptionText is not, id is R.id.descriptionText
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
