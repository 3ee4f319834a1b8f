/*
 * Holds the gift card passed in from the previous screen and redeems it when the user taps add to
 * account, reporting progress through uiState. handleFragmentViewCreation must run first to store
 * the model; if it has not, a redeem attempt emits Error. A successful call records an analytics
 * event and then emits Success with a model rebuilt from the response. The fragment resets the
 * state to null once it has handled Success or Error, so a new collector does not act on the old
 * result again.
 */
package com.melvilor.ui.gift.redeemgiftpreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.GiftCardRepository
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.currencyToCents
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RedeemGiftPreviewViewModel @Inject constructor(
  private val giftCardRepository: GiftCardRepository,
  private val idlingResource: ScootersCountingIdlingResource,
  private val analyticsManager: AnalyticsManager
) : ViewModel() {

  /**
   * Null means there is nothing to show. redeemGiftCard sets Loading, Error or Success.
   */
  private val _uiState: MutableStateFlow<RedeemGiftPreviewUiState?> = MutableStateFlow(null)
  val uiState: StateFlow<RedeemGiftPreviewUiState?> = _uiState.asStateFlow()

  private val _redeemGiftUiModel: MutableStateFlow<RedeemGiftUiModel?> = MutableStateFlow(null)
  var redeemGiftUiModel: StateFlow<RedeemGiftUiModel?> = _redeemGiftUiModel.asStateFlow()

  fun handleFragmentViewCreation(args: RedeemGiftPreviewFragmentArgs) {
    _redeemGiftUiModel.value = args.redeemGiftUiModel
  }

  fun handleAddToAccountClick() {
    redeemGiftCard()
  }

  private fun redeemGiftCard() {
    // The model is read once, before the coroutine starts, so the request uses the value held at
    // the moment of the tap.
    val redeemGiftUiModel = _redeemGiftUiModel.value
    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      _uiState.value = RedeemGiftPreviewUiState.Loading
      // The model is still null if handleFragmentViewCreation was never called.
      if (redeemGiftUiModel == null) {
        Timber.e("Gift information is null")
        _uiState.value = RedeemGiftPreviewUiState.Error
        return@launchUiBusy
      }
      when (val response =
          giftCardRepository.redeemGiftCard(redeemGiftUiModel.giftNumber,
              redeemGiftUiModel.pin)) {
        is NetworkResponse.Success -> {
          analyticsManager.trackNavigation(
              AnalyticsAction.Navigation.AddedPhysicalGiftCard(
                  AnalyticsScreen.RedeemGiftConfirmation,
                  redeemGiftUiModel.balance.currencyToCents().centsToDollars()
              )
          )
          // The response body is combined with the pin from the input model to form the shown
          // result.
          _uiState.value = RedeemGiftPreviewUiState.Success(
              RedeemGiftUiModel.fromRedeemGiftCardDto(response.body,
                  redeemGiftUiModel.pin)
          )
        }
        is NetworkResponse.Error -> {
          Timber.e(response.error, "Error redeeming gift card")
          _uiState.value = RedeemGiftPreviewUiState.Error
        }
      }
    }
  }

  /**
   * Clears Success so that coming back to this screen does not navigate again.
   */
  fun handleSuccessNavigation() {
    _uiState.value = null
  }

  /**
   * Clears Error so that the message is shown only once.
   */
  fun handleErrorDisplayed() {
    _uiState.value = null
  }
}
