/*
 * Lays out the home hero's top-aligned column: an optional greeting followed by an optional reward
 * smiles count. Each part is drawn only when its input is non-null. The greeting's text color is
 * picked from the app theme currently applied. The spacer between the two parts is always present,
 * so an 8.dp gap remains even when both parts are missing.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.toColor
import kotlin.Pair

@Composable
fun HomeHeroCommonContent(
    timelyGreeting: Pair<Int, String?>?,
    isSignedIn: Boolean,
    availableSmiles: Int?,
    onRewardSmilesCountClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The theme is read from a composition local, so the greeting color follows whichever theme is
    // applied above this composable.
    val theme = LocalAppliedAppTheme.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        timelyGreeting?.let {
            HomeHeroGreeting(
                timelyGreeting = it,
                isSignedIn = isSignedIn,
                textColor = getGreetingTextColor(theme),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(Modifier.height(8.dp))
        // The click callback is passed through unchanged, and the test tag lets UI tests find the
        // count.
        availableSmiles?.let {
            RewardSmilesCount(
                availableSmiles = it,
                onClick = onRewardSmilesCountClick,
                modifier = Modifier
                    .testTag("rewardStoreSmileCount"),
            )
        }
    }
}

@Composable
@ReadinessPreview
private fun HomeHeroCommonContentPreview() {
    ScootersTheme {
        Surface {
            HomeHeroCommonContent(
                timelyGreeting = Pair(first = 12, second = "James"),
                isSignedIn = true,
                availableSmiles = 3,
                onRewardSmilesCountClick = {},
            )
        }
    }
}

@Composable
private fun getGreetingTextColor(theme: AppTheme): Color {
    // There is no else branch, so the compiler requires every AppTheme case to be listed here. All
    // listed themes currently map to the same loyalty primary text color.
    return when (theme) {
        AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
        AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE,
        AppTheme.NARWHAL -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
    }
}
