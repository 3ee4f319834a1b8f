/*
 * Binds the fragment_rewards_store layout, whose only named child is a ComposeView, so callers get
 * that view and the ConstraintLayout root as typed fields. Both inflate overloads end in bind,
 * which looks up the one id and throws with its resource name if it is absent.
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

public final class FragmentRewardsStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView rewardsStoreComposeView;

  private FragmentRewardsStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView rewardsStoreComposeView) {
    this.rootView = rootView;
    this.rewardsStoreComposeView = rewardsStoreComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout parameters while
    // inflate still returns the root itself; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_rewards_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rewardsStoreComposeView;
      ComposeView rewardsStoreComposeView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsStoreComposeView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below it;
      // a root of any other class throws ClassCastException.
      return new FragmentRewardsStoreBinding((ConstraintLayout) rootView,
          rewardsStoreComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
