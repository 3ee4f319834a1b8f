/*
 * Builds an empty-state screen: a card holding a theme-matched illustration and two centred
 * strings, followed by a primary button that calls onLinkPaymentClick. LinkPaymentItem lays out
 * the outer column and the card and holds no state of its own. LightOrDarkImageBox picks the
 * drawable from the system dark-theme flag and caps its size with bounds derived from the screen
 * dimensions.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The column fills all available size, so the parent decides its extent. Only the click callback
 * leaves this composable.
 */
@Composable
fun LinkPaymentItem(
    onLinkPaymentClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 24.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = ScootersTheme.dimensions.contentMarginBottomDefault
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // mergeDescendants with an empty semantics block makes accessibility services treat the
        // image and both texts as one node.
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { },
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp)
        ) {
            // spacedBy places 16 dp between each pair of children, so the image, title and caption
            // need no spacers between them.
            Column(
                modifier = Modifier.padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    vertical = 24.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Bounds come from the screen size in dp. On a 360 x 800 dp screen the width cap
                // is 360 / 1.2 = 300 dp and the height cap is 800 / 6 ≈ 133.3 dp. Parent and child
                // receive the same values. The empty contentDescription leaves the merged node to
                // be described by the two texts.
                LightOrDarkImageBox(
                    lightImage = R.drawable.walletq_linked_empty_light,
                    darkImage = R.drawable.walletq_linked_empty_dark,
                    contentDescription = "",
                    parentBoxMaxWidth = LocalConfiguration.current.screenWidthDp.dp / 1.2f,
                    parentBoxMaxHeight = LocalConfiguration.current.screenHeightDp.dp / 6,
                    childBoxMaxWidth = LocalConfiguration.current.screenWidthDp.dp / 1.2f,
                    childBoxMaxHeight = LocalConfiguration.current.screenHeightDp.dp / 6
                )
                // Both texts fill the width, so TextAlign.Center centres each line within the card
                // rather than within the text's own measured width.
                Text(
                    text = stringResource(id = R.string.no_payment_method),
                    style = ScootersTheme.typography.bodyMediumBold,
                    color = ScootersTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    text = stringResource(id = R.string.no_payment_method_caption),
                    style = ScootersTheme.typography.bodySmallRegular,
                    color = ScootersTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // A fixed 24 dp gap separates the card from the button. It lies outside the card's own 16
        // dp child spacing.
        Spacer(modifier = Modifier.height(24.dp))
        PrimaryButton(
            onClick = onLinkPaymentClick,
            text = stringResource(id = R.string.go_to_cards_and_payment)
        )
    }
}

/**
 * Shows the light or the dark image for the system theme, within the given bounds.
 */
@Composable
private fun LightOrDarkImageBox(
    lightImage: Int,
    darkImage: Int,
    contentDescription: String,
    parentBoxMaxWidth: Dp,
    parentBoxMaxHeight: Dp,
    childBoxMaxWidth: Dp,
    childBoxMaxHeight: Dp
) {
    // sizeIn sets only maximums. An image smaller than the bounds keeps its intrinsic size and is
    // centred, and a larger one is fitted within maxWidth and maxHeight.
    Box(Modifier.sizeIn(maxWidth = parentBoxMaxWidth, maxHeight = parentBoxMaxHeight), Alignment.Center) {
        // The inner caps apply inside the outer ones, so the smaller value of each pair wins. With
        // the equal values that LinkPaymentItem passes, this box adds no further limit.
        Box(Modifier.sizeIn(maxWidth = childBoxMaxWidth, maxHeight = childBoxMaxHeight), Alignment.Center) {
            // isSystemInDarkTheme reads the device setting rather than the app theme, so the
            // drawable follows the system mode even if the surrounding theme differs.
            Image(
                painter = painterResource(if (isSystemInDarkTheme()) darkImage else lightImage),
                contentDescription = contentDescription
            )
        }
    }
}

/**
 * PreviewLightDark renders a light and a dark variant, so both drawables chosen in
 * LightOrDarkImageBox appear.
 */
@Composable
@PreviewLightDark
private fun LinkPaymentItemPreview() {
    LinkPaymentItem(onLinkPaymentClick = {  })
}
