/*
 * Draws a reward as a card with a title, an optional subtitle, an underlined details link and,
 * when allowed, a switch on the trailing edge. The caller owns all state: isActive picks the
 * colors and the switch position, and user actions go back only through onDetailsClick and
 * onToggle. So the card changes only when the caller passes a new isActive. Four previews render
 * the active, inactive, non-toggleable and no-subtitle cases.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.SwitchField
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun RewardCard(
    isActive: Boolean,
    isToggleable: Boolean,
    title: String,
    subtitle: String?,
    onDetailsClick: () -> Unit,
    onToggle: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val colors = CardDefaults.elevatedCardColors(
        containerColor = if (isActive) {
            ScootersTheme.colorScheme.secondaryContainer
        } else {
            ScootersTheme.colorScheme.surface
        },
    )
    // When inactive, the 1 dp border uses the surface color, the same as the inactive container,
    // so the outline blends in while the card keeps the same size in both states.
    val stroke = BorderStroke(
        width = 1.dp,
        color = if (isActive) {
            ScootersTheme.colorScheme.secondaryVariant
        } else {
            ScootersTheme.colorScheme.surface
        },
    )
    // Elevation stays at 3 dp in both states, so only color and border show whether the reward is
    // active.
    val elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp)

    Card(modifier = modifier, colors = colors, elevation = elevation, border = stroke) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width left after the switch, so long titles
            // wrap instead of pushing the switch off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    color = ScootersTheme.colorScheme.onSurface,
                    style = ScootersTheme.typography.bodyMediumBold,
                )
                Spacer(modifier = Modifier.height(2.dp))
                // A null subtitle drops both the text and its spacer, leaving a single 2 dp gap
                // between the title and the details link.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = ScootersTheme.colorScheme.onBackgroundSecondary,
                        style = ScootersTheme.typography.bodySmallRegular,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                }
                // Only this label is clickable, not the whole card, so taps elsewhere on the card
                // do not call onDetailsClick.
                Text(
                    text = stringResource(R.string.details),
                    modifier = Modifier.clickable { onDetailsClick() },
                    color = ScootersTheme.colorScheme.onSecondaryContainer,
                    style = ScootersTheme.typography.labelSmallRegular,
                    textDecoration = TextDecoration.Underline,
                )
            }
            if (isToggleable) {
                // A null onToggle turns switch changes into no-ops, and the switch keeps showing
                // isActive because checked comes straight from that parameter.
                SwitchField(
                    checked = isActive,
                    onCheckedChange = { onToggle?.invoke(it) },
                    modifier = Modifier.padding(start = 16.dp),
                )
            }
        }
    }
}

@Preview
@Composable
private fun RewardCardToggledPreview() {
    RewardCard(
        isActive = true,
        isToggleable = true,
        "Free Latte or Cappuccino",
        "Exp. 12/31/2022",
        {},
        {},
    )
}

@Preview
@Composable
private fun RewardCardUntoggledPreview() {
    RewardCard(
        isActive = false,
        isToggleable = true,
        "Free Latte or Cappuccino",
        "Exp. 12/31/2022",
        {},
        {},
    )
}

@Preview
@Composable
private fun RewardCardNotCheckablePreview() {
    // Not toggleable, so no switch is drawn and the null onToggle is never reached.
    RewardCard(
        isActive = false,
        isToggleable = false,
        "Free Latte or Cappuccino",
        "Exp. 12/31/2022",
        {},
        null,
    )
}

@Preview
@Composable
private fun RewardCardNoDescriptionPreview() {
    RewardCard(
        isActive = false,
        isToggleable = false,
        "Free Latte or Cappuccino",
        null,
        {},
        null,
    )
}
