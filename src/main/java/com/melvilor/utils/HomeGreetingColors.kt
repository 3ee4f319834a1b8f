package com.melvilor.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * Colour of the home greeting's time-of-day line under [appTheme]; it sits on the loyalty-level
 * header, so it takes that level's primary text colour.
 */
@Composable
fun getHomeGreetingTextColorRes(appTheme: AppTheme): Color = when (appTheme) {
    AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
    AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE,
    AppTheme.NARWHAL -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
}

/**
 * Colour of the home greeting's name line under [appTheme], on the same header as the greeting.
 */
@Composable
fun getHomeNameTextColorRes(appTheme: AppTheme): Color = when (appTheme) {
    AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
    AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE,
    AppTheme.NARWHAL -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
}
