/*
 * Draws a progress bar on a Canvas as a row of equal-width segments split by fixed gaps, colouring
 * the first filledSegments with the filled colour and the rest with the unfilled one. The preview
 * renders it in ScootersTheme for each provided parameter set.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun SegmentedProgressBar(
  filledSegments: Int,
  totalSegments: Int,
  modifier: Modifier = Modifier,
  colors: SegmentedProgressBarColors = SegmentedProgressBarDefaults.colors(),
  cornerRadius: Dp = 8.dp,
  spaceBetweenSegments: Dp = 3.dp,
) {
  Canvas(
    modifier = modifier
      .size(width = 240.dp, height = 8.dp)
      .clip(RoundedCornerShape(cornerRadius)),
  ) {
    // Gaps sit only between segments, so there are totalSegments - 1 of them; for example, 10
    // segments with 3px gaps reserve 27px.
    val totalSpacingWidth = spaceBetweenSegments.toPx() * (totalSegments - 1)
    // The remaining width is split evenly, so a 240px bar gives (240 - 27) / 10 = 21.3px per
    // segment.
    val segmentWidth = (size.width - totalSpacingWidth) / totalSegments
    val segmentHeight = size.height
    val yPositionCenter = segmentHeight / 2
    var xPositionStart = 0f
    var xPositionEnd: Float

    repeat(totalSegments) { index ->
      xPositionEnd = xPositionStart + segmentWidth
      // An index below filledSegments means filled, so 5 of 10 fills indices 0 to 4.
      val segmentColor = when (index < filledSegments) {
        true -> colors.filledSegmentColor
        else -> colors.unfilledSegmentColor
      }
      // A centred line whose stroke is as wide as the bar height fills the segment's full height.
      drawLine(
        color = segmentColor,
        start = Offset(x = xPositionStart, y = yPositionCenter),
        end = Offset(x = xPositionEnd, y = yPositionCenter),
        strokeWidth = segmentHeight,
      )
      xPositionStart = xPositionEnd + spaceBetweenSegments.toPx()
    }
  }
}

@Preview
@Composable
private fun SegmentedProgressBarPreview(
  @PreviewParameter(SegmentedProgressBarPreviewProvider::class)
  parameters: SegmentedProgressBarPreviewParameters,
) {
  ScootersTheme {
    SegmentedProgressBar(
      filledSegments = parameters.filledSegments,
      totalSegments = parameters.totalSegments,
    )
  }
}
