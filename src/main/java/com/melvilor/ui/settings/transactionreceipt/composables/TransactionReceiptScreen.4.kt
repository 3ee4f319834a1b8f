package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.network.models.OrderType
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumRegular
import com.melvilor.ui.common.composables.theme.figtreeHeadlineSmallRegular
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel

// Header that presents the transaction date and, when known, the order type.
@Composable
internal fun HeaderDateContainer(
    model: TransactionReceiptUiModel,
    modifier: Modifier = Modifier,
) {
    // The empty semantics block with mergeDescendants merges the icon and both texts into one
    // accessibility node, so a screen reader announces the date and order type together.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
            )
            .semantics(mergeDescendants = true) { },
    ) {
        // A null description marks the icon as decorative; the date text carries the meaning.
        Icon(
            painter = painterResource(R.drawable.calendar),
            contentDescription = null,
            tint = ScootersTheme.colorScheme.onSecondary,
        )

        // Padding on an empty Spacer applies to every side, so this leaves a 16dp gap (8dp + 8dp)
        // between the icon and the text column.
        Spacer(Modifier.padding(8.dp))

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = model.formattedHeaderDate,
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.TRANSACTION_DATE.identifier),
                style = figtreeHeadlineSmallRegular.copy(color = ScootersTheme.colorScheme.onSecondary),
            )
            // Padding applies to both sides, giving a 4dp gap; it stays even when the order type
            // is hidden.
            Spacer(Modifier.padding(2.dp))
            // An UNKNOWN order type shows no text, so only the date appears.
            if (model.orderType != OrderType.UNKNOWN) {
                Text(
                    text = model.orderType.displayName,
                    modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ORDER_TYPE.identifier),
                    style = figtreeBodyMediumRegular.copy(color = ScootersTheme.colorScheme.onSecondary),
                )
            }
        }
    }
}
