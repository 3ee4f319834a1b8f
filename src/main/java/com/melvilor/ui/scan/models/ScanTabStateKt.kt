/*
 * Builds a ScanTabState inside remember, keyed on all fifteen arguments. Across recompositions at
 * the same call site, the same instance comes back until any key changes by equals, and then a new
 * state is built. The keys include the nine callbacks. A caller that creates new lambda instances
 * on each recomposition therefore invalidates the cache every time, so stable callback instances
 * are what make the memoizing pay off.
 */
package com.melvilor.ui.scan.models

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvilor.ui.common.models.SelectionAmount

/** Memoize given scan tab screen state to avoid unnecessary recompositions */
@Composable
fun rememberScanTabState(
  uiState: ScanUiState,
  tip: SelectionAmount,
  qrCodeScanAndPayBitmap: Bitmap?,
  qrExpandedUiModel: QrExpandedUiModel?,
  activeTab: ScanTabType?,
  userName: String?,
  onLinkPaymentClick: () -> Unit,
  onPresetTipClick: (SelectionAmount) -> Unit,
  onCustomTipClick: (Int) -> Unit,
  onFundsCreditClick: () -> Unit,
  onRewardToggle: (rewardId: String, enabled: Boolean) -> Unit,
  onRewardDetailsClick: (rewardId: String) -> Unit,
  onRedeemSmilesClick: () -> Unit,
  onAddPromoCodeClick: () -> Unit,
  onQRCodeClick: () -> Unit
) =
  remember(
    uiState,
    tip,
    qrCodeScanAndPayBitmap,
    qrExpandedUiModel,
    activeTab,
    userName,
    onLinkPaymentClick,
    onPresetTipClick,
    onCustomTipClick,
    onFundsCreditClick,
    onRewardToggle,
    onRewardDetailsClick,
    onRedeemSmilesClick,
    onAddPromoCodeClick,
    onQRCodeClick
  ) {
    // Arguments are passed by name, so the order here need not match the constructor. A field
    // added to ScanTabState also needs a parameter and a remember key. Otherwise a change to that
    // field alone would keep returning the stale cached state.
    ScanTabState(
      uiState = uiState,
      tip = tip,
      qrCodeScanAndPayBitmap = qrCodeScanAndPayBitmap,
      qrExpandedUiModel = qrExpandedUiModel,
      activeTab = activeTab,
      userName = userName,
      onPresetTipClick = onPresetTipClick,
      onCustomTipClick = onCustomTipClick,
      onLinkPaymentClick = onLinkPaymentClick,
      onFundsCreditClick = onFundsCreditClick,
      onRewardToggle = onRewardToggle,
      onRewardDetailsClick = onRewardDetailsClick,
      onRedeemSmilesClick = onRedeemSmilesClick,
      onAddPromoCodeClick = onAddPromoCodeClick,
      onQRCodeClick = onQRCodeClick
    )
  }
