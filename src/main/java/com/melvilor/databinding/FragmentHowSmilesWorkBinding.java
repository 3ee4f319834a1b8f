/*
 * Wraps the inflated fragment_how_smiles_work layout and gives typed access to its root and its
 * single ComposeView. Both inflate overloads end in bind. bind is the only caller of the private
 * constructor, so every instance has passed the lookup of that view.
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

public final class FragmentHowSmilesWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView howSmilesWorkComposeView;

  private FragmentHowSmilesWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView howSmilesWorkComposeView) {
    this.rootView = rootView;
    this.howSmilesWorkComposeView = howSmilesWorkComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowSmilesWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowSmilesWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.fragment_how_smiles_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowSmilesWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the code below, which turns the last
    // tried id into a NullPointerException naming that resource.
    missingId: {
      id = R.id.howSmilesWorkComposeView;
      ComposeView howSmilesWorkComposeView = ViewBindings.findChildViewById(rootView, id);
      if (howSmilesWorkComposeView == null) {
        break missingId;
      }

      return new FragmentHowSmilesWorkBinding((ConstraintLayout) rootView,
          howSmilesWorkComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
