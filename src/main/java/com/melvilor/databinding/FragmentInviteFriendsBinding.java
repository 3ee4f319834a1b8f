/*
 * Binds the fragment_invite_friends layout: a back button and top bar, an included error message,
 * title, header and description texts in a container, an invite button, a loading indicator and a
 * separator line. Callers inflate or bind once, then reach the views through the public final
 * fields instead of repeated lookups. bind resolves ten children in a fixed order and stops at the
 * first one absent, throwing with its resource name. The included message view is wrapped in its
 * own binding object before being stored. getRoot returns the view that bind received, cast to
 * ConstraintLayout.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

public final class FragmentInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Holds the binding object built from the included message view, not the raw view, so its
   * children are reached through that object's own fields.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView inviteFriendsDescription;

  @NonNull
  public final TextView inviteFriendsHeaderLabel;

  @NonNull
  public final TextView inviteFriendsTitle;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final LinearLayout textsContainer;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull Button inviteButton, @NonNull TextView inviteFriendsDescription,
      @NonNull TextView inviteFriendsHeaderLabel, @NonNull TextView inviteFriendsTitle,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull View separatorLine,
      @NonNull LinearLayout textsContainer, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.includedErrorMessage = includedErrorMessage;
    this.inviteButton = inviteButton;
    this.inviteFriendsDescription = inviteFriendsDescription;
    this.inviteFriendsHeaderLabel = inviteFriendsHeaderLabel;
    this.inviteFriendsTitle = inviteFriendsTitle;
    this.loadingIndicator = loadingIndicator;
    this.separatorLine = separatorLine;
    this.textsContainer = textsContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the included layout's bind never receives
      // null.
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

      id = R.id.inviteButton;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteFriendsDescription;
      TextView inviteFriendsDescription = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsDescription == null) {
        break missingId;
      }

      id = R.id.inviteFriendsHeaderLabel;
      TextView inviteFriendsHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsHeaderLabel == null) {
        break missingId;
      }

      id = R.id.inviteFriendsTitle;
      TextView inviteFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsTitle == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.textsContainer;
      LinearLayout textsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textsContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A root of another type throws
      // ClassCastException here even after every child was found.
      return new FragmentInviteFriendsBinding((ConstraintLayout) rootView, backButton,
          binding_includedErrorMessage, inviteButton, inviteFriendsDescription,
          inviteFriendsHeaderLabel, inviteFriendsTitle, loadingIndicator, separatorLine,
          textsContainer, topBar);
    }
    // Example: if every view up to separatorLine is found but textsContainer is not, id still
    // holds R.id.textsContainer, so the message ends with that resource's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
