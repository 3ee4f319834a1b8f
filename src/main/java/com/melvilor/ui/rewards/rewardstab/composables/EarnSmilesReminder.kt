/*
 * Shows a lock icon next to a localized reminder text, centered as one unit across the full
 * available width, both tinted with the theme's onBackground color. Each child carries its own
 * test tag so UI tests can find the icon and the text separately. A private preview renders the
 * reminder inside ScootersTheme.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun EarnSmilesReminder(
    modifier: Modifier = Modifier,
) {
    // Caller modifiers are applied before fillMaxWidth, and Arrangement.Center keeps the icon and
    // text grouped in the middle of that width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon, leaving the text
        // to carry the message.
        Icon(
            modifier = Modifier
                .size(16.dp)
                .testTag(
                    ComposeTestTags.Rewards.RewardsTab.EarnedSmilesReminder.ICON.identifier
                ),
            imageVector = Icons.Default.Lock,
            contentDescription = null,
            tint = ScootersTheme.colorScheme.onBackground,
        )
        // Adds a fixed 4dp gap between the 16dp icon and the text.
        Spacer(Modifier.width(4.dp))
        Text(
            modifier = Modifier.testTag(
                ComposeTestTags.Rewards.RewardsTab.EarnedSmilesReminder.TEXT.identifier
            ),
            text = stringResource(R.string.earn_smiles_reminder),
            color = ScootersTheme.colorScheme.onBackground,
            style = ScootersTheme.typography.bodyMediumRegular,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EarnSmilesReminderPreview() {
    // Wrapping in ScootersTheme lets the reminder's theme color and typography lookups run inside
    // the theme.
    ScootersTheme {
        EarnSmilesReminder()
    }
}
