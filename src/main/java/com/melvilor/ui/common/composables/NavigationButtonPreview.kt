/*
 * Previews NavigationButton with a left-arrow drawable and an empty click handler.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melvilor.R

@Composable
@ScootersPreview
private fun NavigationButtonPreview() {
    // The content description comes from the localized back string, giving accessibility services
    // text for the icon.
    NavigationButton(
        icon = painterResource(id = R.drawable.ic_left_arrow_no_circle),
        contentDescription = stringResource(id = R.string.back),
        onClick = {},
    )
}
