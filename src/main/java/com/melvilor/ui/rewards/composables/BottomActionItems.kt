/*
 * Draws a vertical list of three tappable rows (add a promo code, missing smiles, rewards details)
 * with a divider above, between and below them. Each row forwards its tap to a callback supplied
 * by the caller, so the component holds no state of its own. Each row and the whole component
 * carry test tags so UI tests can find them.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.RowActionItem
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The default modifier only sets the component's test tag, so a caller that passes its own
 * modifier loses that tag unless it adds the tag itself.
 */
@Composable
fun BottomActionItems(
    onAddPromoClick: () -> Unit,
    onScootersRewardsDetailsClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    modifier: Modifier = Modifier.testTag(ComposeTestTags.Rewards.BottomActionItems.COMPONENT.identifier),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The four dividers frame three rows, so every row has a line above and below it,
        // including the first and the last.
        HorizontalDivider(
            color = ScootersTheme.colorScheme.backgroundVariant
        )

        RowActionItem(
            title = stringResource(id = R.string.add_a_promo_code),
            onClick = onAddPromoClick,
            modifier = Modifier.testTag(ComposeTestTags.Rewards.BottomActionItems.ADD_PROMO_CODE.identifier),
            icon = painterResource(id = R.drawable.ic_tag),
        )

        HorizontalDivider(
            color = ScootersTheme.colorScheme.backgroundVariant
        )

        // The rows appear on screen in a different order from the parameters: missing smiles is
        // second here, though its callback is the third parameter.
        RowActionItem(
            title = stringResource(id = R.string.missing_smiles),
            onClick = onMissingSmilesClick,
            modifier = Modifier.testTag(ComposeTestTags.Rewards.BottomActionItems.MISSING_SMILES.identifier),
            icon = painterResource(id = R.drawable.ic_question_mark),
        )

        HorizontalDivider(
            color = ScootersTheme.colorScheme.backgroundVariant
        )

        RowActionItem(
            title = stringResource(id = R.string.scooters_rewards_details),
            onClick = onScootersRewardsDetailsClick,
            modifier = Modifier.testTag(ComposeTestTags.Rewards.BottomActionItems.SCOOTERS_REWARDS_DETAILS.identifier),
            icon = painterResource(id = R.drawable.ic_info),
        )

        HorizontalDivider(
            color = ScootersTheme.colorScheme.backgroundVariant
        )
    }
}

/**
 * The preview renders in both light and dark mode, inside ScootersTheme, with callbacks that do
 * nothing.
 */
@PreviewLightDark
@Composable
private fun BottomActionItemsPreview() {
    ScootersTheme {
        BottomActionItems(
            onAddPromoClick = { /* No op */ },
            onScootersRewardsDetailsClick = { /* No op */ },
            onMissingSmilesClick = { /* No op */ },
        )
    }
}
