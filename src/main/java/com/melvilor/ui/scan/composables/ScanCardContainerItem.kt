/*
 * Draws the scan screen's header card for one of two tabs. The tab sets the card's gradient, its
 * text color and which QR bitmap is shown. A faded loyalty pattern can sit behind a flow row that
 * holds the tab's texts and a bordered QR card. The caller owns all state: it passes the current
 * tab, the selected tip, both bitmaps and the click callbacks, and this code only reads them and
 * reports clicks back. Colors come from ScootersTheme's loyalty theming, so it is called inside a
 * ScootersTheme, as both previews do.
 */
package com.melvilor.ui.scan.composables

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AmountSelectionRow
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.SelectionRowDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.utils.getPointsPerDollarTextResId
import com.melvilor.utils.toColor

/**
 * Passed as the pattern Image's alpha, so the loyalty pattern is drawn at 6% opacity behind the
 * text.
 */
private const val PATTERN_ALPHA = 0.06f

/**
 * Both bitmaps are taken, but only the one matching tabType is drawn; when that one is null a
 * progress indicator appears in the card instead. onQrCodeClick can fire only while a bitmap is
 * shown, since the clickable sits on the Image.
 */
@Composable
fun ScanCardContainerItem(
    appTheme: AppTheme,
    tabType: ScanTabType,
    tip: SelectionAmount,
    qrCodeScanAndPayBitmap: Bitmap?,
    qrCodeScanOnlyBitmap: Bitmap?,
    onPresetTipClick: (SelectionAmount) -> Unit,
    onCustomTipClick: () -> Unit,
    onQrCodeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Derive background color from current tab
    val backgroundColor = when (tabType) {
        // The scan-and-pay gradient runs top to bottom from the loyalty level's primary to its
        // secondary color, so it changes with the theme's current level.
        ScanTabType.SCAN_AND_PAY -> {
            val gradientColors = listOf(
                ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(),
                ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor()
            )
            Brush.verticalGradient(gradientColors)
        }
        // Scan-only uses two fixed colors, independent of the loyalty level.
        ScanTabType.SCAN_ONLY -> {
            val gradientColors = listOf(
                Color(0xFFEDEAE6),
                Color(0xFFDAD5CD),
            )
            Brush.verticalGradient(gradientColors)
        }
    }

    // Derive text color from current tab
    val textColor = when (tabType) {
        // Text color is paired with the background chosen above: loyalty textPrimary over the
        // loyalty gradient, the color scheme's onSurface over the fixed gradient.
        ScanTabType.SCAN_AND_PAY -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
        ScanTabType.SCAN_ONLY -> ScootersTheme.colorScheme.onSurface
    }

    // Pick the QR code bitmap for the current tab
    val qrCodeBitmap = when (tabType) {
        ScanTabType.SCAN_AND_PAY -> qrCodeScanAndPayBitmap
        ScanTabType.SCAN_ONLY -> qrCodeScanOnlyBitmap
    }

    // Shadow and clip use the same bottom-rounded shape so the shadow follows the corners, and
    // clip comes before background so the gradient is cut to that shape.
    Box(
        modifier = modifier
            .shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp),
            )
            .clip(RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp))
            .background(backgroundColor)
            .fillMaxWidth()
    ) {
        // Loyalty level background image (if scan-and-pay and default theme)
        if (tabType == ScanTabType.SCAN_AND_PAY && appTheme == AppTheme.DEFAULT) {
            // matchParentSize sizes this layer to the Box after the content is measured, so the
            // pattern never makes the card taller. Spacer and Image each take weight 1f, so the
            // pattern fills only the lower half: a 400dp-tall card gets a 200dp band, cropped from
            // its top edge.
            Column(modifier = Modifier.matchParentSize()) {
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = ScootersTheme.loyaltyLevelThemingDetails.currentLevel.scanAndPayBgPattern,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    alignment = Alignment.TopCenter,
                    alpha = PATTERN_ALPHA,
                )
            }
        }

        // Bottom padding is 16dp when the tip row follows and 24dp otherwise.
        Column(
            modifier = Modifier.padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 24.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = if (tabType == ScanTabType.SCAN_AND_PAY) 16.dp else 24.dp,
            )
        ) {
            // FlowRow lets the QR card wrap below the text column when one line cannot fit both;
            // spacedBy(16dp) then separates the two lines vertically.
            FlowRow(
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // mergeDescendants with an empty block makes the header, description and badge
                // read as one accessibility node.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .semantics(mergeDescendants = true) { },
                ) {
                    Text(
                        text = tabType.headerText,
                        color = textColor,
                        style = ScootersTheme.typography.displaySmallBold,
                    )

                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = tabType.typeDescriptionText,
                        color = textColor,
                        style = ScootersTheme.typography.bodyMediumRegular,
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    // The badge text comes from getPointsPerDollarTextResId(true). Its border
                    // reuses textColor, and clip and border share a 4dp radius.
                    // width(IntrinsicSize.Max) sizes the badge to its text instead of the column
                    // width.
                    Text(
                        text = stringResource(tabType.getPointsPerDollarTextResId(true)),
                        color = textColor,
                        style = ScootersTheme.typography.titleSmallBold,
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(4.dp))
                            .border(
                                width = 1.dp,
                                color = textColor,
                                shape = RoundedCornerShape(4.dp),
                            )
                            .padding(horizontal = 6.dp, vertical = 3.dp)
                            .width(IntrinsicSize.Max),
                    )
                }

                // Horizontal gap between the text column and the QR card when both fit on one
                // line.
                Spacer(modifier = Modifier.width(24.dp))

                val cardShape = RoundedCornerShape(16.dp)
                val containerColor = ScootersTheme.colorScheme.surface
                val elevation = 8.dp
                // RIDE_OR_DIE outlines the QR card with the level's secondary color; every other
                // level uses accent.
                val borderColor =
                    if (ScootersTheme.loyaltyLevelThemingDetails.currentLevel == LoyaltyLevel.RIDE_OR_DIE) {
                        ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor()
                    } else {
                        ScootersTheme.loyaltyLevelThemingDetails.accent.toColor()
                    }

                // The card is a fixed 178dp square, and its 4dp border is drawn on the same shape
                // as the card itself.
                ElevatedCard(
                    colors = CardDefaults.elevatedCardColors(
                        containerColor = containerColor,
                    ),
                    elevation = CardDefaults.elevatedCardElevation(
                        defaultElevation = elevation,
                    ),
                    modifier = Modifier
                        .size(178.dp)
                        .border(4.dp, borderColor, cardShape),
                    shape = cardShape,
                ) {
                    // A null bitmap shows the spinner until the caller passes a bitmap and this
                    // recomposes.
                    if (qrCodeBitmap != null) {
                        // clickable comes before padding, so the whole card area, including the
                        // 12dp margin, takes taps while the QR is drawn inset. The test tag lets
                        // UI tests find the small QR button.
                        Image(
                            bitmap = qrCodeBitmap.asImageBitmap(),
                            contentDescription = tabType.qrCodeDescription,
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable(onClick = onQrCodeClick)
                                .padding(12.dp)
                                .testTag(ComposeTestTags.Scan.Button.QR_CODE_SMALL.identifier)
                        )
                    } else {
                        ScootersProgressIndicator()
                    }
                }
            }

            // Display TIP SELECTION only if scan-and-pay
            if (tabType == ScanTabType.SCAN_AND_PAY) {
                Spacer(modifier = Modifier.height(16.dp))
                // Shows TipConstants.TIP_OPTIONS with tip as the selection. A preset click passes
                // the chosen amount back, a custom click only signals, and the heading uses
                // textColor to match the card.
                AmountSelectionRow(
                    selectedAmount = tip,
                    onPresetClick = onPresetTipClick,
                    onCustomClick = onCustomTipClick,
                    header = stringResource(id = R.string.add_a_tip),
                    options = TipConstants.TIP_OPTIONS,
                    modifier = Modifier.fillMaxWidth(),
                    colors = SelectionRowDefaults.colors(headingText = textColor),
                )
            }
        }
    }
}

