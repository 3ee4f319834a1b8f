/*
 * Draws a two-line section heading in a start-aligned column: a bold title marked as an
 * accessibility heading, a 6 dp gap, and then a regular-weight subtitle. Both texts come from
 * string resources, and both styles come from the theme's typography.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * Heading of the rewards tab's Redeem Smiles section. The caller's modifier carries the section's
 * margins and spacing.
 */
@Composable
fun RedeemSmilesHeader(
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // semantics { heading() } lets screen readers such as TalkBack reach this title when the user
    // navigates by headings.
    Text(
        text = stringResource(id = R.string.redeem_smiles),
        modifier = Modifier.semantics { heading() },
        style = ScootersTheme.typography.headlineLargeBold,
    )
    Spacer(modifier = Modifier.height(6.dp))
    Text(
        text = stringResource(id = R.string.pick_your_treat),
        style = ScootersTheme.typography.bodyMediumRegular,
    )
}
