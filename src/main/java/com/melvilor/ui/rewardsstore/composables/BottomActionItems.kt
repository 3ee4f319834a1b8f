/*
 * Renders a fixed vertical block of three tappable rows for the rewards store: add a promo code,
 * missing smiles and how smiles work. The composable holds no state. It only forwards each row's
 * tap to the matching callback the caller passes in. Themed dividers separate the rows and also
 * frame the block above and below.
 */
package com.melvilor.ui.rewardsstore.composables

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
 * The caller's modifier styles only the outer column, and each row starts from a fresh Modifier.
 * Parameter order (promo, how-smiles, missing) differs from on-screen order (promo, missing,
 * how-smiles), so named arguments avoid wiring a callback to the wrong row.
 */
@Composable
fun BottomActionItems(
        onAddPromoClick: () -> Unit,
        onHowSmilesWorkClick: () -> Unit,
        onMissingSmilesClick: () -> Unit,
        modifier: Modifier = Modifier,
) =
        Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {
            // Four dividers for three rows: one before the first row, one between each pair, and
            // one after the last.
            HorizontalDivider(
                    color = ScootersTheme.colorScheme.backgroundVariant,
            )
            // Only this row and the how-smiles-work row carry test tags, so UI tests can find
            // those two rows by identifier but not the missing-smiles row.
            RowActionItem(
                    title = stringResource(id = R.string.add_a_promo_code),
                    onClick = onAddPromoClick,
                    modifier =
                            Modifier.testTag(
                                    ComposeTestTags.RewardsStore.RewardsTab.BottomActionItems.ADD_PROMO_CODE.identifier
                            ),
                    icon = painterResource(id = R.drawable.ic_tag),
            )
            HorizontalDivider(
                    color = ScootersTheme.colorScheme.backgroundVariant,
            )
            // This row shares the question-mark icon with the how-smiles-work row below.
            RowActionItem(
                    title = stringResource(id = R.string.missing_smiles),
                    onClick = onMissingSmilesClick,
                    icon = painterResource(id = R.drawable.ic_question_mark),
            )
            HorizontalDivider(
                    color = ScootersTheme.colorScheme.backgroundVariant,
            )
            RowActionItem(
                    title = stringResource(id = R.string.how_smiles_work_header),
                    onClick = onHowSmilesWorkClick,
                    modifier =
                            Modifier.testTag(
                                    ComposeTestTags.RewardsStore.RewardsTab.BottomActionItems.HOW_SMILES_WORK.identifier
                            ),
                    icon = painterResource(id = R.drawable.ic_question_mark),
            )
            HorizontalDivider(
                    color = ScootersTheme.colorScheme.backgroundVariant,
            )
        }

/**
 * Passes no-op callbacks and the default modifier so the layout renders in the IDE preview without
 * a screen behind it.
 */
@Preview
@Composable
private fun BottomActionItemsPreview() =
        BottomActionItems(
                onAddPromoClick = {},
                onHowSmilesWorkClick = {},
                onMissingSmilesClick = {},
        )
