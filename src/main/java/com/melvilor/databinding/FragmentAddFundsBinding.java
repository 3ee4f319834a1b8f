/*
 * View binding for the fragment_add_funds layout. It covers a back button, title, separator line
 * and top bar, a scroll view, several labels, an amount field made of a TextInputLayout and an
 * AutoCompleteTextView, a card warning label, a loading indicator and the add-funds button.
 * inflate creates the tree under a ConstraintLayout root and passes it to bind, which resolves all
 * twelve children by id before calling the private constructor. Callers then work with the public
 * final fields, and getRoot returns the same ConstraintLayout that was given to bind.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

public final class FragmentAddFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFundsButton;

  @NonNull
  public final TextView addFundsLabel;

  @NonNull
  public final TextView addFundsTitle;

  /**
   * Bound under its own id, separately from amountTextInput, so the amount field is reachable both
   * as an AutoCompleteTextView and as a Material TextInputLayout.
   */
  @NonNull
  public final AutoCompleteTextView amountAutoCompleteTextView;

  @NonNull
  public final TextInputLayout amountTextInput;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView cardWarningLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as a plain View, so any view type at this id satisfies the binding.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentAddFundsBinding(@NonNull ConstraintLayout rootView, @NonNull Button addFundsButton,
      @NonNull TextView addFundsLabel, @NonNull TextView addFundsTitle,
      @NonNull AutoCompleteTextView amountAutoCompleteTextView,
      @NonNull TextInputLayout amountTextInput, @NonNull ImageButton backButton,
      @NonNull TextView cardWarningLabel, @NonNull TextView descriptionLabel,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull ScrollView scrollView,
      @NonNull View separatorLine, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.addFundsButton = addFundsButton;
    this.addFundsLabel = addFundsLabel;
    this.addFundsTitle = addFundsTitle;
    this.amountAutoCompleteTextView = amountAutoCompleteTextView;
    this.amountTextInput = amountTextInput;
    this.backButton = backButton;
    this.cardWarningLabel = cardWarningLabel;
    this.descriptionLabel = descriptionLabel;
    this.loadingIndicator = loadingIndicator;
    this.scrollView = scrollView;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the root is added
    // afterwards, so a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFundsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when any check breaks out, id identifies exactly
    // the child that was absent, and the remaining lookups are skipped.
    missingId: {
      id = R.id.addFundsButton;
      Button addFundsButton = ViewBindings.findChildViewById(rootView, id);
      if (addFundsButton == null) {
        break missingId;
      }

      id = R.id.addFundsLabel;
      TextView addFundsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addFundsLabel == null) {
        break missingId;
      }

      id = R.id.addFundsTitle;
      TextView addFundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addFundsTitle == null) {
        break missingId;
      }

      id = R.id.amountAutoCompleteTextView;
      AutoCompleteTextView amountAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.amountTextInput;
      TextInputLayout amountTextInput = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInput == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardWarningLabel;
      TextView cardWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardWarningLabel == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // A view of a different class at this id fails the assignment with ClassCastException rather
      // than returning null.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      // Unlike the typed lookups, this one accepts any View, so only absence can fail it, not
      // type.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast of rootView to
      // ConstraintLayout is the last check and throws ClassCastException for any other root type.
      return new FragmentAddFundsBinding((ConstraintLayout) rootView, addFundsButton,
          addFundsLabel, addFundsTitle, amountAutoCompleteTextView, amountTextInput, backButton,
          cardWarningLabel, descriptionLabel, loadingIndicator, scrollView, separatorLine, topBar);
    }
    // For example, a layout lacking separatorLine reaches here with id set to R.id.separatorLine,
    // producing a message that ends in that resource's name, such as
    // com.melvilor:id/separatorLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
