/*
 * Shows an explanatory sheet as a Material 3 modal bottom sheet that opens fully expanded by
 * default and hands dismissal back to the caller; a preview renders it inside ScootersTheme.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.safeDrawingPaddingTop

/**
 * With skipPartiallyExpanded true in the default state, the sheet has no half-open stop; a caller
 * passing its own SheetState takes over that choice.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun HowScanWorksBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // Content window insets are zero, so the sheet adds no inset padding around its body;
    // safeDrawingPaddingTop is applied on the modifier before the test tag.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .safeDrawingPaddingTop()
            .testTag("howItWorksBottomSheet"),
        sheetState = sheetState,
        containerColor = ScootersTheme.colorScheme.surface,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = ComposableSingletonsHowScanWorksBottomSheet.lambda1555214483,
    )
}

@Composable
@PreviewLightDark
private fun ExpandedQRCodeBottomScanAndPayPreview() {
    ScootersTheme {
        HowScanWorksBottomSheet(onDismissRequest= { })
    }
}
