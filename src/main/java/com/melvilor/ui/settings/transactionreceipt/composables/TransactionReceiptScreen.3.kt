package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.melvilor.network.models.OrderType
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.theme.FigtreeLabelMediumRegular
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.settings.transactionreceipt.OrderStatus
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel

// Receipt header: a colored column with the order number,
// the date and location rows, and the cancel button.
@Composable
fun ReceiptHeader(
    isCancelOrder: Boolean,
    transaction: TransactionReceiptUiModel,
    modifier: Modifier = Modifier
) {
    // The when is used as a value, so every OrderStatus subtype needs a branch here, and a new
    // status will not compile until it gets a header color.
    val containerColor = when (transaction.orderStatus) {
        OrderStatus.Completed -> ScootersTheme.colorScheme.onSecondaryContainer
        is OrderStatus.Cancelled -> ScootersTheme.colorScheme.onSurface
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding of 12.dp on every side gives the Spacer a 24dp height, so the top gap is 24dp,
        // not 12dp.
        Spacer(modifier = Modifier.padding(12.dp))
        val contentMarginHorizontalDefault =
            ScootersTheme.dimensions.contentMarginHorizontalDefault

        // With no orderNumber, the last 8 characters of orderId stand in: "a1b2c3d4e5f6" becomes
        // "C3D4E5F6". An orderId shorter than 8 characters is used whole.
        Text(
            modifier = Modifier
                .padding(
                    start = contentMarginHorizontalDefault,
                    top = 0.dp,
                    end = contentMarginHorizontalDefault,
                    bottom = 16.dp
                )
                .semantics { heading() }
                .testTag(ComposeTestTags.TransactionReceipt.Text.ORDER_NUMBER.identifier),
            text = stringResource(
                R.string.order_number_format,
                transaction.orderNumber ?: transaction.orderId.takeLast(8).uppercase()
            )
                .uppercase(),
            style = FigtreeLabelMediumRegular.copy(color = ScootersTheme.colorScheme.onSecondary)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HeaderDateContainer(transaction)
        }

        // Only mobile and in-store orders show a location
        if (transaction.orderType == OrderType.MOBILE_ORDER || transaction.orderType == OrderType.STORE) {
            // The 16dp gap sits inside the condition so that no stray space is left when the
            // location row is hidden.
            Spacer(modifier = Modifier.padding(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                HeaderLocationContainer(transaction)
            }
        }

        // The cancel button needs both the flag and a Completed status; a cancelled order never
        // shows it.
        if (isCancelOrder && transaction.orderStatus == OrderStatus.Completed) {
            SecondaryButton(
                onClick = {},
                text = stringResource(R.string.cancel_order),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = contentMarginHorizontalDefault,
                        top = 16.dp,
                        end = contentMarginHorizontalDefault
                    )
            )
        }
        Spacer(modifier = Modifier.padding(12.dp))
    }
}
