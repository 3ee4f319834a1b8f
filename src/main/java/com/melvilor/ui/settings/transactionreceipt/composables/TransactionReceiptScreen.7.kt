package com.melvilor.ui.settings.transactionreceipt.composables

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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumBold
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumRegular
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallBold
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptItemUiModel

/**
 * Draws a single order item row: the quantity, the item name with its
 * modifications, and the price, side by side.
 */
@Composable
fun OrderItem(
    item: TransactionReceiptItemUiModel,
    modifier: Modifier = Modifier,
) {
    // Merging descendants makes screen readers announce the quantity, name, modifications and
    // price together as one row instead of four separate elements.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = 24.dp,
            )
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        val quantityText = item.quantity.toString()
        Text(
            text = quantityText,
            style = figtreeBodyMediumBold.copy(color = ScootersTheme.colorScheme.onSurface),
            modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ITEM_QUANTITY.identifier)
        )
        // Horizontal padding applies to both sides, so this spacer is 8dp wide (4dp + 4dp).
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))

        // The weight gives this column all the width left after quantity and price, so long names
        // wrap here rather than pushing the price off the row. The end padding keeps wrapped text
        // 24dp away from the price.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.name,
                style = figtreeBodyMediumRegular.copy(color = ScootersTheme.colorScheme.onSurface),
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ITEM_NAME.identifier)
            )
            // A null or empty modifications string shows no line at all, so no extra 4dp top gap
            // appears under the name.
            item.modifications?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    style = figtreeLabelSmallBold.copy(color = ScootersTheme.colorScheme.onSurfaceSecondary),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .testTag(ComposeTestTags.TransactionReceipt.Text.ITEM_MODIFICATIONS.identifier)
                )
            }
        }

        val priceText = item.price
        Text(
            text = priceText,
            style = figtreeBodyMediumBold.copy(color = ScootersTheme.colorScheme.onSurface),
            modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.ITEM_PRICE.identifier)
        )
    }
}
