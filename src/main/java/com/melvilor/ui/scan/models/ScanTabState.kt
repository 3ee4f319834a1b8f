/*
 * Bundles what the scan tab screen renders into one value: the screen's UI state, the chosen tip,
 * an optional QR bitmap and expanded QR model, the selected tab and user name, plus the callbacks
 * that user actions are sent to.
 */
package com.melvilor.ui.scan.models

import android.graphics.Bitmap
import com.melvilor.KoverIgnore
import com.melvilor.ui.common.models.SelectionAmount

/**
 * As a data class, its equals and hashCode include every callback, so passing a newly created
 * lambda instance makes an otherwise identical state unequal.
 */
@KoverIgnore(reason = "View-level helper")
data class ScanTabState(
  val uiState: ScanUiState,
  val tip: SelectionAmount,
  val qrCodeScanAndPayBitmap: Bitmap?,
  val qrExpandedUiModel: QrExpandedUiModel?,
  val activeTab: ScanTabType?,
  val userName: String?,
  val onLinkPaymentClick: () -> Unit,
  val onPresetTipClick: (SelectionAmount) -> Unit,
  val onCustomTipClick: (Int) -> Unit,
  val onFundsCreditClick: () -> Unit,
  val onRewardToggle: (rewardId: String, enabled: Boolean) -> Unit,
  val onRewardDetailsClick: (rewardId: String) -> Unit,
  val onRedeemSmilesClick: () -> Unit,
  val onAddPromoCodeClick: () -> Unit,
  val onQRCodeClick: () -> Unit
)
