package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

/**
 * ViewBinding class for the "include_location_menu_banner.xml" layout.
 * <p>
 * This class provides direct access to the views inside the layout file
 * without using findViewById().
 *
 * <p>The layout includes:
 * - A section with the pickup store label and the selected location.
 * - A shopping cart icon with a count display.
 * - Top and bottom separator lines.
 */
public final class IncludeLocationMenuBannerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView; // The root layout of this component.

    @NonNull
    public final TextView cartCountText; // TextView for displaying the number of items in the cart.

    @NonNull
    public final ImageView cartImage; // ImageView for the shopping cart icon.

    /**
     * The same object as rootView. Both come from casting the root view in bind().
     */
    @NonNull
    public final ConstraintLayout locationMenuBar; // The root layout, exposed under its layout ID.

    @NonNull
    public final ConstraintLayout locationsAddressRoot; // Container for the store location.

    @NonNull
    public final TextView pickupStoreLabel; // Pickup store label.

    @NonNull
    public final TextView selectedLocationText; // TextView displaying the selected location.

    /**
     * Both separators are typed as plain View, so the layout may use any view class for them.
     */
    @NonNull
    public final View separatorLineBottom; // Bottom separator line.

    @NonNull
    public final View separatorLineTop; // Top separator line.

    /**
     * Private constructor to initialize the ViewBinding with references to UI components.
     *
     * @param rootView              The root layout view.
     * @param cartCountText         The TextView displaying the cart count.
     * @param cartImage             The ImageView showing the cart icon.
     * @param locationMenuBar       The root layout, same as rootView.
     * @param locationsAddressRoot  The container for the store location.
     * @param pickupStoreLabel      The pickup store label.
     * @param selectedLocationText  The TextView displaying the selected location.
     * @param separatorLineBottom   A bottom separator line.
     * @param separatorLineTop      A top separator line.
     */
    private IncludeLocationMenuBannerBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView cartCountText,
                                             @NonNull ImageView cartImage,
                                             @NonNull ConstraintLayout locationMenuBar,
                                             @NonNull ConstraintLayout locationsAddressRoot,
                                             @NonNull TextView pickupStoreLabel,
                                             @NonNull TextView selectedLocationText,
                                             @NonNull View separatorLineBottom,
                                             @NonNull View separatorLineTop) {
        // Set once by bind(), which passes only views it found, so no field here is ever null.
        this.rootView = rootView;
        this.cartCountText = cartCountText;
        this.cartImage = cartImage;
        this.locationMenuBar = locationMenuBar;
        this.locationsAddressRoot = locationsAddressRoot;
        this.pickupStoreLabel = pickupStoreLabel;
        this.selectedLocationText = selectedLocationText;
        this.separatorLineBottom = separatorLineBottom;
        this.separatorLineTop = separatorLineTop;
    }

    /**
     * Returns the ConstraintLayout root, which also backs locationMenuBar.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns an instance of the ViewBinding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of IncludeLocationMenuBannerBinding.
     */
    @NonNull
    public static IncludeLocationMenuBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the banner is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns an instance of the ViewBinding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of IncludeLocationMenuBannerBinding.
     */
    @NonNull
    public static IncludeLocationMenuBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is false so the returned view is the banner's own root, which bind() casts.
        // With true the parent would come back instead.
        View root = inflater.inflate(R.layout.include_location_menu_banner, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of the ViewBinding.
     *
     * @param rootView The root view of the inflated layout.
     * @return A new instance of IncludeLocationMenuBannerBinding.
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    public static IncludeLocationMenuBannerBinding bind(@NonNull View rootView) {
        // This bind() is also called by FragmentOrderBinding and FragmentMenuCategoryDetailBinding
        // on their included banner view. A missing child here throws from inside their bind().
        int id;

        // Find and assign views, throw an error if a required view is missing.
        missingId: {
            id = R.id.cartCountText;
            TextView cartCountText = ViewBindings.findChildViewById(rootView, id);
            if (cartCountText == null) {
                break missingId;
            }

            id = R.id.cartImage;
            ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
            if (cartImage == null) {
                break missingId;
            }

            // The root holds the locationMenuBar ID, and findChildViewById skips the root itself,
            // so the root is cast instead. This cast comes after two lookups, so a missing cart
            // view is reported before a wrong root type fails here with a ClassCastException.
            ConstraintLayout locationMenuBar = (ConstraintLayout) rootView; // Root layout reference.

            id = R.id.locationsAddressRoot;
            ConstraintLayout locationsAddressRoot = ViewBindings.findChildViewById(rootView, id);
            if (locationsAddressRoot == null) {
                break missingId;
            }

            id = R.id.pickupStoreLabel;
            TextView pickupStoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (pickupStoreLabel == null) {
                break missingId;
            }

            id = R.id.selectedLocationText;
            TextView selectedLocationText = ViewBindings.findChildViewById(rootView, id);
            if (selectedLocationText == null) {
                break missingId;
            }

            id = R.id.separatorLineBottom;
            View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (separatorLineBottom == null) {
                break missingId;
            }

            id = R.id.separatorLineTop;
            View separatorLineTop = ViewBindings.findChildViewById(rootView, id);
            if (separatorLineTop == null) {
                break missingId;
            }

            // rootView is cast again for the first argument. It is the same object as
            // locationMenuBar.
            return new IncludeLocationMenuBannerBinding((ConstraintLayout) rootView,
                    cartCountText, cartImage, locationMenuBar, locationsAddressRoot,
                    pickupStoreLabel, selectedLocationText, separatorLineBottom, separatorLineTop);
        }
        // Runs only after a break. id still names the first missing view, for example
        // "id/separatorLineTop".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
