/*
 * Draws one row in the available-rewards list: an icon and type name, the title, an optional
 * description, then either an auto-apply note or an on/off switch, and below that a details link
 * and an optional expiry date. The whole row is merged into one accessibility node. The toggle and
 * details behaviours are offered to screen readers as custom actions on that node, while the
 * switch and the details text replace their own semantics so they are not announced separately.
 * The composable keeps no state beyond remembered lambdas, so the switch follows `item.enabled`
 * and moves only when the caller passes an updated item. A private preview shows the mock item
 * with `autoApplies` set from a boolean provider.
 */
package com.melvilor.ui.rewards.availablerewards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.SwitchField
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsListItem
import com.melvilor.ui.rewards.availablerewards.models.mocks.availableRewardItemMock

@Composable
fun AvailableRewardItem(
    item: AvailableRewardsListItem.AvailableRewardItem,
    onToggle: (rewardId: String, isEnabled: Boolean) -> Unit,
    onDetailsClick: (rewardId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The empty fallback only keeps the value non-null; it is read just inside the expiry branch,
    // which runs only when a date exists.
    val expirationA11y = item.expirationDate?.let { expirationDate ->
        stringResource(R.string.expiration_content_description_format, expirationDate)
    } ?: ""

    // For auto-apply rewards don't show a toggle button.
    val showToggle = !item.autoApplies

    // Custom accessibility actions for showing details.
    val detailsLabel = stringResource(id = R.string.details)
    // Keyed on the callback and the item, so the same lambda is reused across recompositions until
    // either changes. The accessibility action and the clickable details text share it, so both
    // report the same `rewardId`.
    val onDetails = remember(onDetailsClick, item) {
        {
            onDetailsClick(item.rewardId)
            Unit
        }
    }

    // Label of the accessibility action that flips the reward's enabled state.
    val toggleActionLabel = stringResource(
        if (item.enabled) {
            // The label names the action, so it is the opposite of the current state: an enabled
            // reward offers "disable".
            R.string.disable_reward
        } else {
            R.string.enable_reward
        },
    )
    // Remembered on the same keys as `onDetails`. It is shared by the accessibility action and
    // `SwitchField.onCheckedChange`, so both paths send `(rewardId, newValue)` to `onToggle`.
    val onToggleChange = remember(onToggle, item) {
        { enabled: Boolean -> onToggle(item.rewardId, enabled) }
    }

    // Padding comes after `background` and `semantics`, so the surface colour and the merged
    // accessibility node both cover the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ScootersTheme.colorScheme.surface)
            .semantics(mergeDescendants = true) {
                // An auto-apply reward exposes only the details action; any other reward exposes
                // the toggle first and then details. Each action returns true to report that it
                // was handled.
                customActions = buildList {
                    // The action asks for the inverse of the current state: with `enabled = true`
                    // it calls `onToggle(rewardId, false)`.
                    if (showToggle) {
                        add(
                            CustomAccessibilityAction(
                                label = toggleActionLabel,
                                action = {
                                    onToggleChange(!item.enabled)
                                    true
                                },
                            ),
                        )
                    }
                    // Added unconditionally, matching the details text that is always shown below.
                    add(
                        CustomAccessibilityAction(
                            label = detailsLabel,
                            action = {
                                onDetails()
                                true
                            },
                        ),
                    )
                }
            }
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 24.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = 8.dp,
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives this column all the width left after the switch and its 48dp gap, so
            // long titles wrap instead of pushing the switch out of the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // No content description is needed, because the type name text beside the icon
                    // carries the meaning.
                    Icon(
                        painter = painterResource(id = item.type.iconResId),
                        contentDescription = null,
                        tint = ScootersTheme.colorScheme.secondary,
                        modifier = Modifier.size(16.dp),
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = stringResource(id = item.type.displayNameResId),
                        modifier = Modifier.testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Text.REWARD_TYPE.identifier),
                        style = ScootersTheme.typography.labelSmallBold,
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = item.title,
                    modifier = Modifier.testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Text.TITLE.identifier),
                    style = ScootersTheme.typography.bodyMediumBold,
                    color = ScootersTheme.colorScheme.onBackground,
                )
                // The description and its spacer are omitted together when it is null, so no stray
                // 2dp gap remains.
                item.description?.let { description ->
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = description,
                        modifier = Modifier.testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Text.DESCRIPTION.identifier),
                        style = ScootersTheme.typography.labelSmallRegular,
                        color = ScootersTheme.colorScheme.onBackground,
                    )
                }
                // This note appears exactly when the switch is hidden, since `showToggle` is the
                // negation of `autoApplies`.
                if (item.autoApplies) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(id = R.string.auto_applies_qualifying_orders),
                        modifier = Modifier.testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Text.AUTO_APPLIES.identifier),
                        style = ScootersTheme.typography.labelSmallRegular,
                        color = ScootersTheme.colorScheme.onBackground,
                    )
                }
            }
            if (showToggle) {
                // State description read by screen readers for the switch.
                val enabledStateDescription = stringResource(
                    id = if (item.enabled) {
                        R.string.enabled
                    } else {
                        R.string.disabled
                    },
                )
                // Fixed minimum gap between the text column and the switch.
                Spacer(modifier = Modifier.width(48.dp))
                SwitchField(
                    checked = item.enabled,
                    modifier = Modifier
                        .testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Button.REWARD_SWITCH.identifier)
                        .clearAndSetSemantics {
                            // `clearAndSetSemantics` drops whatever semantics the switch would
                            // publish and keeps only its on/off state and the spoken
                            // enabled/disabled description. Toggling by screen reader therefore
                            // goes through the row's custom action.
                            toggleableState = if (item.enabled) {
                                ToggleableState.On
                            } else {
                                ToggleableState.Off
                            }
                            stateDescription = enabledStateDescription
                        },
                    onCheckedChange = onToggleChange,
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(8.dp),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `heightIn` gives at least a 48dp touch height, and `wrapContentHeight` centres the
            // text within it. `clearAndSetSemantics` comes before `clickable`, so the click's
            // semantics are cleared too and the label is not read inside the merged row; the
            // details custom action covers it. Weight 1 pushes the expiry text to the end.
            Text(
                text = detailsLabel,
                style = ScootersTheme.typography.bodySmallBold,
                color = ScootersTheme.colorScheme.onSecondaryContainer,
                modifier = Modifier
                    .heightIn(48.dp)
                    .wrapContentWidth(align = Alignment.Start)
                    .testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Button.DETAILS.identifier)
                    .clearAndSetSemantics { }
                    .clickable(onClick = onDetails)
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .weight(1f),
            )
            // The visible text uses the short expiry format, while screen readers hear the
            // `expirationA11y` wording set below.
            item.expirationDate?.let { expirationDate ->
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.expiration_format, expirationDate),
                    style = ScootersTheme.typography.bodySmallBold,
                    color = ScootersTheme.colorScheme.onBackgroundSecondary,
                    modifier = Modifier
                        .testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Text.EXPIRATION_DATE.identifier)
                        .semantics(mergeDescendants = false) {
                            contentDescription = expirationA11y
                        },
                )
            }
        }
    }
}

/**
 * Rendered once per value from `BooleanPreviewParameterProvider`, so both the switch layout and
 * the auto-apply layout appear.
 */
@Composable
private fun AvailableRewardItemPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class)
    autoApplies: Boolean,
) {
    ScootersTheme {
        // Only `autoApplies` is overridden; all other fields come from the shared mock.
        val item = availableRewardItemMock.copy(autoApplies = autoApplies)
        // Empty callbacks are remembered, so the item's own remember keys stay stable across
        // preview recompositions.
        val onToggle = remember {
            { _: String, _: Boolean -> }
        }
        val onDetailsClick = remember {
            { _: String -> }
        }
        AvailableRewardItem(item = item, onToggle = onToggle, onDetailsClick = onDetailsClick)
    }
}
