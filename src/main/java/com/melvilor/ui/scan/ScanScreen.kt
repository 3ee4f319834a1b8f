/*
 * Renders the scan-and-pay screen. ScanScreen collects state flows from MainViewModel and
 * ScanViewModel and bundles them with navigation callbacks into a ScanTabState. It passes that
 * state to ScanScreenContent, which takes all its data as parameters and keeps only the
 * how-it-works sheet flag itself. ScanScreenContent draws a header row, then chooses the body from
 * the ui state: a progress indicator, an error with retry, guest sign-in content, or the signed-in
 * tab content. Two bottom sheets can be drawn after the column: the QR code sheet, whose open flag
 * lives in ScanScreen, and the how-it-works sheet.
 */
package com.melvilor.ui.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.scan.composables.HowScanWorksBottomSheet
import com.melvilor.ui.scan.composables.QRCodeBottomSheet
import com.melvilor.ui.scan.composables.ScanGuestContent
import com.melvilor.ui.scan.composables.ScanScreenAuthUserContent
import com.melvilor.ui.scan.models.ScanTabState
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.ui.scan.models.ScanUiState
import com.melvilor.ui.scan.models.rememberScanTabState
import com.melvilor.utils.safeDrawingPaddingTop

@Composable
fun ScanScreen(
    onLinkPaymentClick: () -> Unit,
    onCustomTipClick: (Int) -> Unit,
    onFundsCreditClick: () -> Unit,
    onRewardDetailsClick: (String) -> Unit,
    onRedeemSmilesClick: () -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onGuestSignInClick: () -> Unit,
    modifier: Modifier = Modifier,
    mainViewModel: MainViewModel = getMainViewModel(),
    scanViewModel: ScanViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. While the
    // screen is in the background, these values hold their last emission.
    val appTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
    val activeTab by scanViewModel.activeTab.collectAsStateWithLifecycle()
    val uiState by scanViewModel.scanUiState.collectAsStateWithLifecycle()
    val tip by scanViewModel.tip.collectAsStateWithLifecycle()
    val qrCodeBitmap by scanViewModel.qrCodeScanAndPayBitmap.collectAsStateWithLifecycle()
    val qrExpandedUiModel by scanViewModel.qrExpandedUiModel.collectAsStateWithLifecycle()
    val userName by scanViewModel.userName.collectAsStateWithLifecycle()
    // rememberSaveable keeps the flag across configuration changes, so an open QR sheet reopens
    // after rotation. The QR click in the tab state sets it to true, and dismissing the sheet
    // clears it.
    var isQrCodeExpanded by rememberSaveable { mutableStateOf(false) }

    // Preset tips and reward toggles go straight to the view model, while the other actions are
    // forwarded to the caller. The QR click is the only action handled inside this composable.
    val scanTabState = rememberScanTabState(
        uiState = uiState,
        tip = tip,
        qrCodeScanAndPayBitmap = qrCodeBitmap,
        qrExpandedUiModel = qrExpandedUiModel,
        activeTab = activeTab,
        userName = userName,
        onLinkPaymentClick = onLinkPaymentClick,
        onPresetTipClick = scanViewModel::setOrderTip,
        onCustomTipClick = onCustomTipClick,
        onFundsCreditClick = onFundsCreditClick,
        onRewardToggle = scanViewModel::onRewardToggle,
        onRewardDetailsClick = onRewardDetailsClick,
        onRedeemSmilesClick = onRedeemSmilesClick,
        onAddPromoCodeClick = onAddPromoCodeClick,
        onQRCodeClick = { isQrCodeExpanded = true }
    )

    // The tab-selection and retry handlers are passed as view-model method references, so
    // ScanScreenContent never touches a view model directly.
    ScanScreenContent(
        appTheme = appTheme,
        userName = userName,
        scanTabState = scanTabState,
        isQrCodeExpanded = isQrCodeExpanded,
        onGuestSignInClick = onGuestSignInClick,
        onScanTabClick = scanViewModel::handleTabSelection,
        onQrCodeBottomSheetDismiss = {
            isQrCodeExpanded = false
        },
        onErrorRetryClick = scanViewModel::handleErrorRetryClick,
        modifier = modifier
    )
}

