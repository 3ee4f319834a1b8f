/*
 * Draws one available reward as a full-width block: a header with the type icon and label, the
 * title, an optional description and auto-apply note, a switch when the reward does not
 * auto-apply, and a bottom row with a Details action and an optional expiration date. The
 * composable keeps no state of its own. The switch shows `item.enabled`, and each change goes to
 * `onToggle` with the reward id, so the caller must supply an updated item for the switch to move.
 * Details clicks pass the same id to `onDetailsClick`.
 */
package com.melvilor.ui.rewardsstore.availablerewards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.SwitchField
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsListItem
import com.melvilor.ui.rewards.availablerewards.models.mocks.availableRewardItemMock

/**
 * Displays the given item as is and reports user actions only through the two callbacks, both
 * keyed by `item.rewardId`.
 */
@Composable
fun AvailableRewardItem(
    item: AvailableRewardsListItem.AvailableRewardItem,
    onToggle: (String, Boolean) -> Unit,
    onDetailsClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved here because `stringResource` is composable and cannot be called inside the
    // non-composable semantics lambda below. It falls back to an empty string when there is no
    // date, but in that case the expiration Text that uses it is not drawn.
    val expirationDateContentDescription =
        item.expirationDate?.let { stringResource(R.string.expiration_content_description_format, it) }.orEmpty()

    // The top padding (24dp) is larger than the bottom (8dp) because the Details row below already
    // reserves at least 48dp of height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.surface)
            .padding(
                start = Dimensions.contentMarginHorizontalDefault,
                top = 24.dp,
                end = Dimensions.contentMarginHorizontalDefault,
                bottom = 8.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1F)` gives this text column all the width the switch does not use. Merging
            // descendants makes a screen reader announce the type label, title, description and
            // auto-apply note as one node; the icon adds nothing because its contentDescription is
            // null.
            Column(
                modifier = Modifier.weight(1F).semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(item.type.iconResId),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ScootersTheme.colorScheme.secondary,
                    )
                    Spacer(Modifier.width(2.dp))
                    Text(
                        text = stringResource(item.type.displayNameResId),
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                        style = ScootersTheme.typography.labelSmallBold,
                    )
                }
                Spacer(Modifier.height(2.dp))
                Text(
                    text = item.title,
                    color = ScootersTheme.colorScheme.onBackground,
                    style = ScootersTheme.typography.bodyMediumBold,
                )
                // The spacer sits inside the `let` so that no empty 2dp gap is left when there is
                // no description.
                item.description?.let { description ->
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = description,
                        color = ScootersTheme.colorScheme.onBackground,
                        style = ScootersTheme.typography.labelSmallRegular,
                    )
                }
                // This note and the switch below depend on the same flag, so a reward shows
                // exactly one of them.
                if (item.autoApplies) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(R.string.auto_applies_qualifying_orders),
                        color = ScootersTheme.colorScheme.onBackground,
                        style = ScootersTheme.typography.labelSmallRegular,
                    )
                }
            }
            // The 48dp spacer keeps a fixed gap between the text column and the switch; without
            // it, long titles would run up to the switch.
            if (item.autoApplies.not()) {
                Spacer(Modifier.width(48.dp))
                // `checked` comes straight from the item, so toggling has no visible effect until
                // the caller recomposes with a new `enabled` value.
                SwitchField(
                    checked = item.enabled,
                    onCheckedChange = { onToggle(item.rewardId, it) },
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because `wrapContentWidth` comes before `clickable`, the touch area is only as wide
            // as the label, not the whole weighted width. The earlier `heightIn` still gives that
            // area at least 48dp of height, and `wrapContentHeight` centres the text within it.
            Text(
                text = stringResource(R.string.details),
                modifier = Modifier
                    .heightIn(min = 48.dp) // min height to make accessible touch target with CenterVertically alignment
                    .wrapContentWidth(Alignment.Start)
                    .clickable {
                        onDetailsClick(item.rewardId)
                    }
                    .wrapContentHeight(Alignment.CenterVertically)
                    .weight(1f),
                color = ScootersTheme.colorScheme.onSecondaryContainer,
                style = ScootersTheme.typography.bodySmallBold,
            )
            // When there is no date, the Details label takes the full row width.
            item.expirationDate?.let { expirationDate ->
                Spacer(Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.expiration_format, expirationDate),
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        this.contentDescription = expirationDateContentDescription
                    },
                    color = ScootersTheme.colorScheme.onBackgroundSecondary,
                    style = ScootersTheme.typography.bodySmallBold,
                )
            }
        }
    }
}

@Composable
private fun AvailableRewardItemPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) autoApplies: Boolean,
) {
    // Wrapped in `ScootersTheme` so that the `colorScheme` and `typography` values read by the
    // item have a theme to come from.
    ScootersTheme {
        // The mock's `autoApplies` is overridden with each value from the Boolean provider: true
        // shows the auto-apply note, and false shows the switch.
        AvailableRewardItem(
            item = availableRewardItemMock.copy(autoApplies = autoApplies),
            onToggle = { _, _ -> },
            onDetailsClick = {},
        )
    }
}
