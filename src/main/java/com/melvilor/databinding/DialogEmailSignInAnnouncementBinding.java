/*
 * Wraps the email sign-in announcement dialog layout, a ConstraintLayout root holding one required
 * ComposeView; inflate expands the layout and hands the root to bind, which checks that the
 * ComposeView exists before building the binding or else throws naming it.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class DialogEmailSignInAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView passwordlessDialogComposeView;

  private DialogEmailSignInAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView passwordlessDialogComposeView) {
    this.rootView = rootView;
    this.passwordlessDialogComposeView = passwordlessDialogComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailSignInAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailSignInAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is the layout root that bind
    // expects; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_email_sign_in_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailSignInAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.passwordlessDialogComposeView;
      ComposeView passwordlessDialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (passwordlessDialogComposeView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new DialogEmailSignInAnnouncementBinding((ConstraintLayout) rootView,
          passwordlessDialogComposeView);
    }
    // Only one lookup can fail, so reaching this point means id is
    // R.id.passwordlessDialogComposeView and the exception carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
