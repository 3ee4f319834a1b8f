/*
 * Binds the fragment_email_sent layout, whose one looked-up child is a ComposeView, to a typed
 * field. inflate produces the root and passes it to bind. bind checks for that child and, if it is
 * absent, throws with the child's resource name.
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

public final class FragmentEmailSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView emailSentComposeView;

  private FragmentEmailSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView emailSentComposeView) {
    this.rootView = rootView;
    this.emailSentComposeView = emailSentComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here and addView below attaches when asked, so root is the layout's own
    // root and not parent.
    View root = inflater.inflate(R.layout.fragment_email_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSentBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; the null check throws directly, with a message
    // such as "Missing required view with ID: com.melvilor:id/emailSentComposeView".
    int id = R.id.emailSentComposeView;
    ComposeView emailSentComposeView = ViewBindings.findChildViewById(rootView, id);
    if (emailSentComposeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a ConstraintLayout.
    return new FragmentEmailSentBinding((ConstraintLayout) rootView, emailSentComposeView);
  }
}
