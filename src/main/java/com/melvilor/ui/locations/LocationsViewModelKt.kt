/*
 * Ordering and id lookup helpers for lists of location cards.
 */
@file:JvmName("LocationsViewModelKt")

package com.melvilor.ui.locations

/**
 * Sorts by storeDistance, then storeName.
 */
internal fun List<LocationCardUiModel>.sortForListUi(): List<LocationCardUiModel> =
        sortedWith(compareBy({ it.storeDistance }, { it.storeName }))

/**
 * Returns the first card with an equal id, or null if none matches.
 */
internal fun findCardWithMatchingId(cards: List<LocationCardUiModel>, cardId: String): LocationCardUiModel? =
        cards.find { it.id == cardId }