/**
 * The getter is composable because stringResource needs composition; it gives the QR Image its
 * content description for each tab.
 */
val ScanTabType.qrCodeDescription
    @Composable
    get() = when (this) {
        ScanTabType.SCAN_AND_PAY -> stringResource(id = R.string.scan_and_pay_qr_code)
        ScanTabType.SCAN_ONLY -> stringResource(id = R.string.scan_only_qr_code)
    }

/**
 * Maps each loyalty level to its pattern drawable. The when is an expression over an enum, so it
 * must cover every level.
 */
private val LoyaltyLevel.scanAndPayBgPattern @Composable get() = when (this) {
    LoyaltyLevel.BUDDY -> painterResource(id = R.drawable.scan_and_pay_bg_buddy)
    LoyaltyLevel.BESTIE -> painterResource(id = R.drawable.scan_and_pay_bg_bestie)
    LoyaltyLevel.RIDE_OR_DIE -> painterResource(id = R.drawable.scan_and_pay_bg_ride_or_die)
}

/**
 * Title text shown at the top of the card for each tab.
 */
private val ScanTabType.headerText @Composable get() = when (this) {
    ScanTabType.SCAN_AND_PAY -> stringResource(id = R.string.scan_and_pay)
    ScanTabType.SCAN_ONLY -> stringResource(id = R.string.scan_only)
}

/**
 * Description line shown under the title for each tab.
 */
private val ScanTabType.typeDescriptionText @Composable get() = when (this) {
    ScanTabType.SCAN_AND_PAY -> stringResource(id = R.string.pay_and_earn_single_scan)
    ScanTabType.SCAN_ONLY -> stringResource(id = R.string.scan_prior_to_payment)
}

/**
 * Renders one preview for each theming details value from the provider. Both bitmaps are null, so
 * the QR card shows the progress indicator.
 */
@Preview
@Composable
private fun ScanCardContainerItemScanAndPayPreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class)
    loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails,
) {
    ScootersTheme(loyaltyLevelThemingDetails = loyaltyLevelThemingDetails) {
        ScanCardContainerItem(
            appTheme = AppTheme.DEFAULT,
            tabType = ScanTabType.SCAN_AND_PAY,
            tip = TipConstants.TIP_OPTIONS.first(),
            qrCodeScanAndPayBitmap = null,
            qrCodeScanOnlyBitmap = null,
            onPresetTipClick = {},
            onCustomTipClick = {},
            onQrCodeClick = {},
        )
    }
}

@Preview
@Composable
private fun ScanCardContainerItemScanOnlyPreview() {
    // Uses ScootersTheme's default arguments, since the scan-only tab takes its background from
    // fixed colors and not from the loyalty gradient.
    ScootersTheme {
        ScanCardContainerItem(
            appTheme = AppTheme.DEFAULT,
            tabType = ScanTabType.SCAN_ONLY,
            tip = TipConstants.TIP_OPTIONS.first(),
            qrCodeScanAndPayBitmap = null,
            qrCodeScanOnlyBitmap = null,
            onPresetTipClick = {},
            onCustomTipClick = {},
            onQrCodeClick = {},
        )
    }
}
