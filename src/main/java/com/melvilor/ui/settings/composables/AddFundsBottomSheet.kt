/*
 * Shows a modal bottom sheet with a centred heading and three tappable options: one-time purchase,
 * auto reload and gift card, each separated by dividers. Each option starts hiding the sheet in a
 * coroutine and calls its own callback at once. onDismiss is called only after that hide job ends.
 * By default the sheet state skips the partially expanded stop, so it opens straight to full
 * height. AddFundsBottomSheetOption draws each row, and the preview shows the sheet inside the
 * theme.
 */
package com.melvilor.ui.settings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.safeDrawingPaddingTop
import kotlinx.coroutines.launch

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun AddFundsBottomSheet(
    onDismiss: () -> Unit,
    onOneTimePurchaseClick: () -> Unit,
    onAutoReloadClick: () -> Unit,
    onAddGiftCardClick: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // The scope belongs to this composition, so a pending hide is cancelled if the sheet leaves
    // it. invokeOnCompletion fires on cancellation too, so onDismiss still runs in that case.
    val scope = rememberCoroutineScope()
    // Swiping down or tapping the scrim calls onDismiss directly, with no option callback. Unlike
    // the option rows, this test tag is a literal string.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier
            .safeDrawingPaddingTop()
            .testTag("startOrderBottomSheetComponent"),
        sheetState = sheetState
    ) {
        // Vertical scrolling keeps every option reachable when the sheet has less height than the
        // content, such as on a short landscape screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //title
            Text(
                text = stringResource(R.string.add_funds),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                    .semantics { heading() },
                color = ScootersTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = ScootersTheme.typography.headlineMediumBold,
            )
            Spacer(modifier = Modifier.height(24.dp))

            // options
            HorizontalDivider(
                thickness = 2.dp,
                color = ScootersTheme.colorScheme.backgroundVariant,
            )
            // The order matters for callers. onOneTimePurchaseClick runs in the same click, before
            // the hide animation ends, and onDismiss follows only once the hide job completes. A
            // caller that clears its sheet flag in onDismiss therefore sees the option callback
            // first.
            AddFundsBottomSheetOption(
                icon = painterResource(R.drawable.ic_plus),
                text = stringResource(R.string.one_time_purchase),
                onClick = {
                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion {
                            // Runs whether hide finished normally or was cancelled, so the caller
                            // is always told the sheet has closed.
                            onDismiss()
                        }
                    onOneTimePurchaseClick()
                },
                modifier = Modifier.testTag(
                    ComposeTestTags.AddFundsBottomSheet.Button.ONE_TIME_PURCHASE.identifier
                )
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = ScootersTheme.colorScheme.backgroundVariant,
            )
            // Same hide-then-dismiss sequence as the row above, with onAutoReloadClick as the
            // immediate callback.
            AddFundsBottomSheetOption(
                icon = painterResource(R.drawable.ic_auto_reload),
                text = stringResource(R.string.auto_reload),
                onClick = {
                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion {
                            onDismiss()
                        }
                    onAutoReloadClick()
                },
                modifier = Modifier.testTag(
                    ComposeTestTags.AddFundsBottomSheet.Button.AUTO_RELOAD.identifier
                )
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = ScootersTheme.colorScheme.backgroundVariant,
            )
            // Same sequence again; onAddGiftCardClick fires before the sheet has finished sliding
            // away.
            AddFundsBottomSheetOption(
                icon = painterResource(R.drawable.ic_gift),
                text = stringResource(R.string.add_gift_card),
                onClick = {
                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion {
                            onDismiss()
                        }
                    onAddGiftCardClick()
                },
                modifier = Modifier.testTag(
                    ComposeTestTags.AddFundsBottomSheet.Button.ADD_GIFT_CARD.identifier
                )
            )
            // A closing divider under the last row.
            HorizontalDivider(
                thickness = 1.dp,
                color = ScootersTheme.colorScheme.backgroundVariant,
            )
        }
    }
}

/**
 * Draws one full-width option row: an icon, a gap, then the label. The caller's modifier comes
 * first in the chain, so its test tag sits on the whole row.
 */
@Composable
private fun AddFundsBottomSheetOption(
    icon: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the 18dp vertical padding is part of the touch target.
    // Merging descendants makes icon and label one accessibility node, read once with the click
    // action.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 18.dp
            )
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description, because the label next to it already names the option.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ScootersTheme.colorScheme.onSurface
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Weight 1f gives the label all width left after the 24dp icon and 10dp spacer, so long
        // text wraps inside the row.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = ScootersTheme.colorScheme.onSurface,
            style = ScootersTheme.typography.bodyLargeBold
        )
    }
}

/**
 * Wraps the sheet in ScootersTheme with no-op callbacks. The default sheet state from
 * rememberModalBottomSheetState is used.
 */
@Composable
private fun AddFundsBottomSheetPreview() {
    ScootersTheme {
        AddFundsBottomSheet(
            onDismiss = {},
            onOneTimePurchaseClick = {},
            onAutoReloadClick = {},
            onAddGiftCardClick = {}
        )
    }
}
