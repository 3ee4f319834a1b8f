/*
 * Shows the user's QR code in a full-height modal bottom sheet whose colours and copy depend on
 * the active scan tab and, for scan-and-pay, on the current loyalty level's theme.
 * QRCodeBottomSheet stacks a tab-coloured background, an optional faint loyalty pattern and a
 * scrolling column holding the drag handle, the user name, the tab texts, a points chip, the QR
 * image or a progress indicator, and a prompt. Each colour or brush comes from a small private
 * helper that switches over ScanTabType and reads ScootersTheme locals. scanToPayShadow adds a
 * text shadow to the prompt only for some theme, tab and loyalty-level combinations.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.ui.scan.models.QrExpandedUiModel
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.utils.addModifierIf
import com.melvilor.utils.getLoyaltyLevelBgPattern
import com.melvilor.utils.getPointsPerDollarTextResId
import com.melvilor.utils.safeDrawingPaddingTop
import com.melvilor.utils.toColor

/**
 * Composable representing the expanded QR code bottom sheet.
 *
 * @param appTheme The type of theme that has been set in the app.
 * @param onDismissRequest Called when the user dismisses the sheet by swiping down, pressing the back button,
 * or tapping outside.
 * @param userName The name of the currently logged in user.
 * @param activeTab The currently-selected [ScanTabType].
 * @param qrExpandedUiModel The [QrExpandedUiModel] representing the UI state of the expanded QR Code.
 * @param modifier The [Modifier] for this QR Code bottom sheet.
 * @param sheetState The state of the bottom sheet.
 */
