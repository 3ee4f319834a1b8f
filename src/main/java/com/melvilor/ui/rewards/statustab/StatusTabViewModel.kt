/*
 * Turns three loyalty data sources into one loading, error or success state holding the rows of a
 * loyalty status screen. Levels come from a flow owned by LoyaltyRepository, while badges and
 * points live in local state flows that fetchData fills. fetchData runs from init and may be
 * called again; it skips guest users and starts three loads in parallel. buildUiState is re-run on
 * every emission and stays Loading until each source leaves Loading. It fails the screen only when
 * levels fail or the current level is missing, and it drops the badge or stats rows when those
 * sources fail.
 */
package com.melvilor.ui.rewards.statustab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.data.models.User
import com.melvilor.network.models.LoyaltyBadgesDto
import com.melvilor.network.models.LoyaltyLevelDto
import com.melvilor.network.models.LoyaltyLevelsDto
import com.melvilor.network.models.LoyaltyRewardStorePointsDto
import com.melvilor.ui.rewards.statustab.models.BadgeUiModel
import com.melvilor.ui.rewards.statustab.models.LevelBenefitUiModel
import com.melvilor.ui.rewards.statustab.models.MyStatusHeaderBonusSmilesUiModel
import com.melvilor.ui.rewards.statustab.models.StatusListItem
import com.melvilor.utils.format
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.toDataState
import java.time.Clock
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class StatusTabViewModel @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val userRepository: UserRepository,
    private val clock: Clock,
    private val analyticsManager: AnalyticsManager,
    private val idlingResource: ScootersCountingIdlingResource,
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows Loading until the first fetch finishes; for a guest
     * fetchData never sets it, so uiState can only be Loading or a levels Error.
     */
    private val loyaltyBadgesDataState: MutableStateFlow<DataState<LoyaltyBadgesDto>> =
        MutableStateFlow(DataState.Loading)
    private val loyaltyPointsDataState: MutableStateFlow<DataState<LoyaltyRewardStorePointsDto>> =
        MutableStateFlow(DataState.Loading)

    /**
     * combine re-runs buildUiState whenever any of the three flows emits; WhileSubscribed keeps
     * the upstream active for 5 seconds after the last collector leaves, for example across a
     * configuration change, before stopping it.
     */
    private val uiState: StateFlow<DataState<List<StatusListItem>>> =
        combine(
            loyaltyRepository.loyaltyLevelsDataState,
            loyaltyBadgesDataState,
            loyaltyPointsDataState,
        ) { levels, badges, points ->
            buildUiState(
                loyaltyLevelsDataState = levels,
                loyaltyBadgesDataState = badges,
                loyaltyPointsDataState = points,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000),
            DataState.Loading,
        )

    fun getUiState(): StateFlow<DataState<List<StatusListItem>>> = uiState

    init {
        // Property initializers run in declaration order before this block, so both state flows
        // and uiState already exist when the fetch starts.
        fetchData()
    }

    fun fetchData() {
        // The three loads below are child coroutines of this block, so the block completes only
        // after all of them finish.
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Guests have no loyalty data to fetch
            when (userRepository.user.first()) {
                is User.GuestUser -> return@launchUiBusy
                else -> Unit
            }

            launch {
                // The result is not used here; it reaches uiState through
                // loyaltyRepository.loyaltyLevelsDataState.
                loyaltyRepository.getLoyaltyLevels()
            }

            launch {
                // Resetting to Loading on a refetch puts the whole screen back into Loading until
                // the badges call returns.
                loyaltyBadgesDataState.value = DataState.Loading
                val newDataState = when (val result: ScootersResult<LoyaltyBadgesDto> =
                    loyaltyRepository.getLoyaltyBadges()) {
                    is ScootersResult.Success -> DataState.Success(result.data)
                    is ScootersResult.Error -> DataState.Error(result.exception, result.uiErrorType)
                }

                loyaltyBadgesDataState.value = newDataState
            }

            launch {
                loyaltyPointsDataState.value = DataState.Loading
                loyaltyPointsDataState.value = loyaltyRepository.getLoyaltyPoints().toDataState()
            }
        }
    }

    fun onScreenView() {
        analyticsManager.trackScreenView(AnalyticsAction.ScreenView.MyStatus)
    }

    @Suppress("ReturnCount", "CyclomaticComplexMethod")
    private fun buildUiState(
        loyaltyLevelsDataState: DataState<LoyaltyLevelsDto>?,
        loyaltyBadgesDataState: DataState<LoyaltyBadgesDto>,
        loyaltyPointsDataState: DataState<LoyaltyRewardStorePointsDto>,
    ): DataState<List<StatusListItem>> {
        // A null levels state is treated the same as Loading.
        if (loyaltyLevelsDataState == null || loyaltyLevelsDataState == DataState.Loading) {
            return DataState.Loading
        }

        // A levels error fails the whole screen and passes the throwable and uiErrorType through.
        val loyaltyLevels = when (loyaltyLevelsDataState) {
            is DataState.Success -> loyaltyLevelsDataState.data
            is DataState.Error -> {
                Timber.e("Failed to fetch loyalty levels: $loyaltyLevelsDataState")
                return DataState.Error(
                    throwable = loyaltyLevelsDataState.throwable,
                    uiErrorType = loyaltyLevelsDataState.uiErrorType,
                )
            }
            DataState.Loading -> null
        } ?: return DataState.Loading

        // Checks run in order: a levels Error wins over a badges or points Loading, and badges are
        // checked before points. For example, levels Success, badges Error and points Loading give
        // Loading.
        if (loyaltyBadgesDataState == DataState.Loading) {
            return DataState.Loading
        }

        // A badges error is only logged; the screen still builds, just without a badges row.
        val loyaltyBadges = when (loyaltyBadgesDataState) {
            is DataState.Success -> loyaltyBadgesDataState.data
            is DataState.Error -> {
                Timber.e("Failed to fetch loyalty badges: $loyaltyBadgesDataState")
                null
            }
            DataState.Loading -> null
        }

        if (loyaltyPointsDataState == DataState.Loading) {
            return DataState.Loading
        }

        val loyaltyPoints = when (loyaltyPointsDataState) {
            is DataState.Success -> loyaltyPointsDataState.data
            is DataState.Error -> {
                Timber.e("Failed to fetch loyalty points: $loyaltyPointsDataState")
                null
            }
            DataState.Loading -> null
        }

        val status = loyaltyLevels.status
        // The current level is the first level whose id equals status.currentLevelId, so with
        // duplicate ids the earliest wins.
        val currentLevel: LoyaltyLevelDto? = loyaltyLevels.levels
            .firstOrNull { it.id == status.currentLevelId }

        if (currentLevel == null) {
            Timber.e("Levels response missing level corresponding to current level id: ${status.currentLevelId}")
            // Error with no throwable or uiErrorType, since nothing failed over the network.
            return DataState.Error()
        }

        val today: LocalDate = LocalDate.now(clock)
        // Days left after today in the current month, taken from the injected clock. On day 10 of
        // a 30-day month this gives 20, and on the last day it gives 0.
        val daysLeft: Int = today.lengthOfMonth() - today.dayOfMonth

        val items: MutableList<StatusListItem> = mutableListOf()

        // Header
        items += StatusListItem.MyStatusHeader(
            levelName = currentLevel.name,
            levelExpiration = status.currentLevelExpiryDate?.format(DATE_FORMAT),
            logoImageUrl = currentLevel.imageUrl,
            bonusSmiles = currentLevel.bonusSmiles?.let { bonusSmilesDto ->
                MyStatusHeaderBonusSmilesUiModel.fromLevelBonusSmilesDto(bonusSmilesDto)
            },
        )

        // ----- Level tracker
        items += StatusListItem.LevelTracker(
            title = status.title,
            description = status.message,
            currentVisits = status.currentVisits,
            requiredVisits = status.requiredVisitsForNextLevel,
            daysRemaining = daysLeft,
            borderColor = status.trackerStrokeColor,
            progressBarFilledSegmentColor = status.trackerFilledCellColor,
            progressBarUnfilledSegmentColor = status.trackerEmptyCellColor,
        )

        // Badges
        if (!loyaltyBadges?.featuredBadges.isNullOrEmpty()) {
            // Reached only when featuredBadges is non-empty, so both a badges error and an empty
            // list leave out this row.
            items += StatusListItem.Badges(
                badges = loyaltyBadges?.featuredBadges!!.map(BadgeUiModel::fromLoyaltyBadgeDto),
            )
        }

        // Benefits header
        items += StatusListItem.YourBenefitsHeader

        // One Benefit row per level benefit, in the same order; an empty list leaves the benefits
        // header with nothing under it.
        val benefits: List<LevelBenefitUiModel> = currentLevel.benefits
            .map(LevelBenefitUiModel::fromLevelBenefitDto)

        // Benefits
        items += benefits.map(StatusListItem::Benefit)

        // Footer
        items += StatusListItem.FooterLinks

        // This is read once from the current value and is not part of combine, so a later change
        // to user data does not rebuild the rows. The timestamp is shifted into the clock's zone
        // before formatting.
        val memberSince: String? =
            userRepository.userDataState.value.successData
                ?.asAuthenticatedUser
                ?.memberSince
                ?.atZoneSameInstant(clock.zone)
                ?.let { it.format(DATE_FORMAT) }

        // The stats row appears only when both the points and the member-since date are known, and
        // it goes after the footer links.
        if (loyaltyPoints != null && memberSince != null) {
            items += StatusListItem.MembershipStats(
                memberSinceDate = memberSince,
                lifetimeSmiles = loyaltyPoints.totalPoints,
            )
        }

        return DataState.Success(items.toList())
    }

    companion object {
        /**
         * Month, day and two-digit year, used for both the level expiry date and the member-since
         * date.
         */
        private const val DATE_FORMAT: String = "MM/dd/yy"
    }
}
