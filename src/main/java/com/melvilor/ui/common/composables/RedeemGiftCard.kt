/*
 * Draws a full-width rounded card that invites the user to redeem a gift card. A gift icon and a
 * description sit on the left, and an "add it here" text button sits on the right. The one onClick
 * callback is wired twice: into the merged semantics of the whole row, so accessibility services
 * see a single button, and into the visible Button for touch. FlowRow places the button at the far
 * edge and wraps it to a new line when the width runs short.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeRegular
import com.melvilor.ui.common.composables.theme.figtreeTitleSmallBold

/**
 * The card holds no state. Every activation, whether from the row semantics or the button, calls
 * the caller's lambda.
 */
@Composable
fun RedeemGiftCard(
    onClick: () -> Unit, modifier: Modifier = Modifier
) {
    // The outer Box draws the rounded background, and the FlowRow applies the padding inside it,
    // so the padded area stays tinted.
    Box(
        modifier = modifier
            .background(
                color = ScootersTheme.colorScheme.background,
                RoundedCornerShape(16.dp)
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // Because mergeDescendants folds the icon and description into this node, the
                    // whole row is announced as one button.
                    role = Role.Button
                    // Returning true tells the accessibility framework the action was handled.
                    onClick { onClick(); true }
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween // Pushes button to the right edge
        ) {
            // Grouping the icon and text in one Row makes FlowRow treat them as a single item, so
            // wrapping never separates the text from its icon.
            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The description is null because the text beside the icon already carries the
                // meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_gift),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).align(Alignment.CenterVertically)
                )
                // Gift card description
                Text(
                    text = stringResource(id = R.string.redeem_gift_card_description),
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
                    style = figtreeBodyLargeRegular.copy(
                        color = ScootersTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // The label is read here because stringResource is composable and cannot be called
            // inside the non-composable semantics lambda below.
            val contentDescriptionLabel = stringResource(R.string.add_it_here)
            // The transparent container and zero content padding make this Button look like plain
            // accent-colored text.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .clearAndSetSemantics {
                        // clearAndSetSemantics drops the child Text's semantics and exposes only
                        // this label and the test tag that UI tests match on.
                        contentDescription = contentDescriptionLabel
                        testTag = ComposeTestTags.GiftCard.AddGiftCard.ADD_IT_HERE_BUTTON.identifier
                    },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            ) {
                Text(
                    text = stringResource(R.string.add_it_here),
                    style = figtreeTitleSmallBold.copy(
                        color = ScootersTheme.colorScheme.textAccent,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RedeemGiftCardPreview() {
    // The preview needs ScootersTheme because the card reads its colorScheme.
    ScootersTheme {
        RedeemGiftCard(onClick = {})
    }
}
