/*
 * Shows one fixed string, R.string.transaction_covered, in a full-width card. It has the same
 * shape, colour and elevation as ActionTile, so it matches the tiles it replaces. It takes no
 * click handler and holds no state.
 */
package com.melvilor.ui.checkout.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * Shown in place of the payment choices when nothing is owed for the order.
 */
@Composable
fun TransactionCoveredTile(modifier: Modifier = Modifier) {
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(size = 16.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = ScootersTheme.colorScheme.surface),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
    ) {
        // The padding sits on the text, not the card. The card's height is the text plus 16 dp
        // above and below, and the text stays at the start while only the card fills the width.
        Text(
            text = stringResource(R.string.transaction_covered),
            modifier = Modifier.padding(16.dp),
            style = ScootersTheme.typography.headlineSmallRegular,
            color = ScootersTheme.colorScheme.onSurface,
        )
    }
}
