/*
 * Maps each AppTheme to view resources and styling: a background drawable, a display-name string
 * and a text style, plus a check for whether the theme is in the enum's unlockable Candy Land
 * list. None of the when expressions has an else branch, so a new enum value stops compilation
 * until each mapping names it.
 */
package com.melvilor.utils

import androidx.compose.ui.text.TextStyle
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.models.AppTheme

@KoverIgnore(reason = "View-level helper")
fun AppTheme.getBackgroundPatternImageResId(): Int = when (this) {
    // Every theme currently shares the same background drawable.
    AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
    AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> R.drawable.home_background
}

/**
 * Whether this is one of the Candy Land game's themes.
 */
fun AppTheme.isCandyLandTheme(): Boolean = this in AppTheme.unlockableCandyLandThemes

/**
 * Every theme returns the style unchanged. A new AppTheme must be handled in both when expressions.
 */
fun TextStyle.applyShadow(appTheme: AppTheme) = when (appTheme) {
    AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
    AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> this
}

/**
 * The theme's display name.
 */
fun AppTheme.getNameResId(): Int = when (this) {
    // DEFAULT and the BUDDY, JOVIE and NARWHAL themes use elf-prefixed strings, and the others use
    // Candy Land strings.
    AppTheme.DEFAULT -> R.string.elf_theme_name_scooters
    AppTheme.CANDY_LAND_DEFAULT -> R.string.candy_land_theme_name_default
    AppTheme.MR_MINT -> R.string.candy_land_theme_name_mr_mint
    AppTheme.QUEEN_FROSTINE -> R.string.candy_land_theme_name_queen_frostine
    AppTheme.GRAMMA_NUTT -> R.string.candy_land_theme_name_gramma_nutt
    AppTheme.JOLLY -> R.string.candy_land_theme_name_jolly
    AppTheme.KING_CANDY -> R.string.candy_land_theme_name_king_candy
    AppTheme.BUDDY -> R.string.elf_theme_name_buddy
    AppTheme.JOVIE -> R.string.elf_theme_name_jovie
    AppTheme.NARWHAL -> R.string.elf_theme_name_narwhal
}
