/*
 * Turns the FAQ details layout, a top bar with back button, title and divider above a
 * RecyclerView, into one object holding typed references. inflate builds the tree from
 * R.layout.fragment_faq_details and passes its root to bind. bind finds each of the five children
 * by ID, throws on the first one missing, and then has the private constructor store them.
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

/**
 * FragmentFaqDetailsBinding - View binding class for fragment_faq_details.xml
 * 
 * Provides direct access to all views in the FAQ Details layout:
 * - TopBar with back button and FAQ title label
 * - Separator line
 * - RecyclerView holding the list of FAQ items
 */
public final class FragmentFaqDetailsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView faqTitleLabel;

    @NonNull
    public final View separatorLine;

    /**
     * Only the reference is held; no adapter or layout manager is set here. The caller has to
     * attach both before the list can show any items.
     */
    @NonNull
    public final RecyclerView faqDetailsListView;

    private FragmentFaqDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topBar,
            @NonNull ImageButton backButton,
            @NonNull TextView faqTitleLabel,
            @NonNull View separatorLine,
            @NonNull RecyclerView faqDetailsListView) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.faqTitleLabel = faqTitleLabel;
        this.separatorLine = separatorLine;
        this.faqDetailsListView = faqDetailsListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attach stays false, so the inflater returns the
        // root itself for bind rather than the parent.
        View root = inflater.inflate(R.layout.fragment_faq_details, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Sorted lookup order puts faqDetailsListView second. When both it and faqTitleLabel are
     * missing, the list view is the one reported.
     */
    @NonNull
    public static FragmentFaqDetailsBinding bind(@NonNull View rootView) {
        int id = R.id.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(id));
        }

        id = R.id.faqDetailsListView;
        RecyclerView faqDetailsListView = ViewBindings.findChildViewById(rootView, id);
        if (faqDetailsListView == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(id));
        }

        id = R.id.faqTitleLabel;
        TextView faqTitleLabel = ViewBindings.findChildViewById(rootView, id);
        if (faqTitleLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(id));
        }

        id = R.id.separatorLine;
        View separatorLine = ViewBindings.findChildViewById(rootView, id);
        if (separatorLine == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(id));
        }

        id = R.id.topBar;
        ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(id));
        }

        // The cast requires the root to be a ConstraintLayout, and it runs only after all five
        // lookups have passed.
        return new FragmentFaqDetailsBinding((ConstraintLayout) rootView, topBar, backButton,
                faqTitleLabel, separatorLine,
                faqDetailsListView);
    }
}
