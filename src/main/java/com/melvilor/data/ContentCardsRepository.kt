package com.melvilor.data

import com.melvilor.data.models.ContentCard
import com.melvilor.data.models.DataState

import kotlinx.coroutines.flow.Flow

/**
 * Interface for managing content cards.
 */
interface ContentCardsRepository {
    /**
     * Exposes state of content cards.
     */
    val contentCardsDataState: Flow<DataState<List<ContentCard>>>

    /**
     * Forces a refresh of content cards.
     */
    fun refreshContentCards()

    /**
     * Resets content card information in repository.
     */
    fun reset()

    /**
     * Logs an impression of [contentCard].
     */
    fun logImpression(contentCard: ContentCard)

    /**
     * Logs a click on [contentCard].
     */
    fun logClick(contentCard: ContentCard)
}
