package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumRegular
import com.melvilor.ui.common.composables.theme.figtreeHeadlineSmallRegular
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel

// Header block that shows the restaurant location: a badge icon beside
// the restaurant name and the two address lines.
@Composable
fun HeaderLocationContainer(transaction: TransactionReceiptUiModel, modifier: Modifier = Modifier) {
    // Horizontal margin is chained after the caller's modifier, so it applies inside it.
    Row(
        modifier = modifier
            .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
            // Reads the whole header as one accessibility node.
            .semantics(mergeDescendants = true) {
            }
    ) {
        // A null description keeps the badge out of the merged node, so it reads only the name and
        // address.
        Icon(
            painter = painterResource(R.drawable.ic_location_badge),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = ScootersTheme.colorScheme.onSecondary
        )
        // Padding on an empty Spacer applies to every side, so 8.dp gives a 16.dp gap between icon
        // and text.
        Spacer(modifier = Modifier.padding(8.dp))
        Column {
            // UI tests find these Texts by their test tags, so renaming a tag breaks those
            // lookups.
            Text(
                text = transaction.restaurantName,
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.RESTAURANT_NAME.identifier),
                style = figtreeHeadlineSmallRegular.copy(color = ScootersTheme.colorScheme.onSecondary)
            )
            // 2.dp padding on all sides yields a 4.dp vertical gap under the name.
            Spacer(modifier = Modifier.padding(2.dp))
            Text(
                text = transaction.address1,
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.STREET_ADDRESS.identifier),
                style = figtreeBodyMediumRegular.copy(color = ScootersTheme.colorScheme.onSecondary)
            )
            Text(
                text = transaction.address2,
                modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.CITY_STATE_ZIP.identifier),
                style = figtreeBodyMediumRegular.copy(color = ScootersTheme.colorScheme.onSecondary)
            )
        }
    }
}
