/*
 * Supplies three preview cases for the segmented bar, each with ten segments: empty, half filled
 * and fully filled, and each case renders as a separate preview.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

internal class SegmentedProgressBarPreviewProvider :
  CollectionPreviewParameterProvider<SegmentedProgressBarPreviewParameters>(
    collection =
      listOf(
        SegmentedProgressBarPreviewParameters(filledSegments = 0, totalSegments = 10),
        SegmentedProgressBarPreviewParameters(filledSegments = 5, totalSegments = 10),
        SegmentedProgressBarPreviewParameters(filledSegments = 10, totalSegments = 10),
      ),
  )
