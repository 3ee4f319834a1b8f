/*
 * Provides a composable lambda with an AnimatedVisibilityScope receiver. It only fills the
 * available space with the theme's dropShadow color.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The receiver is part of the declared type, but the body never uses it.
 */
val redeemableRewardsSectionHeaderLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.dropShadow)
    )
}
