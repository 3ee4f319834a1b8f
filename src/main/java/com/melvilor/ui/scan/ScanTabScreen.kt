/*
 * Builds the scan tab as one scrolling list from a ScanUiState.Success and passes every user
 * action back to the caller through callbacks. ScanTabScreen only remembers the scroll state and
 * forwards everything else to ScanTabScreenContent. ScanTabScreenContent picks the rows from the
 * tab type and the state: a link-payment row alone, or the QR card followed by an optional funds
 * row, a rewards section and a promo code row. Apart from scroll position, nothing is held here.
 * The tip, reward check marks and bitmaps all come from the caller, so the list changes only when
 * the caller passes new values.
 */
package com.melvilor.ui.scan

import android.graphics.Bitmap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.RewardCard
import com.melvilor.ui.common.composables.RowActionItem
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.scan.composables.FundsCreditItem
import com.melvilor.ui.scan.composables.LinkPaymentItem
import com.melvilor.ui.scan.composables.NoRewardsItem
import com.melvilor.ui.scan.composables.RewardsSectionHeader
import com.melvilor.ui.scan.composables.ScanCardContainerItem
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.ui.scan.models.ScanUiState
import com.melvilor.ui.scan.models.mocks.scanUiStateSuccessMock

/**
 * The list state is created with rememberLazyListState, so the scroll position survives
 * recomposition. Every other parameter goes through unchanged.
 */
@Composable
fun ScanTabScreen(
    appTheme: AppTheme,
    tabType: ScanTabType,
    uiSuccessState: ScanUiState.Success,
    tip: SelectionAmount,
    qrCodeScanAndPayBitmap: Bitmap?,
    onLinkPaymentClick: () -> Unit,
    onPresetTipClick: (SelectionAmount) -> Unit,
    onCustomTipClick: (Int) -> Unit,
    onFundsCreditClick: () -> Unit,
    onRewardToggle: (String, Boolean) -> Unit,
    onRewardDetailsClick: (String) -> Unit,
    onRedeemSmilesClick: () -> Unit,
    onAddPromoCodeClick: () -> Unit,
    onQrCodeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ScanTabScreenContent(
        appTheme = appTheme,
        tabType = tabType,
        uiSuccessState = uiSuccessState,
        tip = tip,
        qrCodeScanAndPayBitmap = qrCodeScanAndPayBitmap,
        lazyListState = rememberLazyListState(),
        onLinkPaymentClick = onLinkPaymentClick,
        onPresetTipClick = onPresetTipClick,
        onCustomTipClick = onCustomTipClick,
        onFundsCreditClick = onFundsCreditClick,
        onRewardToggle = onRewardToggle,
        onRewardDetailsClick = onRewardDetailsClick,
        onRedeemSmilesClick = onRedeemSmilesClick,
        onAddPromoCodeClick = onAddPromoCodeClick,
        onQrCodeClick = onQrCodeClick,
        modifier = modifier,
    )
}

/**
 * The parameter order differs from ScanTabScreen, with onQrCodeClick placed before the redeem and
 * promo callbacks. Both call sites use named arguments, so the order has no effect on them.
 */
