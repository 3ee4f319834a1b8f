/*
 * Draws a rewards section header: a title, an optional tappable action with a trailing arrow, and
 * an optional description underneath. The String overload turns the title into a heading-styled
 * Text and hands off to the slot-based overload, which does all the layout. The title and action
 * share one FlowRow, so the action moves to its own line when both don't fit. The previews at the
 * end render the header inside ScootersTheme.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * Marks the title Text with heading semantics, so accessibility services can navigate between
 * sections by it.
 */
@Composable
fun RewardsSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    action: RewardStoreSectionHeaderAction? = null,
    description: String? = null
) = RewardsSectionHeader(
    titleContent = {
        Text(
            title,
            modifier = Modifier.semantics { heading() },
            style = ScootersTheme.typography.headlineLargeBold
        )
    },
    modifier = modifier,
    titleModifier = titleModifier,
    action = action,
    description = description
)

@Composable
fun RewardsSectionHeader(
    titleContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    action: RewardStoreSectionHeaderAction? = null,
    description: String? = null
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // With SpaceBetween, the action sits at the far end when it fits beside the title and wraps
    // below it when it doesn't.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weight of 1f lets the title take whatever width the spacer and action leave.
        // titleModifier is applied before weight and alignment, so caller modifiers act on the
        // same box.
        Box(modifier = titleModifier.weight(weight = 1f).align(Alignment.CenterVertically)) {
            titleContent()
        }

        if (action != null) {
            Spacer(modifier = Modifier.width(12.dp))
            // action.modifier comes first in the chain. heightIn then gives a minimum 48dp touch
            // target, and clickable is applied after it, so the whole enlarged area responds to
            // taps.
            Row(
                modifier = action.modifier
                    .align(Alignment.CenterVertically)
                    .heightIn(min = 48.dp)
                    .clickable(
                        onClick = action.onClick
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    action.label,
                    color = ScootersTheme.colorScheme.onSecondaryContainer,
                    style = ScootersTheme.typography.labelSmallBold,
                )
                // The icon has no content description, so screen readers announce only the label
                // text for the action.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = ScootersTheme.colorScheme.secondary
                )
            }
        }
    }

    // Spacer and Text appear only for a non-null description. An empty string still adds the 6dp
    // gap.
    if (description != null) {
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            description,
            style = ScootersTheme.typography.bodyMediumRegular,
        )
    }
}

/**
 * Shows the header with an action and a no-op click. The following previews show the title-only
 * form.
 */
@Preview
@Composable
private fun RewardsSectionHeaderComplexPreview() {
    ScootersTheme {
        RewardsSectionHeader(
            title = "Header",
            modifier = Modifier.padding(16.dp),
            action = RewardStoreSectionHeaderAction(label = "Action", onClick = {})
        )
    }
}
@Preview
@Composable
private fun RewardsSectionHeaderSimpleBarebonesPreview() {
    ScootersTheme {
        RewardsSectionHeader(
            title = "Header",
            modifier = Modifier.padding(16.dp),
        )
    }
}
@Preview
@Composable
private fun RewardStoreSectionHeaderSimplePreview() {
    ScootersTheme {
        RewardsSectionHeader(
            title = "Header",
            modifier = Modifier.padding(16.dp),
        )
    }
}