@Composable
fun QRCodeBottomSheet(
    appTheme: AppTheme,
    onDismissRequest: () -> Unit,
    userName: String,
    activeTab: ScanTabType,
    qrExpandedUiModel: QrExpandedUiModel,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // The sheet's own insets are zeroed and navigationBarsPadding is applied inside the scrolling
    // column instead, so the tab background reaches the bottom edge behind the navigation bar. The
    // default sheetState skips the partially expanded state, so the sheet opens straight to full
    // height.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .safeDrawingPaddingTop()
            .testTag("qrCodeExpandedBottomSheet"),
        sheetState = sheetState,
        containerColor = getContainerColor(activeTab = activeTab),
        // The drag handle is drawn inside the content instead
        dragHandle = {},
        contentWindowInsets = { WindowInsets(bottom = 0) },
    ) {
        // Both tabs go through a Brush so one background call serves them. For SCAN_ONLY the
        // gradient has two identical surface stops, which paints a solid fill.
        Box(
            modifier = Modifier.background(getBackgroundColor(activeTab = activeTab)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The loyalty pattern is drawn only on scan-and-pay under the DEFAULT app theme.
            // scanToPayShadow covers the opposite case and adds shadow only when the theme is not
            // DEFAULT.
            if (activeTab == ScanTabType.SCAN_AND_PAY && appTheme == AppTheme.DEFAULT) {
                // matchParentSize sizes this overlay to the Box without letting it grow the Box.
                // The weights give the pattern the lower 60%: on an 800dp-tall sheet the spacer
                // takes 320dp and the image 480dp.
                Column(modifier = Modifier.matchParentSize()) {
                    Spacer(modifier = Modifier.weight(0.4f))
                    // Crop with TopCenter alignment fills the width and trims overflow from the
                    // sides and bottom. Alpha 0.06 keeps the pattern faint under the content.
                    Image(
                        painter = getLoyaltyLevelBgPattern(
                            loyaltyLevel = ScootersTheme.loyaltyLevelThemingDetails.currentLevel,
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(0.6f)
                            .fillMaxWidth(),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop,
                        alpha = 0.06f,
                    )
                }
            }
            // Declared after the pattern so it draws on top of it. Padding comes after
            // verticalScroll, so it applies to the scrolled content. Top padding is zero so the
            // handle sits at the sheet's top edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        top = 0.dp,
                        end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        bottom = ScootersTheme.dimensions.contentMarginBottomDefault,
                    )
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This stands in for the sheet's drag handle, which was emptied. Its colour is
                // picked to contrast with the tab background.
                BottomSheetDefaults.DragHandle(color = getDragHandleColor(activeTab = activeTab))
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Wrapped in a centred full-width Row so a long name still centres under the
                    // handle.
                    Text(
                        text = userName,
                        modifier = Modifier.testTag(ComposeTestTags.Scan.Text.QR_CODE_EXPANDED_USER_NAME.identifier),
                        color = getTextContentColor(activeTab = activeTab),
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.headlineLargeBold,
                    )
                }
                Spacer(modifier = Modifier.height(72.dp))
                // mergeDescendants makes accessibility services read the title, description and
                // points chip as a single item.
                Column(
                    modifier = Modifier.semantics(mergeDescendants = true) {},
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // These when expressions have no else branch, so adding a ScanTabType value
                    // stops them compiling until every one gets a branch.
                    Text(
                        text = when (activeTab) {
                            ScanTabType.SCAN_ONLY -> stringResource(R.string.scan_only)
                            ScanTabType.SCAN_AND_PAY -> stringResource(R.string.scan_and_pay)
                        },
                        modifier = Modifier.testTag(ComposeTestTags.Scan.Text.QR_CODE_EXPANDED_TAB_TITLE.identifier),
                        color = getTextContentColor(activeTab = activeTab),
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.displaySmallBold,
                    )
                    Text(
                        text = when (activeTab) {
                            ScanTabType.SCAN_ONLY -> stringResource(R.string.scan_prior_to_payment)
                            ScanTabType.SCAN_AND_PAY -> stringResource(R.string.pay_and_earn_single_scan)
                        },
                        modifier = Modifier.testTag(ComposeTestTags.Scan.Text.QR_CODE_EXPANDED_DESCRIPTION.identifier),
                        color = getTextContentColor(activeTab = activeTab),
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.bodySmallBold,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Modifier order matters here: the border follows the clip, and the padding
                    // comes after the border. That puts the 6dp by 3dp gap inside the 1dp outline.
                    Text(
                        text = stringResource(activeTab.getPointsPerDollarTextResId()),
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(4.dp))
                            .border(
                                width = 1.dp,
                                color = getSmilesEarnedOutlineColor(activeTab = activeTab),
                                shape = RoundedCornerShape(4.dp),
                            )
                            .padding(horizontal = 6.dp, vertical = 3.dp)
                            .testTag(ComposeTestTags.Scan.Text.QR_CODE_EXPANDED_POINTS_PER_DOLLAR.identifier),
                        color = getTextContentColor(activeTab = activeTab),
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.titleSmallBold,
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // A second merged group, so the QR code and its prompt are announced together.
                Column(
                    modifier = Modifier.semantics(mergeDescendants = true) {},
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The shadow is added only for SCAN_ONLY and comes before clip, so it can fall
                    // outside the rounded frame instead of being clipped away.
                    Box(
                        modifier = Modifier
                            .addModifierIf(condition = (activeTab == ScanTabType.SCAN_ONLY)) {
                                Modifier.shadow(elevation = 12.dp, shape = RoundedCornerShape(24.dp))
                            }
                            .clip(shape = RoundedCornerShape(24.dp))
                            .background(
                                brush = getBoxBackgroundColor(activeTab = activeTab),
                                alpha = when (activeTab) {
                                    // Scan-only shows the full loyalty gradient frame.
                                    // Scan-and-pay shows a 30% surface frame over the already
                                    // coloured background.
                                    ScanTabType.SCAN_ONLY -> 1f
                                    ScanTabType.SCAN_AND_PAY -> 0.3f
                                },
                            )
                            .padding(12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The bitmap is null until the model supplies one. It is converted to an
                        // ImageBitmap on each recomposition of this block.
                        val bitmap = qrExpandedUiModel.qrCodeBitmap?.asImageBitmap()
                        // The inner tile is 232dp plus 24dp, or 256dp per side. The 12dp padding
                        // on each side leaves 232dp for the QR image itself.
                        Box(
                            modifier = Modifier
                                .size(232.dp + 24.dp)
                                .clip(shape = RoundedCornerShape(16.dp))
                                .background(
                                    color = ScootersTheme.colorScheme.surface,
                                )
                                .padding(12.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // While no bitmap exists, a progress indicator fills the same
                            // fixed-size tile, so the layout does not jump when the code arrives.
                            bitmap?.let { imageBitmap ->
                                Image(
                                    bitmap = imageBitmap,
                                    contentDescription = qrExpandedUiModel.tabType.qrCodeDescription,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .testTag("qrCodeExpandedImage"),
                                )
                            } ?: run {
                                ScootersProgressIndicator()
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The prompt's style may gain a black shadow through scanToPayShadow,
                    // depending on app theme, tab and loyalty level.
                    Text(
                        text = when (activeTab) {
                            ScanTabType.SCAN_ONLY -> stringResource(R.string.scan_only_qr_code_subtext)
                            ScanTabType.SCAN_AND_PAY -> stringResource(R.string.scan_pay_qr_code_subtext)
                        },
                        modifier = Modifier.testTag(ComposeTestTags.Scan.Text.QR_CODE_EXPANDED_TAB_PROMPT.identifier),
                        color = getTextContentColor(activeTab = activeTab),
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.bodySmallBold.scanToPayShadow(
                            appTheme = appTheme,
                            loyaltyLevel = ScootersTheme.loyaltyLevelThemingDetails.currentLevel,
                            scanTabType = activeTab,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Returns a brush for the full sheet background. Scan-only gets flat surface, and scan-and-pay
 * gets a vertical gradient from the loyalty primary colour to the secondary colour.
 */
@Composable
private fun getBackgroundColor(activeTab: ScanTabType): Brush =
    when (activeTab) {
        ScanTabType.SCAN_ONLY ->
            Brush.linearGradient(
                listOf(
                    ScootersTheme.colorScheme.surface,
                    ScootersTheme.colorScheme.surface,
                ),
            )
        ScanTabType.SCAN_AND_PAY ->
            Brush.verticalGradient(
                listOf(
                    ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(),
                    ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor(),
                ),
            )
    }

/**
 * The inverse of getBackgroundColor. Scan-only's QR frame uses the loyalty gradient, while
 * scan-and-pay's frame uses surface, drawn translucent by the caller.
 */
@Composable
private fun getBoxBackgroundColor(activeTab: ScanTabType): Brush =
    when (activeTab) {
        ScanTabType.SCAN_ONLY ->
            Brush.verticalGradient(
                listOf(
                    ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(),
                    ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor(),
                ),
            )
        ScanTabType.SCAN_AND_PAY ->
            Brush.linearGradient(
                listOf(
                    ScootersTheme.colorScheme.surface,
                    ScootersTheme.colorScheme.surface,
                ),
            )
    }

/**
 * For scan-and-pay the container uses the loyalty primary colour, the same colour as the top stop
 * of the background gradient. This keeps any container area outside the content the same colour as
 * the gradient's top edge.
 */
@Composable
private fun getContainerColor(activeTab: ScanTabType): Color =
    when (activeTab) {
        ScanTabType.SCAN_ONLY -> ScootersTheme.colorScheme.surface
        ScanTabType.SCAN_AND_PAY -> ScootersTheme.loyaltyLevelThemingDetails.primary.toColor()
    }

/**
 * Uses onSurfaceSecondary on the flat surface, and onPrimary over the loyalty-coloured
 * scan-and-pay background.
 */
@Composable
private fun getDragHandleColor(activeTab: ScanTabType): Color =
    when (activeTab) {
        ScanTabType.SCAN_ONLY -> ScootersTheme.colorScheme.onSurfaceSecondary
        ScanTabType.SCAN_AND_PAY -> ScootersTheme.colorScheme.onPrimary
    }

/**
 * Shared by every text in the sheet, so one change here recolours the name, title, description,
 * chip text and prompt together.
 */
@Composable
private fun getTextContentColor(activeTab: ScanTabType): Color =
    when (activeTab) {
        ScanTabType.SCAN_ONLY -> ScootersTheme.colorScheme.onSurface
        ScanTabType.SCAN_AND_PAY -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
    }

/**
 * On scan-and-pay the chip outline uses the same loyalty text colour as its label. On scan-only it
 * uses the theme outline colour.
 */
@Composable
private fun getSmilesEarnedOutlineColor(activeTab: ScanTabType): Color =
    when (activeTab) {
        ScanTabType.SCAN_ONLY -> ScootersTheme.colorScheme.outline
        ScanTabType.SCAN_AND_PAY -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
    }

/**
 * Returns the style unchanged unless the app theme is not DEFAULT and the tab is SCAN_AND_PAY. In
 * that case BUDDY and BESTIE get a black shadow with a 12f blur radius, and RIDE_OR_DIE stays
 * plain. For example, a non-default theme on scan-and-pay at BESTIE returns a copy with the
 * shadow.
 */
private fun TextStyle.scanToPayShadow(
    appTheme: AppTheme,
    loyaltyLevel: LoyaltyLevel,
    scanTabType: ScanTabType,
): TextStyle {
    if (appTheme == AppTheme.DEFAULT) return this
    return when (scanTabType) {
        ScanTabType.SCAN_ONLY -> this
        ScanTabType.SCAN_AND_PAY ->
            when (loyaltyLevel) {
                LoyaltyLevel.RIDE_OR_DIE -> this
                LoyaltyLevel.BUDDY, LoyaltyLevel.BESTIE -> {
                    this.copy(shadow = Shadow(color = Color.Black, blurRadius = 12f))
                }
            }
    }
}

/**
 * The provider feeds each LoyaltyLevelThemingDetails value into ScootersTheme, giving one preview
 * per loyalty theme.
 */
@Preview
@Composable
private fun ExpandedQRCodeBottomScanAndPayPreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class) details: LoyaltyLevelThemingDetails,
) {
    ScootersTheme(loyaltyLevelThemingDetails = details) {
    }
}

/**
 * Uses the same provider, so this preview is also repeated for each loyalty theme.
 */
@Preview
@Composable
private fun ExpandedQRCodeBottomScanOnlyPreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class) details: LoyaltyLevelThemingDetails,
) {
    ScootersTheme(loyaltyLevelThemingDetails = details) {
    }
}
