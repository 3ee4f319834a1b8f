/*
 * Forwards each call to the Braze instance for the application context. It holds at most one
 * content-card subscriber: subscribing first tears down the previous one. Each update is reposted
 * to the main thread, and unsubscribing clears any posts still pending.
 */
package com.melvilor.personalization

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.melvilor.KoverIgnore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@KoverIgnore(reason = "Thin wrapper around Braze SDK")
class BrazeWrapperImpl @Inject constructor(@ApplicationContext private val context: Context) :
    BrazeWrapper {
    /**
     * Non-null exactly while a subscription is active; isSubscribedToContentCardsUpdates reads
     * only this field.
     */
    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread Braze raises
     * events on.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun isSubscribedToContentCardsUpdates(): Boolean = contentCardsSubscriber != null

    /**
     * Looked up on every call rather than cached in a field.
     */
    private fun getBrazeInstance() = Braze.getInstance(context)

    override fun subscribeToContentCardsUpdates(onContentCardsReceived: (cards: List<Card>) -> Unit) {
        // Removes any earlier subscriber and its pending posts, so an old callback does not
        // receive later updates.
        unsubscribeFromContentCardsUpdates()

        val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> { message ->
            // Deliver the cards on the main thread. Every pending delivery on this handler is
            // removed on unsubscribe.
            mainHandler.post { onContentCardsReceived(message.allCards) }
        }
        contentCardsSubscriber = subscriber
        getBrazeInstance().subscribeToContentCardsUpdates(subscriber)
    }

    override fun unsubscribeFromContentCardsUpdates() {
        contentCardsSubscriber
            ?.let {
                getBrazeInstance()
                    .removeSingleSubscription(it, ContentCardsUpdatedEvent::class.java)
            }
        contentCardsSubscriber = null
        // Cancels all pending deliveries so the callback does not fire after unsubscribing.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun requestContentCardsRefresh() {
        getBrazeInstance().requestContentCardsRefresh()
    }

    override fun logCustomEvent(customEventName: String) {
        getBrazeInstance().logCustomEvent(customEventName)
    }
}
