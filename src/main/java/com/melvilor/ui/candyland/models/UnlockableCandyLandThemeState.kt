/*
 * Pairs one AppTheme with whether the user has unlocked it.
 */
package com.melvilor.ui.candyland.models

import com.melvilor.models.AppTheme

data class UnlockableCandyLandThemeState(
    val theme: AppTheme,
    val unlocked: Boolean,
)
