package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumBold
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumRegular
import com.melvilor.ui.common.composables.theme.figtreeHeadlineSmallRegular
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel

// Lays out the payment section of the transaction receipt:
// the heading, then the optional credits, in-person payment and card payment rows.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReceiptPayment(
    transaction: TransactionReceiptUiModel,
    modifier: Modifier = Modifier
) {
    // Merging descendants makes the whole payment section one accessibility node, so a screen
    // reader announces the heading and every visible row together rather than stopping on each
    // text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.surface)
            .semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The thicker 8dp divider sets this section apart from what comes above it; the rows below
        // use 1dp dividers.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 8.dp,
            color = ScootersTheme.colorScheme.backgroundVariant
        )
        Text(
            text = stringResource(R.string.payment),
            modifier = Modifier
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    vertical = 20.dp
                )
                .semantics { heading() }
                .testTag(ComposeTestTags.TransactionReceipt.Text.PAYMENT.identifier),
            style = figtreeHeadlineSmallRegular.copy(
                color = ScootersTheme.colorScheme.onSurface
            )
        )
        // The divider and row appear only when the credits amount is non-null; an empty string
        // still shows the row.
        transaction.creditsAmount?.let {
            HorizontalDivider(
                thickness = 1.dp,
                color = ScootersTheme.colorScheme.backgroundVariant
            )
            // SpaceBetween pushes the label to the start and the amount to the end; when both do
            // not fit on one line, the amount wraps onto the next line.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        vertical = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.in_app_credit_applied),
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.CREDITS_APPLIED.identifier),
                    style = figtreeBodyMediumRegular.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
                Text(
                    text = transaction.creditsAmount,
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.CREDIT_AMOUNT_APPLIED.identifier),
                    style = figtreeBodyMediumBold.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
            }
        }
        // Same rule as credits: the row is shown only for a non-null in-person amount.
        transaction.paymentInPerson?.let {
            HorizontalDivider(
                thickness = 1.dp,
                color = ScootersTheme.colorScheme.backgroundVariant
            )
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ScootersTheme.colorScheme.surface)
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        vertical = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.PAID_IN_STORE.identifier),
                    text = stringResource(R.string.paid_in_store),
                    style = figtreeBodyMediumRegular.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
                Text(
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.IN_PERSON_PAYMENT.identifier),
                    text = it,
                    style = figtreeBodyMediumBold.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
            }
        }
        // Both the card details and the card amount must be present; if either is null, the card
        // row and its divider are left out entirely.
        if (transaction.cardInfo != null && transaction.paymentOnCard != null) {
            HorizontalDivider(
                thickness = 1.dp,
                color = ScootersTheme.colorScheme.backgroundVariant
            )
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ScootersTheme.colorScheme.surface)
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        vertical = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Top
            ) {
                // The spoken description uses a different format string from the visible label, so
                // assistive technology reads this phrasing instead of the on-screen "name and
                // digits" text.
                val contentDescription = stringResource(
                    id = R.string.cc_type_and_last_four_format,
                    transaction.cardInfo.cardType.displayName,
                    transaction.cardInfo.lastFour
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No description, because the card type is already announced through the
                    // text's content description; describing the icon too would repeat it.
                    Image(
                        painter = painterResource(transaction.cardInfo.cardType.cardIcon),
                        contentDescription = null
                    )

                    // The padding applies on both sides of an otherwise empty spacer, so the gap
                    // between icon and text is 16dp, not 8dp.
                    Spacer(modifier = Modifier.padding(horizontal = 8.dp))

                    Text(
                        modifier = Modifier
                            .testTag(ComposeTestTags.TransactionReceipt.Text.CREDIT_CARD_INFO.identifier)
                            .semantics { this.contentDescription = contentDescription },
                        text = stringResource(
                            id = R.string.cc_name_digits_format,
                            transaction.cardInfo.cardType.displayName,
                            transaction.cardInfo.lastFour
                        ),
                        style = figtreeBodyMediumRegular.copy(
                            color = ScootersTheme.colorScheme.onBackground
                        )
                    )
                }
                Text(
                    modifier = Modifier
                        .testTag(ComposeTestTags.TransactionReceipt.Text.PAYMENT_ON_CARD.identifier)
                        .align(Alignment.CenterVertically),
                    text = transaction.paymentOnCard,
                    style = figtreeBodyMediumBold.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    )
                )
            }
        }
    }

}
