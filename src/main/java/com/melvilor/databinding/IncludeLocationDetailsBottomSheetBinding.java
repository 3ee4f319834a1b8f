/*
 * Binds the views of the location details bottom sheet layout under a ConstraintLayout root: name,
 * distance and two address lines, a favorite image button, call and direction buttons, hours and
 * amenities titles with a RecyclerView for each, a hours-unavailable text, a scroll view, nested
 * containers and a top handle image. Both inflate methods inflate the layout without attaching it
 * and then call bind, which resolves all seventeen children by id in a fixed order. Only when
 * every lookup succeeds does bind call the private constructor. The views are exposed as public
 * final fields, and the root is exposed only through getRoot.
 */
package com.melvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvilor.R;

public final class IncludeLocationDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressContainer;

  /**
   * Only the view is held here, and nothing in this class sets an adapter, so whoever uses the
   * binding must supply one before any rows appear. The same holds for hoursRecycle.
   */
  @NonNull
  public final RecyclerView amenitiesList;

  @NonNull
  public final TextView amenitiesTitle;

  @NonNull
  public final Button callButton;

  @NonNull
  public final Button directionButton;

  /**
   * Its id is looked up like any leaf view, so a nested container is required just as strictly as
   * the text views inside the layout.
   */
  @NonNull
  public final ConstraintLayout directionPhoneContainer;

  @NonNull
  public final RecyclerView hoursRecycle;

  @NonNull
  public final TextView hoursTitle;

  /**
   * Required like every other field: a layout without this view fails bind, even if the view would
   * only be shown in some states.
   */
  @NonNull
  public final TextView hoursUnavailable;

  @NonNull
  public final TextView locationAddressFirst;

  @NonNull
  public final TextView locationAddressSecond;

  @NonNull
  public final ScrollView locationDetailsScroll;

  @NonNull
  public final TextView locationDistance;

  /**
   * Declared as ImageButton, so if the layout defines this id on a plain ImageView, the typed
   * local in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageButton locationFavoriteButton;

  @NonNull
  public final ConstraintLayout locationHoursDetailContainer;

  @NonNull
  public final TextView locationName;

  /**
   * R.id.topHandle is also bound by IncludeLocationsBottomSheetBinding. Each bind searches only
   * beneath the root it is given, so the two bindings find their own handle as long as each gets
   * its own layout's root.
   */
  @NonNull
  public final ImageView topHandle;

  /**
   * Parameters must stay in the same order as the arguments in bind. Many neighbours share a type,
   * so swapping, for example, locationAddressFirst and locationAddressSecond would still compile
   * and silently bind each field to the other view.
   */
  private IncludeLocationDetailsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull RecyclerView amenitiesList,
      @NonNull TextView amenitiesTitle, @NonNull Button callButton,
      @NonNull Button directionButton, @NonNull ConstraintLayout directionPhoneContainer,
      @NonNull RecyclerView hoursRecycle, @NonNull TextView hoursTitle,
      @NonNull TextView hoursUnavailable, @NonNull TextView locationAddressFirst,
      @NonNull TextView locationAddressSecond, @NonNull ScrollView locationDetailsScroll,
      @NonNull TextView locationDistance, @NonNull ImageButton locationFavoriteButton,
      @NonNull ConstraintLayout locationHoursDetailContainer, @NonNull TextView locationName,
      @NonNull ImageView topHandle) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.amenitiesList = amenitiesList;
    this.amenitiesTitle = amenitiesTitle;
    this.callButton = callButton;
    this.directionButton = directionButton;
    this.directionPhoneContainer = directionPhoneContainer;
    this.hoursRecycle = hoursRecycle;
    this.hoursTitle = hoursTitle;
    this.hoursUnavailable = hoursUnavailable;
    this.locationAddressFirst = locationAddressFirst;
    this.locationAddressSecond = locationAddressSecond;
    this.locationDetailsScroll = locationDetailsScroll;
    this.locationDistance = locationDistance;
    this.locationFavoriteButton = locationFavoriteButton;
    this.locationHoursDetailContainer = locationHoursDetailContainer;
    this.locationName = locationName;
    this.topHandle = topHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLocationDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLocationDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because with attachToRoot true it would return
    // the parent and bind would search from there. The explicit addView keeps the inflated sheet
    // as the returned root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_location_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLocationDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The block is left at the first null lookup, with id naming that view. For example, if the
    // layout lacks hoursTitle, the error names hoursTitle, and hoursUnavailable and the nine later
    // lookups are skipped.
    missingId: {
      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.amenitiesList;
      RecyclerView amenitiesList = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesList == null) {
        break missingId;
      }

      id = R.id.amenitiesTitle;
      TextView amenitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesTitle == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.directionButton;
      Button directionButton = ViewBindings.findChildViewById(rootView, id);
      if (directionButton == null) {
        break missingId;
      }

      id = R.id.directionPhoneContainer;
      ConstraintLayout directionPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (directionPhoneContainer == null) {
        break missingId;
      }

      id = R.id.hoursRecycle;
      RecyclerView hoursRecycle = ViewBindings.findChildViewById(rootView, id);
      if (hoursRecycle == null) {
        break missingId;
      }

      id = R.id.hoursTitle;
      TextView hoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitle == null) {
        break missingId;
      }

      id = R.id.hoursUnavailable;
      TextView hoursUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (hoursUnavailable == null) {
        break missingId;
      }

      id = R.id.locationAddressFirst;
      TextView locationAddressFirst = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressFirst == null) {
        break missingId;
      }

      id = R.id.locationAddressSecond;
      TextView locationAddressSecond = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressSecond == null) {
        break missingId;
      }

      id = R.id.locationDetailsScroll;
      ScrollView locationDetailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsScroll == null) {
        break missingId;
      }

      id = R.id.locationDistance;
      TextView locationDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationDistance == null) {
        break missingId;
      }

      id = R.id.locationFavoriteButton;
      ImageButton locationFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (locationFavoriteButton == null) {
        break missingId;
      }

      id = R.id.locationHoursDetailContainer;
      // Reaching this lookup means the twelve earlier views were all found, since any miss would
      // already have broken out of the block.
      ConstraintLayout locationHoursDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationHoursDetailContainer == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.topHandle;
      ImageView topHandle = ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type. Argument order here must mirror the constructor.
      return new IncludeLocationDetailsBottomSheetBinding((ConstraintLayout) rootView, addressContainer, amenitiesList,
          amenitiesTitle, callButton, directionButton, directionPhoneContainer, hoursRecycle,
          hoursTitle, hoursUnavailable, locationAddressFirst, locationAddressSecond,
          locationDetailsScroll, locationDistance, locationFavoriteButton,
          locationHoursDetailContainer, locationName, topHandle);
    }
    // Only a break gets here, so id holds the failed lookup's resource id, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
