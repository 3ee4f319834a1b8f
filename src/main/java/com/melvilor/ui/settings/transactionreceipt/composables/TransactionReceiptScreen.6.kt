package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ReceiptRowColors
import com.melvilor.ui.common.composables.ReceiptRow
import com.melvilor.ui.common.composables.theme.FigtreeHeadlineSmallRegular
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.settings.transactionreceipt.OrderStatus
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel

@Composable
fun OrderDetailsContainer(
    transaction: TransactionReceiptUiModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(ScootersTheme.colorScheme.surface)
    ) {
        // Heading semantics let screen readers jump to this section title.
        Text(
            text = stringResource(R.string.order_details),
            modifier = Modifier
                .padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = 24.dp,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                )
                .semantics { heading() }
                .testTag(ComposeTestTags.TransactionReceipt.Text.ORDER_DETAILS.identifier),
            style = FigtreeHeadlineSmallRegular.copy(
                color = ScootersTheme.colorScheme.onSurface
            )
        )

        // Copying to a local val lets the `is` check smart-cast it, so canceledDateText can be
        // read without a cast.
        val orderStatus = transaction.orderStatus
        // The spacer and cancellation text are both inside this branch, so orders that are not
        // cancelled get no extra gap above the divider.
        if (orderStatus is OrderStatus.Cancelled) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = orderStatus.canceledDateText,
                modifier = Modifier.padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                ),
                color = ScootersTheme.colorScheme.textAccent,
                style = ScootersTheme.typography.bodyMediumBold
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(top = 20.dp, bottom = 24.dp),
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.backgroundVariant
        )

        // Items are drawn in list order. An empty list leaves nothing between the two dividers.
        transaction.items.forEach {
            OrderItem(item = it)
        }

        // The reward line is drawn only when there are rewards, so an order without rewards goes
        // straight from its items to the divider.
        if (transaction.rewards.isNotEmpty()) {
            RewardLineItem(transaction = transaction)
        }

        HorizontalDivider(
            modifier = Modifier.padding(bottom = 24.dp),
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.backgroundVariant
        )

        Column(
            modifier = Modifier.padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This row shows subtotalLessDiscounts, so discounts are already taken out here and
            // are not listed as their own row.
            PartialPaymentDueRow(
                label = stringResource(R.string.subtotal),
                amount = transaction.subtotalLessDiscounts,
                labelTag = ComposeTestTags.TransactionReceipt.Text.SUBTOTAL.identifier,
                amountTag = ComposeTestTags.TransactionReceipt.Text.SUBTOTAL_AMOUNT.identifier
            )
            PartialPaymentDueRow(
                label = stringResource(R.string.tip),
                amount = transaction.tip,
                labelTag = ComposeTestTags.TransactionReceipt.Text.TIP.identifier,
                amountTag = ComposeTestTags.TransactionReceipt.Text.TIP_AMOUNT.identifier
            )
            PartialPaymentDueRow(
                label = stringResource(R.string.taxes),
                amount = transaction.taxes,
                labelTag = ComposeTestTags.TransactionReceipt.Text.TAXES.identifier,
                amountTag = ComposeTestTags.TransactionReceipt.Text.TAX_AMOUNT.identifier
            )

            // The rounding row appears only when rounding is non-null. Its row-level test tag lets
            // tests check that the row is absent, and its content description is passed separately
            // from the displayed amount text.
            transaction.rounding?.let { roundingValue ->
                PartialPaymentDueRow(
                    label = stringResource(R.string.rounding),
                    amount = getToRoundingCostText(roundingValue),
                    labelTag = ComposeTestTags.TransactionReceipt.Text.ROUNDING.identifier,
                    amountTag = ComposeTestTags.TransactionReceipt.Text.ROUNDING_AMOUNT.identifier,
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ROUNDING_ROW.identifier),
                    contentDescription = getToRoundingCostContentDescription(roundingValue)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The total uses ReceiptRow directly so it can take the bold style and onBackground
            // colors, which set it apart from the rows above.
            ReceiptRow(
                label = stringResource(R.string.order_total),
                amount = transaction.orderTotal,
                colors = ReceiptRowColors(
                    labelColor = ScootersTheme.colorScheme.onBackground,
                    amountColor = ScootersTheme.colorScheme.onBackground
                ),
                style = ScootersTheme.typography.bodyMediumBold,
                labelTag = ComposeTestTags.TransactionReceipt.Text.ORDER_TOTAL.identifier,
                amountTag = ComposeTestTags.TransactionReceipt.Text.ORDER_TOTAL_AMOUNT.identifier
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
