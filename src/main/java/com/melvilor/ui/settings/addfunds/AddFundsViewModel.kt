/*
 * Fetches the user's payment details once login succeeds, tracks the reload amount the user picks,
 * and on the add-funds click sends a gift card for self built from that amount and the cached
 * payment method. Every step reports through addFundsUiState. It goes to Loading first, then to
 * Success, Error or FundsAddedSuccessfully. The click depends on two earlier calls,
 * handleReloadAmountSelected and a successful onUserLoginSuccess. Without them the amount or
 * payment model is still null and the state becomes Error.
 */
package com.melvilor.ui.settings.addfunds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.GiftCardRepository
import com.melvilor.data.UserRepository
import com.melvilor.domain.GetPaymentDetailsUseCase
import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult
import com.melvilor.models.SelectedPayment
import com.melvilor.network.models.CompleteOrderPaymentMethod
import com.melvilor.network.models.SendGiftCardBody
import com.melvilor.ui.checkout.models.PaymentDetailsUiModel
import com.melvilor.ui.settings.addfunds.models.AddFundsUiState
import com.melvilor.ui.settings.autoreload.models.MoneyDropdownOption
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddFundsViewModel @Inject constructor(
  userRepository: UserRepository,
  private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
  private val giftCardRepository: GiftCardRepository,
  private val idlingResource: ScootersCountingIdlingResource
) : ViewModel() {

  /**
   * Set only by a successful payment-details fetch and read by handleAddFundsButtonClicked. A
   * later failed fetch does not clear it, so the last successful value stays.
   */
  private var paymentDetailsUiModel: PaymentDetailsUiModel? = null
  var selectedPaymentMethod: SelectedPayment? = null

  /**
   * Stays null until an amount is picked, and a null here makes the add-funds click end in Error.
   */
  private val _selectedFundsOption = MutableStateFlow<MoneyDropdownOption?>(null)
  val selectedFundsOption: StateFlow<MoneyDropdownOption?> = _selectedFundsOption.asStateFlow()

  /**
   * Null until the first fetch or click. After that, each operation sets Loading before its final
   * state.
   */
  private val _addFundsUiState = MutableStateFlow<AddFundsUiState?>(null)
  val addFundsUiState: StateFlow<AddFundsUiState?> = _addFundsUiState.asStateFlow()

  /**
   * Eagerly starts collecting the user flow as soon as the ViewModel is created. Null means the
   * sign-in status is not known yet, which is different from false.
   */
  val isUserSignedIn: StateFlow<Boolean?> = userRepository.getUser()
      .map { user -> user.isSignedIn }
      .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /**
   * The value is looked up by position, so the index must refer to the same reloadAmountOptions
   * ordering the dropdown displays.
   */
  fun handleReloadAmountSelected(selectedValueIndex: Int) {
    val selectedValue = MoneyDropdownOption.reloadAmountOptions[selectedValueIndex]
    _selectedFundsOption.value = selectedValue
  }

  fun onUserLoginSuccess() = getPaymentDetails()

  private fun getPaymentDetails() {
    // Loading is set before the coroutine launches, so observers see it right away.
    _addFundsUiState.value = AddFundsUiState.Loading

    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      when (val result = getPaymentDetailsUseCase()) {
        is GetPaymentDetailsUseCaseResult.Success -> {
          // The converted model is cached here so the later add-funds click can read its selected
          // payment method.
          paymentDetailsUiModel =
              PaymentDetailsUiModel.fromPaymentDetailsDomainData(result.paymentDetails)

          _addFundsUiState.value = AddFundsUiState.Success
        }
        is GetPaymentDetailsUseCaseResult.Error -> {
          Timber.e("Error getting payment details")
          _addFundsUiState.value = AddFundsUiState.Error
        }
      }
    }
  }

  fun handleAddFundsButtonClicked() {
    _addFundsUiState.value = AddFundsUiState.Loading

    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      // Both inputs are read when the coroutine runs, not when the click handler is called.
      val selectedFundsOption = _selectedFundsOption.value

      val selectedPaymentMethod = paymentDetailsUiModel?.selectedPaymentMethod

      // If either the amount or the payment method is missing, no request is sent and the state
      // becomes Error.
      if (selectedFundsOption == null || selectedPaymentMethod == null) {
        Timber.e("Selected funds amount is null, cannot send gift card")
        _addFundsUiState.value = AddFundsUiState.Error
        return@launchUiBusy
      }

      // The request always targets the user's own balance. The amount is sent as the option's
      // cents value.
      val sendGiftCardRequestBody = SendGiftCardBody(
          forSelf = true,
          paymentMethod = CompleteOrderPaymentMethod.fromSelectedPayment(selectedPaymentMethod),
          valueAmount = selectedFundsOption.cents
      )

      // A network error is logged with its cause and shown as Error. Only a successful response
      // marks the funds as added.
      when (val response = giftCardRepository.sendGiftCard(sendGiftCardRequestBody)) {
        is NetworkResponse.Success -> {
          _addFundsUiState.value = AddFundsUiState.FundsAddedSuccessfully
        }
        is NetworkResponse.Error -> {
          Timber.e(response.error, "SendGiftCard Error")
          _addFundsUiState.value = AddFundsUiState.Error
        }
      }
    }
  }
}
