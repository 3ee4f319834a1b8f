/*
 * Turns the debug-info layout into one object holding typed references to its views, so callers
 * need no lookups of their own. Either inflate overload builds the view tree from
 * R.layout.fragment_debug_info and hands its root to bind. bind can also wrap a tree inflated
 * elsewhere. bind looks up each required child by ID and throws as soon as one is absent. Only
 * when all 23 are found does it call the private constructor, which stores them in final fields
 * next to the privately held root that getRoot returns.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

/**
 * FragmentDebugInfoBinding - View binding class for fragment_debug_info.xml
 * 
 * Provides direct access to all views in the Debug Info layout:
 * - TopBar with back button and debug info label
 * - Separator line
 * - ScrollView holding label/value pairs for version, build type,
 *   application ID, product flavor, Scooters API base URL and device info,
 *   each followed by a separator line
 */
public final class FragmentDebugInfoBinding implements ViewBinding {

    /**
     * Root of the inflated tree. It is kept private so callers reach it only through getRoot, and
     * the cast in bind means it is always a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The top bar is found by ID under the root like every other field. backButton and
     * debugInfoLabel are also looked up from the root, not from this view, so moving them in the
     * XML does not change how they bind.
     */
    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView debugInfoLabel;

    @NonNull
    public final View separatorLine;

    /**
     * The section views below are still found from the root, not from this ScrollView. Their
     * fields therefore stay valid however deeply the XML nests them inside it.
     */
    @NonNull
    public final ScrollView scrollView;

    // Version section
    @NonNull
    public final TextView appVersionLabel;

    /**
     * This class never sets text on any view. Whatever fills the value fields must run after bind
     * has returned an instance.
     */
    @NonNull
    public final TextView appVersionValue;

    @NonNull
    public final View separatorLineVersion;

    // Build Type section
    @NonNull
    public final TextView buildTypeLabel;

    @NonNull
    public final TextView buildTypeValue;

    @NonNull
    public final View separatorLineBuildType;

    // Application ID section
    @NonNull
    public final TextView applicationIdLabel;

    @NonNull
    public final TextView applicationIdValue;

    @NonNull
    public final View separatorLineApplicationId;

    // Product Flavor section
    @NonNull
    public final TextView productFlavorLabel;

    @NonNull
    public final TextView productFlavorValue;

    /**
     * bind assigns this from R.id.separatorLineEnvironment. The constructor call passes it right
     * after productFlavorValue, so it closes the product flavor group.
     */
    @NonNull
    public final View separatorLineEnvironment;

    // Scooters API base URL section
    @NonNull
    public final TextView scootersApiBaseUrlLabel;

    @NonNull
    public final TextView scootersApiBaseUrlValue;

    @NonNull
    public final View separatorLineScootersApiBaseUrl;

    // Device Info section
    @NonNull
    public final TextView deviceInfoLabel;

    @NonNull
    public final TextView deviceInfoValue;

    @NonNull
    public final View separatorLineDeviceInfo;

