/*
 * Feeds SwitchFieldPreview all four combinations of checked and enabled, so preview tooling
 * renders one switch per entry, in list order.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

internal class SwitchFieldPreviewProvider :
    CollectionPreviewParameterProvider<SwitchFieldPreviewValues>(
        listOf(
            SwitchFieldPreviewValues(checked = true, enabled = true),
            SwitchFieldPreviewValues(checked = false, enabled = true),
            SwitchFieldPreviewValues(checked = true, enabled = false),
            SwitchFieldPreviewValues(checked = false, enabled = false),
        ),
    )
