package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melvilor.R;

/**
 * A ViewBinding class for the {@code include_add_payment_method.xml} layout file.
 * <p>
 * This class provides direct access to the UI elements inside the XML layout
 * without using {@code findViewById}.
 *
 * <p>The layout includes:
 * <ul>
 *     <li>A root {@link MaterialCardView} ({@code addPaymentCard}).</li>
 *     <li>An {@link ImageView} for the add payment card image.</li>
 *     <li>A {@link TextView} and a {@link CheckBox} for saving the payment.</li>
 *     <li>Two {@link ConstraintLayout} containers.</li>
 *     <li>A {@link View} serving as a separator line.</li>
 * </ul>
 *
 * This class provides direct access to these views through its public fields.
 */
public final class IncludeAddPaymentMethodBinding implements ViewBinding {
  // The root view of this binding, which is a MaterialCardView.
  @NonNull
  private final MaterialCardView rootView;

  // The root MaterialCardView, exposed under its layout ID.
  @NonNull
  public final MaterialCardView addPaymentCard;

  // The ImageView of the add payment card.
  @NonNull
  public final ImageView addPaymentCardImage;

  // A ConstraintLayout that contains the "Add Payment" UI elements.
  @NonNull
  public final ConstraintLayout addPaymentContainer;

  // The TextView for the save payment label.
  @NonNull
  public final TextView savePayment;

  // A CheckBox allowing the user to decide whether to save their payment method.
  @NonNull
  public final CheckBox savePaymentCheckbox;

  // A ConstraintLayout that contains the save payment checkbox and label.
  @NonNull
  public final ConstraintLayout savePaymentContainer;

  // A separator line.
  @NonNull
  public final View savePaymentSeparatorLine;

  /**
   * Private constructor for initializing the binding fields.
   * This is used by the {@code bind} method to link the layout views.
   */
  private IncludeAddPaymentMethodBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView addPaymentCard, @NonNull ImageView addPaymentCardImage,
      @NonNull ConstraintLayout addPaymentContainer, @NonNull TextView savePayment,
      @NonNull CheckBox savePaymentCheckbox, @NonNull ConstraintLayout savePaymentContainer,
      @NonNull View savePaymentSeparatorLine) {
    // rootView and addPaymentCard receive the same MaterialCardView from bind(), so they always
    // refer to one object.
    this.rootView = rootView;
    this.addPaymentCard = addPaymentCard;
    this.addPaymentCardImage = addPaymentCardImage;
    this.addPaymentContainer = addPaymentContainer;
    this.savePayment = savePayment;
    this.savePaymentCheckbox = savePaymentCheckbox;
    this.savePaymentContainer = savePaymentContainer;
    this.savePaymentSeparatorLine = savePaymentSeparatorLine;
  }

  /**
   * Returns the root view of this layout, which is a {@link MaterialCardView}.
   *
   * @return The root {@link MaterialCardView}.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code include_add_payment_method.xml} layout and returns a new instance
   * of this binding class.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return A new instance of {@link IncludeAddPaymentMethodBinding}.
   */
  @NonNull
  public static IncludeAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller places the returned card itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code include_add_payment_method.xml} layout and returns a new instance
   * of this binding class.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @param parent An optional parent {@link ViewGroup} to attach the inflated layout to.
   * @param attachToParent Whether to attach the inflated layout to the parent.
   * @return A new instance of {@link IncludeAddPaymentMethodBinding}.
   */
  @NonNull
  public static IncludeAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card, not the parent, and bind() can cast
    // it. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.include_add_payment_method, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to an instance of {@link IncludeAddPaymentMethodBinding}.
   * <p>
   * This method locates and assigns the corresponding views from the layout.
   * </p>
   *
   * @param rootView The root view containing the ViewBinding elements.
   * @return A new instance of {@link IncludeAddPaymentMethodBinding}.
   * @throws NullPointerException If any required views are missing from the layout.
   */
  @NonNull
  public static IncludeAddPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the exception names the first missing
    // view.
    int id;
    missingId: {
      // The card is the layout root and carries the addPaymentCard ID. findChildViewById searches
      // only below the root, so the root is taken directly. A root of another type fails on this
      // cast with a ClassCastException before any lookup.
      MaterialCardView addPaymentCard = (MaterialCardView) rootView;

      // Lookups cover the card's whole subtree, so these views may be nested inside either
      // container.
      id = R.id.addPaymentCardImage;
      ImageView addPaymentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardImage == null) {
        break missingId;
      }

      id = R.id.addPaymentContainer;
      ConstraintLayout addPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentContainer == null) {
        break missingId;
      }

      id = R.id.savePayment;
      TextView savePayment = ViewBindings.findChildViewById(rootView, id);
      if (savePayment == null) {
        break missingId;
      }

      id = R.id.savePaymentCheckbox;
      CheckBox savePaymentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (savePaymentCheckbox == null) {
        break missingId;
      }

      id = R.id.savePaymentContainer;
      ConstraintLayout savePaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (savePaymentContainer == null) {
        break missingId;
      }

      id = R.id.savePaymentSeparatorLine;
      View savePaymentSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (savePaymentSeparatorLine == null) {
        break missingId;
      }

      // The first two arguments are the same card: once as the root and once under its layout ID.
      return new IncludeAddPaymentMethodBinding((MaterialCardView) rootView, addPaymentCard,
          addPaymentCardImage, addPaymentContainer, savePayment, savePaymentCheckbox,
          savePaymentContainer, savePaymentSeparatorLine);
    }
    // Runs only after a break. For example, if savePaymentCheckbox is absent, the message ends in
    // "id/savePaymentCheckbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
