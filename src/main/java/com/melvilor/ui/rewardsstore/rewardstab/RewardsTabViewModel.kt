/*
 * Builds the rewards tab's screen state by merging the user's loyalty points, the reward
 * repository's available rewards and the rewards store's redeemable sections. fetchTabSpecificData
 * runs from init and can be called again. It loads points and store sections in parallel and
 * writes each into its own private flow. uiState combines those two flows with the repository flow
 * and a saved view-all flag, and reports Loading while any of the three data sources is still
 * Loading. Store sections are flattened into headers, a reminder and reward cards, and the list
 * may end in a view-all card. Detail screens read their state from the same combined flow by
 * campaign id.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.RewardRepository
import com.melvilor.data.RewardsStoreRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.data.models.User
import com.melvilor.network.models.RedeemableRewardSectionListDto
import com.melvilor.ui.rewards.redeemablerewarddetail.models.RedeemableRewardDetailUiModel
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel
import com.melvilor.ui.rewards.rewardstab.models.toRedeemableRewardDetailUiModel
import com.melvilor.utils.getAbbreviatedMonthDateFormatForCurrentMonth
import com.melvilor.utils.launchUiBusy

import java.io.IOException
import java.time.Clock

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RewardsTabViewModel @Inject constructor(
    internal val loyaltyRepository: LoyaltyRepository,
    private val rewardRepository: RewardRepository,
    private val savedStateHandle: SavedStateHandle,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    internal val rewardsStoreRepository: RewardsStoreRepository,
    private val userRepository: UserRepository,
    private val clock: Clock
) : ViewModel() {
    companion object{
        /**
         * Key under which the view-all flag lives in SavedStateHandle. It is both read as a flow
         * and written by the click handler, so the two must use this same constant.
         */
        private const val KEY_VIEW_ALL_REDEEMABLE_REWARDS = "view_all_redeemable_rewards"
    }
    // loyalty points state of the tab
    private val _uiState: MutableStateFlow<DataState<RewardsTabUiModel>> =
        MutableStateFlow(DataState.Loading)

    // redeemable reward sections from the rewards store
    private val redeemableRewardSectionState: MutableStateFlow<DataState<RedeemableRewardSectionListDto>> =
        MutableStateFlow(DataState.Loading)

    /**
     * Starts as false and is only ever set to true, by onViewAllRedeemableRewardsClick. Nothing
     * here resets it.
     */
    private val viewAllRedeemableRewards = savedStateHandle.getStateFlow(
        KEY_VIEW_ALL_REDEEMABLE_REWARDS,
        false
    )

    /**
     * Re-emits whenever any of the four inputs changes. Any mix with no Loading and at least one
     * non-Success becomes Error. For example, points Success with store sections Error gives
     * Error. WhileSubscribed(5000) keeps the upstream active for five seconds after the last
     * collector leaves.
     */
    val uiState: StateFlow<DataState<RewardsTabUiModel>> = combine(
        _uiState,
        rewardRepository.rewardsDataState,
        redeemableRewardSectionState,
        viewAllRedeemableRewards
    ) { rewardsTabState, rewardsDataState, storeRewardsSectionState, showAllRedeemableRewards ->
        if (rewardsTabState is DataState.Loading || rewardsDataState is DataState.Loading || storeRewardsSectionState is DataState.Loading) {
            DataState.Loading
        } else if (rewardsTabState is DataState.Success && rewardsDataState is DataState.Success && storeRewardsSectionState is DataState.Success) {
            // all data sources are successful, merge into RewardsTabUiModel
            val availableRewards = rewardsDataState.data.map {
                AvailableRewardCardUiModel.fromRewardDomainData(it)
            }

            // The user's point balance decides which sections are locked, so it must come from the
            // loyalty result rather than the store data.
            val redeemableRewardListItems = convertRedeemableRewardSectionsToUiState(
                storeRewardsSectionState.data, showAllRedeemableRewards, rewardsTabState.data.smileCount
            )
            // Keeps the point counts and expiry date from the loyalty fetch and replaces the empty
            // lists it was created with.
            val uiState = rewardsTabState.data.copy(
                availableRewards = availableRewards,
                redeemableRewardListItems = redeemableRewardListItems
            )
            DataState.Success(uiState)
        } else {
            Timber.e("Error fetching rewards store data")
            DataState.Error(IOException("Error fetching rewards store data"))
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.Loading)

    init {
        fetchTabSpecificData()
    }

    fun fetchTabSpecificData() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Reads the current user once per fetch, so a later change of user does not reload
            // anything by itself.
            val user = userRepository.user.first()
            // For a guest user nothing is fetched, so _uiState stays in its starting Loading state
            // and uiState keeps reporting Loading.
            when (user) {
                // no op for guest users
                is User.GuestUser -> return@launchUiBusy
                else -> {
                    // Puts a refresh back into Loading. redeemableRewardSectionState is not reset,
                    // so it keeps its previous value until the new response arrives.
                    _uiState.value = DataState.Loading

                    // Both requests start before either is awaited, so they run concurrently. Both
                    // results are awaited before either state flow is written.
                    val loyaltyRewardPointsResult = async {
                        loyaltyRepository.getLoyaltyPoints()
                    }
                    val storeRewardsSectionsResult = async {
                        rewardsStoreRepository.getRedeemableRewardSections()
                    }

                    val loyaltyStatusResponse = loyaltyRewardPointsResult.await()
                    val redeemableRewardSectionsResponse = storeRewardsSectionsResult.await()

                    when (loyaltyStatusResponse) {
                        is ScootersResult.Success -> {
                            val availablePoints = loyaltyStatusResponse.data.availablePoints
                            val expiringPoints = loyaltyStatusResponse.data.expiringPoints
                            // Taking the date from the injected clock lets the current month be
                            // fixed from outside the class.
                            val date = getAbbreviatedMonthDateFormatForCurrentMonth(clock)

                            _uiState.value = DataState.Success(
                                RewardsTabUiModel(
                                    smileCount = availablePoints,
                                    expiringSmileCount = expiringPoints,
                                    expiringSmilesMonthDayText = date,
                                    availableRewards = emptyList(),
                                    redeemableRewardListItems = emptyList()
                                )
                            )

                            // The screen view is tracked only when the points load succeeds, and
                            // again on each successful refetch.
                            analyticsManager.trackScreenView(AnalyticsAction.ScreenView.RewardsStore)
                        }

                        is ScootersResult.Error -> {
                            _uiState.value = DataState.Error()
                        }
                    }

                    // Only a successful response has a body. Every NetworkResponse.Error subtype
                    // maps to an Error with no cause.
                    redeemableRewardSectionState.value = when (redeemableRewardSectionsResponse) {
                        is NetworkResponse.Success -> {
                            DataState.Success(redeemableRewardSectionsResponse.body)
                        }

                        is NetworkResponse.Error -> {
                            DataState.Error()
                        }
                    }
                }
            }
        }
    }

    /**
     * Writing the key makes viewAllRedeemableRewards emit true. That re-runs the combine above and
     * rebuilds the list with no view-all collapse.
     */
    fun onViewAllRedeemableRewardsClick() {
        savedStateHandle[KEY_VIEW_ALL_REDEEMABLE_REWARDS] = true
    }

    /**
     * Each call builds a new StateFlow in viewModelScope. Only plain RewardCard items are
     * searched, so a reward that appears only inside a ViewAll card yields Error. Error is also
     * returned for an unknown id or an upstream Error, and Loading while uiState is loading.
     */
    fun getRedeemableRewardDetail(storeItemCampaignId: String): StateFlow<DataState<RedeemableRewardDetailUiModel>> {
        return uiState
            .map { dataState ->
                when (dataState) {
                    is DataState.Loading -> DataState.Loading
                    is DataState.Success -> {
                        val redeemableReward = dataState.data.redeemableRewardListItems.filterIsInstance<RedeemableRewardListItem.RewardCard>()
                            .firstOrNull { it.storeItemCampaignId == storeItemCampaignId }

                        // The detail model receives the user's point balance together with the
                        // card.
                        val result = redeemableReward?.toRedeemableRewardDetailUiModel(dataState.data.smileCount)

                        // an unknown reward id results in an error state
                        if (result != null) DataState.Success(result) else DataState.Error()
                    }
                    is DataState.Error -> DataState.Error()
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.Loading)
    }

    /**
     * Example: sections needing 100 points (2 items), 300 (3 items) and 500 (1 item), a user with
     * 200 points, and view-all off. The result is header 100 with two unlocked cards, then the
     * reminder, header 300, and a locked ViewAll built from the 300 section's first item. The 500
     * section is never reached.
     */
    private fun convertRedeemableRewardSectionsToUiState(
        redeemableRewardSections: RedeemableRewardSectionListDto,
        viewAllRedeemableRewards: Boolean,
        userSmileCount: Int
    ): List<RedeemableRewardListItem> {
        // remove empty sections and sort by points required for them
        val sortedSections = redeemableRewardSections.sections.filter { it.items.isNotEmpty() }.sortedBy { it.pointsAmount }
        return buildList {
            for ((index, redeemableRewardSectionDto) in sortedSections.withIndex()) {
                val firstSection = index == 0
                // Index and size both refer to the filtered, sorted list, not the incoming one.
                val lastSection = index == sortedSections.size - 1
                val items = redeemableRewardSectionDto.items

                // show headers of all sections
                val isSectionLocked = redeemableRewardSectionDto.pointsAmount > userSmileCount
                // Because sections are sorted ascending, every section after the first locked one
                // is also locked. The none check keeps the reminder to a single entry, placed just
                // before the first locked header.
                if (isSectionLocked && none { it is RedeemableRewardListItem.EarnSmilesReminder }) {
                    add(RedeemableRewardListItem.EarnSmilesReminder)
                }
                add(
                    RedeemableRewardListItem.SectionHeader(
                        redeemableRewardSectionDto.pointsAmount, isSectionLocked
                    )
                )

                // unless all rewards are shown, the first locked section after the first one (except a last
                // section with a single item) collapses into a "View All" card and ends the list
                val shouldViewAll =
                    !viewAllRedeemableRewards && !firstSection && !(lastSection && items.size == 1) && isSectionLocked
                if (shouldViewAll) {
                    if (items.isNotEmpty()) {
                        // The preview card is always marked locked, since this branch only runs
                        // for locked sections.
                        val firstRedeemableReward = items.first()

                        add(
                            RedeemableRewardListItem.ViewAll(
                                RedeemableRewardListItem.RewardCard(
                                    firstRedeemableReward.storeItemCampaignId,
                                    firstRedeemableReward.title,
                                    firstRedeemableReward.description,
                                    firstRedeemableReward.longDescription,
                                    firstRedeemableReward.pointsAmount,
                                    firstRedeemableReward.imageUrl,
                                    true
                                )
                            )
                        )
                        // Leaves the for loop, so no later section adds a header or cards.
                        break
                    }
                } else {
                    // only add redeemable items to section
                    items.forEach { redeemableReward ->
                        add(
                            RedeemableRewardListItem.RewardCard(
                                redeemableReward.storeItemCampaignId,
                                redeemableReward.title,
                                redeemableReward.description,
                                redeemableReward.longDescription,
                                redeemableReward.pointsAmount,
                                redeemableReward.imageUrl,
                                isSectionLocked
                            )
                        )
                    }
                }
            }
        }
    }
}
