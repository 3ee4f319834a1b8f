/*
 * Gives typed access to the views of the fragment_faq_list layout so callers need no repeated id
 * lookups. Both inflate overloads build the tree from that layout and hand its root to bind, and
 * bind can also wrap a tree inflated elsewhere. bind resolves every required view by id and only
 * then calls the private constructor, so a returned binding has no null field. The included
 * message layout is held as its own nested binding, not as a plain View.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvilor.R;

@SuppressWarnings("all")
public final class FragmentFaqListBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; bind casts the supplied view to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView faqListView;

  @NonNull
  public final TextView faqTitleLabel;

  /**
   * Holds the binding that IncludeMessageBinding.bind builds from the included layout's root view,
   * so its inner views are reached through this object.
   */
  @NonNull
  public final IncludeMessageBinding includedErrorMessage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentFaqListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView faqListView,
      @NonNull TextView faqTitleLabel, @NonNull IncludeMessageBinding includedErrorMessage,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull View separatorLine,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.faqListView = faqListView;
    this.faqTitleLabel = faqTitleLabel;
    this.includedErrorMessage = includedErrorMessage;
    this.loadingIndicator = loadingIndicator;
    this.separatorLine = separatorLine;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent, and bind must
    // start from the layout's own root; parent, when given, still supplies layout params. If
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block past the return, and id still holds the id that
    // failed. Example: with faqTitleLabel and topBar both absent, the message names faqTitleLabel,
    // because it is checked first.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.faqListView;
      RecyclerView faqListView = ViewBindings.findChildViewById(rootView, id);
      if (faqListView == null) {
        break missingId;
      }

      id = R.id.faqTitleLabel;
      TextView faqTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (faqTitleLabel == null) {
        break missingId;
      }

      id = R.id.includedErrorMessage;
      View includedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (includedErrorMessage == null) {
        break missingId;
      }
      IncludeMessageBinding binding_includedErrorMessage = IncludeMessageBinding.bind(includedErrorMessage);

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

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new FragmentFaqListBinding((ConstraintLayout) rootView, backButton, faqListView,
          faqTitleLabel, binding_includedErrorMessage, loadingIndicator, separatorLine, topBar);
    }
    // getResourceName turns the failed numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
