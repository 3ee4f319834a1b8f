/*
 * Binds the reset-password layout to typed fields for its child views. The loading indicator is
 * the one field held as a nested IncludeTransparentBlockingLoaderBinding rather than a view.
 * inflate builds R.layout.fragment_reset_password, attaches it to a parent only when asked, and
 * then calls bind. bind resolves each id in order and wraps the included loader view before it
 * continues. An instance exists only if every view was found.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextInputEditText emailTextInput;

  @NonNull
  public final TextInputLayout emailTextLayout;

  /**
   * Same field name as in FragmentPersonalInfoBinding, but here it is a nested binding, not a
   * CircularProgressIndicator.
   */
  @NonNull
  public final IncludeTransparentBlockingLoaderBinding loadingIndicator;

  @NonNull
  public final TextView resetPasswordDescription;

  @NonNull
  public final TextView resetPasswordTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendInstructionsButton;

  /**
   * Private, so bind is the only caller, and argument order there must follow this parameter list.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextInputEditText emailTextInput,
      @NonNull TextInputLayout emailTextLayout,
      @NonNull IncludeTransparentBlockingLoaderBinding loadingIndicator,
      @NonNull TextView resetPasswordDescription, @NonNull TextView resetPasswordTitle,
      @NonNull ScrollView scrollView, @NonNull Button sendInstructionsButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailTextInput = emailTextInput;
    this.emailTextLayout = emailTextLayout;
    this.loadingIndicator = loadingIndicator;
    this.resetPasswordDescription = resetPasswordDescription;
    this.resetPasswordTitle = resetPasswordTitle;
    this.scrollView = scrollView;
    this.sendInstructionsButton = sendInstructionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot stays false. A true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is set before every lookup, so after a break it names the failing view. With lookups in
    // alphabetical order, an absent emailTextInput is reported ahead of an absent emailTextLayout.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      // The input and its layout are looked up separately, each directly under rootView. Both must
      // carry their own ids in the layout.
      TextInputEditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.emailTextLayout;
      TextInputLayout emailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // Found as a plain View because it is passed to the nested bind next rather than stored.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // This nested bind runs before the remaining four lookups. Whatever it throws leaves bind
      // before those ids are checked.
      IncludeTransparentBlockingLoaderBinding binding_loadingIndicator = IncludeTransparentBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.resetPasswordDescription;
      TextView resetPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordDescription == null) {
        break missingId;
      }

      id = R.id.resetPasswordTitle;
      TextView resetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendInstructionsButton;
      Button sendInstructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendInstructionsButton == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only once all lookups succeed. Any other root type
      // throws ClassCastException here.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, backButton,
          emailTextInput, emailTextLayout, binding_loadingIndicator, resetPasswordDescription,
          resetPasswordTitle, scrollView, sendInstructionsButton);
    }
    // The message gives the full resource name, for example
    // "com.melvilor:id/emailTextLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends bind with this exception, so callers never receive a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
