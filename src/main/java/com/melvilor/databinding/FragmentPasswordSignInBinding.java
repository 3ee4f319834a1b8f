/*
 * Connects the fragment_password_sign_in layout to typed references. inflate builds the view tree
 * and passes it to bind, which finds each required child by id, wraps the two included sub-layouts
 * in their own binding objects and stores everything in final fields through the private
 * constructor. Callers either inflate a new tree or bind one that already exists. In both cases
 * every id must be present, or bind throws a NullPointerException naming the first missing id.
 * After construction the instance only holds these references and never reassigns them.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and each one reflects a
 * tree in which all required views were found.
 */
public final class FragmentPasswordSignInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ComposeView bannerComposeView;

  @NonNull
  public final TextView createAnAccountText;

  @NonNull
  public final TextInputEditText emailTextInput;

  @NonNull
  public final TextInputLayout emailTextLayout;

  /**
   * Holds the binding of an included layout rather than a view, so that layout's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeTransparentBlockingLoaderBinding loadingIndicator;

  @NonNull
  public final Button oneTimeLinkSignInButton;

  @NonNull
  public final TextView oneTimeLinkSignInDescription;

  @NonNull
  public final ConstraintLayout orBottomOptionsSection;

  /**
   * Also an included layout's binding, built by IncludeOrDividerBinding.bind on the view found
   * under the orDivider id.
   */
  @NonNull
  public final IncludeOrDividerBinding orDivider;

  @NonNull
  public final TextInputEditText passwordTextInput;

  @NonNull
  public final TextInputLayout passwordTextLayout;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final TextView termsAcceptanceText;

  private FragmentPasswordSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ComposeView bannerComposeView,
      @NonNull TextView createAnAccountText, @NonNull TextInputEditText emailTextInput,
      @NonNull TextInputLayout emailTextLayout,
      @NonNull IncludeTransparentBlockingLoaderBinding loadingIndicator,
      @NonNull Button oneTimeLinkSignInButton, @NonNull TextView oneTimeLinkSignInDescription,
      @NonNull ConstraintLayout orBottomOptionsSection, @NonNull IncludeOrDividerBinding orDivider,
      @NonNull TextInputEditText passwordTextInput, @NonNull TextInputLayout passwordTextLayout,
      @NonNull Button resetPasswordButton, @NonNull ScrollView scrollView,
      @NonNull Button signInButton, @NonNull TextView signInTitle,
      @NonNull TextView termsAcceptanceText) {
    // Stores each argument as given; bind has already rejected null for every lookup, which is
    // what lets these fields be marked @NonNull.
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerComposeView = bannerComposeView;
    this.createAnAccountText = createAnAccountText;
    this.emailTextInput = emailTextInput;
    this.emailTextLayout = emailTextLayout;
    this.loadingIndicator = loadingIndicator;
    this.oneTimeLinkSignInButton = oneTimeLinkSignInButton;
    this.oneTimeLinkSignInDescription = oneTimeLinkSignInDescription;
    this.orBottomOptionsSection = orBottomOptionsSection;
    this.orDivider = orDivider;
    this.passwordTextInput = passwordTextInput;
    this.passwordTextLayout = passwordTextLayout;
    this.resetPasswordButton = resetPasswordButton;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.signInTitle = signInTitle;
    this.termsAcceptanceText = termsAcceptanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit that container, while
    // false keeps it from attaching; attaching happens below, and only on request. With a null
    // parent and attachToParent true, parent.addView throws a NullPointerException, so a parent is
    // required whenever attaching is asked for.
    View root = inflater.inflate(R.layout.fragment_password_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a tree bound directly, so a layout
    // missing any required id fails here too.
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordSignInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById is generic, so a view found under this id but of a different class fails
      // with a ClassCastException at this assignment rather than returning null.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerComposeView;
      ComposeView bannerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bannerComposeView == null) {
        break missingId;
      }

      id = R.id.createAnAccountText;
      TextView createAnAccountText = ViewBindings.findChildViewById(rootView, id);
      if (createAnAccountText == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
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
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Delegates to the included layout's bind, which checks that layout's own ids and can throw
      // for them before the remaining lookups here have run.
      IncludeTransparentBlockingLoaderBinding binding_loadingIndicator = IncludeTransparentBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.oneTimeLinkSignInButton;
      Button oneTimeLinkSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeLinkSignInButton == null) {
        break missingId;
      }

      id = R.id.oneTimeLinkSignInDescription;
      TextView oneTimeLinkSignInDescription = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeLinkSignInDescription == null) {
        break missingId;
      }

      id = R.id.orBottomOptionsSection;
      ConstraintLayout orBottomOptionsSection = ViewBindings.findChildViewById(rootView, id);
      if (orBottomOptionsSection == null) {
        break missingId;
      }

      id = R.id.orDivider;
      View orDivider = ViewBindings.findChildViewById(rootView, id);
      if (orDivider == null) {
        break missingId;
      }
      IncludeOrDividerBinding binding_orDivider = IncludeOrDividerBinding.bind(orDivider);

      id = R.id.passwordTextInput;
      TextInputEditText passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.passwordTextLayout;
      TextInputLayout passwordTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInTitle;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.termsAcceptanceText;
      TextView termsAcceptanceText = ViewBindings.findChildViewById(rootView, id);
      if (termsAcceptanceText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout happens here, so a
      // root of another class throws a ClassCastException only after all children were found.
      return new FragmentPasswordSignInBinding((ConstraintLayout) rootView, backButton,
          bannerComposeView, createAnAccountText, emailTextInput, emailTextLayout,
          binding_loadingIndicator, oneTimeLinkSignInButton, oneTimeLinkSignInDescription,
          orBottomOptionsSection, binding_orDivider, passwordTextInput, passwordTextLayout,
          resetPasswordButton, scrollView, signInButton, signInTitle, termsAcceptanceText);
    }
    // Reached only through a break, so id holds the first missing view's id in the order checked
    // above. getResourceName expands it to the full package:id/name form; for example, a missing
    // sign-in button gives a message ending in id/signInButton. When several views are missing,
    // only the first in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