    private FragmentDebugInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topBar,
            @NonNull ImageButton backButton,
            @NonNull TextView debugInfoLabel,
            @NonNull View separatorLine,
            @NonNull ScrollView scrollView,
            @NonNull TextView appVersionLabel,
            @NonNull TextView appVersionValue,
            @NonNull View separatorLineVersion,
            @NonNull TextView buildTypeLabel,
            @NonNull TextView buildTypeValue,
            @NonNull View separatorLineBuildType,
            @NonNull TextView applicationIdLabel,
            @NonNull TextView applicationIdValue,
            @NonNull View separatorLineApplicationId,
            @NonNull TextView productFlavorLabel,
            @NonNull TextView productFlavorValue,
            @NonNull View separatorLineEnvironment,
            @NonNull TextView scootersApiBaseUrlLabel,
            @NonNull TextView scootersApiBaseUrlValue,
            @NonNull View separatorLineScootersApiBaseUrl,
            @NonNull TextView deviceInfoLabel,
            @NonNull TextView deviceInfoValue,
            @NonNull View separatorLineDeviceInfo) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.debugInfoLabel = debugInfoLabel;
        this.separatorLine = separatorLine;
        this.scrollView = scrollView;
        this.appVersionLabel = appVersionLabel;
        this.appVersionValue = appVersionValue;
        this.separatorLineVersion = separatorLineVersion;
        this.buildTypeLabel = buildTypeLabel;
        this.buildTypeValue = buildTypeValue;
        this.separatorLineBuildType = separatorLineBuildType;
        this.applicationIdLabel = applicationIdLabel;
        this.applicationIdValue = applicationIdValue;
        this.separatorLineApplicationId = separatorLineApplicationId;
        this.productFlavorLabel = productFlavorLabel;
        this.productFlavorValue = productFlavorValue;
        this.separatorLineEnvironment = separatorLineEnvironment;
        this.scootersApiBaseUrlLabel = scootersApiBaseUrlLabel;
        this.scootersApiBaseUrlValue = scootersApiBaseUrlValue;
        this.separatorLineScootersApiBaseUrl = separatorLineScootersApiBaseUrl;
        this.deviceInfoLabel = deviceInfoLabel;
        this.deviceInfoValue = deviceInfoValue;
        this.separatorLineDeviceInfo = separatorLineDeviceInfo;
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout. Callers can rely
     * on the narrower type because bind casts the root before construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a container and is
     * not attached anywhere. Use the three-argument form when the container is known.
     */
    @NonNull
    public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebugInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from its
        // layout attributes. Attach is kept false so the inflater returns the root itself; with
        // attach true it would return the parent, and bind would then search the wrong view.
        // Adding the root by hand below gives the same attached result.
        View root = inflater.inflate(R.layout.fragment_debug_info, parent, false);
        // A true attachToParent requires a non-null parent; with a null parent the next line
        // throws NullPointerException. The root is attached before bind runs, so if a child view
        // is missing, the exception comes after the root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the IDs below, whether it was inflated here or elsewhere.
     * Lookups run in sorted ID order rather than field order. When several views are missing, the
     * error names the first in that order, for example appVersionLabel before topBar.
     */
    @NonNull
    public static FragmentDebugInfoBinding bind(@NonNull View rootView) {
        // One id variable is reused so each failure message resolves the ID that was just
        // searched. getResourceName turns it into the package:type/name form instead of a raw
        // integer.
        int id = R.id.appVersionLabel;
        // findChildViewById searches the views below rootView and returns null when nothing
        // matches. Its generic return is assigned straight to TextView, so a view of another class
        // under this ID fails here with ClassCastException rather than returning null.
        TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
        // Throwing instead of leaving the reference null is what keeps every public field non-null
        // for the life of the binding.
        if (appVersionLabel == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.appVersionValue;
        TextView appVersionValue = ViewBindings.findChildViewById(rootView, id);
        if (appVersionValue == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.applicationIdLabel;
        TextView applicationIdLabel = ViewBindings.findChildViewById(rootView, id);
        if (applicationIdLabel == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.applicationIdValue;
        TextView applicationIdValue = ViewBindings.findChildViewById(rootView, id);
        if (applicationIdValue == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        // The same R.id.backButton is used by the other bindings in this package. Each lookup
        // searches only within its own rootView, so sharing the ID does not mix up their views.
        id = R.id.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.buildTypeLabel;
        TextView buildTypeLabel = ViewBindings.findChildViewById(rootView, id);
        if (buildTypeLabel == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.buildTypeValue;
        TextView buildTypeValue = ViewBindings.findChildViewById(rootView, id);
        if (buildTypeValue == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.debugInfoLabel;
        TextView debugInfoLabel = ViewBindings.findChildViewById(rootView, id);
        if (debugInfoLabel == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.deviceInfoLabel;
        TextView deviceInfoLabel = ViewBindings.findChildViewById(rootView, id);
        if (deviceInfoLabel == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.deviceInfoValue;
        TextView deviceInfoValue = ViewBindings.findChildViewById(rootView, id);
        if (deviceInfoValue == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.productFlavorLabel;
        TextView productFlavorLabel = ViewBindings.findChildViewById(rootView, id);
        if (productFlavorLabel == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.productFlavorValue;
        TextView productFlavorValue = ViewBindings.findChildViewById(rootView, id);
        if (productFlavorValue == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.scootersApiBaseUrlLabel;
        TextView scootersApiBaseUrlLabel = ViewBindings.findChildViewById(rootView, id);
        if (scootersApiBaseUrlLabel == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.scootersApiBaseUrlValue;
        TextView scootersApiBaseUrlValue = ViewBindings.findChildViewById(rootView, id);
        if (scootersApiBaseUrlValue == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        // separatorLine is the divider under the top bar. The per-section separators that follow
        // are separate IDs, each checked on its own.
        id = R.id.separatorLine;
        View separatorLine = ViewBindings.findChildViewById(rootView, id);
        if (separatorLine == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.separatorLineApplicationId;
        View separatorLineApplicationId = ViewBindings.findChildViewById(rootView, id);
        if (separatorLineApplicationId == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.separatorLineBuildType;
        View separatorLineBuildType = ViewBindings.findChildViewById(rootView, id);
        if (separatorLineBuildType == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.separatorLineDeviceInfo;
        View separatorLineDeviceInfo = ViewBindings.findChildViewById(rootView, id);
        if (separatorLineDeviceInfo == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.separatorLineEnvironment;
        View separatorLineEnvironment = ViewBindings.findChildViewById(rootView, id);
        if (separatorLineEnvironment == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.separatorLineScootersApiBaseUrl;
        View separatorLineScootersApiBaseUrl = ViewBindings.findChildViewById(rootView, id);
        if (separatorLineScootersApiBaseUrl == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.separatorLineVersion;
        View separatorLineVersion = ViewBindings.findChildViewById(rootView, id);
        if (separatorLineVersion == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        // The top bar comes last in sorted order. Nothing else is fetched through it.
        id = R.id.topBar;
        ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if the given root is not a ConstraintLayout, and it
        // does so only after every lookup above has succeeded. Arguments follow the constructor's
        // grouping by section, not the order of the lookups.
        return new FragmentDebugInfoBinding((ConstraintLayout) rootView, topBar, backButton,
                debugInfoLabel, separatorLine, scrollView,
                appVersionLabel, appVersionValue, separatorLineVersion,
                buildTypeLabel, buildTypeValue, separatorLineBuildType,
                applicationIdLabel, applicationIdValue, separatorLineApplicationId,
                productFlavorLabel, productFlavorValue, separatorLineEnvironment,
                scootersApiBaseUrlLabel, scootersApiBaseUrlValue, separatorLineScootersApiBaseUrl,
                deviceInfoLabel, deviceInfoValue, separatorLineDeviceInfo);
    }
}
