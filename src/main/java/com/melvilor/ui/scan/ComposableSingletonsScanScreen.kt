/*
 * Holds two composable lambdas that render ScanScreenContent with sample state and callbacks that
 * do nothing. The first shows a signed-in user and the second shows the guest view.
 */
package com.melvilor.ui.scan

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.scan.models.ScanUiState
import com.melvilor.ui.scan.models.mocks.scanTabStateMock

internal object `ComposableSingletons$ScanScreenKt` {
  /**
   * Signed-in variant that passes a username and uses scanTabStateMock unchanged.
   */
  internal val `lambda$1187529431`: @Composable () -> Unit = {
      ScanScreenContent(
        appTheme = AppTheme.DEFAULT,
        username = "ScootyMcScootFace",
        scanTabState = scanTabStateMock,
        isDeepLinkEnabled = false,
        onQRCodeReceived = {

        },
        onPOSRequested = { },
        onPOSAlertConfirm = {  },
        onPOSAlertGiveUp = {
         },
      )
    }

  /**
   * Guest variant: copy swaps uiState to GuestView and clears qrCodeData, and username is null, so
   * the screen gets neither a user nor QR data.
   */
  internal val `lambda$199475005`: @Composable () -> Unit = {
      ScanScreenContent(
        appTheme = AppTheme.DEFAULT,
        username = null,
        scanTabState = scanTabStateMock.copy(uiState = ScanUiState.GuestView, qrCodeData = null),
        isDeepLinkEnabled = false,
        onQRCodeReceived = {  },
        onPOSRequested = { },
        onPOSAlertConfirm = {  },
        onPOSAlertGiveUp = {  },
      )
    }
}
