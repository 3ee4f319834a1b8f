package com.melvilor.ui.rewardsstore.dealstab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.RewardRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.LoyaltyChallengeDomainData
import com.melvilor.data.models.RewardDomainData
import com.melvilor.data.models.User
import com.melvilor.network.models.RewardType
import com.melvilor.resources.StringResources
import com.melvilor.ui.rewards.dealstab.models.DealsTabListItem
import com.melvilor.ui.rewards.dealstab.models.DealsTabUiModel
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.toMonthDayYearAbbreviatedFormat
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class DealsTabViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val idlingResource: ScootersCountingIdlingResource,
    stringResources: StringResources,
    rewardRepository: RewardRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    // region Private strings
    private val challengesSectionHeading = DealsTabListItem.SectionHeader(
        title = stringResources.getString(R.string.challenges),
        description = stringResources.getString(R.string.challenges_description)
    )
    /**
     * The headers and empty states are built once and reused by every rebuild of the UI model.
     */
    private val challengesEmptyState = DealsTabListItem.SectionEmptyState(
        text = stringResources.getString(R.string.challenges_empty_state)
    )
    private val offersSectionHeading = DealsTabListItem.SectionHeader(
        title = stringResources.getString(R.string.offers),
        description = stringResources.getString(R.string.offers_description)
    )
    private val offersEmptyState = DealsTabListItem.SectionEmptyState(
        text = stringResources.getString(R.string.offers_empty_state)
    )

    /**
     * Exposes the UI representation of the Deals tab as a DataState:
     *  - Loading: a subservient data state has not returned a value yet
     *  - Success: active loyalty challenges and active rewards are both available
     *  - Error: a subservient data state is in an error state
     */
    val uiState: StateFlow<DataState<DealsTabUiModel>> = rewardRepository.getRewardsDataState()
        // Work on a flow emitting the current state of active loyalty challenges
        .combine(loyaltyRepository.getChallengesDataState()) { rewardState, challengeState ->
            when {
                // Stay loading while either data state is still loading
                rewardState is DataState.Loading || challengeState is DataState.Loading -> {
                    // Loading is checked first, so it wins even when the other state is already an
                    // Error.
                    DataState.Loading
                }
                // If both data states are successful, map them into a single UI model
                rewardState is DataState.Success && challengeState is DataState.Success -> {
                    DataState.Success(
                        buildDealsTabUiModel(
                            challenges = challengeState.data,
                            allRewards = rewardState.data
                        )
                    )
                }
                else -> {
                    // In all other conditions display an error to the user
                    Timber.e("Error fetching deals data")
                    // This covers an Error from either repository, and a Success paired with an
                    // Error, so one failing source hides data the other loaded.
                    DataState.Error(IOException("Error fetching deals data"))
                }
            }
        }
        // Keep the upstream active for 5 seconds after the last subscriber leaves
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), DataState.Loading)

    init {
        // This runs once per ViewModel; callers can invoke fetchTabSpecificData again to refresh.
        fetchTabSpecificData()
    }

    /**
     * Map the active challenges and active rewards into a single UI model
     */
    private fun buildDealsTabUiModel(
        challenges: List<LoyaltyChallengeDomainData>,
        allRewards: List<RewardDomainData>
    ): DealsTabUiModel {
        // Every challenge becomes a card with type CHALLENGE; a null expirationDate stays null
        // rather than being formatted.
        val challengeCards: List<DealsTabListItem.DealCard> = challenges.map { challenge ->
            DealsTabListItem.DealCard(
                rewardId = challenge.id,
                type = RewardType.CHALLENGE,
                title = challenge.name,
                description = challenge.description,
                expirationDate = challenge.expirationDate?.toMonthDayYearAbbreviatedFormat()
            )
        }
        // Only OFFER rewards become cards; other reward types are dropped and are not counted in
        // activeDealsCount.
        val offerCards: List<DealsTabListItem.DealCard> = allRewards
            .filter { reward ->
                reward.type == RewardType.OFFER
            }
            .map { offer ->
                DealsTabListItem.DealCard(
                    rewardId = offer.id,
                    type = offer.type,
                    title = offer.name,
                    description = offer.description,
                    expirationDate = offer.expirationDate?.toMonthDayYearAbbreviatedFormat()
                )
            }

        // When both card lists are empty, no branch matches and items stays an empty list.
        val items: List<DealsTabListItem> = buildList {
            when {
                // The section that has cards comes first and the empty one follows with its
                // placeholder; each section ends with a divider.
                challengeCards.isNotEmpty() && offerCards.isNotEmpty() -> {
                    add(challengesSectionHeading)
                    addAll(challengeCards)
                    add(DealsTabListItem.SectionDivider)
                    add(offersSectionHeading)
                    addAll(offerCards)
                    add(DealsTabListItem.SectionDivider)
                }

                challengeCards.isNotEmpty() -> {
                    add(challengesSectionHeading)
                    addAll(challengeCards)
                    add(DealsTabListItem.SectionDivider)
                    add(offersSectionHeading)
                    add(offersEmptyState)
                    add(DealsTabListItem.SectionDivider)
                }

                // Offers move above challenges here, so section order depends on which one has
                // content.
                offerCards.isNotEmpty() -> {
                    add(offersSectionHeading)
                    addAll(offerCards)
                    add(DealsTabListItem.SectionDivider)
                    add(challengesSectionHeading)
                    add(challengesEmptyState)
                    add(DealsTabListItem.SectionDivider)
                }
            }
        }

        // NOTE: If there are no challenges and no offers then this function will return a success
        // wrapped DealsTabUiModel with an empty list of `items` but `activeDealsCount` of 0
        return DealsTabUiModel(listItems = items, dealCount = challengeCards.size + offerCards.size)
    }

    /**
     * Fetches user specific static data such as loyalty challenges.
     */
    fun fetchTabSpecificData() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // first() reads only the current user, so a later sign-in does not trigger this fetch
            // again.
            val user = userRepository.getUser().first()
            // Check if the user is logged in or not. If the user is logged out, refrain from attempting to fetch deal related data.
            if (user is User.GuestUser) {
                // For a guest, challenges are never requested here, so uiState shows whatever
                // getChallengesDataState emits without a fetch.
                return@launchUiBusy
            }
            // Nothing returned here is used; uiState sees challenges only through
            // getChallengesDataState.
            loyaltyRepository.getLoyaltyChallenges()
        }
    }

    fun onScreenRender() {
        analyticsManager.trackScreenView(AnalyticsAction.ScreenView.Deals)
    }
}
