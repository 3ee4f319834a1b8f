/*
 * Binds the missing smiles screen, whose one required child is a ComposeView, so what the screen
 * shows is set in Compose on missingSmilesComposeView. inflate builds
 * R.layout.fragment_missing_smiles and passes the root to bind, which throws if that view is
 * absent.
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

public final class FragmentMissingSmilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView missingSmilesComposeView;

  private FragmentMissingSmilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView missingSmilesComposeView) {
    this.rootView = rootView;
    this.missingSmilesComposeView = missingSmilesComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissingSmilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingSmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_missing_smiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingSmilesBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block is needed: a null result throws at once, with the
    // id's resource name in the message.
    int id = R.id.missingSmilesComposeView;
    ComposeView missingSmilesComposeView = ViewBindings.findChildViewById(rootView, id);
    if (missingSmilesComposeView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root of the layout to be a ConstraintLayout.
    return new FragmentMissingSmilesBinding((ConstraintLayout) rootView, missingSmilesComposeView);
  }
}
