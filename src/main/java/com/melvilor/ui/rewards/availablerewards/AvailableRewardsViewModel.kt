/*
 * Turns the repository's rewards data state into a screen state for a list of available rewards,
 * with sorted rewards grouped into headed sections. uiState reads only rewardsDataState.
 * fetchRewards and onRewardToggle return nothing to the caller, so any change they cause must
 * reach the screen through that flow. Both run their repository call through launchUiBusy with the
 * idling resource.
 */
package com.melvilor.ui.rewards.availablerewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.RewardRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.RewardDomainData
import com.melvilor.network.models.RewardType
import com.melvilor.resources.StringResources
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsListItem
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsUiModel
import com.melvilor.utils.launchUiBusy
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AvailableRewardsViewModel @Inject constructor(
    private val rewardRepository: RewardRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val stringResources: StringResources,
) : ViewModel() {

    /**
     * Error carries none of the upstream error's details. Loading is shown until the first
     * upstream value arrives. WhileSubscribed(5000) keeps collecting for five seconds after the
     * last subscriber leaves, so a short gap such as a rotation does not restart the upstream.
     */
    val uiState: StateFlow<DataState<AvailableRewardsUiModel>> = rewardRepository.rewardsDataState
        .map { state ->
            when (state) {
                is DataState.Loading -> DataState.Loading
                is DataState.Success -> DataState.Success(state.data.toAvailableRewardsUiModel())
                is DataState.Error -> DataState.Error()
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = DataState.Loading,
        )

    /**
     * Requests rewards as soon as the view model is created, before any screen subscribes to
     * uiState.
     */
    init {
        fetchRewards()
    }

    fun fetchRewards() {
        viewModelScope.launchUiBusy(
            idlingResource = idlingResource,
        ) {
            rewardRepository.getUserRewards()
        }
    }

    /**
     * Only records analytics and does not touch reward state.
     */
    fun onScreenView() =
        analyticsManager.trackScreenView(AnalyticsAction.ScreenView.AvailableRewards)

    /**
     * Passes the id and flag to the repository unchanged and keeps no local copy of the toggled
     * state.
     */
    fun onRewardToggle(
        rewardId: String,
        enabled: Boolean,
    ) {
        viewModelScope.launchUiBusy(
            idlingResource = idlingResource,
        ) {
            rewardRepository.changeRewardStatus(rewardId, enabled)
        }
    }

    /**
     * sortedBy is stable, so rewards with equal dates keep the repository's order.
     */
    private fun List<RewardDomainData>.toAvailableRewardsUiModel(): AvailableRewardsUiModel {
        // Rewards without an expiration date sort last
        val rewardItems = this
            .sortedBy { it.expirationDate ?: LocalDate.MAX }
            .map { AvailableRewardsListItem.AvailableRewardItem.fromRewardDomainData(it) }

        // Every type other than OFFER goes to the first section. For example, types SMILES, OFFER
        // and SMILES split into two and one.
        val (smilesRewards, offersRewards) = rewardItems.partition { it.type != RewardType.OFFER }

        // Each non-empty section adds a header, its items and a trailing divider, and an empty
        // section adds no rows at all. With no rewards, listItems is empty and rewardCount is 0.
        val listItems = buildList<AvailableRewardsListItem> {
            if (smilesRewards.isNotEmpty()) {
                add(AvailableRewardsListItem.SectionHeader(stringResources.getString(R.string.you_earned_it)))
                addAll(smilesRewards)
                add(AvailableRewardsListItem.SectionDivider)
            }
            if (offersRewards.isNotEmpty()) {
                add(AvailableRewardsListItem.SectionHeader(stringResources.getString(R.string.offers_for_you)))
                addAll(offersRewards)
                add(AvailableRewardsListItem.SectionDivider)
            }
        }

        // rewardCount counts rewards, not rows. For example, two smiles rewards and one offer
        // give 3, while listItems holds 7 entries.
        return AvailableRewardsUiModel(
            rewardCount = size,
            listItems = listItems,
        )
    }
}
