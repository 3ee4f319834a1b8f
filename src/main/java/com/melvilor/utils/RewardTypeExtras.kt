/*
 * Maps each reward type to the brush and theme colours its card uses. The composable getters read
 * ScootersTheme, so they only work during composition, and the plain functions at the end expose
 * the same values in call form.
 */
package com.melvilor.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.melvilor.network.models.RewardType
import com.melvilor.network.models.RewardType.CHALLENGE
import com.melvilor.network.models.RewardType.COMPLETED_CHALLENGE
import com.melvilor.network.models.RewardType.DEFAULT
import com.melvilor.network.models.RewardType.OFFER
import com.melvilor.network.models.RewardType.REWARD_STORE
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * Each when here has no else branch, so adding a RewardType constant stops compilation until every
 * property handles it.
 */
val RewardType.headerGradientColor
    @Composable
    get() = when (this) {
        OFFER -> Brush.horizontalGradient(
            0f to Color(0xFFD9F5F5),
            1f to Color(0xFFEFFAFA),
        )
        // The colour stops are uneven, at 0, 0.347, 0.608 and 1, and the infinite offsets stretch
        // the gradient to whatever size it is drawn at.
        CHALLENGE -> Brush.linearGradient(
            0f to Color(0xFF750F1D),
            0.347f to Color(0xFFAB192D),
            0.608f to Color(0xFFD92030),
            1f to Color(0xFFE29EE5),

            // Diagonal gradient from the bottom-left corner to the top-right corner
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset(Float.POSITIVE_INFINITY, 0f),
        )
        COMPLETED_CHALLENGE -> Brush.horizontalGradient(
            0f to Color(0xFFF3C7CF),
            1f to Color(0xFFFFF4F6),
        )
        // REWARD_STORE and DEFAULT share one style in every property here.
        REWARD_STORE, DEFAULT -> Brush.horizontalGradient(
            0f to Color(0xFFE6F2FF),
            1f to Color(0xFFF6FAFF),
        )
    }

val RewardType.iconColor
    @Composable
    get() = when (this) {
        OFFER -> ScootersTheme.colorScheme.secondary
        CHALLENGE -> ScootersTheme.colorScheme.onPrimary
        COMPLETED_CHALLENGE -> ScootersTheme.colorScheme.onPrimaryContainer
        REWARD_STORE, DEFAULT -> ScootersTheme.colorScheme.tertiary
    }

/**
 * Labels match the icon colour for CHALLENGE, REWARD_STORE and DEFAULT, but differ for OFFER and
 * COMPLETED_CHALLENGE.
 */
val RewardType.labelColor
    @Composable
    get() = when (this) {
        OFFER -> ScootersTheme.colorScheme.secondaryFill
        CHALLENGE -> ScootersTheme.colorScheme.onPrimary
        COMPLETED_CHALLENGE -> ScootersTheme.colorScheme.textTertiaryUnthemed
        REWARD_STORE, DEFAULT -> ScootersTheme.colorScheme.tertiary
    }

/**
 * Only CHALLENGE gets onPrimary header content, and every other type uses onSurface.
 */
val RewardType.headerContent
    @Composable
    get() = if (this == CHALLENGE) {
        ScootersTheme.colorScheme.onPrimary
    } else {
        ScootersTheme.colorScheme.onSurface
    }

// The colours above in call form, which the reward cards use.
@Composable
@JvmName("headerGradientColorOf")
fun getHeaderGradientColor(rewardType: RewardType): Brush = rewardType.headerGradientColor

/**
 * Each wrapper needs its own JvmName because the extension property getter with the same name
 * already compiles to a static method with the same signature in this file's class, which would
 * otherwise clash.
 */
@Composable
@JvmName("iconColorOf")
fun getIconColor(rewardType: RewardType): Color = rewardType.iconColor

@Composable
@JvmName("labelColorOf")
fun getLabelColor(rewardType: RewardType): Color = rewardType.labelColor

@Composable
@JvmName("headerContentOf")
fun getHeaderContent(rewardType: RewardType): Color = rewardType.headerContent
