/*
 * Loads loyalty badges into a state flow for the status badges screen and reports screen-view
 * analytics. Construction starts the first load, and fetchData can be called again to reload; each
 * call resets the state to Loading before asking the repository. The state ends as Success with a
 * StatusBadgesUiModel built from the returned data, or as Error for any other result.
 */
package com.melvilor.ui.rewards.statusbadges

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.ui.rewards.statusbadges.models.StatusBadgesUiModel
import com.melvilor.utils.launchUiBusy

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class StatusBadgesViewModel @Inject constructor(
  val loyaltyRepository: LoyaltyRepository,
  private val analyticsManager: AnalyticsManager,
  private val idlingResource: ScootersCountingIdlingResource,
) : ViewModel() {

  private val _uiState = MutableStateFlow<DataState<StatusBadgesUiModel>>(DataState.Loading)
  val uiState: StateFlow<DataState<StatusBadgesUiModel>> = _uiState.asStateFlow()

  init {
    fetchData()
  }

  /**
   * Runs through launchUiBusy with the idling resource; a failed result is logged in its string
   * form, and the Error state carries no details.
   */
  fun fetchData() {
    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      _uiState.value = DataState.Loading
      val result = loyaltyRepository.getLoyaltyBadges()
      if (result is ScootersResult.Success) {
        _uiState.value = DataState.Success(
          StatusBadgesUiModel.fromLoyaltyBadgesDto(
            loyaltyBadgesDto = result.data
          )
        )
      } else {
        Timber.e("Failed to fetch loyalty badges: $result")
        _uiState.value = DataState.Error()
      }
    }
  }

  fun onScreenView() {
    analyticsManager.trackScreenView(
      AnalyticsAction.ScreenView.MyBadges
    )
  }

  /**
   * Sends the badge name and locked flag with the badge detail screen view.
   */
  fun onBadgeDetailsScreenView(badgeName: String, isBadgeLocked: Boolean) {
    analyticsManager.trackScreenView(
      AnalyticsAction.ScreenView.BadgeDetail(
        name = badgeName,
        isLocked = isBadgeLocked
      )
    )
  }
}
