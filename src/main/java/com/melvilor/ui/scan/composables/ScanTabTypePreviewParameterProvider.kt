/*
 * Feeds every ScanTabType entry to Compose previews, so a preview using it renders once per tab
 * type.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.melvilor.ui.scan.models.ScanTabType

class ScanTabTypePreviewParameterProvider :
    CollectionPreviewParameterProvider<ScanTabType>(
        collection = ScanTabType.entries
    )
