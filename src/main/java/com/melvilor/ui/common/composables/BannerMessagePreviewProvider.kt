/*
 * Supplies every BannerMessageType entry to the banner preview, giving one preview per type.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

internal class BannerMessagePreviewProvider :
  CollectionPreviewParameterProvider<BannerMessageType>(
    BannerMessageType.entries,
  )