@Composable
internal fun ScanScreenContent(
    appTheme: AppTheme,
    userName: String?,
    scanTabState: ScanTabState,
    isQrCodeExpanded: Boolean,
    onGuestSignInClick: () -> Unit,
    onScanTabClick: (ScanTabType) -> Unit,
    onQrCodeBottomSheetDismiss: () -> Unit,
    onErrorRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This flag is kept here rather than in ScanScreen because only the help button below opens
    // this sheet.
    var showHowScanWorks by rememberSaveable { mutableStateOf(false) }

    Column(modifier, Arrangement.Top, Alignment.Start) {
        // zIndex(1f) draws the header above the body so its shadow falls over the content. In
        // Success the shadow drops to 0dp and the start padding grows from 14dp to 54dp. Success
        // is also the only state that adds the trailing icon button. The background comes before
        // padding and safeDrawingPaddingTop, so the surface colour fills the inset area behind the
        // status bar.
        Row(
            modifier = Modifier
                .zIndex(1f)
                .shadow(if (scanTabState.uiState is ScanUiState.Success) 0.dp else 3.dp)
                .fillMaxWidth()
                .background(color = ScootersTheme.colorScheme.surface)
                .padding(
                    start = if (scanTabState.uiState is ScanUiState.Success) 54.dp else 14.dp,
                    top = 8.dp,
                    end = 14.dp,
                    bottom = 12.dp
                )
                .safeDrawingPaddingTop(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted box takes all width not used by the icon button. The title shows the
            // user name, or the scan string when the name is null.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                Text(
                    text = userName ?: stringResource(R.string.scan),
                    modifier = Modifier.testTag(ComposeTestTags.ScootersTopAppBar.Text.TITLE.identifier),
                    color = ScootersTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = ScootersTheme.typography.headlineLargeBold
                )
            }

            // The help button appears only once data has loaded, never during loading, error or
            // guest states.
            if (scanTabState.uiState is ScanUiState.Success) {
                IconButton(
                    onClick = { showHowScanWorks = true },
                    modifier = Modifier.testTag(ComposeTestTags.Scan.Button.HOW_IT_WORKS.identifier),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_question_mark),
                            contentDescription = stringResource(R.string.learn_more_about_scan_and_pay),
                            tint = ScootersTheme.colorScheme.onSurfaceSecondary,
                        )
                    },
                )
            }
        }

        // Loading, Error and GuestView are matched as single objects, while Success is matched by
        // type. In Success with a null activeTab, nothing is drawn below the header.
        when (scanTabState.uiState) {
            ScanUiState.Loading -> ScootersProgressIndicator()
            ScanUiState.Error -> ScootersError(onErrorRetryClick)
            ScanUiState.GuestView -> ScanGuestContent(onGuestSignInClick)
            is ScanUiState.Success -> scanTabState.activeTab?.let { activeTab ->
                ScanScreenAuthUserContent(
                    appTheme = appTheme,
                    selectedTab = activeTab,
                    scanTabState = scanTabState,
                    onTabClick = onScanTabClick
                )
            }
        }
    }

    // Copying these properties into locals lets the null checks below smart-cast them to non-null
    // types for the sheet call.
    val activeTab = scanTabState.activeTab
    val qrExpandedUiModel = scanTabState.qrExpandedUiModel
    // All three conditions must hold. If activeTab or the model becomes null while the flag is
    // still true, the sheet disappears. It shows again as soon as both values return, because the
    // flag was never cleared.
    if (isQrCodeExpanded && activeTab != null && qrExpandedUiModel != null) {
        QRCodeBottomSheet(
            appTheme = appTheme,
            onDismissRequest = onQrCodeBottomSheetDismiss,
            userName = userName.orEmpty(),
            activeTab = activeTab,
            qrExpandedUiModel = qrExpandedUiModel
        )
    }

    if (showHowScanWorks) {
        // This sheet is always wrapped in the default theme and ignores the appTheme used by the
        // rest of the screen. Its dismiss callback is the only place that clears showHowScanWorks.
        ScootersTheme(appliedAppTheme = AppTheme.DEFAULT) {
            HowScanWorksBottomSheet({
                showHowScanWorks = false
            })
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ScanScreenContentAuthUserPreview() {
    ScootersTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun ScanScreenContentGuestUserPreview() {
    ScootersTheme {
    }
}
