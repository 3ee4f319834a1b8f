/*
 * Builds one map marker per restaurant from the favorite cards, the nearby cards and the selected
 * restaurant, flagging a marker as selected when its id equals the selected id.
 */
package com.melvilor.ui.locations

import com.melvilor.map.MapManager

internal suspend fun buildMapMarkers(
    favorites: List<LocationCardUiModel>?,
    nearby: List<LocationCardUiModel>?,
    selectedRestaurantId: String?,
    selectedRestaurant: LocationCardUiModel?,
): List<MapManager.MapView.MarkerUiModel> {
    // The lists are joined favorites first, then nearby, then the selected card, and a null list
    // adds nothing. distinctBy keeps the first marker for each restaurant id, so favorites [A]
    // with nearby [A, B] and selected C gives markers A, B and C.
    return (
        (favorites?.map { card ->
                MapManager.MapView.MarkerUiModel(
                    card.latLong,
                    card.id,
                    selectedRestaurantId == card.id,
                )
            } ?: emptyList()) +
                (nearby?.map { card ->
                        MapManager.MapView.MarkerUiModel(
                            card.latLong,
                            card.id,
                            selectedRestaurantId == card.id,
                        )
                    } ?: emptyList()) +
                listOfNotNull(
                    selectedRestaurant?.let { card ->
                        MapManager.MapView.MarkerUiModel(
                            card.latLong,
                            card.id,
                            selectedRestaurantId == card.id,
                        )
                    },
                )
        ).distinctBy { it.restaurantId }
}
