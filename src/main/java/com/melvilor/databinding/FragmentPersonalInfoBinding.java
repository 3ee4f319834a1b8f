/*
 * Wraps the personal-info layout so callers reach its nine child views through typed final fields
 * instead of repeated lookups. The inflate overloads build R.layout.fragment_personal_info and
 * hand the result to bind. Callers holding an existing view tree can call bind directly. bind
 * resolves every required child before it constructs the object, so a returned binding never holds
 * a null field. getRoot hands back the top-level ConstraintLayout that bind was given.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ComposeView personalInfoForm;

  @NonNull
  public final TextView personalInfoLabel;

  @NonNull
  public final TextView profileBadgeText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView userEmail;

  /**
   * Private, so bind is the only way to obtain an instance, and each argument has already been
   * null-checked there.
   */
  private FragmentPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ComposeView personalInfoForm, @NonNull TextView personalInfoLabel,
      @NonNull TextView profileBadgeText, @NonNull ScrollView scrollView,
      @NonNull View separatorLine, @NonNull ConstraintLayout topBar, @NonNull TextView userEmail) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingIndicator = loadingIndicator;
    this.personalInfoForm = personalInfoForm;
    this.personalInfoLabel = personalInfoLabel;
    this.profileBadgeText = profileBadgeText;
    this.scrollView = scrollView;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and the inflater has no parent to build its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can derive
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned just before each lookup, so after a break it names the lookup that failed.
    // Lookups run in alphabetical field order: if scrollView and userEmail were both absent,
    // scrollView would be reported.
    missingId: {
      id = R.id.backButton;
      // The view type is inferred from the assignment. A view found under this id with another
      // class throws ClassCastException instead of taking the missing-id path.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.personalInfoForm;
      ComposeView personalInfoForm = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoForm == null) {
        break missingId;
      }

      id = R.id.personalInfoLabel;
      TextView personalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLabel == null) {
        break missingId;
      }

      id = R.id.profileBadgeText;
      TextView profileBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (profileBadgeText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups succeed. A root of another type
      // throws ClassCastException here.
      return new FragmentPersonalInfoBinding((ConstraintLayout) rootView, backButton,
          loadingIndicator, personalInfoForm, personalInfoLabel, profileBadgeText, scrollView,
          separatorLine, topBar, userEmail);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing topBar reads "Missing
    // required view with ID: com.melvilor:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
