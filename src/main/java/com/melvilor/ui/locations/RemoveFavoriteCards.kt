/*
 * Sends the ids of newly unfavorited cards to the user repository's delete call for the given scid
 * and returns that network response as is.
 */
package com.melvilor.ui.locations

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse

internal suspend fun LocationsViewModel.removeFavoriteCards(
    scid: String,
    newUnfavoritedCards: List<LocationCardUiModel>,
): NetworkResponse<Unit, ErrorResponse> {
    return userRepository.deleteFavoriteRestaurants(
        scid,
        newUnfavoritedCards.map { card -> card.id },
    )
}
