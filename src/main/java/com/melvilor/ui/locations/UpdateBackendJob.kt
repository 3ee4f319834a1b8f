/*
 * Sends favorite additions and removals to the backend at the same time within the receiver scope,
 * and suspends until both finish.
 */
package com.melvilor.ui.locations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.updateBackendFavorites(
    viewModel: LocationsViewModel,
    scid: String,
    newFavoritedCards: List<LocationCardUiModel>,
    newUnfavoritedCards: List<LocationCardUiModel>,
) {
    // An empty list starts no request; awaitAll waits only on the calls that were started and
    // returns at once if there are none. The responses are discarded.
    listOfNotNull(
            // add favorites
            if (newFavoritedCards.isNotEmpty()) {
                async { viewModel.addFavoriteCards(scid, newFavoritedCards) }
            } else {
                null
            },
            // remove favorites
            if (newUnfavoritedCards.isNotEmpty()) {
                async { viewModel.removeFavoriteCards(scid, newUnfavoritedCards) }
            } else {
                null
            },
        )
        .awaitAll()
}
