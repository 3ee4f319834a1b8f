/*
 * Gathers typed references to the checkout screen's views, including six nested bindings for
 * included layouts. inflate builds the view tree and hands it to bind. bind finds fourteen
 * children by id in a fixed order; for each included layout it finds the container view and at
 * once calls that layout's own bind, storing the nested binding instead of the raw view. Only when
 * every lookup succeeds is the immutable holder built around the ConstraintLayout root. The first
 * missing top-level id ends the search with a NullPointerException naming it.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

/**
 * Mixes plain views and nested bindings; the six Include fields expose the views inside included
 * layouts through those bindings' own fields.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView checkoutText;

    /**
     * A nested binding, made by IncludeMessageBinding.bind from the view found under
     * R.id.includedErrorMessage, not the view itself.
     */
    @NonNull
    public final IncludeMessageBinding includedErrorMessage;

    @NonNull
    public final ScrollView includedErrorMessageScrollContainer;

    @NonNull
    public final IncludeFundsCreditBinding orderFundsCredits;

    @NonNull
    public final IncludePaymentReceiptBinding orderReceipt;

    @NonNull
    public final IncludeOrderSummaryBinding orderSummary;

    @NonNull
    public final IncludeOrderUpsellBinding orderUpsell;

    @NonNull
    public final ComposeView paymentComposeView;

    @NonNull
    public final NestedScrollView paymentContentContainer;

    @NonNull
    public final View separatorLine;

    @NonNull
    public final View separatorLineTop;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Also a nested binding, the last one bind creates, from the view with id
     * transparentProgressIndicator.
     */
    @NonNull
    public final IncludeTransparentBlockingLoaderBinding transparentProgressIndicator;

    /**
     * Receives the already built nested bindings, not their container views, so the views found
     * for includes are stored only through those bindings.
     */
    private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull TextView checkoutText,
            @NonNull IncludeMessageBinding includedErrorMessage,
            @NonNull ScrollView includedErrorMessageScrollContainer,
            @NonNull IncludeFundsCreditBinding orderFundsCredits,
            @NonNull IncludePaymentReceiptBinding orderReceipt,
            @NonNull IncludeOrderSummaryBinding orderSummary,
            @NonNull IncludeOrderUpsellBinding orderUpsell, @NonNull ComposeView paymentComposeView,
            @NonNull NestedScrollView paymentContentContainer, @NonNull View separatorLine,
            @NonNull View separatorLineTop, @NonNull ConstraintLayout topBar,
            @NonNull IncludeTransparentBlockingLoaderBinding transparentProgressIndicator) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.checkoutText = checkoutText;
        this.includedErrorMessage = includedErrorMessage;
        this.includedErrorMessageScrollContainer = includedErrorMessageScrollContainer;
        this.orderFundsCredits = orderFundsCredits;
        this.orderReceipt = orderReceipt;
        this.orderSummary = orderSummary;
        this.orderUpsell = orderUpsell;
        this.paymentComposeView = paymentComposeView;
        this.paymentContentContainer = paymentContentContainer;
        this.separatorLine = separatorLine;
        this.separatorLineTop = separatorLineTop;
        this.topBar = topBar;
        this.transparentProgressIndicator = transparentProgressIndicator;
    }

    /**
     * Returns the ConstraintLayout root that bind cast and stored; callers needing included views
     * go through the nested bindings.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, leaving the root without container layout
     * parameters.
     */
    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is always the inflated root that
        // bind expects.
        View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
        // addView runs on the parent here, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutBinding bind(@NonNull View rootView) {
        // Updated before each top-level lookup; nested bind calls do not change it, so it always
        // names a top-level id.
        int id;
        // Any missing top-level view leaves this block via break; the failure path after the block
        // runs only then.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.checkoutText;
            TextView checkoutText = ViewBindings.findChildViewById(rootView, id);
            if (checkoutText == null) {
                break missingId;
            }

            id = R.id.includedErrorMessage;
            // Looked up as plain View because its id is all that is checked here; the nested bind
            // on the next step reads its contents.
            View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (includedErrorMessage == null) {
                break missingId;
            }
            // The nested bind runs at once, before later ids are checked, so whatever it throws
            // for its own contents leaves this method directly and skips the missing-id message
            // below.
            IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

            id = R.id.includedErrorMessageScrollContainer;
            ScrollView includedErrorMessageScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (includedErrorMessageScrollContainer == null) {
                break missingId;
            }

            id = R.id.orderFundsCredits;
            View orderFundsCredits = ViewBindings.findChildViewById(rootView, id);
            if (orderFundsCredits == null) {
                break missingId;
            }
            IncludeFundsCreditBinding binding_orderFundsCredits = IncludeFundsCreditBinding.bind(orderFundsCredits);

            id = R.id.orderReceipt;
            View orderReceipt = ViewBindings.findChildViewById(rootView, id);
            if (orderReceipt == null) {
                break missingId;
            }
            IncludePaymentReceiptBinding binding_orderReceipt = IncludePaymentReceiptBinding.bind(orderReceipt);

            id = R.id.orderSummary;
            View orderSummary = ViewBindings.findChildViewById(rootView, id);
            if (orderSummary == null) {
                break missingId;
            }
            IncludeOrderSummaryBinding binding_orderSummary = IncludeOrderSummaryBinding.bind(orderSummary);

            id = R.id.orderUpsell;
            View orderUpsell = ViewBindings.findChildViewById(rootView, id);
            if (orderUpsell == null) {
                break missingId;
            }
            IncludeOrderUpsellBinding binding_orderUpsell = IncludeOrderUpsellBinding.bind(orderUpsell);

            id = R.id.paymentComposeView;
            // ComposeView is found like any other child; its content is not touched during
            // binding.
            ComposeView paymentComposeView = ViewBindings.findChildViewById(rootView, id);
            if (paymentComposeView == null) {
                break missingId;
            }

            id = R.id.paymentContentContainer;
            NestedScrollView paymentContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentContentContainer == null) {
                break missingId;
            }

            id = R.id.separatorLine;
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.separatorLineTop;
            View separatorLineTop = ViewBindings.findChildViewById(rootView, id);
            if (separatorLineTop == null) {
                break missingId;
            }

            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.transparentProgressIndicator;
            View transparentProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (transparentProgressIndicator == null) {
                break missingId;
            }
            // The last nested binding, built once the final top-level lookup succeeds.
            IncludeTransparentBlockingLoaderBinding binding_transparentProgressIndicator = IncludeTransparentBlockingLoaderBinding.bind(transparentProgressIndicator);

            // All fourteen lookups and six nested bindings have succeeded by this point; casting
            // the root throws a ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentCheckoutBinding((ConstraintLayout) rootView, backButton, checkoutText,
                    binding_includedErrorMessage, includedErrorMessageScrollContainer,
                    binding_orderFundsCredits, binding_orderReceipt, binding_orderSummary,
                    binding_orderUpsell, paymentComposeView, paymentContentContainer, separatorLine,
                    separatorLineTop, topBar, binding_transparentProgressIndicator);
        }
        // Example: if orderReceipt is absent, the lookups before it succeed and the nested
        // bindings for includedErrorMessage and orderFundsCredits are already built and then
        // dropped, id is left at R.id.orderReceipt, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
