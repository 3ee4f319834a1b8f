/*
 * Renders one reward as a Material card with a title, an optional applied badge, a details line, a
 * details link and, for toggleable rewards, either a switch or a not-available label. The card's
 * colours, the text colours and which control appears all come from three flags worked out at the
 * top. The card merges its children into one accessibility node, and custom actions stand in for
 * the link and the switch, whose own semantics are cleared or replaced. A preview feeds the
 * composable from a parameter provider.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun RewardCard(
    isEnabled: Boolean,
    isAppliedToOrder: Boolean?,
    isToggleable: Boolean,
    title: String,
    expirationDate: String?,
    onDetailsClick: () -> Unit,
    onToggle: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The card shows as on unless the reward is explicitly not applied, and for toggleable rewards
    // only while enabled. For example, isToggleable=false with isAppliedToOrder=null gives true,
    // while isToggleable=true, isEnabled=false gives false.
    val isOn = isAppliedToOrder != false && (!isToggleable || isEnabled)
    // True only for an enabled toggleable reward that the order explicitly rejected
    // (isAppliedToOrder == false). A null value does not count, so it never hides the switch.
    val isUnappliedToggle = isToggleable && isEnabled && isAppliedToOrder == false
    // A toggle accessibility action is offered exactly when the switch is drawn, matching the
    // branch at the end of the layout.
    val hasToggleAction = isToggleable && !isUnappliedToggle
    val appliedToQualifyingOrdersLabel = stringResource(R.string.auto_applies_qualifying_orders)
    val expirationDateLabel = expirationDate?.let { stringResource(R.string.expiration_format, it) }
    // An empty string here stands for no expiry. It only matters in the first two branches below,
    // which run only when an expiry exists.
    val expirationDateContentDescription = expirationDate
        ?.let { stringResource(R.string.expiration_content_description_format, it) }
        .orEmpty()
    // Chooses the visible details text and its spoken form together so they stay in sync.
    // Non-toggleable rewards always mention auto-applying, joined with a bullet visually and a
    // comma for speech. Toggleable rewards without an expiry get null, and no details row is
    // drawn.
    val (details, detailsContentDescription) = when {
        expirationDateLabel != null && !isToggleable -> {
            expirationDateLabel + " • $appliedToQualifyingOrdersLabel" to
                expirationDateContentDescription + ", $appliedToQualifyingOrdersLabel"
        }
        // The toggleable case with an expiry shows only the expiry, because the switch replaces
        // the auto-apply wording.
        expirationDateLabel != null -> expirationDateLabel to expirationDateContentDescription
        !isToggleable -> appliedToQualifyingOrdersLabel to appliedToQualifyingOrdersLabel
        else -> null to ""
    }
    // Read by the switch semantics as its state description, so it follows isEnabled rather than
    // the applied state.
    val enabledText = stringResource(
        if (isEnabled) R.string.enabled else R.string.disabled
    )
    val detailsText = stringResource(R.string.details)
    // The action label names the opposite of the current state, because invoking it passes
    // !isEnabled.
    val toggleText = stringResource(
        if (isEnabled) R.string.disable_reward else R.string.enable_reward
    )
    // IntrinsicSize.Min sizes the card to its content's minimum intrinsic height, so the inner
    // Row's fillMaxSize has a bounded height to fill.
    Card(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .semantics(mergeDescendants = true) {
                // The list is rebuilt on each recomposition, so the toggle action appears or
                // disappears as hasToggleAction changes.
                customActions = buildList {
                    if (hasToggleAction) {
                        add(
                            CustomAccessibilityAction(toggleText) {
                                // The callback is optional; when it is null the action does
                                // nothing but still reports success.
                                onToggle?.invoke(!isEnabled)
                                // Returning true tells the accessibility service that the action
                                // was handled.
                                true
                            }
                        )
                    }
                    add(
                        CustomAccessibilityAction(detailsText) {
                            onDetailsClick()
                            true
                        }
                    )
                }
            },
        colors = CardDefaults.elevatedCardColors(
            containerColor = if (isOn) ScootersTheme.colorScheme.secondaryContainer else ScootersTheme.colorScheme.surface
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
        border = BorderStroke(
            1.dp, if (isOn) ScootersTheme.colorScheme.secondaryVariant else ScootersTheme.colorScheme.surface
        )
    ) {
        // The left column takes all spare width through weight(1f), so the switch or label keeps
        // its natural size at the right edge.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Only an explicit true shows the badge; null and false both leave it out.
                    if (isAppliedToOrder == true) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_circle_check_secondary),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = ScootersTheme.colorScheme.secondary
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                modifier = Modifier.testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Text.APPLIED_TAG.identifier),
                                text = stringResource(R.string.applied_exclamation),
                                color = ScootersTheme.colorScheme.onSecondaryContainer,
                                style = ScootersTheme.typography.labelSmallBold,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    // The title is dimmed only in the not-available state, independent of isOn.
                    Text(
                        modifier = Modifier.testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Text.TITLE.identifier),
                        text = title,
                        color = if (isUnappliedToggle) {
                            ScootersTheme.colorScheme.onSurfaceSecondary
                        } else {
                            ScootersTheme.colorScheme.onSurface
                        },
                        style = ScootersTheme.typography.bodyMediumBold,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // The details colour uses isOn, so a disabled toggleable reward greys its
                    // expiry while its title stays at full contrast.
                    if (details != null) {
                        val color = if (isOn) {
                            ScootersTheme.colorScheme.onSurface
                        } else {
                            ScootersTheme.colorScheme.onSurfaceSecondary
                        }

                        Text(
                            modifier = Modifier
                                .testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Text.DESCRIPTION.identifier)
                                .semantics {
                                    // Replaces the spoken text with the matching description
                                    // chosen above; it merges into the card node.
                                    contentDescription = detailsContentDescription
                                },
                            text = details,
                            color = color,
                            style = ScootersTheme.typography.bodySmallRegular,
                        )
                        Spacer(Modifier.height(2.dp))
                    }
                }
                // Its semantics are cleared so the link is not announced or focusable on its own.
                // Screen reader users reach it through the card's details action, and touch users
                // through clickable.
                Text(
                    modifier = Modifier
                        .testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Button.DETAILS.identifier)
                        .clearAndSetSemantics { }
                        .clickable { onDetailsClick() },
                    text = detailsText,
                    color = ScootersTheme.colorScheme.onSecondaryContainer,
                    style = ScootersTheme.typography.labelSmallRegular,
                    textDecoration = TextDecoration.Underline,
                )

            }

            // Non-toggleable rewards get no trailing control and no extra spacing.
            if (isToggleable) {
                Spacer(modifier = Modifier.width(16.dp))
                // An enabled reward that the order does not accept shows the label in place of the
                // switch, and hasToggleAction is false, so there is no toggle path at all.
                if (isUnappliedToggle) {
                    Text(
                        text = stringResource(R.string.not_available),
                        color = ScootersTheme.colorScheme.onSurfaceSecondary,
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.titleSmallRegular,
                    )
                } else {
                    // The switch forwards the new checked value. The accessibility action sends
                    // !isEnabled, so both paths request the same change.
                    SwitchField(
                        checked = isEnabled,
                        onCheckedChange = { onToggle?.invoke(it) },
                        modifier = Modifier
                            .testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Button.REWARD_SWITCH.identifier)
                            .clearAndSetSemantics {
                                // The switch's own semantics are replaced by just its state, which
                                // merges into the card. Toggling by accessibility then goes
                                // through the custom action.
                                toggleableState = if (isEnabled) ToggleableState.On else ToggleableState.Off
                                stateDescription = enabledText
                            }
                    )
                }
            }
        }
    }
}

/**
 * Each parameter set from the provider renders one card with a fixed title and no-op callbacks, so
 * toggling in the preview does not change isEnabled.
 */
@Preview
@Composable
private fun RewardCardToggledPreview(
    @PreviewParameter(RewardCardPreviewProvider::class) parameters: RewardCardParameters
) {
    RewardCard(
        isEnabled = parameters.isEnabled,
        isAppliedToOrder = parameters.isAppliedToOrder,
        isToggleable = parameters.isToggleable,
        title = "Free Latte or Cappuccino",
        expirationDate = parameters.expirationDate,
        onDetailsClick = {},
        onToggle = {},
    )
}
