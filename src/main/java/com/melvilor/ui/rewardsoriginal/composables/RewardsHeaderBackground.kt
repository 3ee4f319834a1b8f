/*
 * Paints the curved, gradient-filled backdrop behind the rewards header. The picked brush depends
 * on the app theme. Only for the default theme does it also depend on whether the loaded loyalty
 * state shows a top-tier member. RewardsHeaderBackground clips an empty Box to a bottom arc and
 * fills it with the brush from getHeaderBackgroundGradient. The two previews render it at a fixed
 * 350 dp height.
 */
package com.melvilor.ui.rewardsoriginal.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.AppThemePreviewProvider
import com.melvilor.ui.rewardsoriginal.models.OriginalLoyaltyAvailabilityState
import com.melvilor.ui.rewardsoriginal.models.OriginalRewardsUiState

/**
 * The Box has no content and sets no size, so the caller's modifier must give it width and height
 * or nothing is drawn.
 */
@Composable
fun RewardsHeaderBackground(
    appTheme: AppTheme,
    rewardsUiState: OriginalRewardsUiState,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the gradient is painted only inside the arc shape; swapping
    // them would paint the full rectangle.
    Box(
        modifier =
            modifier
                .clip(bottomArcShape(Dimensions.headerBackgroundBottomArcHeightDefault))
                .background(brush = getHeaderBackgroundGradient(appTheme, rewardsUiState))
    )
}

/**
 * Marked composable because the default-theme top-tier branch reads ScootersTheme.colorScheme.
 * Every other theme gets a brush built from fixed color stops.
 */
@Composable
private fun getHeaderBackgroundGradient(
    theme: AppTheme,
    state: OriginalRewardsUiState
): Brush {
    return if (theme == AppTheme.DEFAULT) {
        // Loading or any non-Success state casts to null here, so it falls through to the static
        // default brush.
        val availabilityState = (state as? OriginalRewardsUiState.Success)?.originalLoyaltyAvailabilityState

        // No next tier means the member is at the top tier
        if (
            availabilityState is OriginalLoyaltyAvailabilityState.Available &&
            availabilityState.originalLoyaltySummaryUiModel.nextTierName == null
        ) {
            // The stops at 0.5 and 1 share one color, so the right half of the header is flat and
            // only the left half blends.
            Brush.horizontalGradient(
                0f to ScootersTheme.colorScheme.onSecondaryContainer,
                0.5f to ScootersTheme.colorScheme.secondary,
                1f to ScootersTheme.colorScheme.secondary
            )
        } else {
            // Also reached when tier data is unavailable, so a failed or pending load looks the
            // same as a non-top-tier member.
            originalDefaultHeaderBackgroundBrush
        }
    } else if (theme == AppTheme.CANDY_LAND_DEFAULT) {
        // Infinite offsets are resolved to the drawing area's bounds, so this runs diagonally from
        // bottom-left to top-right.
        Brush.linearGradient(
            colorStops = arrayOf(
                0f to Color(0xFF0A9DD8),
                0.65f to Color(0xFF5CBEE5),
                0.945f to Color(0xFFE4F7FF),
                1f to Color(0xFFFFFFFF)
            ),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset(Float.POSITIVE_INFINITY, 0f)
        )
    } else if (theme == AppTheme.MR_MINT) {
        Brush.horizontalGradient(
            0f to Color(0xFFFF4654),
            0.356f to Color(0xFFFC62AB),
            1f to Color(0xFFFFE1E9)
        )
    } else if (theme == AppTheme.QUEEN_FROSTINE) {
        Brush.horizontalGradient(
            0f to Color(0xFF00519B),
            0.368f to Color(0xFF0090D1),
            1f to Color(0xFFC6EAF9)
        )
    } else if (theme == AppTheme.GRAMMA_NUTT) {
        Brush.horizontalGradient(
            0f to Color(0xFF0C4CA1),
            0.314f to Color(0xFF1B81C2),
            0.616f to Color(0xFF858DC2),
            1f to Color(0xFFFE9AC1)
        )
    } else if (theme == AppTheme.JOLLY) {
        Brush.horizontalGradient(
            0f to Color(0xFF5C1F78),
            0.208f to Color(0xFF943D90),
            0.528f to Color(0xFFDA61AE),
            0.763f to Color(0xFFE2ADD6),
            1f to Color(0x80FFCF68)
        )
    } else if (theme == AppTheme.KING_CANDY) {
        // Runs from top-left to bottom-right, the opposite diagonal to the other linear gradients
        // here.
        Brush.linearGradient(
            colorStops = arrayOf(
                0f to Color(0xFFA45EAE),
                0.381f to Color(0xFFFC62AB),
                0.73f to Color(0xFFFE602A),
                1f to Color(0xFFFFBC40)
            ),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        )
    } else {
        // Any AppTheme value not matched above throws at composition time.
        throw NoWhenBranchMatchedException()
    }
}

/**
 * Renders one preview per theme supplied by AppThemePreviewProvider, always in the Loading state.
 */
@Preview
@Composable
private fun RewardsHeaderBackgroundPreview(
    @PreviewParameter(AppThemePreviewProvider::class) appTheme: AppTheme
) {
    ScootersTheme {
        RewardsHeaderBackground(
            appTheme = appTheme,
            rewardsUiState = OriginalRewardsUiState.Loading,
            modifier = Modifier
                .fillMaxWidth()
                .height(350.dp)
        )
    }
}

/**
 * Built once at file level and shared, since its stops do not read the composable theme.
 */
private val originalDefaultHeaderBackgroundBrush =
    Brush.linearGradient(
        colorStops = arrayOf(
            0f to Color(0xFF750F1D),
            0.5f to Color(0xFFD92030),
            1f to Color(0xFFE29EE5)
        ),
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f)
    )

/**
 * DEFAULT theme with Loading state, so this preview always shows the static brush above.
 */
@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun RewardsHeaderBackgroundXmlPreview() {
    ScootersTheme {
        RewardsHeaderBackground(
            appTheme = AppTheme.DEFAULT,
            rewardsUiState = OriginalRewardsUiState.Loading,
            modifier = Modifier
                .fillMaxWidth()
                .height(350.dp)
        )
    }
}
