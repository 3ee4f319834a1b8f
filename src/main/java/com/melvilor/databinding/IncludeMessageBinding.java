/*
 * Binds the views of a message layout under a ConstraintLayout root: an icon, a title, a
 * description and two MaterialButtons. Inflating goes through bind, which finds each child by id,
 * stops at the first one missing and throws a NullPointerException naming it. Only a complete
 * lookup reaches the private constructor.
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

import com.google.android.material.button.MaterialButton;
import com.melvilor.R;

public final class IncludeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Both buttons are MaterialButton, so a layout declaring either id on a plain Button fails its
   * typed lookup with ClassCastException.
   */
  @NonNull
  public final MaterialButton cancelButton;
  @NonNull
  public final MaterialButton messageButton;
  @NonNull
  public final TextView messageDescription;
  @NonNull
  public final ImageView messageIcon;
  @NonNull
  public final TextView messageTitle;
  /**
   * cancelButton and messageButton share a type, so swapping their order here or in bind still
   * compiles but wires each field to the other button.
   */
  private IncludeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton messageButton,
      @NonNull TextView messageDescription, @NonNull ImageView messageIcon,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.messageButton = messageButton;
    this.messageDescription = messageDescription;
    this.messageIcon = messageIcon;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the returned root for bind. Attaching is then done
    // by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first null ends the block with id naming that view. If messageIcon is missing,
    // messageTitle is never searched.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.messageButton;
      MaterialButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.messageDescription;
      TextView messageDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageDescription == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new IncludeMessageBinding((ConstraintLayout) rootView, cancelButton, messageButton,
          messageDescription, messageIcon, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
