/*
 * Holds one stored composable lambda that draws an 18dp info icon. The icon uses the theme's
 * outline tint and the rewards-details string as its content description. Because it sits in an
 * object, every caller shares the same lambda instance instead of building a new one on each
 * recomposition.
 */
package com.melvilor.ui.rewards.rewardstab

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsRewardsTabScreen {

    // Info icon shown next to the rewards details label
    @Suppress("ktlint:standard:property-naming")
    val `lambda$438115390`: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = stringResource(id = R.string.scooters_rewards_details),
            modifier = Modifier.size(18.dp),
            tint = ScootersTheme.colorScheme.outline
        )
    }
}
