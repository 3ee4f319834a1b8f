/*
 * Wraps the inflated settings layout, whose root is a ScrollView, and holds a final reference to
 * each child view that the screen code reads or changes. Callers either call inflate, which
 * inflates the layout, attaches it to a parent if asked and passes the root to bind, or call bind
 * directly on a root they already have. bind finds each child by its ID in a fixed order and
 * builds the object only when every lookup succeeds. If any view is missing, it throws a
 * NullPointerException that names the first missing ID. The fields are set once in the constructor
 * and never change afterwards.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

/**
 * A view binding object for the layout file {@code fragment_settings.xml}.
 * <p>
 * This class provides direct access to views in the layout without the need for findViewById() calls.
 * <p>
 * The settings screen contains various UI elements like a back button, labels, separators,
 * sign-in/sign-out buttons, and user information.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  // The root view of this layout, which is a ScrollView in this case.
  @NonNull
  private final ScrollView rootView;

  // TextView labels in the settings menu.
  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView appTutorialLabel;

  // Back button in the top bar.
  @NonNull
  public final ImageButton backButton;

  // TextView labels for different settings options.
  @NonNull
  public final TextView cardsAndPaymentOption;

  @NonNull
  public final TextView deleteAccountLabel;

  @NonNull
  public final TextView faqsLabel;

  @NonNull
  public final TextView helpPoliciesLabel;

  @NonNull
  public final TextView personalInfoLabel;

  @NonNull
  public final TextView privacyPolicyLabel;

  @NonNull
  public final TextView profileLabel;

  // Separator views.
  @NonNull
  public final View separatorDeleteAccount;

  /**
   * Typed as plain View, like the other two separators, so whatever view class sits under this ID
   * is accepted without a narrower cast.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorProfile;

  // Buttons for signing in and out.
  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signOutButton;

  // TextView labels for submitting feedback and terms of use.
  @NonNull
  public final TextView submitFeedbackLabel;

  @NonNull
  public final TextView termsUseLabel;

  // The top bar of the settings screen.
  @NonNull
  public final ConstraintLayout topBar;

  // TextView label for the transaction history.
  @NonNull
  public final TextView transactionHistoryLabel;

  // Views for the user's information.
  @NonNull
  public final TextView userEmail;

  /**
   * Typed as LinearLayout; a view of another class under this ID fails in bind with a
   * ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public final LinearLayout userInfoContainer;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView versionAndAttributesLabel;

  /**
   * Private constructor for initializing the binding.
   * Used internally by the {@code bind(...)} method.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView accountLabel,
      @NonNull TextView appTutorialLabel, @NonNull ImageButton backButton,
      @NonNull TextView cardsAndPaymentOption, @NonNull TextView deleteAccountLabel,
      @NonNull TextView faqsLabel, @NonNull TextView helpPoliciesLabel,
      @NonNull TextView personalInfoLabel, @NonNull TextView privacyPolicyLabel,
      @NonNull TextView profileLabel, @NonNull View separatorDeleteAccount,
      @NonNull View separatorLine, @NonNull View separatorProfile, @NonNull Button signInButton,
      @NonNull Button signOutButton, @NonNull TextView submitFeedbackLabel,
      @NonNull TextView termsUseLabel, @NonNull ConstraintLayout topBar,
      @NonNull TextView transactionHistoryLabel, @NonNull TextView userEmail,
      @NonNull LinearLayout userInfoContainer, @NonNull TextView userName,
      @NonNull TextView versionAndAttributesLabel) {
    // Stores the references without checking them; they are non-null only because bind returns
    // before reaching this constructor if any lookup gives null.
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.appTutorialLabel = appTutorialLabel;
    this.backButton = backButton;
    this.cardsAndPaymentOption = cardsAndPaymentOption;
    this.deleteAccountLabel = deleteAccountLabel;
    this.faqsLabel = faqsLabel;
    this.helpPoliciesLabel = helpPoliciesLabel;
    this.personalInfoLabel = personalInfoLabel;
    this.privacyPolicyLabel = privacyPolicyLabel;
    this.profileLabel = profileLabel;
    this.separatorDeleteAccount = separatorDeleteAccount;
    this.separatorLine = separatorLine;
    this.separatorProfile = separatorProfile;
    this.signInButton = signInButton;
    this.signOutButton = signOutButton;
    this.submitFeedbackLabel = submitFeedbackLabel;
    this.termsUseLabel = termsUseLabel;
    this.topBar = topBar;
    this.transactionHistoryLabel = transactionHistoryLabel;
    this.userEmail = userEmail;
    this.userInfoContainer = userInfoContainer;
    this.userName = userName;
    this.versionAndAttributesLabel = versionAndAttributesLabel;
  }

  // Overrides getRoot() from ViewBinding.
  // Returns the root view of this binding instance.
  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same view instance that was passed to bind, so after inflate with attachToParent it is
    // the child already added to that parent.
    return rootView;
  }

  // Static method to inflate the layout into a new binding instance without a parent.
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  // Inflates the layout from the provided LayoutInflater.
  // Optionally adds it to the given parent ViewGroup.
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false, so the inflater can build LayoutParams
    // for the parent's type but does not add the view itself.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a non-null parent, because this call uses the
      // parent directly.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a view is missing the exception is thrown
    // while the root is already in the parent.
    return bind(root);
  }

  // Binds the given view to create a FragmentSettingsBinding instance.
  // Looks up child views by ID and associates them with their respective binding objects.
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block, and success returns from inside it, so the code
    // after the block runs only when a view is missing. Lookups stop at the first miss, so later
    // IDs are never checked in that call.
    missingId: {
      id = R.id.accountLabel;
      // The lookup searches the root's descendants and returns null when no view has this ID,
      // which is the only case that leads to a break.
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.appTutorialLabel;
      TextView appTutorialLabel = ViewBindings.findChildViewById(rootView, id);
      if (appTutorialLabel == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardsAndPaymentOption;
      TextView cardsAndPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (cardsAndPaymentOption == null) {
        break missingId;
      }

      id = R.id.deleteAccountLabel;
      TextView deleteAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLabel == null) {
        break missingId;
      }

      id = R.id.faqsLabel;
      TextView faqsLabel = ViewBindings.findChildViewById(rootView, id);
      if (faqsLabel == null) {
        break missingId;
      }

      id = R.id.helpPoliciesLabel;
      TextView helpPoliciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpPoliciesLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoLabel;
      TextView personalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLabel == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLabel;
      TextView privacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLabel == null) {
        break missingId;
      }

      id = R.id.profileLabel;
      TextView profileLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileLabel == null) {
        break missingId;
      }

      // Example: if the layout had no separatorDeleteAccount, id would be left as
      // R.id.separatorDeleteAccount, the block would be exited here, and separatorLine and later
      // views would not be looked up.
      id = R.id.separatorDeleteAccount;
      View separatorDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (separatorDeleteAccount == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.separatorProfile;
      View separatorProfile = ViewBindings.findChildViewById(rootView, id);
      if (separatorProfile == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.submitFeedbackLabel;
      TextView submitFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackLabel == null) {
        break missingId;
      }

      id = R.id.termsUseLabel;
      TextView termsUseLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsUseLabel == null) {
        break missingId;
      }

      // The top bar is searched for below the ScrollView root like any other child; the root
      // itself is never matched by an ID lookup here.
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.transactionHistoryLabel;
      TextView transactionHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryLabel == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.versionAndAttributesLabel;
      TextView versionAndAttributesLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionAndAttributesLabel == null) {
        break missingId;
      }

      // The cast of rootView to ScrollView happens only after all lookups succeed; a root of any
      // other class throws a ClassCastException here, not the missing-view exception.
      return new FragmentSettingsBinding((ScrollView) rootView, accountLabel, appTutorialLabel,
          backButton, cardsAndPaymentOption, deleteAccountLabel, faqsLabel, helpPoliciesLabel,
          personalInfoLabel, privacyPolicyLabel, profileLabel, separatorDeleteAccount, separatorLine,
          separatorProfile, signInButton, signOutButton, submitFeedbackLabel, termsUseLabel, topBar,
          transactionHistoryLabel, userEmail, userInfoContainer, userName,
          versionAndAttributesLabel);
    }
    // Turns the numeric ID into its package:type/entry name, for example com.melvilor:id/userEmail
    // when userEmail was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so inflate and bind do not declare it and any caller that
    // needs to recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
