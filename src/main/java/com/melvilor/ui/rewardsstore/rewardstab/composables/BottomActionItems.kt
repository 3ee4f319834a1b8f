/*
 * Builds the rewards tab's bottom block of two tappable rows, one for adding a promo code and one
 * for explaining how smiles work, each with a string title and an icon. The rows sit in a
 * top-aligned, start-aligned column with themed dividers above, between and below them. Both taps
 * are forwarded unchanged to caller-supplied callbacks, so navigation stays with the caller.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.RowActionItem
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The caller's modifier styles only the outer column; each row builds its own modifier from
 * scratch, so the caller cannot change the rows' test tags.
 */
@Composable
fun BottomActionItems(
    onAddPromoClick: () -> Unit,
    onHowSmilesWorkClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Three dividers around two rows mean the block is ruled at both edges as well as between
        // the rows.
        HorizontalDivider(color = ScootersTheme.colorScheme.backgroundVariant)
            
        // The test tag gives UI tests a fixed identifier for this row that does not change with
        // the localized title.
        RowActionItem(
            title = stringResource(R.string.add_a_promo_code),
            onClick = onAddPromoClick,
            modifier = Modifier.testTag(ComposeTestTags.RewardsStore.RewardsTab.BottomActionItems.ADD_PROMO_CODE.identifier),
            icon = painterResource(R.drawable.ic_tag),
        )
        
        HorizontalDivider(color = ScootersTheme.colorScheme.backgroundVariant)
        
        RowActionItem(
            title = stringResource(R.string.how_smiles_work_header),
            onClick = onHowSmilesWorkClick,
            modifier = Modifier.testTag(ComposeTestTags.RewardsStore.RewardsTab.BottomActionItems.HOW_SMILES_WORK.identifier),
            icon = painterResource(R.drawable.ic_question_mark),
        )
        
        HorizontalDivider(color = ScootersTheme.colorScheme.backgroundVariant)
    }
    
}

/**
 * Passes no-op callbacks and the default modifier so the layout renders in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun BottomActionItemsPreview() {
    BottomActionItems(
        onAddPromoClick = {},
        onHowSmilesWorkClick = {}
    )
}
