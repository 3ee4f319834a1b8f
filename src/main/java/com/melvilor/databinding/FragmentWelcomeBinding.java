/*
 * Gives the views of the welcome layout typed, non-null fields: three buttons, two images, two
 * text views and a LinearLayout, all under a ScrollView root. inflate builds the view tree and
 * calls bind. bind looks up each child in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout authenticationContent;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView earnSmilesLabel;

  @NonNull
  public final Button guestButton;

  @NonNull
  public final TextView loginDescription;

  @NonNull
  public final ImageView scootersLogo;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  private FragmentWelcomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout authenticationContent, @NonNull ImageView background,
      @NonNull TextView earnSmilesLabel, @NonNull Button guestButton,
      @NonNull TextView loginDescription, @NonNull ImageView scootersLogo,
      @NonNull Button signInButton, @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.authenticationContent = authenticationContent;
    this.background = background;
    this.earnSmilesLabel = earnSmilesLabel;
    this.guestButton = guestButton;
    this.loginDescription = loginDescription;
    this.scootersLogo = scootersLogo;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that creates the tree without a parent, so no container's layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when the caller asks to attach, so it returns the
    // new root itself and the addView below does the attaching. Calling with attachToParent true
    // and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching, so a break leaves the id of the view just looked for.
    // Views are checked in field order: if both guestButton and signUpButton are absent,
    // guestButton is the one reported.
    missingId: {
      id = R.id.authenticationContent;
      LinearLayout authenticationContent = ViewBindings.findChildViewById(rootView, id);
      if (authenticationContent == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.earnSmilesLabel;
      TextView earnSmilesLabel = ViewBindings.findChildViewById(rootView, id);
      if (earnSmilesLabel == null) {
        break missingId;
      }

      id = R.id.guestButton;
      Button guestButton = ViewBindings.findChildViewById(rootView, id);
      if (guestButton == null) {
        break missingId;
      }

      id = R.id.loginDescription;
      TextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.scootersLogo;
      ImageView scootersLogo = ViewBindings.findChildViewById(rootView, id);
      if (scootersLogo == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the ScrollView cast throws
      // ClassCastException if the layout's root is another type.
      return new FragmentWelcomeBinding((ScrollView) rootView, authenticationContent, background,
          earnSmilesLabel, guestButton, loginDescription, scootersLogo, signInButton, signUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a layout out of step with this class, for example a view whose id
    // changed in XML. It surfaces when bind runs, not when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
