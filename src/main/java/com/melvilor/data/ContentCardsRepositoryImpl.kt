/*
 * Turns Braze content cards into the app's ContentCard models, publishes them as a DataState flow,
 * and sends click and impression logging back to Braze. refreshContentCards drives the flow: it
 * subscribes to Braze updates once, sets Loading, asks Braze for a refresh and starts a ten-second
 * timer that switches to Error if no update has arrived. The subscription callback stores the raw
 * Braze cards, publishes the mapped list as Success and cancels the timer. logClick and
 * logImpression find the raw card by id in that stored list, so they work only after an update has
 * been stored. reset returns everything to the initial state.
 */
package com.melvilor.data

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.melvilor.data.models.ContentCard
import com.melvilor.data.models.ContentCardAudience
import com.melvilor.data.models.DataState
import com.melvilor.di.ApplicationScope
import com.melvilor.network.models.RewardType
import com.melvilor.personalization.BrazeWrapper
import java.time.Clock
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

class ContentCardsRepositoryImpl @Inject constructor(
    private val brazeWrapper: BrazeWrapper,
    private val clock: Clock,
    @ApplicationScope
    private val applicationScope: CoroutineScope
) : ContentCardsRepository {

    companion object {
        /**
         * Age in milliseconds (60 seconds) below which a Success result is reused; for example, a
         * refresh 30 s after the last update returns early, while one at 61 s fetches again.
         */
        private const val CONTENT_CARDS_CACHE_TTL: Long = 60000L
        /**
         * Milliseconds (10 seconds) the timer waits for a Braze update before a still-Loading
         * state becomes Error.
         */
        private const val GET_CONTENT_CARDS_TIMEOUT: Long = 10000L
    }

    /**
     * Null means no refresh has been requested yet; reset sets it back to null.
     */
    private val _contentCardsDataState = MutableStateFlow<DataState<List<ContentCard>>?>(null)
    /**
     * Null is filtered out, so collectors get nothing until the first refresh sets Loading and
     * receive no emission when reset clears the state.
     */
    override val contentCardsDataState: Flow<DataState<List<ContentCard>>> = _contentCardsDataState.filterNotNull()

    /**
     * Timeout timer of the current refresh; cancelled by a new refresh, by an arriving update and
     * by reset.
     */
    private var refreshContentCardsTimerJob: Job? = null
    /**
     * Time of the last update that produced Success; Instant.MIN keeps the measured age far above
     * the TTL until an update arrives.
     */
    private var lastSuccessfulFetchTime = Instant.MIN

    /**
     * Raw Braze cards of the latest update in delivery order, kept so logging calls can map a
     * ContentCard id back to its Braze card; emptied while loading and on timeout.
     */
    private val brazeCards = mutableListOf<Card>()
    /**
     * Ids whose impression has already been sent, so each card logs at most one impression until
     * reset.
     */
    private val impressedCardIds = mutableSetOf<String>()

    override fun refreshContentCards() {
        val currentDataState = _contentCardsDataState.value

        // don't refresh if a fetch is already in progress, or if a refresh
        // already succeeded within the caching TTL
        if (
            currentDataState is DataState.Loading ||
            currentDataState is DataState.Success &&
            Duration.between(lastSuccessfulFetchTime, clock.instant()) < Duration.ofMillis(
                CONTENT_CARDS_CACHE_TTL
            )
        ) {
            // Example: state Success with the last update 45 s ago returns here without touching
            // Braze or the timer; an Error or null state always goes on to fetch.
            return
        }

        // caching content cards updates so we can determine which ContentCard objects have been clicked and map
        // those to Braze card objects to log the clicks to Braze
        if (!brazeWrapper.isSubscribedToContentCardsUpdates()) {
            // Registered only while no subscription exists; the callback then runs for every later
            // Braze update, including ones this method did not request.
            brazeWrapper.subscribeToContentCardsUpdates { cards ->
                // if content cards are updated after we hit the timeout deadline, this will ensure
                // that we maintain the app in the error state
                if (_contentCardsDataState.value is DataState.Error) {
                    // An update arriving after the timeout is dropped; only the next
                    // refreshContentCards, which sets Loading, lets updates through again.
                    return@subscribeToContentCardsUpdates
                }

                brazeCards.clear()
                // The unsorted list is stored because only id lookups use it.
                brazeCards.addAll(cards)

                // show pinned cards at top of the screen
                val sortedBrazeCards = cards.sortedByDescending { card -> card.isPinned }

                // sortedByDescending on a Boolean puts pinned cards first and keeps the original
                // order within each group; cards the mapper cannot use are dropped, so this list
                // may be shorter than brazeCards.
                _contentCardsDataState.value = DataState.Success(sortedBrazeCards.toContentCards())

                refreshContentCardsTimerJob?.cancel()
                // The TTL check measures the cache age from this timestamp.
                lastSuccessfulFetchTime = clock.instant()
            }
        }

        // Stops a timer from an earlier refresh, which would otherwise see this new Loading state
        // and switch it to Error early.
        refreshContentCardsTimerJob?.cancel()

        // Old cards are dropped, so click and impression logging fails until the next update
        // arrives.
        brazeCards.clear()

        _contentCardsDataState.value = DataState.Loading
        // Loading is set before the request so the early return above blocks repeated calls, and
        // so a response update is published even if the previous state was Error.
        brazeWrapper.requestContentCardsRefresh()

        // shorten the time to wait for the content cards to refresh and load,
        // and present an error to the user if this deadline is met
        refreshContentCardsTimerJob = applicationScope.launch {
            // Runs in the application scope, so the timer outlives the caller; an update that
            // arrives first cancels it.
            delay(GET_CONTENT_CARDS_TIMEOUT)

            // Checked after the delay because the state may have moved to Success in the meantime.
            if (_contentCardsDataState.value == DataState.Loading) {
                Timber.e("Timed out fetching content cards")
                brazeCards.clear()
                _contentCardsDataState.value = DataState.Error()
            }
        }
    }

    override fun logClick(contentCard: ContentCard) {
        // Looks up the Braze card with the same id from the latest update; while loading, after a
        // timeout or after reset none is found and only an error is logged.
        brazeCards.firstOrNull { card ->
            card.id == contentCard.id
        }?.also { brazeCard ->
            brazeCard.logClick()
            Timber.i("Logged content card click for card with title: ${contentCard.title}")
        } ?: run {
            Timber.e("Failed to log content card click, no card found with id: ${contentCard.id}")
        }
    }

    override fun logImpression(contentCard: ContentCard) {
        // Already-impressed ids return here without a lookup or a log line.
        if (contentCard.id in impressedCardIds) return
        brazeCards.firstOrNull { card ->
            card.id == contentCard.id
        }?.also { brazeCard ->
            brazeCard.logImpression()
            // The id is recorded only after a successful log, so a card not found now can still
            // log its impression later.
            impressedCardIds.add(contentCard.id)
            Timber.i("Logged content card impression for card with title: ${contentCard.title}")
        } ?: run {
            Timber.e("Failed to log content card impression, no card found with id: ${contentCard.id}")
        }
    }

    /**
     * Cancelling the timer and unsubscribing stops both from writing state after the reset; the
     * next refreshContentCards subscribes again.
     */
    override fun reset() {
        refreshContentCardsTimerJob?.cancel()
        brazeWrapper.unsubscribeFromContentCardsUpdates()
        brazeCards.clear()
        _contentCardsDataState.value = null
        // With the state null and the time at Instant.MIN, the next refresh fetches as on first
        // use.
        lastSuccessfulFetchTime = Instant.MIN
        impressedCardIds.clear()
    }

    /**
     * Maps each Braze card to at most one ContentCard in input order; a card is skipped when it
     * lacks a brazeCampaignId extra, has an unknown cardType, or is an IAMTrigger without
     * customEventName.
     */
    private fun List<Card>.toContentCards(): List<ContentCard> {
        val contentCards = mutableListOf<ContentCard>()

        this.forEach { card ->
            val brazeCampaignId = card.extras["brazeCampaignId"] ?: return@forEach
            val id = card.id

            val title = when (card) {
                is TextAnnouncementCard -> card.title
                is ShortNewsCard -> card.title
                is CaptionedImageCard -> card.title
                else -> null
            }

            val description = when (card) {
                is TextAnnouncementCard -> card.description
                is ShortNewsCard -> card.description
                is CaptionedImageCard -> card.description
                else -> null
            }

            // TextAnnouncementCard supplies no image here, so its imageUrl is null.
            val imageUrl = when (card) {
                is ShortNewsCard -> card.imageUrl
                is CaptionedImageCard -> card.imageUrl
                is ImageOnlyCard -> card.imageUrl
                else -> null
            }

            val cardType = card.extras["cardType"]

            // Normalised before matching, so " TRUE " becomes "true"; any other value or a missing
            // extra gives ALL_USERS.
            val forGuest = card.extras["forGuest"]?.lowercase()?.trim()

            // determine whether the card is intended for guest users, only,
            // or auth users, only, based on the "forGuest" attribute
            val audience =
                when (forGuest)
                {
                    "true" -> ContentCardAudience.GUEST_USERS
                    "false" -> ContentCardAudience.AUTH_USERS
                    else -> ContentCardAudience.ALL_USERS
                }

            // A cardType that is missing or not one of these four values adds nothing.
            when (cardType) {
                "Reward" -> {
                    // A missing rewardType is passed on as an empty string rather than null.
                    val rewardTypeString = card.extras["rewardType"] ?: ""
                    // rewardCampaignId uses toIntOrNull, so a non-numeric value such as "12a"
                    // becomes null instead of throwing.
                    contentCards.add(
                        ContentCard.RewardCard(
                            id = id,
                            brazeCampaignId = brazeCampaignId,
                            title = title,
                            description = description,
                            imageUrl = imageUrl,
                            imageResId = null,
                            audience = audience,
                            rewardType = RewardType.fromBackendFormat(rewardTypeString),
                            rewardCampaignId = card.extras["rewardCampaignId"]?.toIntOrNull(),
                            badgeText = card.extras["badgeText"],
                            primaryButtonText = card.extras["primaryButtonText"],
                            secondaryButtonText = card.extras["secondaryButtonText"]
                        )
                    )
                }

                "IAMTrigger" -> {
                    // An IAMTrigger card without customEventName is dropped entirely.
                    val customEventName = card.extras["customEventName"] ?: return@forEach
                    contentCards.add(
                        ContentCard.IamTriggerCard(
                            id = id,
                            brazeCampaignId = brazeCampaignId,
                            title = title,
                            description = description,
                            imageUrl = imageUrl,
                            imageResId = null,
                            audience = audience,
                            badgeText = card.extras["badgeText"],
                            primaryButtonText = card.extras["primaryButtonText"],
                            customEventName = customEventName
                        )
                    )
                }

                "MenuCategory" -> {
                    // MenuCategory and Product cards differ only in that Product also carries
                    // universalItemId.
                    contentCards.add(
                        ContentCard.MenuCategoryCard(
                            id = id,
                            brazeCampaignId = brazeCampaignId,
                            title = title,
                            description = description,
                            imageUrl = imageUrl,
                            imageResId = null,
                            audience = audience,
                            universalCategoryId = card.extras["universalCategoryId"],
                            badgeText = card.extras["badgeText"],
                            primaryButtonText = card.extras["primaryButtonText"]
                        )
                    )
                }

                "Product" -> {
                    contentCards.add(
                        ContentCard.ProductCard(
                            id = id,
                            brazeCampaignId = brazeCampaignId,
                            title = title,
                            description = description,
                            imageUrl = imageUrl,
                            imageResId = null,
                            audience = audience,
                            universalCategoryId = card.extras["universalCategoryId"],
                            universalItemId = card.extras["universalItemId"],
                            badgeText = card.extras["badgeText"],
                            primaryButtonText = card.extras["primaryButtonText"]
                        )
                    )
                }
            }
        }

        return contentCards
    }
}
