/*
 * Models what the funds-and-credit-details screen can show: loading, loaded data with amounts as
 * strings, or an error typed by UiErrorType.
 */
package com.melvilor.ui.settings.fundsandcreditdetails

import com.melvilor.models.UiErrorType
import com.melvilor.ui.checkout.models.FundsCreditItemUiModel

sealed class FundsAndCreditDetailsUiState {
  /**
   * A single shared object, since loading carries no data.
   */
  object Loading : FundsAndCreditDetailsUiState()

  data class Success(
    val credits: List<FundsCreditItemUiModel>,
    val totalAvailableBalance: String,
    val autoReloadEnabled: Boolean,
    val allCredits: String,
    val reloadAmount: String,
    val reloadThreshold: String,
    val hasDefaultCard: Boolean
  ) : FundsAndCreditDetailsUiState()

  /**
   * The sealed parent makes a when over these three cases exhaustive.
   */
  data class Error(
    val errorType: UiErrorType
  ) : FundsAndCreditDetailsUiState()
}
