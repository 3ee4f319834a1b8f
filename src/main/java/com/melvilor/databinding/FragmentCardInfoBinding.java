/*
 * Gives typed access to the views of the card detail screen, whose root is a ScrollView. inflate
 * builds the view tree from the card info layout and passes it to bind, which finds sixteen
 * children by id, one after another, and passes them all to the private constructor. The lookup
 * order decides which id is reported when several views are missing, since bind stops at the first
 * one it cannot find. Fields are final and public, so callers read them straight after creation
 * and never reassign them.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

/**
 * One instance per view tree; the fields refer to views inside that tree and stay valid for as
 * long as the tree does.
 */
public final class FragmentCardInfoBinding implements ViewBinding {
    /**
     * Typed as ScrollView because the card info layout's root is cast to it in bind; getRoot
     * returns it unchanged.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView cardDescription;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ConstraintLayout cardInfoContainer;

    @NonNull
    public final TextView cardInfoLabel;

    @NonNull
    public final ConstraintLayout cardSummaryTextContainer;

    @NonNull
    public final TextView defaultTag;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final FlexboxLayout expirationDateContainer;

    @NonNull
    public final TextView expirationLabel;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final Button removeCardButton;

    @NonNull
    public final View separatorLine;

    @NonNull
    public final View separatorLineCardsPayment;

    @NonNull
    public final Button setCardAsDefaultButton;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Only bind calls this, after checking each argument for null, which is what allows every
     * field to be marked NonNull.
     */
    private FragmentCardInfoBinding(@NonNull ScrollView rootView, @NonNull ImageButton backButton,
            @NonNull TextView cardDescription, @NonNull ImageView cardImage,
            @NonNull ConstraintLayout cardInfoContainer, @NonNull TextView cardInfoLabel,
            @NonNull ConstraintLayout cardSummaryTextContainer, @NonNull TextView defaultTag,
            @NonNull TextView expirationDate, @NonNull FlexboxLayout expirationDateContainer,
            @NonNull TextView expirationLabel, @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull Button removeCardButton, @NonNull View separatorLine,
            @NonNull View separatorLineCardsPayment, @NonNull Button setCardAsDefaultButton,
            @NonNull ConstraintLayout topBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cardDescription = cardDescription;
        this.cardImage = cardImage;
        this.cardInfoContainer = cardInfoContainer;
        this.cardInfoLabel = cardInfoLabel;
        this.cardSummaryTextContainer = cardSummaryTextContainer;
        this.defaultTag = defaultTag;
        this.expirationDate = expirationDate;
        this.expirationDateContainer = expirationDateContainer;
        this.expirationLabel = expirationLabel;
        this.loadingIndicator = loadingIndicator;
        this.removeCardButton = removeCardButton;
        this.separatorLine = separatorLine;
        this.separatorLineCardsPayment = separatorLineCardsPayment;
        this.setCardAsDefaultButton = setCardAsDefaultButton;
        this.topBar = topBar;
    }

    /**
     * Fulfils ViewBinding with a narrower return type, so callers get the ScrollView without
     * casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attachment; the caller
     * places the returned root itself.
     */
    @NonNull
    public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching later with addView means the
        // value passed to bind is the inflated root, not the parent.
        View root = inflater.inflate(R.layout.fragment_card_info, parent, false);
        // A true flag with a null parent fails at addView, so attachment requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardInfoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error path knows which view was missing.
        int id;
        // Each null result leaves this block at once; the block only exits normally through its
        // return, so the lines after it form the failure path.
        missingId: {
            id = R.id.backButton;
            // The lookup covers descendants of rootView; a view found under this id but of a
            // different class causes a ClassCastException at this assignment.
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cardDescription;
            TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
            if (cardDescription == null) {
                break missingId;
            }

            id = R.id.cardImage;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.cardInfoContainer;
            ConstraintLayout cardInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoContainer == null) {
                break missingId;
            }

            id = R.id.cardInfoLabel;
            TextView cardInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoLabel == null) {
                break missingId;
            }

            id = R.id.cardSummaryTextContainer;
            ConstraintLayout cardSummaryTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardSummaryTextContainer == null) {
                break missingId;
            }

            id = R.id.defaultTag;
            TextView defaultTag = ViewBindings.findChildViewById(rootView, id);
            if (defaultTag == null) {
                break missingId;
            }

            id = R.id.expirationDate;
            TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
            if (expirationDate == null) {
                break missingId;
            }

            id = R.id.expirationDateContainer;
            // FlexboxLayout comes from the flexbox library, so that library must be on the
            // classpath for this lookup and field to compile.
            FlexboxLayout expirationDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (expirationDateContainer == null) {
                break missingId;
            }

            id = R.id.expirationLabel;
            TextView expirationLabel = ViewBindings.findChildViewById(rootView, id);
            if (expirationLabel == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.removeCardButton;
            Button removeCardButton = ViewBindings.findChildViewById(rootView, id);
            if (removeCardButton == null) {
                break missingId;
            }

            id = R.id.separatorLine;
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.separatorLineCardsPayment;
            View separatorLineCardsPayment = ViewBindings.findChildViewById(rootView, id);
            if (separatorLineCardsPayment == null) {
                break missingId;
            }

            id = R.id.setCardAsDefaultButton;
            Button setCardAsDefaultButton = ViewBindings.findChildViewById(rootView, id);
            if (setCardAsDefaultButton == null) {
                break missingId;
            }

            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the cast to ScrollView throws a
            // ClassCastException if the layout root is another view type.
            return new FragmentCardInfoBinding((ScrollView) rootView, backButton, cardDescription,
                    cardImage, cardInfoContainer, cardInfoLabel, cardSummaryTextContainer, defaultTag,
                    expirationDate, expirationDateContainer, expirationLabel, loadingIndicator,
                    removeCardButton, separatorLine, separatorLineCardsPayment, setCardAsDefaultButton,
                    topBar);
        }
        // Example: with cardImage absent, backButton and cardDescription are found, id stays at
        // R.id.cardImage, and its full resource name completes the message. An id with no resource
        // name makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
