/*
 * Renders a full-screen column, centered both ways, holding a back icon button and a fixed heading
 * text styled from ScootersTheme. The screen keeps no state; tapping the button invokes the
 * caller's onBackClick directly. The preview wraps the screen in ScootersTheme because the text
 * reads its typography and color from that theme.
 */
package com.melvilor.ui.rewardsstore.howsmileswork.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun HowSmilesWorkScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The caller's modifier applies only to the Column, so this button builds its own: 8dp
        // padding plus a 48dp minimum size to keep the touch target large.
        IconButton(
            modifier = Modifier
                .padding(8.dp)
                .defaultMinSize(48.dp),
            onClick = onBackClick
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_left_arrow_no_circle),
                contentDescription = stringResource(R.string.close)
            )
        }

        Text(
            modifier = Modifier.testTag("stubHowSmilesWorkText"),
            text = "How Smiles Work Screen",
            style = ScootersTheme.typography.bodyLargeBold,
            color = ScootersTheme.colorScheme.primary,
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun HowSmilesWorkScreenPreview() {
    ScootersTheme {
        HowSmilesWorkScreen(onBackClick = {})
    }
}
