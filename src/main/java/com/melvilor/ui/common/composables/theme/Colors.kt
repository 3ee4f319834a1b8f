/*
 * Turns an AppTheme's light palette into the app's color scheme and into ready-made color sets for
 * Material 3 outlined text fields and the date picker. getLightMaterialColorScheme feeds the
 * palette into Material's lightColorScheme, and getLightScootersColorScheme copies that result
 * plus the palette's extra roles into a ScootersColorScheme, which also seeds the default of
 * LocalScootersColorScheme. The composable helpers pick their colors from
 * ScootersTheme.colorScheme at the moment they are called, and the two properties are preset
 * overrides of the text field helper. The file-wide opt-in lets it use the date picker color APIs,
 * which Material 3 marks experimental, without annotating each function.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.common.composables.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.melvilor.models.AppTheme

/**
 * With no provider above it, any read gets the light scheme of AppTheme.DEFAULT, built lazily on
 * first such read. Because the local is static, providing a new scheme recomposes the whole
 * provided subtree instead of only the places that read it.
 */
val LocalScootersColorScheme: ProvidableCompositionLocal<ScootersColorScheme> =
    staticCompositionLocalOf { getLightScootersColorScheme(AppTheme.DEFAULT) }

/**
 * Every parameter defaults to a role of the current scheme, and the default is evaluated only when
 * the caller omits that argument, so callers override single slots and keep the rest. Slots not
 * forwarded here, such as container, leading icon, prefix and suffix colors, keep
 * OutlinedTextFieldDefaults' own defaults and do not follow this scheme. The error state mixes
 * roles: error for label and supporting text, errorVariant for border and trailing icon, onSurface
 * for text. The disabled states use outlineVariant for text, label and border, while disabled
 * placeholder and trailing icon keep the same colors as when enabled.
 */
@Composable
internal fun scootersOutlinedTextFieldColors(
    focusedLabelColor: Color = ScootersTheme.colorScheme.outline,
    unfocusedLabelColor: Color = ScootersTheme.colorScheme.outline,
    errorLabelColor: Color = ScootersTheme.colorScheme.error,
    disabledLabelColor: Color = ScootersTheme.colorScheme.outlineVariant,
    errorTextColor: Color = ScootersTheme.colorScheme.onSurface,
    focusedTextColor: Color = ScootersTheme.colorScheme.onSurface,
    unfocusedTextColor: Color = ScootersTheme.colorScheme.onSurface,
    disabledTextColor: Color = ScootersTheme.colorScheme.outlineVariant,
    focusedBorderColor: Color = ScootersTheme.colorScheme.outline,
    unfocusedBorderColor: Color = ScootersTheme.colorScheme.outlineVariant,
    disabledBorderColor: Color = ScootersTheme.colorScheme.outlineVariant,
    errorBorderColor: Color = ScootersTheme.colorScheme.errorVariant,
    focusedPlaceholderColor: Color = ScootersTheme.colorScheme.outline,
    unfocusedPlaceholderColor: Color = ScootersTheme.colorScheme.outline,
    disabledPlaceholderColor: Color = ScootersTheme.colorScheme.outline,
    focusedTrailingIconColor: Color = ScootersTheme.colorScheme.onSurface,
    unfocusedTrailingIconColor: Color = ScootersTheme.colorScheme.onSurface,
    disabledTrailingIconColor: Color = ScootersTheme.colorScheme.onSurface,
    errorTrailingIconColor: Color = ScootersTheme.colorScheme.errorVariant,
    errorSupportingTextColor: Color = ScootersTheme.colorScheme.error,
    cursorColor: Color = ScootersTheme.colorScheme.onSecondaryContainer,
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = focusedTextColor,
    errorTextColor = errorTextColor,
    disabledTextColor = disabledTextColor,
    unfocusedTextColor = unfocusedTextColor,
    cursorColor = cursorColor,
    focusedBorderColor = focusedBorderColor,
    unfocusedBorderColor = unfocusedBorderColor,
    disabledBorderColor = disabledBorderColor,
    errorBorderColor = errorBorderColor,
    focusedPlaceholderColor = focusedPlaceholderColor,
    unfocusedPlaceholderColor = unfocusedPlaceholderColor,
    disabledPlaceholderColor = disabledPlaceholderColor,
    focusedTrailingIconColor = focusedTrailingIconColor,
    unfocusedTrailingIconColor = unfocusedTrailingIconColor,
    disabledTrailingIconColor = disabledTrailingIconColor,
    errorTrailingIconColor = errorTrailingIconColor,
    focusedLabelColor = focusedLabelColor,
    unfocusedLabelColor = unfocusedLabelColor,
    disabledLabelColor = disabledLabelColor,
    errorLabelColor = errorLabelColor,
    errorSupportingTextColor = errorSupportingTextColor,
)

