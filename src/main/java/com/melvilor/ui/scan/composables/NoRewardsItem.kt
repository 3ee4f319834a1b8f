/*
 * Renders an empty-state block: a decorative icon, two centered messages in the secondary text
 * color, and a tappable "redeem smiles" row that invokes the caller's callback. The callback is
 * the only input it acts on, and every color, text style and horizontal margin comes from
 * ScootersTheme, so the item follows the active theme.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The caller's modifier is applied before fillMaxWidth and padding, so anything the caller adds
 * sits outside the inner margins. Top padding is 32dp and bottom is 24dp, while the side margins
 * come from the theme.
 */
@Composable
fun NoRewardsItem(
    onRedeemSmilesClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = 32.dp,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    bottom = 24.dp,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_earn_smiles),
            contentDescription = null, // Decorative image
            modifier =
                Modifier
                    .size(50.dp),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Merging descendants makes screen readers announce both messages as one item instead of
        // two separate focus stops.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.no_rewards),
                color = ScootersTheme.colorScheme.onBackgroundSecondary,
                textAlign = TextAlign.Center,
                style = ScootersTheme.typography.bodyMediumRegular,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = stringResource(R.string.redeem_smiles_or_check_back_soon),
                color = ScootersTheme.colorScheme.onBackgroundSecondary,
                textAlign = TextAlign.Center,
                style = ScootersTheme.typography.bodyMediumRegular,
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Redeem smiles button
        Row(
            modifier =
                Modifier
                    .heightIn(min = 48.dp)
                    .clickable { onRedeemSmilesClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The enclosing row's clickable covers both this label and the arrow. Its 48dp minimum
            // height keeps the touch target usable even though the text and the 12dp arrow are
            // shorter.
            Text(
                text = stringResource(R.string.redeem_smiles),
                color = ScootersTheme.colorScheme.onSecondaryContainer,
                style = ScootersTheme.typography.titleSmallBold,
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The tint matches the label color. The arrow has no description because the label
            // already names the action.
            Icon(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = null, // Decorative arrow
                modifier = Modifier.size(12.dp),
                tint = ScootersTheme.colorScheme.onSecondaryContainer,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NoRewardsItemPreview() {
    // The theme wrapper supplies the dimensions, colors and typography that NoRewardsItem reads,
    // and the empty lambda means taps do nothing in the preview.
    ScootersTheme {
        NoRewardsItem(
            onRedeemSmilesClick = {},
        )
    }
}
