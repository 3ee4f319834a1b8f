/*
 * Shows a Google Pay choice by filling a PaymentMethodTile with the Google Pay mark and a
 * localized label, passing the selection state and click handler straight through. A private
 * preview renders the tile in ScootersTheme for each Boolean the provider supplies.
 */
package com.melvilor.ui.common.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider

/**
 * The "Google Pay" tile, built on a [PaymentMethodTile].
 */
@Composable
fun GooglePayTile(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.testTag(ComposeTestTags.PaymentContent.Button.GOOGLE_PAY_TILE.identifier),
) {
    // The test tag lives only in the default modifier, so a caller passing its own modifier drops
    // the tag unless it adds it again.
    PaymentMethodTile(
        selected = selected,
        icon = painterResource(id = R.drawable.ic_google_pay_mark),
        onClick = onClick,
        modifier = modifier,
        content = {
            Text(
                text = stringResource(id = R.string.google_pay_label),
            )
        },
    )
}

/**
 * Preview function for the [GooglePayTile] composable.
 * Shows both selected and unselected states.
 */
@Preview
@Composable
private fun GooglePayTilePreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class)
    selected: Boolean,
) {
    ScootersTheme {
        // The click does nothing, so the previewed state never changes.
        GooglePayTile(selected = selected, onClick = {})
    }
}
