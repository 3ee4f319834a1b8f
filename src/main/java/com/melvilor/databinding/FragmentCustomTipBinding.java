/*
 * Binds the fragment_custom_tip layout's nine required children to typed fields for fragment code.
 * Both inflate overloads end in bind. bind walks the ids in a fixed order and returns an instance
 * only when all of them are found; otherwise it throws, naming the first id that was missing.
 * There is no nested binding here, and every field comes from a plain view lookup.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

public final class FragmentCustomTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addATipHeader;

  @NonNull
  public final TextInputEditText amountTextInput;

  @NonNull
  public final TextInputLayout amountTextLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView baristaHeader;

  /**
   * The field name is camelCase, but bind looks this view up by R.id.barista_photo. Renaming one
   * of them does not rename the other.
   */
  @NonNull
  public final ShapeableImageView baristaPhoto;

  @NonNull
  public final TextView baristaQuote;

  /**
   * A ComposeView host rather than a Button. bind checks only that the view exists and has this
   * type.
   */
  @NonNull
  public final ComposeView confirmTipButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private FragmentCustomTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addATipHeader, @NonNull TextInputEditText amountTextInput,
      @NonNull TextInputLayout amountTextLayout, @NonNull ImageButton backButton,
      @NonNull TextView baristaHeader, @NonNull ShapeableImageView baristaPhoto,
      @NonNull TextView baristaQuote, @NonNull ComposeView confirmTipButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.addATipHeader = addATipHeader;
    this.amountTextInput = amountTextInput;
    this.amountTextLayout = amountTextLayout;
    this.backButton = backButton;
    this.baristaHeader = baristaHeader;
    this.baristaPhoto = baristaPhoto;
    this.baristaQuote = baristaQuote;
    this.confirmTipButton = confirmTipButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout root that bind needs. Attaching through inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_custom_tip, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id is still in scope after a break.
    int id;
    missingId: {
      id = R.id.addATipHeader;
      TextView addATipHeader = ViewBindings.findChildViewById(rootView, id);
      if (addATipHeader == null) {
        break missingId;
      }

      id = R.id.amountTextInput;
      TextInputEditText amountTextInput = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInput == null) {
        break missingId;
      }

      id = R.id.amountTextLayout;
      TextInputLayout amountTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.baristaHeader;
      TextView baristaHeader = ViewBindings.findChildViewById(rootView, id);
      if (baristaHeader == null) {
        break missingId;
      }

      // This is the only id in this method that differs from its field name.
      id = R.id.barista_photo;
      ShapeableImageView baristaPhoto = ViewBindings.findChildViewById(rootView, id);
      if (baristaPhoto == null) {
        break missingId;
      }

      id = R.id.baristaQuote;
      TextView baristaQuote = ViewBindings.findChildViewById(rootView, id);
      if (baristaQuote == null) {
        break missingId;
      }

      id = R.id.confirmTipButton;
      ComposeView confirmTipButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmTipButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block. The cast then requires the inflated root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentCustomTipBinding((ConstraintLayout) rootView, addATipHeader,
          amountTextInput, amountTextLayout, backButton, baristaHeader, baristaPhoto, baristaQuote,
          confirmTipButton, scrollView);
    }
    // Produces a message such as "Missing required view with ID:
    // com.melvilor:id/baristaQuote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
