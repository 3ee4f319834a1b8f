/*
 * Keeps the funds-credit screen's state in a StateFlow that moves from Loading to either Success,
 * holding the credit list and a formatted total, or Error. Fetching and toggling each run in
 * viewModelScope through launchUiBusy with the idling resource. Each sets Loading, calls
 * UserRepository, then publishes Success, or logs the failure and publishes Error. Toggles act
 * only while the state is Success, because they read and rebuild its list.
 */
package com.melvilor.ui.fundscredit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.UserRepository
import com.melvilor.ui.checkout.models.FundsCreditItemUiModel
import com.melvilor.ui.fundscredit.models.FundsCreditState
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.errorThrowableOrNull
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class FundsCreditViewModel @Inject constructor(
  private val userRepository: UserRepository,
  private val idlingResource: ScootersCountingIdlingResource,
) : ViewModel() {

  /**
   * Starts as Loading, the same value that each request sets before it calls the repository.
   */
  private val _fundsCreditState = MutableStateFlow<FundsCreditState>(FundsCreditState.Loading)
  val fundsCreditState: StateFlow<FundsCreditState> = _fundsCreditState.asStateFlow()

  fun handleFragmentViewCreation() {
    getUserCredits()
  }

  /**
   * View creation and retry run the same fetch, so a retry also resets the state to Loading first.
   */
  fun handleRetryClick() {
    getUserCredits()
  }

  fun handleFundsCreditToggle(fundCreditId: String, isChecked: Boolean) {
        when (val currentState = _fundsCreditState.value) {
            is FundsCreditState.Success -> {
                val fundCredit =
                    currentState.credits.find { it.id == fundCreditId } ?: return
        // Returns early for an unknown id or when the credit already has the requested checked
        // state, so no request is sent.
        if (fundCredit.isChecked == isChecked) return
                viewModelScope.launchUiBusy(idlingResource = idlingResource) {
          _fundsCreditState.value = FundsCreditState.Loading
                    when (val response = userRepository.changeCreditStatus(fundCredit.id, isChecked)) {
            is NetworkResponse.Success -> {
              // Rebuilds from currentState, the list captured before Loading was set. Only the
              // matching credit is replaced, with the credit returned by the server.
              val updatedCredits = currentState.credits.map {
                if (it.id == fundCredit.id) {
                  FundsCreditItemUiModel.fromUserCredit(response.body)
                } else {
                            it
                }
              }
                        // For example, credits of 500 and 250 cents, with the second updated to
                        // 300, give 800 cents before conversion and formatting.
                        val totalBalance = updatedCredits.sumOf { it.balanceCents }
              _fundsCreditState.value = FundsCreditState.Success(
                updatedCredits,
                        totalBalance.centsToDollars().dollarsUiFormat(),
              )
            }
            else -> {
              Timber.e(response.errorThrowableOrNull(), "Error changing credit status")
              _fundsCreditState.value = FundsCreditState.Error
            }
          }
                }
            }
            else -> {}
            }
  }

  private fun getUserCredits() {
    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      _fundsCreditState.value = FundsCreditState.Loading
      when (val response = userRepository.getUserCredits()) {
        is NetworkResponse.Success -> {
          val credits = response.body.map { FundsCreditItemUiModel.fromUserCredit(it) }
                    // This total is summed from the raw response balances. Like balanceCents in
                    // the toggle path, they are passed through centsToDollars, so they are treated
                    // as cents.
                    val totalBalance = response.body.sumOf { it.balance }
          _fundsCreditState.value = FundsCreditState.Success(
            credits,
                    totalBalance.centsToDollars().dollarsUiFormat(),
          )
        }
        else -> {
          Timber.e(response.errorThrowableOrNull(), "Error getting user credits")
          _fundsCreditState.value = FundsCreditState.Error
        }
      }
    }
  }
}
