/*
 * Holds the rewards-history screen state as a StateFlow that starts as Loading for the filter
 * restored from SavedStateHandle, and loads that filter's list as soon as the ViewModel is built.
 * Choosing a filter saves it, updates the state and restarts loading, cancelling any load still
 * running. Earned history comes from two repository calls made in parallel and gets an
 * expiring-soon section first when points are expiring; redeemed history comes from one call. Each
 * successful list is kept in memory per filter and reused on later switches, while a failure
 * clears it so the next visit asks the repository again.
 */
package com.melvilor.ui.rewardsstore.smileshistory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.resources.StringResources
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryListItem
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryUiState
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem as LoyaltyHistoryListItem
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.toMonthDayYearAbbreviatedFormat
import java.time.Clock
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SmilesHistoryViewModel @Inject constructor(
  private val loyaltyRepository: LoyaltyRepository,
  private val savedStateHandle: SavedStateHandle,
  private val idlingResource: ScootersCountingIdlingResource,
  private val stringResources: StringResources,
  private val clock: Clock,
  private val analyticsManager: AnalyticsManager
) : ViewModel() {

  companion object {
    /**
     * Key for the chosen filter in SavedStateHandle, so the choice outlives recreation of the
     * ViewModel's process.
     */
    private const val KEY_SELECTED_FILTER = "selected_filter"
  }

  /**
   * Must stay above the init block: property initializers run in source order, and fetchData reads
   * _uiState.value.
   */
  private val _uiState =
    MutableStateFlow(SmilesHistoryUiState(getSelectedFilter(), DataState.Loading))
  val uiState: StateFlow<SmilesHistoryUiState> = _uiState.asStateFlow()

  /**
   * Cached rows per filter; null means not loaded yet or last load failed, and nothing else clears
   * a successful cache.
   */
  private var smilesEarnedListItems: List<SmilesHistoryListItem>? = null
  private var smilesRedeemedListItems: List<SmilesHistoryListItem>? = null
  private var fetchDataJob: Job? = null

  init {
    fetchData()
  }

  /**
   * Falls back to SMILES_EARNED when no filter was saved.
   */
  private fun getSelectedFilter(): SmilesHistoryFilter {
    return savedStateHandle.get<SmilesHistoryFilter>(
      KEY_SELECTED_FILTER
    ) ?: SmilesHistoryFilter.SMILES_EARNED
  }

  fun setSelectedFilter(selectedFilter: SmilesHistoryFilter) {
    // Saved before fetchData because the launched coroutine reads the filter back from the handle,
    // not from the argument.
    savedStateHandle[KEY_SELECTED_FILTER] = selectedFilter
    _uiState.value = _uiState.value.copy(selectedFilter = selectedFilter)
    fetchData()
  }

  fun onInitialScreenRender() {
    analyticsManager.trackScreenView(AnalyticsAction.ScreenView.RewardsHistory)
  }

  private fun fetchData() {
    // Switching filters quickly would otherwise let an older load finish last and overwrite the
    // newer filter's rows.
    fetchDataJob?.cancel()
    fetchDataJob = viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      // Loading is set even on a cache hit; the cached Success replaces it right after.
      _uiState.value = _uiState.value.copy(
        smilesHistoryListItemsState = DataState.Loading
      )

      val selectedFilter = getSelectedFilter()
      when (selectedFilter) {
        SmilesHistoryFilter.SMILES_EARNED -> fetchSmilesEarnedData()
        SmilesHistoryFilter.SMILES_REDEEMED -> fetchSmilesRedeemedData()
        else -> {

        }
      }
    }
  }

  /**
   * coroutineScope ties both async children to this call, so if one throws the other is cancelled
   * and the exception reaches fetchData's coroutine.
   */
  private suspend fun fetchSmilesEarnedData() = coroutineScope {
    smilesEarnedListItems?.let {
      _uiState.value = _uiState.value.copy(
        smilesHistoryListItemsState = DataState.Success(it)
      )
      return@coroutineScope
    }

    // Both requests start before either is awaited, so they run at the same time.
    val loyaltyPointsResponseDeferred = async {
      loyaltyRepository.getLoyaltyPoints()
    }
    val earnedPointsHistoryResultDeferred = async {
      loyaltyRepository.getEarnedPointsHistory()
    }
    val loyaltyPointsResponse = loyaltyPointsResponseDeferred.await()
    val earnedPointsHistoryResult = earnedPointsHistoryResultDeferred.await()
    // Both results must succeed; if either fails the whole list becomes Error and the cache is
    // dropped.
    _uiState.value = if (
      loyaltyPointsResponse is ScootersResult.Success &&
      earnedPointsHistoryResult is ScootersResult.Success
    ) {
      val rewardStorePoints = loyaltyPointsResponse.data

      val listItems = buildList {
        // With expiringPoints 0 the list holds only the converted history rows; with 40 it starts
        // with a header and one expiring item for 40.
        if (rewardStorePoints.expiringPoints > 0) {
          add(
            SmilesHistoryListItem.SectionHeader(
              title = stringResources.getString(R.string.expiring_soon)
            )
          )
          add(
            createSmilesExpiringSoonItem(
              smilesExpiringCount = rewardStorePoints.expiringPoints
            )
          )
        }
        addAll(earnedPointsHistoryResult.data.toListItems())
      }

      smilesEarnedListItems = listItems
      // Copies the current state, so the selected filter set earlier is kept.
      _uiState.value.copy(
        smilesHistoryListItemsState = DataState.Success(listItems)
      )
    } else {
      smilesEarnedListItems = null
      _uiState.value.copy(
        smilesHistoryListItemsState = DataState.Error()
      )
    }
  }

  private suspend fun fetchSmilesRedeemedData() {
    smilesRedeemedListItems?.let {
      _uiState.value = _uiState.value.copy(
        smilesHistoryListItemsState = DataState.Success(it)
      )
      return
    }

    // Only Success and Error are matched; the failure path mirrors the earned case and leaves the
    // cache null.
    _uiState.value = when (val result = loyaltyRepository.getRedeemedPointsHistory()) {
      is ScootersResult.Success -> {
        smilesRedeemedListItems = result.data.toListItems()
        _uiState.value.copy(
          smilesHistoryListItemsState = DataState.Success(requireNotNull(smilesRedeemedListItems))
        )
      }
      is ScootersResult.Error -> {
        smilesRedeemedListItems = null
        _uiState.value.copy(smilesHistoryListItemsState = DataState.Error())
      }
    }
  }

  private fun createSmilesExpiringSoonItem(smilesExpiringCount: Int): SmilesHistoryListItem.SmilesExpiringSoonItem {
    val currentDate = LocalDate.now(clock)
    val endOfMonth = currentDate.with(TemporalAdjusters.lastDayOfMonth())
    // Using the clock's date: on 12 March the month ends on the 31st, so 19 days remain and the
    // format text gets 19 and the end-of-month date; on the 31st the difference is 0 and the
    // expires-today text is used.
    val daysLeftTillMonthEnd = endOfMonth.dayOfMonth - currentDate.dayOfMonth
    val expiryDateText = if (daysLeftTillMonthEnd > 0) {
      stringResources.getString(R.string.expires_in_on_format, daysLeftTillMonthEnd, endOfMonth.toMonthDayYearAbbreviatedFormat())
    } else {
      stringResources.getString(R.string.expires_today)
    }
    return SmilesHistoryListItem.SmilesExpiringSoonItem(
      smileCount = smilesExpiringCount,
      description = expiryDateText
    )
  }

  /**
   * The repository gives the current history rows, while this screen shows earned and redeemed
   * entries alike as SmilesHistoryItem rows: an earned row's description is its expiry text and a
   * redeemed row's the reward name. This screen has no toggle for the expiring-soon section.
   */
  private fun List<LoyaltyHistoryListItem>.toListItems(): List<SmilesHistoryListItem> = mapNotNull {
    // Section headers, expiring and expired items carry over field for field; earned rows always
    // get isReverted false, redeemed rows keep theirs.
    when (it) {
      is LoyaltyHistoryListItem.SectionHeader -> SmilesHistoryListItem.SectionHeader(it.title)
      is LoyaltyHistoryListItem.SmilesEarned -> SmilesHistoryListItem.SmilesHistoryItem(
        it.smileCount, it.expiresDate, it.transactedAtDate, it.transactedAtTime, isReverted = false
      )
      is LoyaltyHistoryListItem.SmilesRedeemed -> SmilesHistoryListItem.SmilesHistoryItem(
        it.smileCount, it.rewardName, it.transactedAtDate, it.transactedAtTime, it.isReverted
      )
      is LoyaltyHistoryListItem.SmilesExpiringSoonItem ->
        SmilesHistoryListItem.SmilesExpiringSoonItem(it.smileCount, it.description)
      is LoyaltyHistoryListItem.SmilesExpiredItem -> SmilesHistoryListItem.SmilesExpiredItem(it.smileCount, it.expiredIn)
      // SmilesExpireReminder is matched without is, so it is compared as a single object value.
      LoyaltyHistoryListItem.SmilesExpireReminder -> SmilesHistoryListItem.SmilesExpireReminder
      is LoyaltyHistoryListItem.ToggleSmilesExpiringSoonView -> null
    }
  }
}
