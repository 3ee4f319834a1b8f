/*
 * Holds typed references to the views of the auto-reload screen so callers need no repeated id
 * lookups. Either inflate overload inflates the layout and hands the new view tree to bind. bind
 * looks up sixteen child views by id in a fixed order and builds the holder only when every one is
 * found; getRoot then gives the root to whoever displays it. A missing view stops bind at the
 * first absent id and throws a NullPointerException naming it, so the layout and this class must
 * keep matching ids and view types.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.melvilor.R;

/**
 * Every public field is final and set once by the private constructor, so a binding keeps pointing
 * at the views found by the bind call that made it; inflating or binding again yields a separate
 * instance.
 */
public final class FragmentAutoReloadBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it with its ConstraintLayout type
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoCompleteTextView amountAutoCompleteTextView;

    @NonNull
    public final TextInputLayout amountTextInput;

    @NonNull
    public final TextView autoReloadLabel;

    @NonNull
    public final TextView autoReloadStatus;

    @NonNull
    public final MaterialSwitch autoReloadSwitch;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView cardWarningLabel;

    @NonNull
    public final TextView descriptionLabel;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final AutoCompleteTextView reloadBalanceAutoComplete;

    @NonNull
    public final TextInputLayout reloadBalanceTextInput;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View separatorLine;

    @NonNull
    public final View separatorLineAutoReload;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final Button updatePreferenceButton;

    /**
     * Private so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private FragmentAutoReloadBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoCompleteTextView amountAutoCompleteTextView,
            @NonNull TextInputLayout amountTextInput, @NonNull TextView autoReloadLabel,
            @NonNull TextView autoReloadStatus, @NonNull MaterialSwitch autoReloadSwitch,
            @NonNull ImageButton backButton, @NonNull TextView cardWarningLabel,
            @NonNull TextView descriptionLabel, @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull AutoCompleteTextView reloadBalanceAutoComplete,
            @NonNull TextInputLayout reloadBalanceTextInput, @NonNull ScrollView scrollView,
            @NonNull View separatorLine, @NonNull View separatorLineAutoReload,
            @NonNull ConstraintLayout topBar, @NonNull Button updatePreferenceButton) {
        this.rootView = rootView;
        this.amountAutoCompleteTextView = amountAutoCompleteTextView;
        this.amountTextInput = amountTextInput;
        this.autoReloadLabel = autoReloadLabel;
        this.autoReloadStatus = autoReloadStatus;
        this.autoReloadSwitch = autoReloadSwitch;
        this.backButton = backButton;
        this.cardWarningLabel = cardWarningLabel;
        this.descriptionLabel = descriptionLabel;
        this.loadingIndicator = loadingIndicator;
        this.reloadBalanceAutoComplete = reloadBalanceAutoComplete;
        this.reloadBalanceTextInput = reloadBalanceTextInput;
        this.scrollView = scrollView;
        this.separatorLine = separatorLine;
        this.separatorLineAutoReload = separatorLineAutoReload;
        this.topBar = topBar;
        this.updatePreferenceButton = updatePreferenceButton;
    }

    /**
     * Returns the same object bind received as its root, already narrowed to ConstraintLayout by
     * the cast there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and is attached
     * nowhere; the caller must add getRoot to a hierarchy.
     */
    @NonNull
    public static FragmentAutoReloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoReloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, because LayoutInflater returns the parent instead of the
        // new view when attaching; a given parent still supplies layout parameters, and attachment
        // is done by hand so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_auto_reload, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it;
        // with false, a null parent is fine.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoReloadBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the first view that
        // was not found.
        int id;
        // A null lookup breaks out of this labeled block and skips the constructor; the block ends
        // in a return, so the code after it runs only when a view is missing.
        missingId: {
            id = R.id.amountAutoCompleteTextView;
            // findChildViewById searches below the root; a view with this id but another class
            // fails the assignment with a ClassCastException instead of returning null.
            AutoCompleteTextView amountAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountAutoCompleteTextView == null) {
                break missingId;
            }

            id = R.id.amountTextInput;
            TextInputLayout amountTextInput = ViewBindings.findChildViewById(rootView, id);
            if (amountTextInput == null) {
                break missingId;
            }

            id = R.id.autoReloadLabel;
            TextView autoReloadLabel = ViewBindings.findChildViewById(rootView, id);
            if (autoReloadLabel == null) {
                break missingId;
            }

            id = R.id.autoReloadStatus;
            TextView autoReloadStatus = ViewBindings.findChildViewById(rootView, id);
            if (autoReloadStatus == null) {
                break missingId;
            }

            id = R.id.autoReloadSwitch;
            MaterialSwitch autoReloadSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoReloadSwitch == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cardWarningLabel;
            TextView cardWarningLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardWarningLabel == null) {
                break missingId;
            }

            id = R.id.descriptionLabel;
            TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLabel == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.reloadBalanceAutoComplete;
            AutoCompleteTextView reloadBalanceAutoComplete = ViewBindings.findChildViewById(rootView, id);
            if (reloadBalanceAutoComplete == null) {
                break missingId;
            }

            id = R.id.reloadBalanceTextInput;
            TextInputLayout reloadBalanceTextInput = ViewBindings.findChildViewById(rootView, id);
            if (reloadBalanceTextInput == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.separatorLine;
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.separatorLineAutoReload;
            View separatorLineAutoReload = ViewBindings.findChildViewById(rootView, id);
            if (separatorLineAutoReload == null) {
                break missingId;
            }

            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.updatePreferenceButton;
            Button updatePreferenceButton = ViewBindings.findChildViewById(rootView, id);
            if (updatePreferenceButton == null) {
                break missingId;
            }

            // The root is cast only after all sixteen children are found, so a layout whose root
            // is another type fails here with a ClassCastException, not with the missing-id
            // message.
            return new FragmentAutoReloadBinding((ConstraintLayout) rootView, amountAutoCompleteTextView,
                    amountTextInput, autoReloadLabel, autoReloadStatus, autoReloadSwitch, backButton,
                    cardWarningLabel, descriptionLabel, loadingIndicator, reloadBalanceAutoComplete,
                    reloadBalanceTextInput, scrollView, separatorLine, separatorLineAutoReload, topBar,
                    updatePreferenceButton);
        }
        // Example: if autoReloadLabel is absent, the first two lookups succeed, id is left at
        // R.id.autoReloadLabel, and the message ends with that id's full name in
        // package:type/entry form. getResourceName throws Resources.NotFoundException for an
        // unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
