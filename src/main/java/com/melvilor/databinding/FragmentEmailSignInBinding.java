/*
 * Turns the email sign-in layout into one object holding typed view references, including two
 * nested binding objects for included layouts. inflate builds the tree from
 * R.layout.fragment_email_sign_in and passes its root to bind. bind finds each child by ID and
 * throws NullPointerException naming the first one missing. For the two included layouts, it hands
 * the found view to that layout's own binding class. Only when all fourteen constructor arguments,
 * root included, are in hand does it call the private constructor.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

/**
 * Two fields are binding objects rather than views. Views inside those included layouts are
 * reached through the nested objects' own fields, not directly from this class.
 */
public final class FragmentEmailSignInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView createAnAccountText;

    /**
     * The input and its surrounding layout are found separately by ID. bind does not check that
     * one actually contains the other.
     */
    @NonNull
    public final TextInputEditText emailTextInput;

    @NonNull
    public final TextInputLayout emailTextLayout;

    /**
     * Holds the binding of an included layout, not a View. bind builds it from the view found
     * under R.id.loadingIndicator.
     */
    @NonNull
    public final IncludeTransparentBlockingLoaderBinding loadingIndicator;

    @NonNull
    public final IncludeOrDividerBinding orDivider;

    @NonNull
    public final ImageView scootersSmileImage;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final TextView signInDescription;

    @NonNull
    public final TextView signInTitle;

    @NonNull
    public final Button signInWithPasswordButton;

    @NonNull
    public final TextView termsAcceptanceText;

    /**
     * Only bind calls this, after every lookup has succeeded. Several parameters share TextView or
     * Button types, so keep the call in bind in this exact order or the wrong views bind without a
     * compile error.
     */
    private FragmentEmailSignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
            @NonNull TextView createAnAccountText, @NonNull TextInputEditText emailTextInput,
            @NonNull TextInputLayout emailTextLayout,
            @NonNull IncludeTransparentBlockingLoaderBinding loadingIndicator,
            @NonNull IncludeOrDividerBinding orDivider,
            @NonNull ImageView scootersSmileImage, @NonNull ScrollView scrollView, @NonNull Button signInButton,
            @NonNull TextView signInDescription, @NonNull TextView signInTitle,
            @NonNull Button signInWithPasswordButton,
            @NonNull TextView termsAcceptanceText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.createAnAccountText = createAnAccountText;
        this.emailTextInput = emailTextInput;
        this.emailTextLayout = emailTextLayout;
        this.loadingIndicator = loadingIndicator;
        this.orDivider = orDivider;
        this.scootersSmileImage = scootersSmileImage;
        this.scrollView = scrollView;
        this.signInButton = signInButton;
        this.signInDescription = signInDescription;
        this.signInTitle = signInTitle;
        this.signInWithPasswordButton = signInWithPasswordButton;
        this.termsAcceptanceText = termsAcceptanceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmailSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. With attach kept false the inflater returns
        // the root itself, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_email_sign_in, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailSignInBinding bind(@NonNull View rootView) {
        // id is declared without a value and set before each lookup, so every error message
        // resolves the ID that was just searched.
        int id;
        id = R.id.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.createAnAccountText;
        TextView createAnAccountText = ViewBindings.findChildViewById(rootView, id);
        if (createAnAccountText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.emailTextInput;
        TextInputEditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
        if (emailTextInput == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.emailTextLayout;
        TextInputLayout emailTextLayout = ViewBindings.findChildViewById(rootView, id);
        if (emailTextLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.loadingIndicator;
        // The included layout's root is fetched as a plain View, because its concrete class is
        // whatever the included file declares.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Delegates to the included layout's own bind. Any failure for that layout's inner views
        // comes from that class rather than from the checks here, and it happens before the views
        // further down are looked up.
        IncludeTransparentBlockingLoaderBinding loading = IncludeTransparentBlockingLoaderBinding.bind(view);

        id = R.id.orDivider;
        View orDividerView = ViewBindings.findChildViewById(rootView, id);
        if (orDividerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Same pattern as the loading indicator. The outer ID must exist here, and the included
        // binding then checks its own children.
        IncludeOrDividerBinding orDivider = IncludeOrDividerBinding.bind(orDividerView);

        id = R.id.scootersSmileImage;
        ImageView scootersSmileImage = ViewBindings.findChildViewById(rootView, id);
        if (scootersSmileImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.signInButton;
        Button signInButton = ViewBindings.findChildViewById(rootView, id);
        if (signInButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.signInDescription;
        TextView signInDescription = ViewBindings.findChildViewById(rootView, id);
        if (signInDescription == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.signInTitle;
        TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
        if (signInTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.signInWithPasswordButton;
        Button signInWithPasswordButton = ViewBindings.findChildViewById(rootView, id);
        if (signInWithPasswordButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.termsAcceptanceText;
        TextView termsAcceptanceText = ViewBindings.findChildViewById(rootView, id);
        if (termsAcceptanceText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast requires the root to be a ConstraintLayout. The local named loading fills the
        // loadingIndicator slot.
        return new FragmentEmailSignInBinding(
                (ConstraintLayout) rootView,
                backButton,
                createAnAccountText,
                emailTextInput,
                emailTextLayout,
                loading,
                orDivider,
                scootersSmileImage,
                scrollView,
                signInButton,
                signInDescription,
                signInTitle,
                signInWithPasswordButton,
                termsAcceptanceText);
    }
}
