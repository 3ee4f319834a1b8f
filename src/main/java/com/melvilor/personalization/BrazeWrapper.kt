/*
 * Declares content-card subscription, refresh and custom-event logging calls, so callers can use
 * Braze without touching its SDK types beyond Card.
 */
package com.melvilor.personalization

import com.braze.models.cards.Card

interface BrazeWrapper {
    fun subscribeToContentCardsUpdates(onContentCardsReceived: (cards: List<Card>) -> Unit)

    fun isSubscribedToContentCardsUpdates(): Boolean

    fun unsubscribeFromContentCardsUpdates()

    fun requestContentCardsRefresh()

    fun logCustomEvent(customEventName: String)
}
