/*
 * Renders location cards with name, address, distance, a nitro tag, a favorite toggle and select
 * buttons, and routes taps to three callbacks given by the caller. Row clicks report only the id,
 * select reports the whole model, and favorite taps flip the icon and report a changed copy. Login
 * state is held by the adapter rather than the items, so changing it rebinds every row. Each bind
 * also installs an accessibility delegate that offers the same favorite and select actions as
 * named actions for screen readers.
 */
package com.melvilor.ui.locations.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemLocationCardBinding
import com.melvilor.network.models.RestaurantAmenity
import com.melvilor.ui.locations.LocationCardUiModel
import com.melvilor.utils.isLocationAddressVisible

class LocationCardAdapter(
    private val itemSelectedListener: (locationId: String) -> Unit,
    private val locationSelectedListener: (storeUiData: LocationCardUiModel) -> Unit,
    private val itemChangedListener: (changedItem: LocationCardUiModel) -> Unit,
    private var isUserLoggedIn: Boolean
) :
        ListAdapter<LocationCardUiModel, LocationCardAdapter.LocationCardViewHolder>(
                LocationCardItemDiffCallback()
        ) {

    /**
     * A full rebind is needed because isUserLoggedIn is not part of any item, so DiffUtil would
     * see no change; the equality check skips a redundant refresh.
     */
    fun setIsUserLoggedIn(isUserLoggedIn: Boolean) {
        if (this.isUserLoggedIn != isUserLoggedIn) {
            this.isUserLoggedIn = isUserLoggedIn
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationCardViewHolder {
        val binding = ItemLocationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationCardViewHolder, position: Int) {
        val storeUiData = getItem(position)
        holder.bind(storeUiData)
    }

    inner class LocationCardViewHolder(val binding: ItemLocationCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(locationCardUiModel: LocationCardUiModel) {
            binding.storeName.text = locationCardUiModel.storeName

            // Both address lines share one visibility decision, so they are either shown together
            // or hidden together.
            val showLocationAddress = isLocationAddressVisible(
                locationCardUiModel.storeAddressFirst,
                locationCardUiModel.storeAddressSecond
            )
            binding.storeAddressFirst.visibility = if (showLocationAddress) VISIBLE else GONE
            binding.storeAddressFirst.text = locationCardUiModel.storeAddressFirst
            binding.storeAddressSecond.visibility = if (showLocationAddress) VISIBLE else GONE
            binding.storeAddressSecond.text = locationCardUiModel.storeAddressSecond
            // When distance is null the line is hidden and its text set to null; otherwise it is
            // formatted with miles_format.
            binding.storeDistance.visibility =
                if (locationCardUiModel.storeDistance != null) VISIBLE else GONE
            binding.storeDistance.text = locationCardUiModel.storeDistance?.let {
                binding.root.context.getString(R.string.miles_format, it)
            }

            // Comparing with true treats a null amenities list the same as one without NITRO.
            binding.nitroTag.visibility =
                if (locationCardUiModel.amenities?.contains(RestaurantAmenity.NITRO) == true)
                    VISIBLE else GONE

            binding.favoriteIcon.visibility = if (isUserLoggedIn) VISIBLE else GONE
            // isActivated holds the favorite state that toggleFavorite reads and flips, so it must
            // be set on every bind of a recycled holder.
            binding.favoriteIcon.isActivated = locationCardUiModel.isFavorited

            binding.root.setOnClickListener {
                itemSelectedListener(locationCardUiModel.id)
            }

            // Flips the icon first, then reports a copy of the bound model with isFavorited set to
            // the new state; the bound model itself is unchanged. The click listener and the
            // accessibility action both call this, so both paths behave the same.
            val toggleFavorite = { view: View ->
                view.isActivated = !view.isActivated
                itemChangedListener(
                    locationCardUiModel.copy(
                        isFavorited = view.isActivated
                    )
                )
            }
            binding.favoriteIcon.setOnClickListener { toggleFavorite(it) }

            // Shared by the button and the accessibility action so both report the same model.
            val selectLocation = {
                locationSelectedListener(locationCardUiModel)
            }
            binding.selectLocationButton.setOnClickListener { selectLocation() }
            // A null menuId hides both buttons; otherwise exactly one shows, chosen by
            // isCurrentlySelected.
            binding.selectButtonsContainer.visibility =
                if (locationCardUiModel.menuId != null) VISIBLE else GONE
            binding.selectedLocationButton.visibility =
                if (locationCardUiModel.isCurrentlySelected) VISIBLE else GONE
            binding.selectLocationButton.visibility =
                if (!locationCardUiModel.isCurrentlySelected) VISIBLE else GONE

            // A new delegate is made on each bind so its lambdas capture the model currently bound
            // to this holder.
            binding.root.accessibilityDelegate = object : View.AccessibilityDelegate() {
                private val removeFavoriteAccessibilityAction = AccessibilityNodeInfo.AccessibilityAction(
                    R.id.removeFavoriteLocationAction,
                    binding.root.context.getString(R.string.remove_location_from_favorites)
                )
                private val addFavoriteAccessibilityAction = AccessibilityNodeInfo.AccessibilityAction(
                    R.id.addFavoriteLocationAction,
                    binding.root.context.getString(R.string.add_location_to_favorites)
                )
                private val selectLocationAccessibilityAction = AccessibilityNodeInfo.AccessibilityAction(
                    R.id.selectLocationAction,
                    binding.root.context.getString(R.string.select_location)
                )

                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Syncs the host's selected state so screen readers announce the current
                    // location as selected.
                    host.isSelected = locationCardUiModel.isCurrentlySelected

                    // Relabels the standard click action; the click itself is handled by the
                    // root's click listener.
                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                            AccessibilityNodeInfo.ACTION_CLICK,
                            binding.root.context.getString(R.string.show_location_details)
                        )
                    )

                    // Only add favorite action if user is logged in
                    if (isUserLoggedIn) {
                        // Reads the icon's current isActivated rather than the model, so the label
                        // follows toggles made since the last bind.
                        info.addAction(
                            if (binding.favoriteIcon.isActivated)
                                removeFavoriteAccessibilityAction
                            else
                                addFavoriteAccessibilityAction
                        )
                    }

                    // Mirrors the select button, which is shown only when this location is not the
                    // current one.
                    if (!locationCardUiModel.isCurrentlySelected) {
                        info.addAction(selectLocationAccessibilityAction)
                    }
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    when (action) {
                        // Both favorite ids toggle, since only the one matching the current state
                        // is offered; returning true marks the action handled.
                        R.id.addFavoriteLocationAction, R.id.removeFavoriteLocationAction -> {
                            toggleFavorite(binding.favoriteIcon)
                            return true
                        }

                        R.id.selectLocationAction -> {
                            selectLocation()
                            return true
                        }
                    }

                    // Other actions, including the relabeled click, fall through to the default
                    // handling.
                    return super.performAccessibilityAction(host, action, args)
                }
            }
        }
    }
}
