/*
 * The three states of the redeem request: in flight, failed, or succeeded with the redeemed gift
 * model.
 */
package com.melvilor.ui.gift.redeemgiftpreview

import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel

sealed class RedeemGiftPreviewUiState {
  object Loading : RedeemGiftPreviewUiState()

  object Error : RedeemGiftPreviewUiState()

  data class Success(val redeemGiftUiModel: RedeemGiftUiModel) : RedeemGiftPreviewUiState()
}
