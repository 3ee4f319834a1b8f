/*
 * Models the funds credit screen as exactly one of three states: loading, loaded credits with
 * total balance, or error.
 */
package com.melvilor.ui.fundscredit.models

import com.melvilor.ui.checkout.models.FundsCreditItemUiModel

sealed class FundsCreditState {
  object Loading : FundsCreditState()
  data class Success(
    val credits: List<FundsCreditItemUiModel>,
    val totalAvailableBalance: String
  ) : FundsCreditState()

  object Error : FundsCreditState()
}
