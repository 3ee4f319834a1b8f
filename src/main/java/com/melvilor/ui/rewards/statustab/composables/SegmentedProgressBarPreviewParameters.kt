/*
 * Holds the filled and total segment counts for one preview case.
 */
package com.melvilor.ui.rewards.statustab.composables

internal data class SegmentedProgressBarPreviewParameters(
  val filledSegments: Int,
  val totalSegments: Int,
)
