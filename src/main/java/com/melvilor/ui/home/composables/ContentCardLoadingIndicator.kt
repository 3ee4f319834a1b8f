/*
 * Draws a placeholder content card while the real content loads: an elevated, rounded,
 * surface-colored card with three placeholder text lines stacked at the top-left. The corner
 * radius and padding come from ContentCardConstants. Screen readers hear one localized loading
 * message rather than the placeholders. A private preview shows it in a fixed-size box in both the
 * day and night themes.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.home.util.ContentCardConstants

@Composable
fun ContentCardLoadingIndicator(
    modifier: Modifier = Modifier,
) {
    // The message is resolved here because stringResource is composable and the semantics lambda
    // is not.
    val loadingMessage = stringResource(R.string.promotional_card_loading)
    // Default and disabled elevation are both 3.dp, so the shadow looks the same in either state.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .semantics { contentDescription = loadingMessage },
        shape = RoundedCornerShape(ContentCardConstants.cardCornerRadius),
        colors = CardDefaults.elevatedCardColors(
            containerColor = ScootersTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
            disabledElevation = 3.dp,
        ),
    ) {
        Box {
            val horizontalPadding = ContentCardConstants.buildCardPaddingMobile()
            // Vertical padding uses the top padding for a card that shows an image, even though no
            // image is drawn here.
            val verticalPadding = ContentCardConstants.calculateTopPaddingMobile(showImage = true)
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(vertical = verticalPadding, horizontal = horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // This shadows the modifier parameter, so the caller's modifier applies only to
                // the card while each placeholder fills the column width.
                val modifier = Modifier.fillMaxWidth()
                PlaceholderText(
                    modifier = modifier,
                    typography = ScootersTheme.typography.labelMediumRegular,
                )
                // With spacedBy(4.dp), this spacer makes the gap 4 + 4 + 4 = 12.dp between the
                // first two placeholders.
                Spacer(modifier = Modifier.height(4.dp))
                PlaceholderText(
                    modifier = modifier,
                    typography = ScootersTheme.typography.bodyMediumRegular,
                )
                // This gives 4 + 8 + 4 = 16.dp between the second and third placeholders.
                Spacer(modifier = Modifier.height(8.dp))

                PlaceholderText(
                    modifier = modifier,
                    typography = ScootersTheme.typography.bodyMediumRegular,
                )
                // This trailing spacer adds 4 + 8 = 12.dp below the last placeholder, ahead of the
                // bottom padding.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
@ProdPreview
@ProdNightPreview
private fun ContentCardLoadingIndicatorPreview() {
    ScootersTheme {
        Surface {
            // Background comes after padding in the modifier chain, so it fills only the inner
            // area of the 333 by 289 dp box.
            Box(
                modifier = Modifier
                    .size(333.dp, 289.dp)
                    .padding(16.dp)
                    .background(color = ScootersTheme.colorScheme.background),
            ) {
                ContentCardLoadingIndicator()
            }
        }
    }
}
