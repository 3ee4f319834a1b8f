/*
 * Binds the dialog_onboarding layout: an included error-message layout, a circular loading
 * indicator and a ComposeView. The inflate overloads inflate the layout and pass it to bind. bind
 * finds each child by id, wraps the included layout in its own IncludeMessageBinding, and fails
 * with the name of the first missing id. getRoot exposes the root ConstraintLayout.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

public final class DialogOnboardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncludeMessageBinding includedErrorMessage;

  public final CircularProgressIndicator loadingIndicator;

  public final ComposeView onboardingComposeView;

  private DialogOnboardingBinding(ConstraintLayout rootView,
      IncludeMessageBinding includedErrorMessage,
      CircularProgressIndicator loadingIndicator,
      ComposeView onboardingComposeView) {
    this.rootView = rootView;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.onboardingComposeView = onboardingComposeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogOnboardingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static DialogOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs. Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.dialog_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOnboardingBinding bind(View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R.id.includedErrorMessage;
      // The include is looked up as a plain View because its contents are bound separately below.
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include's root is found, before
      // loadingIndicator and onboardingComposeView are checked.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.onboardingComposeView;
      ComposeView onboardingComposeView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingComposeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new DialogOnboardingBinding((ConstraintLayout) rootView,
          binding_includedErrorMessage, loadingIndicator, onboardingComposeView);
    }
    // id holds whichever lookup failed. For example, a missing loadingIndicator yields that
    // resource's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
