/*
 * Loads a points history for one of two filters, earned or redeemed, and turns it into the list
 * state the screen shows. The selected filter and the expanded flag of the expiring-soon section
 * are kept in SavedStateHandle. Every load cancels the previous one, sets Loading and then calls
 * the fetcher for the saved filter. Each fetcher caches its list after a successful load. The
 * public uiState merges the raw fetched state, the expiring points and the expanded flag through
 * buildUiState, which puts the expiring-soon section in front of the earned list.
 */
package com.melvilor.ui.rewards.smileshistory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.network.models.ExpiringPointsDetailsDto
import com.melvilor.resources.StringResources
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryFilter
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryUiState
import com.melvilor.utils.format
import com.melvilor.utils.launchUiBusy
import java.time.Clock
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SmilesHistoryViewModel @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val savedStateHandle: SavedStateHandle,
    private val idlingResource: ScootersCountingIdlingResource,
    private val stringResources: StringResources,
    private val clock: Clock,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Holds the fetched list without the expiring-soon section. It starts as Loading with the
     * saved filter, so a restored filter shows at once.
     */
    private val _uiState = MutableStateFlow(
        SmilesHistoryUiState(getSelectedFilter(), DataState.Loading)
    )
    /**
     * Kept so that a new load cancels the one still running, and a slower earlier result cannot
     * overwrite the state for a newly picked filter.
     */
    private var fetchDataJob: Job? = null

    /**
     * Per-filter caches. Null means the list was never loaded or the last load failed, so the next
     * fetch for that filter calls the repository again.
     */
    private var smilesEarnedListItems: List<SmilesHistoryListItem>? = null
    private var smilesRedeemedListItems: List<SmilesHistoryListItem>? = null

    // Data that the view can toggle
    private val isSmilesExpiringSoonSectionExpanded: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(KEY_IS_SMILES_EXPIRING_SOON_SECTION_EXPANDED, false)


    // Data from other systems
    private val expiringPointsDetails: MutableStateFlow<List<ExpiringPointsDetailsDto>> =
        MutableStateFlow(emptyList())

    /**
     * Rebuilt whenever any of the three sources emits, including a toggle that changes no fetched
     * data. WhileSubscribed(5_000) keeps the upstream active for five seconds after the last
     * collector leaves. The initial value matches the starting value of _uiState.
     */
    val uiState: StateFlow<SmilesHistoryUiState> = combine(
        _uiState,
        expiringPointsDetails,
        isSmilesExpiringSoonSectionExpanded,
    ) { uiState, expiringPointsDetails, isSmilesExpiringSoonSectionExpanded ->
        buildUiState(
            uiState = uiState,
            expiringPointsDetails = expiringPointsDetails,
            isSmilesExpiringSoonSectionExpanded = isSmilesExpiringSoonSectionExpanded,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        SmilesHistoryUiState(getSelectedFilter(), DataState.Loading)
    )

    /**
     * Runs after the property initializers above it, so fetchData finds _uiState and the flows
     * already created.
     */
    init {
        fetchData()
    }

    /**
     * Falls back to SMILES_EARNED when no filter has been saved yet.
     */
    private fun getSelectedFilter(): SmilesHistoryFilter {
        return savedStateHandle.get<SmilesHistoryFilter>(KEY_SELECTED_FILTER)
            ?: SmilesHistoryFilter.SMILES_EARNED
    }

    /**
     * The filter is saved before fetchData because fetchData reads it back from savedStateHandle,
     * not from this argument.
     */
    fun setSelectedFilter(selectedFilter: SmilesHistoryFilter) {
        savedStateHandle[KEY_SELECTED_FILTER] = selectedFilter
        _uiState.value = _uiState.value.copy(selectedFilter = selectedFilter)
        fetchData()
    }

    /**
     * Writing the negated value makes the getStateFlow flow emit, which rebuilds uiState through
     * combine with no new fetch.
     */
    fun toggleSmilesExpiringSoonView() {
        savedStateHandle[KEY_IS_SMILES_EXPIRING_SOON_SECTION_EXPANDED] =
            !isSmilesExpiringSoonSectionExpanded.value
    }

    fun onScreenView() {
        analyticsManager.trackScreenView(AnalyticsAction.ScreenView.RewardsHistory)
    }

    private fun fetchData() {
        fetchDataJob?.cancel()
        // Loading is set first, so buildUiState leaves out the expiring-soon section until the new
        // result arrives.
        fetchDataJob = viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = _uiState.value.copy(
                smilesHistoryListItemsState = DataState.Loading
            )
            when (getSelectedFilter()) {
                SmilesHistoryFilter.SMILES_EARNED -> fetchSmilesEarnedData()
                SmilesHistoryFilter.SMILES_REDEEMED -> fetchSmilesRedeemedData()
            }
        }
    }

    private suspend fun fetchSmilesEarnedData() {
        coroutineScope {
            // A cached list is shown without a network call. expiringPointsDetails still holds the
            // values from the load that filled the cache.
            if (smilesEarnedListItems != null) {
                _uiState.value = _uiState.value.copy(
                    smilesHistoryListItemsState = DataState.Success(requireNotNull(smilesEarnedListItems))
                )
                return@coroutineScope
            }

            // Both requests run at the same time inside coroutineScope. The scope does not return
            // until both are awaited.
            val expiringPointsResultDeferred = async { loyaltyRepository.getExpiringPoints() }
            val earnedPointsHistoryResultDeferred =
                async { loyaltyRepository.getEarnedPointsHistory() }
            val expiringPointsResult = expiringPointsResultDeferred.await()
            val earnedPointsResult = earnedPointsHistoryResultDeferred.await()

            // The list and the expiring details are stored only when both calls succeed. If either
            // fails, the result is Error and the earned cache is cleared, but earlier expiring
            // details stay in the flow.
            _uiState.value = if (expiringPointsResult is ScootersResult.Success &&
                earnedPointsResult is ScootersResult.Success
            ) {
                expiringPointsDetails.value = expiringPointsResult.data
                smilesEarnedListItems = earnedPointsResult.data
                _uiState.value.copy(
                    smilesHistoryListItemsState = DataState.Success(earnedPointsResult.data)
                )
            } else {
                smilesEarnedListItems = null
                _uiState.value.copy(
                    smilesHistoryListItemsState = DataState.Error()
                )
            }
        }
    }

    private suspend fun fetchSmilesRedeemedData() {
        // Same caching rule as the earned list: a cached list returns early with no repository
        // call.
        if (smilesRedeemedListItems != null) {
            _uiState.value = _uiState.value.copy(
                smilesHistoryListItemsState = DataState.Success(requireNotNull(smilesRedeemedListItems))
            )
            return
        }

        val redeemedPointsResult = loyaltyRepository.getRedeemedPointsHistory()
        // Only a Success result fills the cache, so an Error leaves it null and the next selection
        // of this filter retries.
        _uiState.value = when (redeemedPointsResult) {
            is ScootersResult.Success -> {
                smilesRedeemedListItems = redeemedPointsResult.data
                _uiState.value.copy(
                    smilesHistoryListItemsState = DataState.Success(redeemedPointsResult.data)
                )
            }
            is ScootersResult.Error -> {
                smilesRedeemedListItems = null
                _uiState.value.copy(
                    smilesHistoryListItemsState = DataState.Error()
                )
            }
        }
    }

    /**
     * Adds the expiring-soon section only for the earned filter once its state is neither Loading
     * nor Error. The section items come before the history items, and every other state passes
     * through unchanged.
     */
    private fun buildUiState(
        uiState: SmilesHistoryUiState,
        expiringPointsDetails: List<ExpiringPointsDetailsDto>,
        isSmilesExpiringSoonSectionExpanded: Boolean,
    ): SmilesHistoryUiState {
        // If the currently selected filter is "smiles earned" and data has been fetched
        // successfully from the backend, add the expiring soon section
        if (uiState.selectedFilter == SmilesHistoryFilter.SMILES_EARNED &&
            uiState.smilesHistoryListItemsState !is DataState.Loading &&
            uiState.smilesHistoryListItemsState !is DataState.Error
        ) {
            val listItems = (uiState.smilesHistoryListItemsState as DataState.Success).data
            val smilesExpiringSoonItems =
                toSmilesExpiringSoonItems(expiringPointsDetails, isSmilesExpiringSoonSectionExpanded)

            return uiState.copy(
                smilesHistoryListItemsState = DataState.Success(smilesExpiringSoonItems + listItems)
            )
        }

        return uiState
    }

    private fun toSmilesExpiringSoonItems(
        expiringPoints: List<ExpiringPointsDetailsDto>,
        expanded: Boolean,
    ): List<SmilesHistoryListItem> {
        // An empty expiring list gives an empty result, with no header and no toggle.
        val result = emptyList<SmilesHistoryListItem>().toMutableList()
        if (expiringPoints.isNotEmpty()) {
            result.add(
                SmilesHistoryListItem.SectionHeader(
                    stringResources.getString(R.string.expiring_soon),
                )
            )

            // Example with a limit of 3: five collapsed entries show three, and five expanded
            // entries show all five. Three or fewer entries always show in full.
            val smilesExpiringSoonItems = if (expiringPoints.size > MAX_SMILES_EXPIRING_SOON_ITEMS_COLLAPSED && !expanded) {
                expiringPoints.take(MAX_SMILES_EXPIRING_SOON_ITEMS_COLLAPSED)
            } else {
                expiringPoints
            }.map { expiringPoints ->
                toSmilesExpiringSoonItem(expiringPoints)
            }

            result.addAll(
                smilesExpiringSoonItems
            )
            // The toggle appears whenever there are more entries than the collapsed limit, in both
            // states, so the section can be collapsed again. It carries the current expanded flag.
            if(expiringPoints.size > MAX_SMILES_EXPIRING_SOON_ITEMS_COLLAPSED) {
                result.add(SmilesHistoryListItem.ToggleSmilesExpiringSoonView(expanded))
            }
        }
        return result
    }

    private fun toSmilesExpiringSoonItem(
        expiringPoints: ExpiringPointsDetailsDto,
    ): SmilesHistoryListItem.SmilesExpiringSoonItem {
        // Counts whole days from today, as given by the injected clock, to the expiry date. For
        // example, today the 10th and expiry on the 13th gives 3.
        val daysUntilExpiry = ChronoUnit.DAYS
            .between(LocalDate.now(clock), expiringPoints.expiryDate)
            .toInt()

        // A positive count picks the plural string, with the count as quantity and format
        // argument, plus the date as MM/dd/yy. Zero or a negative count, meaning an expiry today
        // or already past, shows the expires-today text.
        val expiringSoonDescription = if (daysUntilExpiry > 0) {
            stringResources.getQuantityString(
                R.plurals.expires_in_on_format,
                daysUntilExpiry,
                daysUntilExpiry,
                expiringPoints.expiryDate.format("MM/dd/yy"),
            )
        } else {
            stringResources.getString(R.string.expires_today)
        }
        return SmilesHistoryListItem.SmilesExpiringSoonItem(
            expiringPoints.expiryAmount,
            expiringSoonDescription,
        )
    }

    companion object {
        private const val KEY_SELECTED_FILTER = "selected_filter"
        private const val KEY_IS_SMILES_EXPIRING_SOON_SECTION_EXPANDED =
            "is_smiles_expiring_soon_section_expanded"
        /**
         * The number of expiring entries shown while collapsed, and the count above which the
         * toggle item is added.
         */
        private const val MAX_SMILES_EXPIRING_SOON_ITEMS_COLLAPSED = 3
    }
}
