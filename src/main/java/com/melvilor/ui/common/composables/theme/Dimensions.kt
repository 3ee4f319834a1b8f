/*
 * Holds fixed spacing, corner and size values in dp for composables; the object is the default for
 * LocalDimensions, so reading ScootersTheme.dimensions yields these.
 */
package com.melvilor.ui.common.composables.theme

import androidx.compose.ui.unit.dp

object Dimensions {
    val contentMarginHorizontalDefault = 24.dp
    val contentMarginBottomDefault = 24.dp
    val defaultTextFieldRoundedShapeSize = 12.dp
    val defaultInputVerticalMargin = 10.dp
    val customDialogDetailHeight = 150.dp
    val headerBackgroundBottomArcHeightDefault = 100.dp
    val headerBackgroundBottomArcHeightRewardStore = 18.dp
    val locationBarRoundedCornerShapeSize = 30.dp
    val badgeImageSmallWidth = 70.dp
    val badgeImageLargeWidth = 100.dp
}