/**
 * Five of the six overridable slots default to buttonBackgroundPrimary, so selected day and year,
 * today's border and text, and the current year all share one accent. dateTextFieldColors defaults
 * to scootersOutlinedTextFieldColors(), so the text field in the picker's input mode matches the
 * other outlined fields. Any picker slot not forwarded keeps the DatePickerDefaults value.
 */
@Composable
internal fun scootersDatePickerColors(
    containerColor: Color = ScootersTheme.colorScheme.surface,
    selectedYearContainerColor: Color = ScootersTheme.colorScheme.buttonBackgroundPrimary,
    currentYearContentColor: Color = ScootersTheme.colorScheme.buttonBackgroundPrimary,
    selectedDayContainerColor: Color = ScootersTheme.colorScheme.buttonBackgroundPrimary,
    todayDateBorderColor: Color = ScootersTheme.colorScheme.buttonBackgroundPrimary,
    todayContentColor: Color = ScootersTheme.colorScheme.buttonBackgroundPrimary,
    dateTextFieldColors: TextFieldColors = scootersOutlinedTextFieldColors()
): DatePickerColors = DatePickerDefaults.colors(
    containerColor = containerColor,
    currentYearContentColor = currentYearContentColor,
    selectedYearContainerColor = selectedYearContainerColor,
    selectedDayContainerColor = selectedDayContainerColor,
    todayContentColor = todayContentColor,
    todayDateBorderColor = todayDateBorderColor,
    dateTextFieldColors = dateTextFieldColors,
)

/**
 * The getter has no backing field, so each read calls scootersOutlinedTextFieldColors again
 * against whatever scheme is current, and it can only be read from composable code.
 */
internal val scootersLocationSearchFieldColors: TextFieldColors
    /**
     * All three border states use secondaryVariant, so focusing or disabling the field never
     * changes its border. Disabled text uses onBackground instead of the helper's outlineVariant,
     * which keeps a disabled field's text at full strength.
     */
    @Composable get() = scootersOutlinedTextFieldColors(
        focusedBorderColor = ScootersTheme.colorScheme.secondaryVariant,
        unfocusedBorderColor = ScootersTheme.colorScheme.secondaryVariant,
        disabledBorderColor = ScootersTheme.colorScheme.secondaryVariant,
        disabledTextColor = ScootersTheme.colorScheme.onBackground,
    )

/**
 * Focused and unfocused borders are both outlineVariant, so focus does not change the border. The
 * disabled overrides put onSurface on the text and outline on the label, the same colors the field
 * has when enabled, so a disabled field looks the same as an enabled one. disabledBorderColor
 * repeats the helper's own default and has no effect.
 */
internal val scootersOutlinedTextFieldDatePickerColors: TextFieldColors
    @Composable get() = scootersOutlinedTextFieldColors(
        disabledBorderColor = ScootersTheme.colorScheme.outlineVariant,
        disabledTextColor = ScootersTheme.colorScheme.onSurface,
        disabledLabelColor = ScootersTheme.colorScheme.outline,
        focusedBorderColor = ScootersTheme.colorScheme.outlineVariant,
        unfocusedBorderColor = ScootersTheme.colorScheme.outlineVariant,
    )

