/*
 * Binds the fragment_create_account layout's views to typed final fields so fragment code can use
 * them without its own lookups. Callers get an instance from inflate, which inflates the layout
 * and can attach it to a parent, or from bind on a view tree inflated elsewhere; both routes end
 * in bind. bind looks up each required child by id in a fixed order, and the first id it cannot
 * find stops the walk and raises an exception naming that id. The loadingIndicator child is stored
 * as its own nested binding rather than as a View. Every field is final, so an instance's
 * references never change after construction.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach it only through the ViewBinding
   * interface. It is typed ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ComposeView host rather than a CheckBox. The binding holds only the host view, and
   * bind checks only that it exists and has this type.
   */
  @NonNull
  public final ComposeView allowEmailsCheckbox;

  @NonNull
  public final ComposeView allowTextsCheckbox;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextInputEditText birthdayTextInput;

  @NonNull
  public final TextInputLayout birthdayTextLayout;

  @NonNull
  public final MaterialDivider checkBoxesDivider;

  @NonNull
  public final TextInputEditText confirmEmailTextInput;

  @NonNull
  public final TextInputLayout confirmEmailTextLayout;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final TextView createAccountTitle;

  @NonNull
  public final TextInputEditText emailTextInput;

  @NonNull
  public final TextInputLayout emailTextLayout;

  @NonNull
  public final TextInputEditText firstNameTextInput;

  @NonNull
  public final TextInputLayout firstNameTextLayout;

  /**
   * This is the only text input that is an AutoCompleteTextView rather than a TextInputEditText,
   * so code that reads the inputs cannot treat them all as one type.
   */
  @NonNull
  public final AutoCompleteTextView genderTextInput;

  @NonNull
  public final TextInputLayout genderTextLayout;

  @NonNull
  public final TextInputEditText lastNameTextInput;

  @NonNull
  public final TextInputLayout lastNameTextLayout;

  @NonNull
  public final TextView legalText;

  /**
   * Holds a nested binding object, not a View. bind builds it from the child found under
   * R.id.loadingIndicator.
   */
  @NonNull
  public final IncludeTransparentBlockingLoaderBinding loadingIndicator;

  @NonNull
  public final TextInputEditText phoneNumberTextInput;

  @NonNull
  public final TextInputLayout phoneNumberTextLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView termsAcceptanceText;

  @NonNull
  public final MaterialDivider termsAndConditionsDivider;

  /**
   * The constructor is private, so instances come only from bind. bind has already checked that
   * each argument is non-null, and the constructor stores the references without checking them
   * again.
   */
  private FragmentCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView allowEmailsCheckbox, @NonNull ComposeView allowTextsCheckbox,
      @NonNull ImageButton backButton, @NonNull TextInputEditText birthdayTextInput,
      @NonNull TextInputLayout birthdayTextLayout, @NonNull MaterialDivider checkBoxesDivider,
      @NonNull TextInputEditText confirmEmailTextInput,
      @NonNull TextInputLayout confirmEmailTextLayout, @NonNull Button createAccountButton,
      @NonNull TextView createAccountTitle, @NonNull TextInputEditText emailTextInput,
      @NonNull TextInputLayout emailTextLayout, @NonNull TextInputEditText firstNameTextInput,
      @NonNull TextInputLayout firstNameTextLayout, @NonNull AutoCompleteTextView genderTextInput,
      @NonNull TextInputLayout genderTextLayout, @NonNull TextInputEditText lastNameTextInput,
      @NonNull TextInputLayout lastNameTextLayout, @NonNull TextView legalText,
      @NonNull IncludeTransparentBlockingLoaderBinding loadingIndicator,
      @NonNull TextInputEditText phoneNumberTextInput,
      @NonNull TextInputLayout phoneNumberTextLayout, @NonNull ScrollView scrollView,
      @NonNull TextView signInText, @NonNull TextView termsAcceptanceText,
      @NonNull MaterialDivider termsAndConditionsDivider) {
    this.rootView = rootView;
    this.allowEmailsCheckbox = allowEmailsCheckbox;
    this.allowTextsCheckbox = allowTextsCheckbox;
    this.backButton = backButton;
    this.birthdayTextInput = birthdayTextInput;
    this.birthdayTextLayout = birthdayTextLayout;
    this.checkBoxesDivider = checkBoxesDivider;
    this.confirmEmailTextInput = confirmEmailTextInput;
    this.confirmEmailTextLayout = confirmEmailTextLayout;
    this.createAccountButton = createAccountButton;
    this.createAccountTitle = createAccountTitle;
    this.emailTextInput = emailTextInput;
    this.emailTextLayout = emailTextLayout;
    this.firstNameTextInput = firstNameTextInput;
    this.firstNameTextLayout = firstNameTextLayout;
    this.genderTextInput = genderTextInput;
    this.genderTextLayout = genderTextLayout;
    this.lastNameTextInput = lastNameTextInput;
    this.lastNameTextLayout = lastNameTextLayout;
    this.legalText = legalText;
    this.loadingIndicator = loadingIndicator;
    this.phoneNumberTextInput = phoneNumberTextInput;
    this.phoneNumberTextLayout = phoneNumberTextLayout;
    this.scrollView = scrollView;
    this.signInText = signInText;
    this.termsAcceptanceText = termsAcceptanceText;
    this.termsAndConditionsDivider = termsAndConditionsDivider;
  }

  /**
   * Overrides with the covariant ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params derived from a parent and is not
   * attached.
   */
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. parent is still used to
    // build layout params. When attaching, inflate returns parent instead of the layout root, and
    // bind needs the layout root, so the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    // Passing true with a null parent reaches addView on null, so a caller that asks to attach
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and names
    // the missing view in the exception.
    int id;
    // In Java, labels and local variables live in separate namespaces, so this label and the later
    // String missingId do not clash. Because the block ends in a return, code after the block runs
    // only after a break.
    missingId: {
      id = R.id.allowEmailsCheckbox;
      // findChildViewById returns its result through a generic type, so a view of the wrong class
      // under this id fails with ClassCastException at this assignment rather than being reported
      // as a missing id.
      ComposeView allowEmailsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allowEmailsCheckbox == null) {
        break missingId;
      }

      id = R.id.allowTextsCheckbox;
      ComposeView allowTextsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allowTextsCheckbox == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthdayTextInput;
      TextInputEditText birthdayTextInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextInput == null) {
        break missingId;
      }

      id = R.id.birthdayTextLayout;
      TextInputLayout birthdayTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxesDivider;
      MaterialDivider checkBoxesDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxesDivider == null) {
        break missingId;
      }

      id = R.id.confirmEmailTextInput;
      TextInputEditText confirmEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTextInput == null) {
        break missingId;
      }

      id = R.id.confirmEmailTextLayout;
      TextInputLayout confirmEmailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTextLayout == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.createAccountTitle;
      TextView createAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTitle == null) {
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

      id = R.id.firstNameTextInput;
      TextInputEditText firstNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInput == null) {
        break missingId;
      }

      id = R.id.firstNameTextLayout;
      TextInputLayout firstNameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextLayout == null) {
        break missingId;
      }

      id = R.id.genderTextInput;
      AutoCompleteTextView genderTextInput = ViewBindings.findChildViewById(rootView, id);
      if (genderTextInput == null) {
        break missingId;
      }

      id = R.id.genderTextLayout;
      TextInputLayout genderTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderTextLayout == null) {
        break missingId;
      }

      id = R.id.lastNameTextInput;
      TextInputEditText lastNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInput == null) {
        break missingId;
      }

      id = R.id.lastNameTextLayout;
      TextInputLayout lastNameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextLayout == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // Looked up as a plain View and handed to the nested binding's bind. An exception thrown
      // from that call propagates directly and does not go through this method's missingId
      // message.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure here stops bind
      // before phoneNumberTextInput and the later ids are checked.
      IncludeTransparentBlockingLoaderBinding binding_loadingIndicator = IncludeTransparentBlockingLoaderBinding.bind(loadingIndicator);

      id = R.id.phoneNumberTextInput;
      TextInputEditText phoneNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInput == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextLayout;
      TextInputLayout phoneNumberTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signInText;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.termsAcceptanceText;
      TextView termsAcceptanceText = ViewBindings.findChildViewById(rootView, id);
      if (termsAcceptanceText == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsDivider;
      MaterialDivider termsAndConditionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a ConstraintLayout; any other root type throws ClassCastException here, after all
      // children were found.
      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, allowEmailsCheckbox,
          allowTextsCheckbox, backButton, birthdayTextInput, birthdayTextLayout, checkBoxesDivider,
          confirmEmailTextInput, confirmEmailTextLayout, createAccountButton, createAccountTitle,
          emailTextInput, emailTextLayout, firstNameTextInput, firstNameTextLayout, genderTextInput,
          genderTextLayout, lastNameTextInput, lastNameTextLayout, legalText,
          binding_loadingIndicator, phoneNumberTextInput, phoneNumberTextLayout, scrollView,
          signInText, termsAcceptanceText, termsAndConditionsDivider);
    }
    // getResourceName yields package:type/entry, giving a message such as "Missing required view
    // with ID: com.melvilor:id/backButton". The failure is a NullPointerException, so
    // handlers for other exception types will not catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
