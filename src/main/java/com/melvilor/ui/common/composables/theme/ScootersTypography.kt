/*
 * Groups thirty text styles for the theme: a regular and a bold variant for each of fifteen roles
 * (display, headline, title, body and label, each in large, medium and small). Regular fields
 * default to the matching entry of materialTypography. Bold fields default to the figtree-prefixed
 * style of the same role and size.
 */
package com.melvilor.ui.common.composables.theme

import androidx.compose.ui.text.TextStyle

/**
 * Every parameter has a default, so ScootersTypography() needs no arguments, and
 * copy(titleLargeBold = ...) replaces one style while keeping the other twenty-nine. As a data
 * class, two instances compare equal only when all thirty styles are equal.
 */
data class ScootersTypography(
    val displayLargeRegular: TextStyle = materialTypography.displayLarge,
    val displayMediumRegular: TextStyle = materialTypography.displayMedium,
    val displaySmallRegular: TextStyle = materialTypography.displaySmall,

    val headlineLargeRegular: TextStyle = materialTypography.headlineLarge,
    val headlineMediumRegular: TextStyle = materialTypography.headlineMedium,
    val headlineSmallRegular: TextStyle = materialTypography.headlineSmall,

    val titleLargeRegular: TextStyle = materialTypography.titleLarge,
    val titleMediumRegular: TextStyle = materialTypography.titleMedium,
    val titleSmallRegular: TextStyle = materialTypography.titleSmall,

    val bodyLargeRegular: TextStyle = materialTypography.bodyLarge,
    val bodyMediumRegular: TextStyle = materialTypography.bodyMedium,
    val bodySmallRegular: TextStyle = materialTypography.bodySmall,

    val labelLargeRegular: TextStyle = materialTypography.labelLarge,
    val labelMediumRegular: TextStyle = materialTypography.labelMedium,
    val labelSmallRegular: TextStyle = materialTypography.labelSmall,

    val displayLargeBold: TextStyle = figtreeDisplayLargeBold,
    val displayMediumBold: TextStyle = figtreeDisplayMediumBold,
    val displaySmallBold: TextStyle = figtreeDisplaySmallBold,

    val headlineLargeBold: TextStyle = figtreeHeadlineLargeBold,
    val headlineMediumBold: TextStyle = figtreeHeadlineMediumBold,
    val headlineSmallBold: TextStyle = figtreeHeadlineSmallBold,

    val titleLargeBold: TextStyle = figtreeTitleLargeBold,
    val titleMediumBold: TextStyle = figtreeTitleMediumBold,
    val titleSmallBold: TextStyle = figtreeTitleSmallBold,

    val bodyLargeBold: TextStyle = figtreeBodyLargeBold,
    val bodyMediumBold: TextStyle = figtreeBodyMediumBold,
    val bodySmallBold: TextStyle = figtreeBodySmallBold,

    val labelLargeBold: TextStyle = figtreeLabelLargeBold,
    val labelMediumBold: TextStyle = figtreeLabelMediumBold,
    val labelSmallBold: TextStyle = figtreeLabelSmallBold
)
