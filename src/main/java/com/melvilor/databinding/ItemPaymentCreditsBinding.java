/*
 * Binds the item_payment_credits layout, a ConstraintLayout row with a credit name, a value and
 * expiration text, a Material switch and a separator. The inflate overloads build the row and pass
 * its root to bind. bind finds the four children by id in a fixed order. It returns an instance
 * only when none is missing and otherwise throws, naming the first absent id.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.melvilor.R;

public final class ItemPaymentCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creditName;

  /**
   * A MaterialSwitch from Material Components. The lookup is typed, so the layout must declare
   * this class under creditSwitch.
   */
  @NonNull
  public final MaterialSwitch creditSwitch;

  @NonNull
  public final TextView creditValueExpiration;

  @NonNull
  public final View separatorLine;

  private ItemPaymentCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditName, @NonNull MaterialSwitch creditSwitch,
      @NonNull TextView creditValueExpiration, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.creditName = creditName;
    this.creditSwitch = creditSwitch;
    this.creditValueExpiration = creditValueExpiration;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to build layout params, while false defers attaching. The branch below
    // attaches only when asked, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCreditsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // The order creditName, creditSwitch, creditValueExpiration, separatorLine decides which id
      // is reported when several are absent.
      id = R.id.creditName;
      TextView creditName = ViewBindings.findChildViewById(rootView, id);
      if (creditName == null) {
        break missingId;
      }

      id = R.id.creditSwitch;
      MaterialSwitch creditSwitch = ViewBindings.findChildViewById(rootView, id);
      if (creditSwitch == null) {
        break missingId;
      }

      id = R.id.creditValueExpiration;
      TextView creditValueExpiration = ViewBindings.findChildViewById(rootView, id);
      if (creditValueExpiration == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast last, so a wrong root type
      // shows up only after the children are found.
      return new ItemPaymentCreditsBinding((ConstraintLayout) rootView, creditName, creditSwitch,
          creditValueExpiration, separatorLine);
    }
    // id keeps the value from the failing step. For example, a missing creditSwitch makes this
    // look up R.id.creditSwitch's name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
