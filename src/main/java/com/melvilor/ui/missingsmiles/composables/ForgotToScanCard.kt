/*
 * Draws a call-to-action card with a title and description on one side and a small secondary
 * "submit" button on the other. Tapping the button only invokes the caller's onSubmitClick; the
 * card holds no state of its own. Its text, button label and styles come from string resources and
 * ScootersTheme, and each visible element carries a ComposeTestTags tag so UI tests can find it.
 */
package com.melvilor.ui.missingsmiles.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.SecondaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The caller's modifier comes before fillMaxWidth in the chain, so the card always spans the full
 * width it is given, and onSubmitClick goes straight to the button with no wrapping.
 */
@Composable
fun ForgotToScanCard(
    onSubmitClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // FlowRow places the text column and button side by side and wraps any child that does not
        // fit onto a new line, inside 20 dp horizontal and 16 dp vertical padding.
        FlowRow(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                    vertical = 16.dp
                )
        ) {
            // weight(1f) gives the column whatever width is left after the 16 dp spacer and the
            // button; mergeDescendants with an empty properties block makes accessibility services
            // read title and description as a single node.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .semantics(
                        mergeDescendants = true,
                        properties = {}
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.forgot_to_scan),
                    modifier = Modifier
                        .testTag(ComposeTestTags.Rewards.SmilesHistory.ForgotToScanCard.TITLE.identifier),
                    style = ScootersTheme.typography.titleSmallBold
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.submit_missed_transaction_receipt),
                    modifier = Modifier.testTag(ComposeTestTags.Rewards.SmilesHistory.ForgotToScanCard.DESCRIPTION.identifier),
                    style = ScootersTheme.typography.labelSmallRegular
                )
            }
            // Keeps at least 16 dp between the text and the button.
            Spacer(modifier = Modifier.width(16.dp))
            // Centering against the row means that when the description wraps to several lines,
            // the button sits level with the middle of the text block rather than its top.
            SecondaryButton(
                onClick = onSubmitClick,
                text = stringResource(R.string.submit),
                size = ButtonSize.SMALL,
                modifier = Modifier
                    .testTag(ComposeTestTags.Rewards.SmilesHistory.ForgotToScanCard.SUBMIT_BUTTON.identifier)
                    .align(Alignment.CenterVertically),
                colors = SecondaryButtonDefaults.colors(
                    containerColor = ScootersTheme.colorScheme.secondaryFill,
                    borderColor = ScootersTheme.colorScheme.outlineSecondary
                )
            )
        }
    }
}

/**
 * Preview with a no-op click handler, wrapped in ScootersTheme like the card's own theme lookups.
 */
@Preview
@Composable
private fun ForgotToScanCardPreview() {
    ScootersTheme {
        ForgotToScanCard(
            onSubmitClick = {}
        )
    }
}
