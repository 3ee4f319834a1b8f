/*
 * Shows a modal bottom sheet with two ways to start an order and a cancel action. Every button
 * first calls the local dismiss helper, which animates the sheet closed and calls onDismiss once
 * the hide ends. The two order buttons then call their own callbacks. Swipe or scrim dismissals go
 * straight to onDismiss. By default the sheet skips the partially expanded stop, so it is either
 * fully open or hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.safeDrawingPaddingTop
import kotlinx.coroutines.launch

@Composable
fun StartOrderBottomSheet(
    onDismiss : () -> Unit,
    onMobileOrderClick: () -> Unit,
    onScanInStoreClick: () -> Unit,
    modifier : Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // This scope is tied to the composition, so a hide still running when the sheet leaves
    // composition is cancelled.
    val coroutineScope = rememberCoroutineScope()

    // Hides the sheet, then reports the dismissal once hiding has finished
    fun dismiss() {
        // invokeOnCompletion also runs when the job is cancelled, so onDismiss is reported even if
        // the hide never finishes.
        coroutineScope
            .launch { sheetState.hide() }
            .invokeOnCompletion { onDismiss() }
    }

    // Dismiss requests from the sheet itself (swipe down or a tap outside) skip the local helper
    // and call onDismiss directly.
    ModalBottomSheet(
        modifier = modifier.safeDrawingPaddingTop().testTag("startOrderBottomSheetComponent"),
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // Vertical scrolling keeps all three actions reachable when the sheet's height is limited.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(
                    rememberScrollState())
                .padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = 0.dp,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            //region Buttons
            PrimaryButton(
                colors = PrimaryButtonDefaults.colors(
                    containerBrush = SolidColor(ScootersTheme.colorScheme.onSecondaryContainer)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.Rewards.StartOrderBottomSheet.Button.MOBILE_ORDER.identifier),
                onClick = {
                    dismiss()
                    onMobileOrderClick.invoke()
                },
                text = stringResource(R.string.mobile_order),
            )

            Spacer(modifier = Modifier.height(12.dp))
            // The local dismiss() helper launches the hide and returns at once, so
            // onScanInStoreClick runs before onDismiss. The same holds for the mobile order button
            // and its callback.
            SecondaryButton(
                colors = SecondaryButtonDefaults.colors(
                    contentColor = ScootersTheme.colorScheme.onSecondaryContainer,
                    borderColor = ScootersTheme.colorScheme.secondaryVariant
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.Rewards.StartOrderBottomSheet.Button.SCAN_IN_STORE.identifier),
                onClick = {
                    dismiss()
                    onScanInStoreClick.invoke()},
                text = stringResource(R.string.scan_in_store))

            // The 48dp gap sets cancel apart from the two order buttons, which are 12dp apart.
            Spacer(modifier = Modifier.height(48.dp))

            // Cancel only hides the sheet, so neither order callback runs and the caller hears
            // only onDismiss.
            TextButton(
                modifier = Modifier.testTag(ComposeTestTags.Rewards.StartOrderBottomSheet.Text.CANCEL.identifier),
                text = stringResource(R.string.cancel),
                textColor = ScootersTheme.colorScheme.outline,
                onClick = {
                    dismiss()
                })
            //endregion
        }
    }
}




/**
 * The preview uses the default sheet state and no-op callbacks, so tapping its buttons only hides
 * the sheet.
 */
@Preview
@Composable
private fun StartOrderBottomSheetPreview() {
    ScootersTheme {
        StartOrderBottomSheet(
            onDismiss = { },
            onMobileOrderClick={},
            onScanInStoreClick={}
        )
    }
}
