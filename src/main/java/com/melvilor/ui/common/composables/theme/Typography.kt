/*
 * Defines the app's text styling on one bundled font family: seven font resources form a
 * FontFamily, thirty TextStyle values in a Regular set and a Bold set use it, and the Regular set
 * fills every slot of a Material 3 Typography. Nothing in this file places the Bold styles into
 * Typography, so callers use them as top-level values. A composition local for ScootersTypography
 * comes last, with a default built by that type's no-argument constructor.
 */
package com.melvilor.ui.common.composables.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.melvilor.R

/**
 * Compose picks a file by matching a TextStyle's weight and style against these entries, falling
 * back to the nearest registered weight when there is no exact one. Italic exists only at Normal
 * weight. No style in this file asks for Light, Bold or italic, so those three files are used only
 * if other code requests them.
 */
val figtreeFont = FontFamily(
    Font(R.font.figtree_regular, weight = FontWeight.Normal),
    Font(R.font.figtree_medium, weight = FontWeight.Medium),
    Font(R.font.figtree_semi_bold, weight = FontWeight.SemiBold),
    Font(R.font.figtree_italic, weight = FontWeight.Normal, style = FontStyle.Italic),
    Font(R.font.figtree_bold, weight = FontWeight.Bold),
    Font(R.font.figtree_extra_bold, weight = FontWeight.ExtraBold),
    Font(R.font.figtree_light, weight = FontWeight.Light)
)

/**
 * Regular set: despite the suffix, weights run from Normal to SemiBold, and each style sets an
 * explicit lineHeight; for example, 48 sp text gets 57 sp lines, about 1.19 times the size.
 */
val figtreeDisplayLargeRegular = TextStyle(
    fontSize = 48.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 57.sp
)

val figtreeDisplayMediumRegular = TextStyle(
    fontSize = 34.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 41.sp
)

val figtreeDisplaySmallRegular = TextStyle(
    fontSize = 28.0.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = figtreeFont,
    lineHeight = 34.sp
)

val figtreeHeadlineLargeRegular = TextStyle(
    fontSize = 22.0.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = figtreeFont,
    lineHeight = 28.0.sp
)

val figtreeHeadlineMediumRegular = TextStyle(
    fontSize = 20.0.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = figtreeFont,
    lineHeight = 25.sp
)

val figtreeHeadlineSmallRegular = TextStyle(
    fontSize = 19.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 22.sp
)

/**
 * Identical to figtreeHeadlineMediumRegular (20 sp Medium on 25 sp lines), so the two render the
 * same.
 */
val figtreeTitleLargeRegular = TextStyle(
    fontSize = 20.0.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = figtreeFont,
    lineHeight = 25.sp
)

val figtreeTitleMediumRegular = TextStyle(
    fontSize = 18.0.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = figtreeFont,
    lineHeight = 22.sp
)

val figtreeTitleSmallRegular = TextStyle(
    fontSize = 16.0.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = figtreeFont,
    lineHeight = 21.sp
)

val figtreeBodyLargeRegular = TextStyle(
    fontSize = 18.0.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = figtreeFont,
    lineHeight = 22.sp
)

val figtreeBodyMediumRegular = TextStyle(
    fontSize = 15.0.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = figtreeFont,
    lineHeight = 22.sp
)

/**
 * The smallest style here, 11 sp on 13 sp lines; its Bold counterpart is 13 sp on 18 sp, the only
 * pair whose size differs between the two sets.
 */
val figtreeBodySmallRegular = TextStyle(
    fontSize = 11.0.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = figtreeFont,
    lineHeight = 13.sp
)

val figtreeLabelLargeRegular = TextStyle(
    fontSize = 18.0.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = figtreeFont,
    lineHeight = 20.sp
)

/**
 * Only this style and figtreeLabelMediumBold set letter spacing: 1.05 sp between characters, which
 * is 7 percent of the 15 sp size.
 */
val figtreeLabelMediumRegular = TextStyle(
    fontSize = 15.0.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = figtreeFont,
    letterSpacing = 1.05.sp,
    lineHeight = 20.sp
)

val figtreeLabelSmallRegular = TextStyle(
    fontSize = 12.0.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = figtreeFont,
    lineHeight = 16.sp
)

/**
 * Bold set: each style keeps its Regular namesake's size and line height, except body small, and
 * raises the weight one to three steps; for example, display small goes from Medium to ExtraBold
 * and label small from Normal to Medium.
 */
val figtreeDisplayLargeBold = TextStyle(
    fontSize = 48.0.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = figtreeFont,
    lineHeight = 57.sp
)

val figtreeDisplayMediumBold = TextStyle(
    fontSize = 34.0.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = figtreeFont,
    lineHeight = 41.sp
)

val figtreeDisplaySmallBold = TextStyle(
    fontSize = 28.0.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = figtreeFont,
    lineHeight = 34.sp
)

val figtreeHeadlineLargeBold = TextStyle(
    fontSize = 22.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 28.sp
)

val figtreeHeadlineMediumBold = TextStyle(
    fontSize = 20.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 25.sp
)

val figtreeHeadlineSmallBold = TextStyle(
    fontSize = 19.0.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = figtreeFont,
    lineHeight = 22.sp
)

val figtreeTitleLargeBold = TextStyle(
    fontSize = 20.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 25.sp
)

val figtreeTitleMediumBold = TextStyle(
    fontSize = 18.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 22.sp
)

val figtreeTitleSmallBold = TextStyle(
    fontSize = 16.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 21.sp
)

val figtreeBodyLargeBold = TextStyle(
    fontSize = 18.0.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = figtreeFont,
    lineHeight = 22.sp
)

val figtreeBodyMediumBold = TextStyle(
    fontSize = 15.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 22.sp
)

val figtreeBodySmallBold = TextStyle(
    fontSize = 13.0.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = figtreeFont,
    lineHeight = 18.sp
)

val figtreeLabelLargeBold = TextStyle(
    fontSize = 18.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    lineHeight = 20.sp
)

val figtreeLabelMediumBold = TextStyle(
    fontSize = 15.0.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = figtreeFont,
    letterSpacing = 1.05.sp,
    lineHeight = 20.sp
)

val figtreeLabelSmallBold = TextStyle(
    fontSize = 12.0.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = figtreeFont,
    lineHeight = 16.sp
)

/**
 * Only the Regular set is used here, and all fifteen slots are given, so no Material default style
 * is left in this object.
 */
val materialTypography = Typography(
    displayLarge = figtreeDisplayLargeRegular,
    displayMedium = figtreeDisplayMediumRegular,
    displaySmall = figtreeDisplaySmallRegular,
    headlineLarge = figtreeHeadlineLargeRegular,
    headlineMedium = figtreeHeadlineMediumRegular,
    headlineSmall = figtreeHeadlineSmallRegular,
    titleLarge = figtreeTitleLargeRegular,
    titleMedium = figtreeTitleMediumRegular,
    titleSmall = figtreeTitleSmallRegular,
    bodyLarge = figtreeBodyLargeRegular,
    bodyMedium = figtreeBodyMediumRegular,
    bodySmall = figtreeBodySmallRegular,
    labelLarge = figtreeLabelLargeRegular,
    labelMedium = figtreeLabelMediumRegular,
    labelSmall = figtreeLabelSmallRegular,
)

/**
 * staticCompositionLocalOf does not track individual reads, so providing a different value
 * recomposes everything beneath the provider. The lambda supplies the value only where none is
 * provided.
 */
val LocalScootersTypography: ProvidableCompositionLocal<ScootersTypography> =
    staticCompositionLocalOf { ScootersTypography() }