/**
 * Each role passed here comes straight from appTheme.lightColors. Roles left out, namely
 * inversePrimary, inverseSurface, inverseOnSurface, scrim, surfaceBright and surfaceDim, take
 * lightColorScheme's built-in defaults and are the same for every AppTheme.
 */
fun getLightMaterialColorScheme(appTheme: AppTheme): ColorScheme =
    lightColorScheme(
        primary = appTheme.lightColors.primary,
        onPrimary = appTheme.lightColors.onPrimary,
        primaryContainer = appTheme.lightColors.primaryContainer,
        onPrimaryContainer = appTheme.lightColors.onPrimaryContainer,

        secondary = appTheme.lightColors.secondary,
        onSecondary = appTheme.lightColors.onSecondary,
        secondaryContainer = appTheme.lightColors.secondaryContainer,
        onSecondaryContainer = appTheme.lightColors.onSecondaryContainer,

        tertiary = appTheme.lightColors.tertiary,
        onTertiary = appTheme.lightColors.onTertiary,
        tertiaryContainer = appTheme.lightColors.tertiaryContainer,
        onTertiaryContainer = appTheme.lightColors.onTertiaryContainer,

        background = appTheme.lightColors.background,
        onBackground = appTheme.lightColors.onBackground,
        surface = appTheme.lightColors.surface,
        onSurface = appTheme.lightColors.onSurface,
        surfaceVariant = appTheme.lightColors.surfaceVariant,
        onSurfaceVariant = appTheme.lightColors.onSurfaceVariant,
        surfaceTint = appTheme.lightColors.surfaceTint,

        error = appTheme.lightColors.error,
        onError = appTheme.lightColors.onError,
        errorContainer = appTheme.lightColors.errorContainer,
        onErrorContainer = appTheme.lightColors.onErrorContainer,

        outline = appTheme.lightColors.outline,
        outlineVariant = appTheme.lightColors.outlineVariant,

        surfaceContainer = appTheme.lightColors.surfaceContainer,
        surfaceContainerHigh = appTheme.lightColors.surfaceContainerHigh,
        surfaceContainerHighest = appTheme.lightColors.surfaceContainerHighest,
        surfaceContainerLow = appTheme.lightColors.surfaceContainerLow,
        surfaceContainerLowest = appTheme.lightColors.surfaceContainerLowest,
    )

/**
 * Builds the full app scheme in two halves. Standard Material roles are read from the Material
 * scheme, so the roles getLightMaterialColorScheme leaves out arrive as library defaults. Extra
 * roles with no Material counterpart, from primaryVariant down to dropShadow, are read directly
 * from appTheme.lightColors. For example, primary equals appTheme.lightColors.primary after one
 * round trip, but inversePrimary is lightColorScheme's default whatever theme is passed.
 */
