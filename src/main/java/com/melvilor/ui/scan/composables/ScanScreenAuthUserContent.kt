/*
 * Shows the signed-in user's scan screen: in the Success state, a tab row sits above a horizontal
 * pager with one page per ScanTabType entry, and every other state draws nothing. The caller owns
 * the selected tab, so tab clicks and pager swipes report back through onTabClick, and a new
 * selectedTab makes the pager animate to it. HandleScreenBrightness sets the activity brightness
 * from lifecycle start and stop, the active tab and the Success state, and resets it when the
 * screen leaves composition. The preview renders the content once for each tab.
 */
package com.melvilor.ui.scan.composables

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.scan.ScanTabScreen
import com.melvilor.ui.scan.models.ScanTabState
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.ui.scan.models.ScanUiState
import com.melvilor.ui.scan.models.mocks.scanTabStateMock
import com.melvilor.ui.scan.setBrightness

import kotlinx.coroutines.launch

/**
 * The tab index is the enum ordinal, so tabs and pages follow the declaration order of
 * ScanTabType. The caller must feed the clicked tab back as selectedTab, or the indicator and
 * pager stay where they are.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
fun ScanScreenAuthUserContent(
    appTheme: AppTheme,
    selectedTab: ScanTabType,
    scanTabState: ScanTabState,
    onTabClick: (ScanTabType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedTabIndex = selectedTab.ordinal
    // initialPage only counts on first composition; later moves come from the effect below. The
    // page count equals the number of entries, so an ordinal is always a valid page.
    val pagerState =
        rememberPagerState(initialPage = selectedTabIndex) { ScanTabType.entries.size }
    val scope = rememberCoroutineScope()

    // Keeps the pager and the selected tab in sync in both directions.
    LaunchedEffect(selectedTab) {
        scope.launch {
            // The scroll runs in the remembered composable scope rather than in the effect's own
            // coroutine.
            pagerState.animateScrollToPage(selectedTab.ordinal)
        }
    }

    // This also fires on first composition, so onTabClick gets the initial page once. For example,
    // a swipe from page 0 to 1 sets currentPage to 1 and calls onTabClick(entries[1]). Because
    // onTabClick is a key, a new lambda instance fires it again with the same page.
    LaunchedEffect(pagerState.currentPage, onTabClick) {
        onTabClick(ScanTabType.entries[pagerState.currentPage])
    }

    // This is called before the when, so the dispose-time reset is in place in every uiState, not
    // only Success.
    HandleScreenBrightness(scanTabState)

    when (scanTabState.uiState) {
        ScanUiState.Error, ScanUiState.GuestView, ScanUiState.Loading -> Unit

        is ScanUiState.Success -> Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // zIndex(1f) draws the row above the pager, so its shadow falls on the page content.
            // tabPositions has one slot per entry, so indexing it by ordinal stays in range.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .zIndex(1f)
                    .shadow(6.dp),
                containerColor = ScootersTheme.colorScheme.surface,
                contentColor = Color.Unspecified,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                        height = 2.dp,
                        color = ScootersTheme.colorScheme.secondaryVariant,
                    )
                },
                divider = {},
            ) {
                // onClick only reports the tab; the selected look changes once the caller passes
                // it back as selectedTab.
                ScanTabType.entries.forEachIndexed { index, tabType ->
                    ScanTab(
                        text = stringResource(tabType.nameResId),
                        selected = index == selectedTabIndex,
                        onClick = { onTabClick(tabType) },
                        modifier = Modifier.testTag(tabType.testTag),
                    )
                }
            }

            // Each page gets ScanTabScreen for entries[page] with the same shared state and
            // callbacks; the Success cast matches the branch this code sits in.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                ScanTabScreen(
                    appTheme = appTheme,
                    tabType = ScanTabType.entries[page],
                    uiSuccessState = scanTabState.uiState as ScanUiState.Success,
                    tip = scanTabState.tip,
                    qrCodeScanAndPayBitmap = scanTabState.qrCodeScanAndPayBitmap,
                    onLinkPaymentClick = scanTabState.onLinkPaymentClick,
                    onPresetTipClick = scanTabState.onPresetTipClick,
                    onCustomTipClick = scanTabState.onCustomTipClick,
                    onFundsCreditClick = scanTabState.onFundsCreditClick,
                    onRewardToggle = scanTabState.onRewardToggle,
                    onRewardDetailsClick = scanTabState.onRewardDetailsClick,
                    onRedeemSmilesClick = scanTabState.onRedeemSmilesClick,
                    onAddPromoCodeClick = scanTabState.onAddPromoCodeClick,
                    onQrCodeClick = scanTabState.onQRCodeClick,
                )
            }
        }
    }
}

@Composable
private fun ScanTab(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A selected tab uses onSurface with bold text; the others use onSurfaceSecondary with regular
    // text.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        text = {
            Text(
                text = text,
                color = if (selected) {
                    ScootersTheme.colorScheme.onSurface
                } else {
                    ScootersTheme.colorScheme.onSurfaceSecondary
                },
                style = if (selected) {
                    ScootersTheme.typography.bodyMediumBold
                } else {
                    ScootersTheme.typography.bodyMediumRegular
                }
            )
        },
    )
}

// Raises the screen brightness while a scannable code is shown and the screen is started.
@Composable
private fun HandleScreenBrightness(state: ScanTabState) {
    // LocalActivity.current is nullable, so every brightness call uses a safe call and does
    // nothing without an activity.
    val activity = LocalActivity.current
    // The flag starts false, so brightness is not raised until ON_START has been seen.
    val isLifecycleStarted = remember { mutableStateOf(false) }

    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        isLifecycleStarted.value = true
    }

    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        isLifecycleStarted.value = false
    }

    // Keyed on Unit, this sets up once and restores normal brightness only when the composable
    // leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            activity?.setBrightness(isFull = false)
        }
    }

    val currentUiState = state.uiState
    // Outside Success no effect runs, so the last brightness set here stays until dispose.
    if (currentUiState is ScanUiState.Success) {
        // The effect reruns whenever the started flag, active tab or Success state changes. For
        // example, started on SCAN_AND_PAY with a null scanAndPay gives false; started on
        // SCAN_ONLY gives true; any tab after ON_STOP gives false. It reads state.activeTab, not
        // the selectedTab parameter.
        LaunchedEffect(activity, isLifecycleStarted.value, state.activeTab, currentUiState) {
            val isBrightnessAdjusted =
                (isLifecycleStarted.value && state.activeTab == ScanTabType.SCAN_AND_PAY && currentUiState.scanAndPay != null) ||
                    (isLifecycleStarted.value && state.activeTab == ScanTabType.SCAN_ONLY)
            activity?.setBrightness(isFull = isBrightnessAdjusted)
        }
    }
}

@Preview
@Composable
private fun ScanScreenAuthUserContentPreview(
    @PreviewParameter(ScanScreenAuthUserContentPreviewProvider::class)
    parameters: ScanScreenAuthUserContentParameters,
) {
    ScootersTheme {
        ScanScreenAuthUserContent(
            appTheme = AppTheme.DEFAULT,
            selectedTab = parameters.selectedTab,
            scanTabState = parameters.scanTabState,
            onTabClick = {},
        )
    }
}

/**
 * Pairs the tab to select with the state passed to the preview.
 */
private data class ScanScreenAuthUserContentParameters(
    val selectedTab: ScanTabType,
    val scanTabState: ScanTabState,
)

private class ScanScreenAuthUserContentPreviewProvider :
    PreviewParameterProvider<ScanScreenAuthUserContentParameters> {
    /**
     * One preview per tab; the mock's activeTab is overwritten to the same tab so the brightness
     * logic and the selected tab agree.
     */
    override val values = ScanTabType.entries.asSequence().map { tab ->
        ScanScreenAuthUserContentParameters(tab, scanTabStateMock.copy(activeTab = tab))
    }
}
