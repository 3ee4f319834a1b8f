/*
 * Defines the light palette as overridable ARGB Color values: Material 3 role colors first, then
 * extra app-specific roles, two-stop gradient colors and a shadow brush. ScootersColors.Light is
 * the plain instance; another palette can subclass and override single members. Every value is a
 * literal, not a reference to another member, so overriding one color leaves the others that share
 * its value untouched.
 */
package com.melvilor.ui.common.composables.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

open class ScootersLightColors {

    /**
     * Color(Long) reads 0xAARRGGBB, so the leading FF means fully opaque.
     */
    open val primary = Color(0xFFD92030)
    open val onPrimary = Color(0xFFFFFFFF)
    open val primaryContainer = Color(0xFFFAE9EC)
    open val onPrimaryContainer = Color(0xFFAB192D)
    open val secondary = Color(0xFF00A1A0)
    open val onSecondary = Color(0xFFFFFFFF)
    open val secondaryContainer = Color(0xFFEFFAFA)
    open val onSecondaryContainer = Color(0xFF006A69)
    open val tertiary = Color(0xFF007CB2)
    open val onTertiary = Color(0xFFFFFFFF)
    open val tertiaryContainer = Color(0xFFE6F2FF)
    open val onTertiaryContainer = Color(0xFF006492)
    open val error = Color(0xFFD14900)
    open val onError = Color(0xFFFFFFFF)
    open val errorContainer = Color(0xFFFFF8E1)
    open val onErrorContainer = Color(0xFFB33E00)
    open val background = Color(0xFFFAF9F9)
    open val onBackground = Color(0xFF292826)
    open val surface = Color(0xFFFFFFFF)
    open val onSurface = Color(0xFF292826)
    open val surfaceVariant = Color(0xFFDAD5CD)
    open val onSurfaceVariant = Color(0xFF292826)
    open val surfaceTint = Color(0xFFFFFFFF)
    open val outline = Color(0xFF696661)
    open val outlineVariant = Color(0xFFB8B2A9)
    /**
     * All five surface container levels share the same white as surface and surfaceTint, so they
     * do not differ visually.
     */
    open val surfaceContainer = Color(0xFFFFFFFF)
    open val surfaceContainerHigh = Color(0xFFFFFFFF)
    open val surfaceContainerHighest = Color(0xFFFFFFFF)
    open val surfaceContainerLow = Color(0xFFFFFFFF)
    open val surfaceContainerLowest = Color(0xFFFFFFFF)

    open val primaryVariant = Color(0xFFEC3343)
    open val secondaryVariant = Color(0xFF1FBEBC)
    open val tertiaryVariant = Color(0xFF00AAF4)
    open val errorVariant = Color(0xFFFF6F00)
    open val errorContainerAlt = Color(0xFFFFE0C9)
    open val backgroundVariant = Color(0xFFEDEAE6)
    open val onSurfaceSecondary = Color(0xFF696661)
    open val onBackgroundSecondary = Color(0xFF696661)
    open val textTertiary = Color(0xFF750F1D)
    /**
     * Same literal as textTertiary; the two must be changed separately.
     */
    open val textTertiaryUnthemed = Color(0xFF750F1D)
    open val textAccent = Color(0xFFD92030)
    open val profileBadge = Color(0xFFD92030)
    open val outlinePrimary = Color(0xFFD92030)
    open val outlineSecondary = Color(0xFF1FBEBC)
    open val buttonBackgroundPrimary = Color(0xFFD92030)
    open val buttonBackgroundSecondary = Color(0xFFFFFFFF)
    open val fillAccent = Color(0xFFF6E2F7)
    open val buttonBackgroundSuccess = Color(0xFF00A1A0)
    open val buttonBackgroundSuccessAlt = Color(0xFFD9F5F5)
    open val buttonBackgroundDestructive = Color(0xFFF3C7CF)
    open val secondaryFill = Color(0xFF007F80)
    /**
     * Alpha byte 0x40 is about 25% opacity black, matching dropShadow's start alpha.
     */
    open val textShadow = Color(0x40000000)

    //Gradients
    open val surfaceGradient01_1of2 = Color(0xFFD92030)
    /**
     * Ends gradient 01 at the onPrimaryContainer value; its start equals primary.
     */
    open val surfaceGradient01_2of2 = Color(0xFFAB192D)
    /**
     * Gradient 02 starts dark at the onSecondaryContainer value and ends at secondary's, the
     * reverse shade order of gradient 01.
     */
    open val surfaceGradient02_1of2 = Color(0xFF006A69)
    open val surfaceGradient02_2of2 = Color(0xFF00A1A0)

    //Special Cases
    open val dropShadow = Brush.verticalGradient(
        listOf(
            Color.Black.copy(alpha = 0.25f),
            Color.Transparent
        )
    )
}
