/*
 * Supplies a fixed list of twelve theme card states to a Compose preview that uses this provider
 * as its parameter source. Each entry is rendered as a separate preview, in list order. The first
 * five entries show MR_MINT, QUEEN_FROSTINE, GRAMMA_NUTT, JOLLY and KING_CANDY locked and
 * unselected. The same five themes then appear unlocked and unselected. The list ends with
 * CANDY_LAND_DEFAULT and DEFAULT, both unlocked and selected.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import com.melvilor.models.AppTheme

/**
 * No entry is both locked and selected, and none shows a named theme selected, so those card
 * states never show up in previews.
 */
internal class ThemeCardPreviewProvider: CollectionPreviewParameterProvider<ThemeCardPreviewValues>(
    listOf(
        ThemeCardPreviewValues(
            isLocked = true,
            appTheme = AppTheme.MR_MINT,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = true,
            appTheme = AppTheme.QUEEN_FROSTINE,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = true,
            appTheme = AppTheme.GRAMMA_NUTT,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = true,
            appTheme = AppTheme.JOLLY,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = true,
            appTheme = AppTheme.KING_CANDY,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = false,
            appTheme = AppTheme.MR_MINT,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = false,
            appTheme = AppTheme.QUEEN_FROSTINE,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = false,
            appTheme = AppTheme.GRAMMA_NUTT,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = false,
            appTheme = AppTheme.JOLLY,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = false,
            appTheme = AppTheme.KING_CANDY,
            isSelected = false
        ),
        ThemeCardPreviewValues(
            isLocked = false,
            appTheme = AppTheme.CANDY_LAND_DEFAULT,
            isSelected = true
        ),
        ThemeCardPreviewValues(
            isLocked = false,
            appTheme = AppTheme.DEFAULT,
            isSelected = true
        )
    )
)
