/*
 * Draws the header row for a section of the redeemable rewards list. The row shows the smile-count
 * title and a divider that fills the remaining width. When the section is locked, it also shows a
 * locked label and a lock icon. Accessibility sees the whole header as one heading, and the locked
 * flag picks which description it reads. A strip below the header fades in and out with
 * showDropShadow, and the preview renders both mock states in light and dark themes.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.utils.blockClicks
import com.melvilor.utils.format

@Composable
internal fun RedeemableRewardsSectionHeader(
    sectionHeader: RedeemableRewardListItem.SectionHeader,
    showDropShadow: Boolean,
    modifier: Modifier = Modifier
) {
    // Both formats get the same formatted smile count, so the locked flag only changes the wording
    // around the number.
    val sectionHeaderWithSmileCountContentDescription = when (sectionHeader.isLocked) {
        true ->
            stringResource(
                R.string.redeemable_rewards_section_header_locked_content_description_format,
                sectionHeader.smileCount.format()
            )
        else ->
            stringResource(
                R.string.redeemable_rewards_section_header_unlocked_content_description_format,
                sectionHeader.smileCount.format()
            )
    }

    // clearAndSetSemantics on the container drops all descendant semantics and exposes only this
    // description and the heading role. As a result, the title, locked label and icon are
    // announced as a single node.
    Box(
        modifier =
            modifier
                .clearAndSetSemantics {
                    contentDescription = sectionHeaderWithSmileCountContentDescription
                    heading()
                }
                .background(ScootersTheme.colorScheme.background)
                .blockClicks(),
        contentAlignment = Alignment.TopStart
    ) {
        // FlowRow lets the pieces wrap to a new line when they don't fit the width. The divider
        // has weight 1f, so on a single line it fills whatever space the text leaves.
        FlowRow(
            modifier =
                Modifier.padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    vertical = 8.dp
                )
        ) {
            val smilesRewardsText =
                stringResource(R.string.smile_rewards_format, sectionHeader.smileCount.format())

            Text(
                text = smilesRewardsText,
                modifier =
                    Modifier.testTag("redeemableRewardsSectionHeader")
                        .clearAndSetSemantics {}
                        .align(alignment = Alignment.CenterVertically),
                color = ScootersTheme.colorScheme.onBackground,
                style = ScootersTheme.typography.titleSmallBold
            )

            Spacer(modifier = Modifier.width(12.dp))

            HorizontalDivider(
                modifier = Modifier.weight(1f).align(alignment = Alignment.CenterVertically)
            )

            // In a locked section, the label and icon come after the divider with 6 dp and 3 dp
            // gaps. Both use the secondary on-background color so they look muted next to the
            // title.
            if (sectionHeader.isLocked) {
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(id = R.string.locked),
                    modifier =
                        Modifier
                            .testTag(
                                ComposeTestTags.Rewards.RewardsTab.RedeemSmiles
                                    .LOCKED_SECTION_TEXT
                                    .identifier
                            )
                            .clearAndSetSemantics {}
                            .align(alignment = Alignment.CenterVertically),
                    color = ScootersTheme.colorScheme.onBackgroundSecondary,
                    style = ScootersTheme.typography.bodyMediumBold
                )

                Spacer(modifier = Modifier.width(3.dp))

                // contentDescription is null because the container's locked description already
                // carries the lock's meaning.
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = null,
                    modifier =
                        Modifier.size(16.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .testTag(
                                ComposeTestTags.Rewards.RewardsTab.RedeemSmiles
                                    .LOCKED_SECTION_ICON
                                    .identifier
                            ),
                    tint = ScootersTheme.colorScheme.onBackgroundSecondary
                )
            }
        }

        // The strip is 12 dp tall and aligned to the Box bottom. It is then offset down by the
        // same 12 dp, so it is drawn just below the header instead of over it. Offset does not
        // change the measured size, so the header keeps its height whether or not the strip shows.
        AnimatedVisibility(
            visible = showDropShadow,
            modifier =
                Modifier.fillMaxWidth()
                    .height(12.dp)
                    .align(Alignment.BottomCenter)
                    .offset(y = 12.dp)
        ) {
            redeemableRewardsSectionHeaderLambda()
        }
    }
}

/**
 * RedeemableRewardsSectionPreviewProvider supplies the header, so each preview annotation renders
 * once per mock with the shadow turned on.
 */
@Composable
@Preview
@PreviewLightDark
private fun RedeemableRewardsSectionHeaderPreview(
    @PreviewParameter(RedeemableRewardsSectionPreviewProvider::class)
    sectionHeader: RedeemableRewardListItem.SectionHeader
) {
    ScootersTheme { RedeemableRewardsSectionHeader(sectionHeader, showDropShadow = true) }
}
