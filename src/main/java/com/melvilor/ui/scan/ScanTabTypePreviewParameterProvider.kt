/*
 * Gives Compose previews one sample for each ScanTabType entry.
 */
package com.melvilor.ui.scan

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.melvilor.ui.scan.models.ScanTabType

internal class ScanTabTypePreviewParameterProvider :
  CollectionPreviewParameterProvider<ScanTabType>(ScanTabType.entries)
