/*
 * Binds one hours row with four TextViews, named weekday, startHour, dash and endHour, under a
 * ConstraintLayout root. bind resolves them by id in alphabetical order (dash, endHour, startHour,
 * weekday) rather than in declaration order of their meaning, and fails on the first one absent.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class ItemDetailHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dash;

  @NonNull
  public final TextView endHour;

  @NonNull
  public final TextView startHour;

  @NonNull
  public final TextView weekday;

  /**
   * Private, so every instance comes from bind, where each argument has been checked against null
   * first.
   */
  private ItemDetailHoursBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dash,
      @NonNull TextView endHour, @NonNull TextView startHour, @NonNull TextView weekday) {
    this.rootView = rootView;
    this.dash = dash;
    this.endHour = endHour;
    this.startHour = startHour;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHoursBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checking dash first means a row lacking both dash and weekday reports dash. id is
      // reassigned before every lookup, so the message always matches the lookup that failed.
      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.endHour;
      TextView endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.startHour;
      TextView startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      // Needs the bound root to be a ConstraintLayout; the cast is the only check on the root's
      // type.
      return new ItemDetailHoursBinding((ConstraintLayout) rootView, dash, endHour, startHour,
          weekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
