/*
 * Holds the promo code typed on the add-promo-code screen and redeems it on request, publishing
 * progress as AddPromoCodeUiState. Text changes update promoCode. A redeem click reads its current
 * value, emits Loading and calls the repository. On success it refreshes user rewards and emits
 * Success; on failure it emits Error and logs it. The work runs in the injected application scope
 * rather than viewModelScope.
 */
package com.melvilor.ui.addpromocode

import androidx.lifecycle.ViewModel
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.PromoCodeRepository
import com.melvilor.data.RewardRepository
import com.melvilor.di.ApplicationScope
import com.melvilor.utils.isRequestError
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddPromoCodeViewModel @Inject constructor(
    private val promoCodeRepository: PromoCodeRepository,
    internal val rewardRepository: RewardRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val idlingResource: ScootersCountingIdlingResource,
) : ViewModel() {

    /**
     * Null until the first redeem attempt, so observers can tell that nothing has been tried yet.
     */
    private val _addPromoCodeUiState = MutableStateFlow<AddPromoCodeUiState?>(null)
    val addPromoCodeUiState: StateFlow<AddPromoCodeUiState?> = _addPromoCodeUiState.asStateFlow()

    private val _promoCode = MutableStateFlow("")
    val promoCode: StateFlow<String> = _promoCode.asStateFlow()

    /**
     * tryEmit on a MutableStateFlow always succeeds, and an equal string is not re-delivered to
     * collectors.
     */
    fun handlePromoCodeUpdate(promoCode: String) {
        _promoCode.tryEmit(promoCode)
    }

    fun handleRedeemButtonClick() {
        redeemPromoCode(_promoCode.value)
    }

    private fun redeemPromoCode(promoCode: String) {
        applicationScope.launchUiBusy(idlingResource = idlingResource) {
            _addPromoCodeUiState.tryEmit(AddPromoCodeUiState.Loading)
            when (val addPromoCodeResponse = promoCodeRepository.redeemPromoCode(promoCode)) {
                is NetworkResponse.Success -> {
                    // Refreshes user rewards after the code is accepted, through a nested
                    // launchUiBusy that uses the same idling resource.
                    launchUiBusy(idlingResource = idlingResource) {
                        rewardRepository.getUserRewards()
                    }
                    _addPromoCodeUiState.tryEmit(AddPromoCodeUiState.Success)
                }

                is NetworkResponse.Error -> {
                    val errorBody =
                        addPromoCodeResponse.body
                    val isRequestError = addPromoCodeResponse.isRequestError()
                    // Title and details are used only for request errors. Any other failure yields
                    // Pair(null, null), so the UI must supply its own fallback text.
                    val errorMessage = when {
                        isRequestError -> {
                            addPromoCodeResponse.body?.title to errorBody?.details
                        }

                        else -> Pair(null, null)
                    }
                    _addPromoCodeUiState.tryEmit(
                        AddPromoCodeUiState.Error(
                            errorMessage
                        )
                    )
                    Timber.e(addPromoCodeResponse.error, "Error redeeming promo code")
                }
            }
        }
    }
}