fun getLightScootersColorScheme(appTheme: AppTheme): ScootersColorScheme {
    // The Material scheme is built first, so copying from it fills in the roles the palette does
    // not supply.
    val lightMaterialColorsScheme = getLightMaterialColorScheme(appTheme)

    // Adding a Material role to ScootersColorScheme means adding it here. If the palette should
    // control that role, it also has to be passed in getLightMaterialColorScheme; otherwise the
    // library default is used. An extra role must be read from appTheme.lightColors, since the
    // Material scheme has no slot for it.
    return ScootersColorScheme(
        primary = lightMaterialColorsScheme.primary,
        onPrimary = lightMaterialColorsScheme.onPrimary,
        primaryContainer = lightMaterialColorsScheme.primaryContainer,
        onPrimaryContainer = lightMaterialColorsScheme.onPrimaryContainer,
        inversePrimary = lightMaterialColorsScheme.inversePrimary,

        secondary = lightMaterialColorsScheme.secondary,
        onSecondary = lightMaterialColorsScheme.onSecondary,
        secondaryContainer = lightMaterialColorsScheme.secondaryContainer,
        onSecondaryContainer = lightMaterialColorsScheme.onSecondaryContainer,

        tertiary = lightMaterialColorsScheme.tertiary,
        onTertiary = lightMaterialColorsScheme.onTertiary,
        tertiaryContainer = lightMaterialColorsScheme.tertiaryContainer,
        onTertiaryContainer = lightMaterialColorsScheme.onTertiaryContainer,

        background = lightMaterialColorsScheme.background,
        onBackground = lightMaterialColorsScheme.onBackground,
        surface = lightMaterialColorsScheme.surface,
        onSurface = lightMaterialColorsScheme.onSurface,
        surfaceVariant = lightMaterialColorsScheme.surfaceVariant,
        onSurfaceVariant = lightMaterialColorsScheme.onSurfaceVariant,
        surfaceTint = lightMaterialColorsScheme.surfaceTint,
        inverseSurface = lightMaterialColorsScheme.inverseSurface,
        inverseOnSurface = lightMaterialColorsScheme.inverseOnSurface,

        error = lightMaterialColorsScheme.error,
        onError = lightMaterialColorsScheme.onError,
        errorContainer = lightMaterialColorsScheme.errorContainer,
        onErrorContainer = lightMaterialColorsScheme.onErrorContainer,


        outline = lightMaterialColorsScheme.outline,
        outlineVariant = lightMaterialColorsScheme.outlineVariant,
        scrim = lightMaterialColorsScheme.scrim,
        surfaceBright = lightMaterialColorsScheme.surfaceBright,
        surfaceDim = lightMaterialColorsScheme.surfaceDim,

        surfaceContainer = lightMaterialColorsScheme.surfaceContainer,
        surfaceContainerHigh = lightMaterialColorsScheme.surfaceContainerHigh,
        surfaceContainerHighest = lightMaterialColorsScheme.surfaceContainerHighest,
        surfaceContainerLow = lightMaterialColorsScheme.surfaceContainerLow,
        surfaceContainerLowest = lightMaterialColorsScheme.surfaceContainerLowest,

        primaryVariant = appTheme.lightColors.primaryVariant,
        secondaryVariant = appTheme.lightColors.secondaryVariant,
        tertiaryVariant = appTheme.lightColors.tertiaryVariant,

        errorVariant = appTheme.lightColors.errorVariant,
        errorContainerAlt = appTheme.lightColors.errorContainerAlt,

        backgroundVariant = appTheme.lightColors.backgroundVariant,
        onBackgroundSecondary = appTheme.lightColors.onBackgroundSecondary,
        textTertiary = appTheme.lightColors.textTertiary,
        textTertiaryUnthemed = appTheme.lightColors.textTertiaryUnthemed,
        textAccent = appTheme.lightColors.textAccent,

        outlinePrimary = appTheme.lightColors.outlinePrimary,
        outlineSecondary = appTheme.lightColors.outlineSecondary,

        buttonBackgroundPrimary = appTheme.lightColors.buttonBackgroundPrimary,
        buttonBackgroundSecondary = appTheme.lightColors.buttonBackgroundSecondary,
        onSurfaceSecondary = appTheme.lightColors.onSurfaceSecondary,
        profileBadge = appTheme.lightColors.profileBadge,
        fillAccent = appTheme.lightColors.fillAccent,
        buttonBackgroundSuccess = appTheme.lightColors.buttonBackgroundSuccess,
        buttonBackgroundSuccessAlt = appTheme.lightColors.buttonBackgroundSuccessAlt,
        buttonBackgroundDestructive = appTheme.lightColors.buttonBackgroundDestructive,

        secondaryFill = appTheme.lightColors.secondaryFill,
        textShadow = appTheme.lightColors.textShadow,

        surfaceGradient01_1of2 = appTheme.lightColors.surfaceGradient01_1of2,
        surfaceGradient01_2of2 = appTheme.lightColors.surfaceGradient01_2of2,
        surfaceGradient02_1of2 = appTheme.lightColors.surfaceGradient02_1of2,
        surfaceGradient02_2of2 = appTheme.lightColors.surfaceGradient02_2of2,

        dropShadow = appTheme.lightColors.dropShadow,

        )
}
