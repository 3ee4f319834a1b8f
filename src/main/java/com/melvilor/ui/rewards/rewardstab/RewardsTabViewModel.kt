/*
 * Builds the rewards tab state by loading loyalty points, expiring points and redeemable reward
 * sections at the same time, then merging them with the reward repository's data and a saved "view
 * all" flag. fetchTabSpecificData writes two private flows, and uiState combines them with the
 * repository flow and the flag. Redeemable sections become a flat list of headers, a reminder,
 * cards and at most one collapsed "view all" entry. getRedeemableRewardDetail derives a detail
 * flow for one card from uiState. For guest users nothing is fetched, so both private flows and
 * uiState stay Loading.
 */
package com.melvilor.ui.rewards.rewardstab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.R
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
import com.melvilor.resources.StringResources
import com.melvilor.ui.rewards.redeemablerewarddetail.models.RedeemableRewardDetailUiModel
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel
import com.melvilor.ui.rewards.rewardstab.models.toRedeemableRewardDetailUiModel
import com.melvilor.utils.launchUiBusy
import java.io.IOException
import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
    private val loyaltyRepository: LoyaltyRepository,
    rewardRepository: RewardRepository,
    private val savedStateHandle: SavedStateHandle,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val rewardsStoreRepository: RewardsStoreRepository,
    private val userRepository: UserRepository,
    private val clock: Clock,
    private val stringResources: StringResources,
) : ViewModel() {
    companion object {
        /**
         * Key of the "view all" flag in SavedStateHandle, so the expanded state is restored along
         * with the handle.
         */
        private const val KEY_VIEW_ALL_REDEEMABLE_REWARDS = "view_all_redeemable_rewards"
    }

    /**
     * Holds only the points part of the tab; its two lists are left empty here and filled in by
     * the combine in uiState.
     */
    private val _uiState: MutableStateFlow<DataState<RewardsTabUiModel>> = MutableStateFlow(
        DataState.Loading
    )
    /**
     * Kept apart from _uiState because the sections request can succeed or fail independently of
     * the points requests.
     */
    private val redeemableRewardSectionState: MutableStateFlow<DataState<RedeemableRewardSectionListDto>> =
        MutableStateFlow(DataState.Loading)
    /**
     * Defaults to false; only onViewAllRedeemableRewardsClick sets it, to true.
     */
    private val viewAllRedeemableRewards: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(KEY_VIEW_ALL_REDEEMABLE_REWARDS, false)

    /**
     * Loading wins over Error: if one source is Loading and another has failed, the result is
     * still Loading. Only when none is Loading and any of the three is not Success does it fall to
     * Error. WhileSubscribed(5000L) keeps the upstream flows collected for 5 seconds after the
     * last collector leaves.
     */
    val uiState: StateFlow<DataState<RewardsTabUiModel>> = combine(
        _uiState,
        rewardRepository.getRewardsDataState(),
        redeemableRewardSectionState,
        viewAllRedeemableRewards,
    ) { rewardsTabState, rewardsStoreData, redeemableRewardSections, viewAllRedeemableRewards ->
        when {
            rewardsTabState is DataState.Loading ||
                rewardsStoreData is DataState.Loading ||
                redeemableRewardSections is DataState.Loading -> {
                DataState.Loading
            }

            rewardsTabState is DataState.Success &&
                rewardsStoreData is DataState.Success &&
                redeemableRewardSections is DataState.Success -> {
                val availableRewardCardUiModels = rewardsStoreData.data.map {
                    AvailableRewardCardUiModel.fromRewardDomainData(it)
                }
                // Locking compares each section's points with the user's own smile count from the
                // points request.
                val redeemableRewardListItems = convertRedeemableRewardSectionsToUiState(
                    redeemableRewardSections.data,
                    viewAllRedeemableRewards,
                    rewardsTabState.data.smileCount,
                )

                DataState.Success(
                    rewardsTabState.data.copy(
                        availableRewards = availableRewardCardUiModels,
                        redeemableRewardListItems = redeemableRewardListItems,
                    ),
                )
            }

            else -> {
                Timber.e("Error fetching rewards store data")
                // The same IOException is reported whichever source failed.
                DataState.Error(IOException("Error fetching rewards store data"))
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), DataState.Loading)

    init {
        // Starts loading as soon as the view model is created.
        fetchTabSpecificData()
    }

    fun fetchTabSpecificData() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Takes only the current user once, so a later login does not reload by itself.
            val user = userRepository.getUser().first()
            if (user is User.GuestUser) return@launchUiBusy

            // Resets to Loading so a repeated call shows loading again instead of the previous
            // result.
            _uiState.value = DataState.Loading

            // The three requests run concurrently, and nothing is written until all three have
            // been awaited.
            val pointsDeferred = async { loyaltyRepository.getLoyaltyPoints() }
            val expiringPointsDeferred = async { loyaltyRepository.getExpiringPoints() }
            val redeemableRewardSectionsDeferred =
                async { rewardsStoreRepository.getRedeemableRewardSections() }

            val points = pointsDeferred.await()
            val expiringPoints = expiringPointsDeferred.await()
            val redeemableRewardSections = redeemableRewardSectionsDeferred.await()

            // Both points calls must succeed. The sections result is applied below either way.
            if (points is ScootersResult.Success && expiringPoints is ScootersResult.Success) {
                val smileCount = points.data.availablePoints
                // Only the first expiring entry is used. With an empty list the amount is 0 and,
                // through orEmpty, the date text is empty.
                val expiringPointsAmount = expiringPoints.data.firstOrNull()?.expiryAmount ?: 0
                val expiringPointsDate = expiringPoints.data.firstOrNull()?.expiryDate
                    ?.let {
                        // Compared against the injected clock's date. An expiry on that date shows
                        // the "today" string, and any other date is formatted as "MMM d", for
                        // example "Mar 5".
                        if (it.isEqual(LocalDate.now(clock))) {
                            stringResources.getString(R.string.today)
                        } else {
                            it.format(DateTimeFormatter.ofPattern("MMM d"))
                        }
                    }
                    // Empty string when no points are expiring
                    .orEmpty()

                _uiState.value = DataState.Success(
                    RewardsTabUiModel(
                        smileCount = smileCount,
                        expiringSmileCount = expiringPointsAmount,
                        expiringSmilesMonthDayText = expiringPointsDate,
                        redeemableRewardListItems = emptyList(),
                        availableRewards = emptyList(),
                    ),
                )
            } else {
                _uiState.value = DataState.Error()
            }

            // Exhaustive over the two NetworkResponse cases; on error the response body is
            // dropped.
            redeemableRewardSectionState.value = when (redeemableRewardSections) {
                is NetworkResponse.Success -> DataState.Success(redeemableRewardSections.body)
                is NetworkResponse.Error -> DataState.Error()
            }
        }
    }

    fun onScreenView() {
        analyticsManager.trackScreenView(AnalyticsAction.ScreenView.RewardsStore)
    }

    /**
     * Writing the key makes getStateFlow emit true, which reruns the combine in uiState so every
     * section is listed in full.
     */
    fun onViewAllRedeemableRewardsClick() {
        savedStateHandle[KEY_VIEW_ALL_REDEEMABLE_REWARDS] = true
    }

    /**
     * Each call builds a new StateFlow in viewModelScope. Only top-level RewardCard items are
     * searched, so a card that appears only wrapped in ViewAll is not found and yields Error.
     */
    fun getRedeemableRewardDetail(
        storeItemCampaignId: String,
    ): StateFlow<DataState<RedeemableRewardDetailUiModel>> {
        return uiState.map { rewardsTabUiState ->
            when (rewardsTabUiState) {
                is DataState.Loading -> DataState.Loading
                is DataState.Success -> {
                    val rewardCard: RedeemableRewardListItem.RewardCard? =
                        rewardsTabUiState.data.redeemableRewardListItems
                            .filterIsInstance<RedeemableRewardListItem.RewardCard>()
                            .find { it.storeItemCampaignId == storeItemCampaignId }

                    val uiModel = rewardCard?.toRedeemableRewardDetailUiModel(
                        rewardsTabUiState.data.smileCount,
                    )

                    if (uiModel != null) {
                        DataState.Success(uiModel)
                    } else {
                        DataState.Error()
                    }
                }
                is DataState.Error -> DataState.Error()
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), DataState.Loading)
    }

    /**
     * Drops sections without items and sorts the rest by pointsAmount in ascending order. Because
     * of that order, once one section is locked, every later section is locked too.
     */
    private fun convertRedeemableRewardSectionsToUiState(
        redeemableRewardSections: RedeemableRewardSectionListDto,
        viewAllRedeemableRewards: Boolean,
        userSmileCount: Int,
    ): List<RedeemableRewardListItem> {
        val redeemableRewardSectionsList = redeemableRewardSections.sections
            .filter { it.items.isNotEmpty() }
            .sortedBy { it.pointsAmount }

        // Makes sure the EarnSmilesReminder is added once, just before the first locked section.
        var isSmileRewardNoticeAdded = false
        val redeemableRewardListItems = mutableListOf<RedeemableRewardListItem>()
        for ((index, sectionDto) in redeemableRewardSectionsList.withIndex()) {
            val isFirstSection = index == 0
            val isLastSection = index == redeemableRewardSectionsList.size - 1
            val pointsAmount = sectionDto.pointsAmount
            // A section whose cost equals the user's count is unlocked, for example 100 against
            // 100.
            val isLocked = pointsAmount > userSmileCount
            val rewards = sectionDto.items

            if (isLocked && !isSmileRewardNoticeAdded) {
                redeemableRewardListItems += RedeemableRewardListItem.EarnSmilesReminder
                isSmileRewardNoticeAdded = true
            }

            redeemableRewardListItems +=
                RedeemableRewardListItem.SectionHeader(
                    smileCount = pointsAmount,
                    isLocked = isLocked,
                )

            // && binds tighter than ||. Example with 150 smiles and sections of 100 (2 items), 200
            // (3) and 300 (1): the 100 section is unlocked and shows its header and 2 cards. The
            // 200 section is locked, not first and not last, so the reminder, its header and a
            // ViewAll entry are added, and the loop stops before 300. With viewAll set, all cards
            // of all three sections are listed.
            if (
                viewAllRedeemableRewards ||
                isFirstSection ||
                isLastSection && rewards.size == 1 ||
                !isLocked
            ) {
                rewards.map { rewardDto ->
                    redeemableRewardListItems +=
                        RedeemableRewardListItem.RewardCard(
                            storeItemCampaignId = rewardDto.storeItemCampaignId,
                            name = rewardDto.title,
                            description = rewardDto.description,
                            longDescription = rewardDto.longDescription,
                            points = rewardDto.pointsAmount,
                            imageUrl = rewardDto.imageUrl,
                            isLocked = isLocked,
                        )
                }
            } else {
                // Never null here, because sections without items were filtered out above.
                val rewardDto = rewards.firstOrNull()
                if (rewardDto != null) {
                    // Only the first reward of the collapsed section is shown, wrapped in ViewAll
                    // and always marked locked.
                    redeemableRewardListItems +=
                        RedeemableRewardListItem.ViewAll(
                            RedeemableRewardListItem.RewardCard(
                                storeItemCampaignId = rewardDto.storeItemCampaignId,
                                name = rewardDto.title,
                                description = rewardDto.description,
                                longDescription = rewardDto.longDescription,
                                points = rewardDto.pointsAmount,
                                imageUrl = rewardDto.imageUrl,
                                isLocked = true,
                            ),
                        )
                    // Nothing is listed after the collapsed section
                    break
                }
            }
        }

        return redeemableRewardListItems
    }
}
