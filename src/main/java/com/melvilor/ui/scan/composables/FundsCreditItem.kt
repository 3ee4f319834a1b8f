/*
 * Renders a tappable row that shows the available funds balance and the payment card linked to it,
 * ending in a right-pointing arrow. The caller passes a balance string that is already formatted,
 * optional card details and a click callback. The composable picks one of three captions (no card,
 * auto-reload from a card, or plain linked card). Each caption has its own visible text and its
 * own spoken description. The row merges its children's semantics into one accessibility node, and
 * the three previews render each caption state.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.scan.models.ScanAndPayCardDetailsUiModel

@Composable
fun FundsCreditItem(
    availableBalance: String,
    cardDetails: ScanAndPayCardDetailsUiModel?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background and clickable come before padding, so the colour and the tap target both cover
    // the padded area. Tapping anywhere in the row calls onClick.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .background(ScootersTheme.colorScheme.surface)
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 20.dp
            )
            .semantics(mergeDescendants = true) {}
            .testTag("fundsCreditContainer")
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            // availableBalance is inserted unchanged into the format string, so any currency
            // symbol must already be in it.
            Text(
                text = stringResource(R.string.funds_credit_value_format, availableBalance),
                color = ScootersTheme.colorScheme.onSurface,
                style = ScootersTheme.typography.headlineSmallRegular
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null cardDetails makes this comparison false, so the auto-reload icon appears
                // only when a card exists and auto-reload is on. The icon has no description
                // because the caption already says the card reloads.
                if (cardDetails?.autoReloadActive == true) {
                    Icon(
                        painter = painterResource(R.drawable.ic_auto_reload),
                        contentDescription = null,
                        tint = ScootersTheme.colorScheme.onSurfaceSecondary
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // The when yields a pair of visible text and spoken description. With no card,
                // both are the same string.
                val (text, contentDescription) = when {
                    cardDetails == null -> {
                        val noPaymentCardLinked = stringResource(R.string.no_payment_card_linked)
                        noPaymentCardLinked to noPaymentCardLinked
                    }
                    // After the null branch, cardDetails is smart-cast to non-null here. For
                    // autoReloadActive = true with cardDescription "Visa •••• 1234", the visible
                    // text is formatted from that description. The spoken version is built from
                    // cardType "Visa" and cardDigits "1234" instead.
                    cardDetails.autoReloadActive -> {
                        val reloadsTextFormat = stringResource(R.string.reloads_from_format,
                            cardDetails.cardDescription)
                        val reloadsContentDescriptionFormat =
                            stringResource(R.string.reloads_from_content_description_format,
                                cardDetails.cardType, cardDetails.cardDigits)
                        reloadsTextFormat to reloadsContentDescriptionFormat
                    }
                    else -> {
                        val linkedToTextFormat = stringResource(R.string.linked_to_format,
                            cardDetails.cardDescription)
                        val linkedToContentDescriptionFormat = stringResource(
                            R.string.linked_to_content_description_format, cardDetails.cardType,
                            cardDetails.cardDigits)
                        linkedToTextFormat to linkedToContentDescriptionFormat
                    }
                }
                // The semantics block replaces what a screen reader speaks for this text with the
                // chosen description, while the screen still shows the visible text.
                Text(
                    text = text,
                    modifier = Modifier.semantics { this.contentDescription =
                        contentDescription },
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.bodySmallBold
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The trailing arrow is decorative and has no description, so it adds nothing to the
        // merged announcement.
        Icon(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = null,
            tint = ScootersTheme.colorScheme.onSurfaceSecondary
        )
    }
}

/**
 * Shows the linked-card caption without the auto-reload icon.
 */
@Preview
@Composable
private fun FundsCreditItemLinkedCardNoAutoReloadPreview() =
    ScootersTheme {
        FundsCreditItem(
            availableBalance = "$500.00",
            cardDetails = ScanAndPayCardDetailsUiModel(
                cardDescription = "Visa •••• 1234",
                cardType = "Visa",
                cardDigits = "1234",
                autoReloadActive = false
            ),
            onClick = {}
        )
    }

/**
 * Shows the auto-reload icon and the reloads-from caption.
 */
@Preview
@Composable
private fun FundsCreditItemAutoReloadsPreview() =
    ScootersTheme {
        FundsCreditItem(
            availableBalance = "$500.00",
            cardDetails = ScanAndPayCardDetailsUiModel(
                cardDescription = "Visa •••• 1234",
                cardType = "Visa",
                cardDigits = "1234",
                autoReloadActive = true
            ),
            onClick = {}
        )
    }

/**
 * Passes null card details, so only the no-card message appears and the icon is omitted.
 */
@Preview
@Composable
private fun FundsCreditItemNoLinkedCardPreview() =
    ScootersTheme {
        FundsCreditItem(
            availableBalance = "$500.00",
            cardDetails = null,
            onClick = {}
        )
    }
