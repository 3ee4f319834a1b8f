/*
 * Combines the reward and loyalty-challenge data states into one StateFlow of
 * DataState<DealsTabUiModel>. Loading on either side wins, two successes produce a model, and any
 * other pair becomes an error. On success, challenges and offer-type rewards become cards laid out
 * in two sections with headers and dividers, and an empty-state row stands in for a section
 * without cards. Creating the view model starts a challenge fetch for non-guest users.
 */
package com.melvilor.ui.rewards.dealstab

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
import com.melvilor.utils.format
import com.melvilor.utils.launchUiBusy
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Pattern passed to format for every card's expiration date; a null expiration date stays null on
 * the card.
 */
private const val DATE_FORMAT = "MM/dd/yy"

@HiltViewModel
class DealsTabViewModel
    @Inject
    constructor(
        private val analyticsManager: AnalyticsManager,
        private val idlingResource: ScootersCountingIdlingResource,
        stringResources: StringResources,
        rewardRepository: RewardRepository,
        private val loyaltyRepository: LoyaltyRepository,
        private val userRepository: UserRepository,
    ) : ViewModel() {
        // The four section rows below resolve their strings once, at construction, and the same
        // instances are reused in every list the combine block builds.
        private val challengesSectionHeading = DealsTabListItem.SectionHeader(
            title = stringResources.getString(R.string.challenges),
            description = stringResources.getString(R.string.challenges_description),
        )
        private val challengesEmptyState = DealsTabListItem.SectionEmptyState(
            text = stringResources.getString(R.string.challenges_empty_state),
        )

        private val offersSectionHeading = DealsTabListItem.SectionHeader(
            title = stringResources.getString(R.string.offers),
            description = stringResources.getString(R.string.offers_description),
        )
        private val offersEmptyState = DealsTabListItem.SectionEmptyState(
            text = stringResources.getString(R.string.offers_empty_state),
        )

        // Re-emits whenever either repository state changes. WhileSubscribed(5000L) keeps the
        // combine running for five seconds after the last collector leaves, so a short gap does
        // not restart it; collectors see Loading until the first combined value.
        val uiState: StateFlow<DataState<DealsTabUiModel>> =
            combine(
                rewardRepository.rewardsDataState,
                loyaltyRepository.challengesDataState,
            ) { rewardsState, challengesState ->
                when {
                    // Loading is checked first, so Loading paired with an Error still yields
                    // Loading; the error surfaces only once neither side is loading.
                    rewardsState is DataState.Loading || challengesState is DataState.Loading -> {
                        DataState.Loading
                    }

                    rewardsState is DataState.Success && challengesState is DataState.Success -> {
                        DataState.Success(
                            buildDealsTabUiModel(
                                challenges = challengesState.data,
                                allRewards = rewardsState.data,
                            ),
                        )
                    }

                    else -> {
                        // Reached when at least one side is not Success and neither is Loading;
                        // the original causes are not carried over, only a new IOException.
                        Timber.e("Error fetching deals data")
                        DataState.Error(IOException("Error fetching deals data"))
                    }
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = DataState.Loading,
            )

        init {
            fetchTabSpecificData()
        }

        // Requests only challenges, never rewards, and is public so it can be called again after
        // the init call.
        fun fetchTabSpecificData() {
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                // first() takes just the current user, so a later change from guest to signed-in
                // does not refetch on its own; this method must be called again.
                val user = userRepository.getUser().first()
                if (user is User.GuestUser) {
                    return@launchUiBusy
                }

                loyaltyRepository.getLoyaltyChallenges()
            }
        }

        fun onScreenView() {
            analyticsManager.trackScreenView(AnalyticsAction.ScreenView.Deals)
        }

        // Turns both lists into cards and lays them out. Example: 2 challenges and 0 offers give
        // heading, 2 cards, divider, offers heading, offers empty state, divider, which is 7
        // items, with dealCount 2.
        private fun buildDealsTabUiModel(
            challenges: List<LoyaltyChallengeDomainData>,
            allRewards: List<RewardDomainData>,
        ): DealsTabUiModel {
            // Challenge cards are always typed CHALLENGE.
            val challengeCards = challenges.map { challenge ->
                DealsTabListItem.DealCard(
                    rewardId = challenge.id,
                    type = RewardType.CHALLENGE,
                    title = challenge.name,
                    description = challenge.description,
                    expirationDate = challenge.expirationDate?.format(DATE_FORMAT),
                )
            }
            // Only rewards of type OFFER pass the filter, so type on these cards is always OFFER
            // and other reward types never appear on this tab.
            val offerCards = allRewards
                .filter { it.type == RewardType.OFFER }
                .map { offer ->
                    DealsTabListItem.DealCard(
                        rewardId = offer.id,
                        type = offer.type,
                        title = offer.name,
                        description = offer.description,
                        expirationDate = offer.expirationDate?.format(DATE_FORMAT),
                    )
                }

            val items = buildList<DealsTabListItem> {
                // The section with cards comes first and each section ends with a divider. With no
                // challenges and no offers, no branch matches, the list stays empty and dealCount
                // is 0.
                when {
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

            // dealCount counts cards only, not headers, dividers or empty-state rows.
            return DealsTabUiModel(
                listItems = items,
                dealCount = challengeCards.size + offerCards.size,
            )
        }
    }
