/*
 * Turns the FAQ screen's layout into one object holding typed view references: a top bar with back
 * button and title, a scroll view, and a troubleshooting header, details text and divider. inflate
 * builds the tree from R.layout.fragment_email_faqs and passes its root to bind. bind finds each
 * of the seven children by ID, throws on the first one missing, and then passes them with the root
 * to the private constructor.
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
 * FragmentEmailFaqsBinding - View binding class for fragment_email_faqs.xml
 * 
 * Provides direct access to all views defined in the layout:
 * - TopBar with back button and FAQ title label
 * - ScrollView holding the troubleshooting tips header, details and separator line
 */
public final class FragmentEmailFaqsBinding implements ViewBinding {

    /**
     * Kept private so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView faqTitleLabel;

    @NonNull
    public final ScrollView scrollView;

    // Troubleshooting Tips section
    @NonNull
    public final TextView troubleshootingTipsHeader;

    @NonNull
    public final TextView troubleshootingTipsDetails;

    @NonNull
    public final View troubleshootingTipsSeparatorLine;

    private FragmentEmailFaqsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topBar,
            @NonNull ImageButton backButton,
            @NonNull TextView faqTitleLabel,
            @NonNull ScrollView scrollView,
            @NonNull TextView troubleshootingTipsHeader,
            @NonNull TextView troubleshootingTipsDetails,
            @NonNull View troubleshootingTipsSeparatorLine) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.faqTitleLabel = faqTitleLabel;
        this.scrollView = scrollView;
        this.troubleshootingTipsHeader = troubleshootingTipsHeader;
        this.troubleshootingTipsDetails = troubleshootingTipsDetails;
        this.troubleshootingTipsSeparatorLine = troubleshootingTipsSeparatorLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailFaqsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmailFaqsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params for the root while attach stays false. This way the
        // inflater returns the root itself, not the parent, which bind could not use.
        View root = inflater.inflate(R.layout.fragment_email_faqs, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which missing view is reported first. The four top-level views are
     * checked before the troubleshooting ones, and the IDs are sorted within each group.
     */
    @NonNull
    public static FragmentEmailFaqsBinding bind(@NonNull View rootView) {
        int id = R.id.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.faqTitleLabel;
        TextView faqTitleLabel = ViewBindings.findChildViewById(rootView, id);
        if (faqTitleLabel == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.topBar;
        ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        // Troubleshooting Tips section
        id = R.id.troubleshootingTipsDetails;
        // Details is checked before header because of the sorted IDs. A layout missing both
        // therefore reports troubleshootingTipsDetails.
        TextView troubleshootingTipsDetails = ViewBindings.findChildViewById(rootView, id);
        if (troubleshootingTipsDetails == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.troubleshootingTipsHeader;
        TextView troubleshootingTipsHeader = ViewBindings.findChildViewById(rootView, id);
        if (troubleshootingTipsHeader == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        id = R.id.troubleshootingTipsSeparatorLine;
        View troubleshootingTipsSeparatorLine = ViewBindings.findChildViewById(rootView, id);
        if (troubleshootingTipsSeparatorLine == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        }

        // The cast requires the root to be a ConstraintLayout, and it runs only after all seven
        // lookups have passed.
        return new FragmentEmailFaqsBinding((ConstraintLayout) rootView, topBar, backButton,
                faqTitleLabel, scrollView,
                troubleshootingTipsHeader, troubleshootingTipsDetails, troubleshootingTipsSeparatorLine);
    }
}
