/*
 * Sends the ids of newly favorited cards to the user repository for the given scid and returns its
 * network response as is.
 */
package com.melvilor.ui.locations

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse

internal suspend fun LocationsViewModel.addFavoriteCards(
    scid: String,
    newFavoritedCards: List<LocationCardUiModel>,
): NetworkResponse<Unit, ErrorResponse> {
    return userRepository.addFavoriteRestaurants(
        scid,
        newFavoritedCards.map { card -> card.id },
    )
}
