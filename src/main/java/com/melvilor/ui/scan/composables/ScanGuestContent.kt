package com.melvilor.ui.scan.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun ScanGuestContent(
    onGuestSignInClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll sits before the padding, so the 24dp inset scrolls with the content instead of
    // staying fixed at the edges.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
    ) {
        // The card content is a column, so the two texts stack. The chained paddings add up: the
        // title gets 16dp at the start and 8dp on the other sides. The detail gets 16dp on both
        // sides and 8dp above and below, so both texts share the same left edge.
        ElevatedCard(
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.elevatedCardColors(containerColor = ScootersTheme.colorScheme.surface),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp),
            content = {
                Text(
                    text = stringResource(R.string.sign_in_earn_smiles),
                    modifier = Modifier.padding(8.dp).padding(start = 8.dp),
                    color = ScootersTheme.colorScheme.onSurface,
                    style = ScootersTheme.typography.bodyMediumBold,
                )
                Text(
                    text = stringResource(R.string.sign_in_earn_smiles_detail),
                    modifier = Modifier.padding(8.dp).padding(horizontal = 8.dp),
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.bodySmallBold,
                )
            },
        )
        Spacer(Modifier.height(10.dp))
        // This card uses the same shape, colors, elevation and text padding as the first, so the
        // two cards match.
        ElevatedCard(
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.elevatedCardColors(containerColor = ScootersTheme.colorScheme.surface),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp),
            content = {
                Text(
                    text = stringResource(R.string.sign_in_hybrid_plan),
                    modifier = Modifier.padding(8.dp).padding(start = 8.dp),
                    color = ScootersTheme.colorScheme.onSurface,
                    style = ScootersTheme.typography.bodyMediumBold,
                )
                Text(
                    text = stringResource(R.string.sign_in_hybrid_plan_detail),
                    modifier = Modifier.padding(8.dp).padding(horizontal = 8.dp),
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.bodySmallBold,
                )
            },
        )
        Spacer(Modifier.height(24.dp))
        // The test tag on the button lets UI tests trigger sign-in without matching the button
        // label.
        PrimaryButton(
            onGuestSignInClick,
            stringResource(R.string.sign_in_to_earn_smiles),
            Modifier.fillMaxWidth().testTag(ComposeTestTags.Scan.Button.SIGN_IN.identifier),
        )
    }
}

@PreviewWithBackground
@Composable
private fun ScanGuestContentPreview() {
    ScanGuestContent(onGuestSignInClick = {})
}
