/*
 * Holds the redeem-gift form (gift number and pin) in SavedStateHandle so it survives process
 * recreation, and exposes a one-shot UI state for a balance check. The input callbacks copy the
 * current model with one field changed. A click sets Loading, then checks the balance in
 * viewModelScope through launchUiBusy with the idling resource. Success emits the mapped card and
 * tracks an analytics event; Error logs and emits Error. The screen calls one of the two reset
 * handlers after consuming a state.
 */
package com.melvilor.ui.gift.redeemgift

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.GiftCardRepository
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiState
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RedeemGiftViewModel @Inject constructor(
    private val giftCardRepository: GiftCardRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null means there is no pending event for the screen; the two handlers near the end restore
     * it.
     */
    private val _uiState = MutableStateFlow<RedeemGiftUiState?>(null)
    val uiState: StateFlow<RedeemGiftUiState?> = _uiState.asStateFlow()

    val giftUiModel: StateFlow<RedeemGiftUiModel> = savedStateHandle.getStateFlow(
        key = KEY_REDEEM_GIFT_UI_MODEL,
        initialValue = RedeemGiftUiModel()
    )

    fun onGiftNumberUpdate(giftNumber: String) {
        // Writing this key also updates giftUiModel, because getStateFlow reads the same key.
        savedStateHandle[KEY_REDEEM_GIFT_UI_MODEL] = giftUiModel.value.copy(giftNumber = giftNumber)
    }

    fun onPinUpdate(pin: String) {
        savedStateHandle[KEY_REDEEM_GIFT_UI_MODEL] = giftUiModel.value.copy(pin = pin)
    }

    fun handleOnNextClick() {
        checkGiftNumberAndPin()
    }

    private fun checkGiftNumberAndPin() {
        _uiState.value = RedeemGiftUiState.Loading
        // Snapshot taken before launching, so the request and the Success mapping use the values
        // as of the click, even if the fields change mid-request.
        val giftUiModel = giftUiModel.value

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            when (val response =
                giftCardRepository.checkBalance(giftUiModel.giftNumber, giftUiModel.pin)
            ) {
                is NetworkResponse.Success -> {
                    _uiState.value = RedeemGiftUiState.Success(
                        RedeemGiftUiModel.fromCheckBalanceGiftCardDto(
                            response.body, giftUiModel.pin
                        )
                    )
                    // The balance arrives in cents and is converted before it is reported.
                    analyticsManager.trackNavigation(
                        AnalyticsAction.Navigation.EnteredPhysicalGiftCard(
                            AnalyticsScreen.GiftCardAmountPreview,
                            response.body.balance.centsToDollars()
                        )
                    )
                }
                is NetworkResponse.Error -> {
                    Timber.e(response.error, "Error checking gift card balance")
                    _uiState.value = RedeemGiftUiState.Error(response.asUiErrorType())
                }
            }
        }
    }

    fun handleNavigationToPreviewScreen() {
        // Clearing the state stops a retained Success from navigating again.
        _uiState.value = null
    }

    fun handleErrorDisplayed() {
        _uiState.value = null
    }

    companion object {
        private const val KEY_REDEEM_GIFT_UI_MODEL = "redeem_gift_ui_model"
    }
}