@Composable
private fun ScanTabScreenContent(
    appTheme: AppTheme,
    tabType: ScanTabType,
    uiSuccessState: ScanUiState.Success,
    tip: SelectionAmount,
    qrCodeScanAndPayBitmap: Bitmap?,
    lazyListState: LazyListState,
    onLinkPaymentClick: () -> Unit,
    onPresetTipClick: (SelectionAmount) -> Unit,
    onCustomTipClick: (Int) -> Unit,
    onFundsCreditClick: () -> Unit,
    onRewardToggle: (String, Boolean) -> Unit,
    onRewardDetailsClick: (String) -> Unit,
    onQrCodeClick: () -> Unit,
    onRedeemSmilesClick: () -> Unit,
    onAddPromoCodeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.background)
            .testTag("scanTabLazyColumn"),
        state = lazyListState,
    ) {
        // A scan-and-pay tab with no scanAndPay data shows only the link-payment row. The card,
        // rewards and promo code row all sit in the else branch, so for SCAN_AND_PAY with
        // scanAndPay null the list has exactly one item.
        if (tabType == ScanTabType.SCAN_AND_PAY && uiSuccessState.scanAndPay == null) {
            item {
                LinkPaymentItem(onLinkPaymentClick = onLinkPaymentClick)
            }
        } else {
            item {
                // The scan-only QR bitmap is read from the state. The scan-and-pay bitmap is a
                // separate parameter and may be null.
                ScanCardContainerItem(
                    appTheme = appTheme,
                    tabType = tabType,
                    tip = tip,
                    qrCodeScanAndPayBitmap = qrCodeScanAndPayBitmap,
                    qrCodeScanOnlyBitmap = uiSuccessState.scanOnly.qrCodeImageBitmap,
                    onPresetTipClick = onPresetTipClick,
                    // Opens the custom tip with the current custom amount, or 0 for preset tips
                    onCustomTipClick = { onCustomTipClick((tip as? SelectionAmount.Custom)?.amount ?: 0) },
                    onQrCodeClick = onQrCodeClick,
                    modifier = Modifier.zIndex(1f),
                )
            }
            if (tabType == ScanTabType.SCAN_AND_PAY) {
                // For SCAN_AND_PAY in this branch, the check above guarantees that scanAndPay is
                // non-null. The let still supplies a non-null local for the funds row.
                uiSuccessState.scanAndPay?.let { scanAndPayState ->
                    item {
                        FundsCreditItem(
                            availableBalance = scanAndPayState.availableBalance,
                            cardDetails = scanAndPayState.cardDetails,
                            onClick = onFundsCreditClick,
                        )
                        // The 8dp divider sits in the same item as the funds row, so the two
                        // always appear or disappear together.
                        HorizontalDivider(
                            thickness = 8.dp,
                            color = ScootersTheme.colorScheme.backgroundVariant,
                        )
                    }
                }
            }
            // An empty rewards list replaces the whole rewards section with a single row that
            // offers to redeem smiles.
            if (uiSuccessState.rewards.isEmpty()) {
                item {
                    NoRewardsItem(onRedeemSmilesClick = onRedeemSmilesClick)
                }
            } else {
                item {
                    // The count shown in the header is the size of the same list that the cards
                    // below are built from.
                    RewardsSectionHeader(
                        rewardCount = uiSuccessState.rewards.size,
                        modifier = Modifier.padding(
                            start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            top = 20.dp,
                            end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            bottom = 8.dp,
                        ),
                    )
                }
                // The index is used only to find the last card, which gets 20dp of bottom padding;
                // every other card gets 0dp. With 3 rewards, only index 2 gets the 20dp. Each card
                // keeps the same 8dp top padding.
                itemsIndexed(
                    items = uiSuccessState.rewards,
                ) { index, reward ->
                    RewardCard(
                        isEnabled = reward.isChecked,
                        null,
                        isToggleable = reward.isCheckable,
                        title = reward.name,
                        expirationDate = reward.expirationDate,
                        onDetailsClick = {
                            onRewardDetailsClick(reward.id)
                        },
                        onToggle = if (reward.isCheckable) {
                            { checked -> onRewardToggle(reward.id, checked) }
                        } else {
                            // For a reward that is not checkable, the toggle callback is null and
                            // isToggleable is false, so onRewardToggle is only ever called with
                            // the ids of checkable rewards.
                            null
                        },
                        modifier = Modifier
                            .padding(
                                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                                top = 8.dp,
                                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                                bottom = if (index == uiSuccessState.rewards.size - 1) 20.dp else 0.dp,
                            )
                            .testTag("yourRewardsSectionRewardCard"),
                    )
                }
            }
            // The promo code action is one list item with a divider above and below it, and it is
            // always the last item whenever the card is shown.
            item {
                HorizontalDivider(
                    color = ScootersTheme.colorScheme.backgroundVariant,
                )
                RowActionItem(
                    title = stringResource(R.string.add_a_promo_code),
                    icon = painterResource(R.drawable.ic_tag),
                    onClick = onAddPromoCodeClick,
                    modifier = Modifier.testTag(ComposeTestTags.Scan.Button.ADD_PROMO_CODE.identifier),
                )
                HorizontalDivider(
                    color = ScootersTheme.colorScheme.backgroundVariant,
                )
            }
        }
    }
}

/**
 * Renders the content with mock success state, NO_TIP, no scan-and-pay bitmap and no-op callbacks,
 * once for each tab type that ScanTabTypePreviewParameterProvider supplies. A plain LazyListState
 * is enough because the preview does not need scrolling to persist.
 */
@Composable
private fun ScanTabScreenContentPreview(
    @PreviewParameter(ScanTabTypePreviewParameterProvider::class) tabType: ScanTabType,
) {
    ScootersTheme {
        ScanTabScreenContent(
            appTheme = AppTheme.DEFAULT,
            tabType = tabType,
            uiSuccessState = scanUiStateSuccessMock,
            tip = TipConstants.NO_TIP,
            qrCodeScanAndPayBitmap = null,
            lazyListState = LazyListState(),
            onLinkPaymentClick = {},
            onPresetTipClick = {},
            onCustomTipClick = {},
            onFundsCreditClick = {},
            onRewardToggle = { _, _ -> },
            onRewardDetailsClick = {},
            onQrCodeClick = {},
            onRedeemSmilesClick = {},
            onAddPromoCodeClick = {},
        )
    }
}
