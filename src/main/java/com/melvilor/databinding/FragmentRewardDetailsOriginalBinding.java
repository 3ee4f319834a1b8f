/*
 * Wraps the reward-details layout in typed references to its back button, top bar, top text and
 * tier RecyclerView. inflate builds the tree from R.layout.fragment_reward_details_original and
 * passes its root to bind. bind checks the four ids in order and returns an instance only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class FragmentRewardDetailsOriginalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * bind only locates this list and attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView tierRV;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topText;

  private FragmentRewardDetailsOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView tierRV,
      @NonNull ConstraintLayout topBar, @NonNull TextView topText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tierRV = tierRV;
    this.topBar = topBar;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardDetailsOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the later parent.addView
   * throws.
   */
  @NonNull
  public static FragmentRewardDetailsOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, not parent, so bind receives the view it
    // expects.
    View root = inflater.inflate(R.layout.fragment_reward_details_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is backButton, tierRV, topBar, topText, and a missing view is reported only if every
   * earlier one was found.
   */
  @NonNull
  public static FragmentRewardDetailsOriginalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tierRV;
      RecyclerView tierRV = ViewBindings.findChildViewById(rootView, id);
      if (tierRV == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // All four children are confirmed before the root is cast, so a root that is not a
      // ConstraintLayout surfaces here as ClassCastException.
      return new FragmentRewardDetailsOriginalBinding((ConstraintLayout) rootView, backButton,
          tierRV, topBar, topText);
    }
    // For example, if topBar is missing, backButton and tierRV were found, id is R.id.topBar at
    // the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
