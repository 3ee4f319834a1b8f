/*
 * Wraps the reset-password success layout, whose one required child is a ComposeView that hosts
 * the whole screen's Compose content. inflate builds the tree from
 * R.layout.fragment_reset_password_success and passes the root to bind. bind throws a
 * NullPointerException naming the id if that ComposeView is absent.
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

public final class FragmentResetPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView resetPasswordSuccessScreen;

  private FragmentResetPasswordSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView resetPasswordSuccessScreen) {
    this.rootView = rootView;
    this.resetPasswordSuccessScreen = resetPasswordSuccessScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added to it with addView after
   * inflation.
   */
  @NonNull
  public static FragmentResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs; attaching here would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_reset_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is checked, so the failure is thrown directly with that id's resource name.
   */
  @NonNull
  public static FragmentResetPasswordSuccessBinding bind(@NonNull View rootView) {
    int id = R.id.resetPasswordSuccessScreen;
    ComposeView resetPasswordSuccessScreen = ViewBindings.findChildViewById(rootView, id);
    if (resetPasswordSuccessScreen == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast follows the lookup; a root that is not a ConstraintLayout raises ClassCastException
    // here.
    return new FragmentResetPasswordSuccessBinding((ConstraintLayout) rootView,
        resetPasswordSuccessScreen);
  }
}
