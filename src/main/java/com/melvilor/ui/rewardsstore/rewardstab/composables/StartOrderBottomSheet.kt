/*
 * Shows a modal bottom sheet with two ways to start an order and a cancel action, all in one
 * column. Each action goes through the local dismiss helper, which starts the sheet's hide
 * animation in a coroutine and calls onDismiss only when that job ends. The order buttons then
 * call their own callback right away, so onMobileOrderClick or onScanInStoreClick runs before
 * onDismiss. Callers can pass in their own SheetState to control or watch the sheet from outside.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.SecondaryButtonDefaults
import com.melvilor.ui.common.composables.TextButton
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme

import kotlinx.coroutines.launch

/**
 * COMPOSABLE DESIGN SUMMARY
 *
 * COMPONENTS USED:
 * ----------------
 * 1. [ModalBottomSheet] (Material 3)
 *    - Main container for the bottom sheet presentation
 *
 * 2. [PrimaryButton] (Custom)
 *    - Mobile order button (`StartOrderBottomSheet.Button.MOBILE_ORDER`)
 *    - onClick: Triggers `dismiss` and `onMobileOrderClick`
 *
 * 3. [SecondaryButton] (Custom)
 *    - Scan in store button (`StartOrderBottomSheet.Button.SCAN_IN_STORE`)
 *    - onClick: Triggers `dismiss` and `onScanInStoreClick`
 *
 * 4. [TextButton] (Custom)
 *    - Provides a neutral cancel action to dismiss the sheet
 *    - onClick: Triggers `dismiss`
 *
 * 5. CoroutineScope
 *    - Used to hide the sheet before invoking `onDismiss`
 */
@Composable
fun StartOrderBottomSheet(
    onDismiss: () -> Unit,
    onMobileOrderClick: () -> Unit,
    onScanInStoreClick: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    // This scope is tied to this composable's place in the composition. If the sheet leaves the
    // composition, the scope is cancelled and any hide job still running is cancelled with it.
    val coroutineScope = rememberCoroutineScope()

    // Hides the sheet and calls onDismiss once hiding has completed
    fun dismiss() {
        // launch returns at once, so the caller of dismiss goes on before the animation ends. The
        // invokeOnCompletion handler runs whether hide finishes normally or is cancelled, so
        // onDismiss is still called when the scope is torn down part way through.
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            // Because of the handler above, onDismiss runs after the order callbacks, which are
            // called in the same click handler right after dismiss returns.
            onDismiss()
        }
    }

    // Dismiss requests raised by the sheet itself go straight to onDismiss, without the extra hide
    // coroutine that the buttons use.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.testTag("startOrderBottomSheetComponent"),
        sheetState = sheetState,
    ) {
        // navigationBarsPadding comes after the fixed padding, so the system navigation bar inset
        // is added below the 16dp bottom margin and the cancel button stays clear of it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimensions.contentMarginHorizontalDefault,
                    end = Dimensions.contentMarginHorizontalDefault,
                    top = 0.dp,
                    bottom = 16.dp,
                )
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Mobile Order
            PrimaryButton(
                onClick = {
                    dismiss()
                    onMobileOrderClick()
                },
                text = stringResource(R.string.mobile_order),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.RewardsStore.StartOrderBottomSheet.Button.MOBILE_ORDER.identifier),
                colors = PrimaryButtonDefaults.colors(
                    SolidColor(ScootersTheme.colorScheme.onSecondaryContainer),
                ),
            )
            // A 12dp gap keeps the two order options close together as a pair.
            Spacer(modifier = Modifier.height(12.dp))

            // Scan in Store Button
            SecondaryButton(
                onClick = {
                    dismiss()
                    onScanInStoreClick()
                },
                text = stringResource(R.string.scan_in_store),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.RewardsStore.StartOrderBottomSheet.Button.SCAN_IN_STORE.identifier),
                colors = SecondaryButtonDefaults.colors(
                    contentColor = ScootersTheme.colorScheme.onSecondaryContainer,
                    borderColor = ScootersTheme.colorScheme.secondaryVariant,
                ),
            )
            // The larger 48dp gap sets the cancel action apart from the two order options.
            Spacer(modifier = Modifier.height(48.dp))

            // Text Cancel Button
            TextButton(
                text = stringResource(R.string.cancel),
                onClick = {
                    dismiss()
                },
                modifier = Modifier.testTag(ComposeTestTags.RewardsStore.StartOrderBottomSheet.Text.CANCEL.identifier),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = ScootersTheme.colorScheme.outline,
                ),
            )
        }
    }
}

/**
 * The preview uses no-op callbacks and the default remembered sheet state, so the buttons can be
 * seen but do nothing.
 */
@Preview
@Composable
private fun StartOrderBottomSheetPreview() {
    // The sheet reads ScootersTheme.colorScheme for its button colors, so the preview wraps it in
    // the theme.
    ScootersTheme {
        // Only the three callbacks are passed here. The modifier and sheet state use their default
        // values.
        StartOrderBottomSheet(
            onDismiss = {},
            onMobileOrderClick = {},
            onScanInStoreClick = {},
        )
    }
}
