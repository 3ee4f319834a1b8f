/*
 * Stacks two tappable action rows in a start-aligned column, each with a string-resource title and
 * a drawable icon. Each row sends its tap to its own callback, and a divider in the theme's
 * backgroundVariant colour follows each row. The composable holds no state, so the caller decides
 * what each tap does.
 */
package com.melvilor.ui.rewardsoriginal.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.melvilor.R
import com.melvilor.ui.common.composables.RowActionItem
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The two rows under My Rewards: missing smiles, then add a promo code, with a divider between
 * them and below the last one (the layout draws the divider above).
 */
@Composable
fun MyRewardsRowActionItems(
    onMissingSmilesClick: () -> Unit,
    onPromoCodeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A tap here calls onMissingSmilesClick directly, and nothing else is forwarded from this
        // row.
        RowActionItem(
            title = stringResource(id = R.string.missing_smiles),
            onClick = onMissingSmilesClick,
            icon = painterResource(id = R.drawable.ic_question_mark),
        )

        HorizontalDivider(
            color = ScootersTheme.colorScheme.backgroundVariant
        )

        RowActionItem(
            title = stringResource(id = R.string.add_a_promo_code),
            onClick = onPromoCodeClick,
            icon = painterResource(id = R.drawable.ic_tag),
        )

        // This trailing divider separates the last row from whatever the caller places below the
        // column.
        HorizontalDivider(
            color = ScootersTheme.colorScheme.backgroundVariant
        )
    }
}
