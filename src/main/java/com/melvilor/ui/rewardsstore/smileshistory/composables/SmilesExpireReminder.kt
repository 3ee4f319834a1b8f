/*
 * Shows a full-width reminder built from the smiles_expire_after_6_months string, centered on the
 * theme background in secondary text color and small bold type. The caller's modifier comes first
 * in the chain, so its settings apply before the fill, background, semantics and padding.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun SmilesExpireReminder(modifier: Modifier = Modifier) {
    // Padding comes after background, so the background also fills the padded area, and the text
    // is centered inside that padding.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = ScootersTheme.colorScheme.background)
                // Merged so accessibility services read the reminder as one element
                .semantics(mergeDescendants = true) {}
                .padding(horizontal = Dimensions.contentMarginHorizontalDefault, vertical = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(id = R.string.smiles_expire_after_6_months),
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            style = ScootersTheme.typography.bodySmallBold,
        )
    }
}

@Composable
private fun SmilesExpireReminderPreview() {
    // ScootersTheme supplies the colorScheme and typography values that the reminder reads.
    ScootersTheme {
        SmilesExpireReminder()
    }
}
