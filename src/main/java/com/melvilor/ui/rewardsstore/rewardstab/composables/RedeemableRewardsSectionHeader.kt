/*
 * Draws a rewards section header with a smile-count title and a divider that fills the rest of the
 * row, plus a "locked" label and lock icon when the section is locked. Screen readers get one
 * description set on the outer Box, and the visible texts remove their own semantics so nothing is
 * read twice. A 12dp strip just below the header's bottom edge animates in and out with
 * showDropShadow. A preview renders the header inside ScootersTheme for each sample header from
 * the preview provider.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.rewardstab.composables.RedeemableRewardsSectionPreviewProvider
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.utils.blockClicks

/**
 * Only isLocked and smileCount are read from sectionHeader; showDropShadow drives only the strip
 * below the header.
 */
@Composable
fun RedeemableRewardsSectionHeader(
    sectionHeader: RedeemableRewardListItem.SectionHeader,
    showDropShadow: Boolean,
    modifier: Modifier = Modifier,
) {
    // The locked and unlocked format strings both take smileCount, so the spoken text differs only
    // in wording chosen by isLocked.
    val contentDescription = if (sectionHeader.isLocked) {
        stringResource(
            R.string.redeemable_rewards_section_header_locked_content_description_format,
            sectionHeader.smileCount,
        )
    } else {
        stringResource(
            R.string.redeemable_rewards_section_header_unlocked_content_description_format,
            sectionHeader.smileCount,
        )
    }
    // The opaque theme background means whatever is drawn behind the header does not show through
    // it.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // mergeDescendants is false, but every child Text clears its semantics and the
                // icon has no description, so this string is the only thing announced for the
                // header.
                this.contentDescription = contentDescription
            }
            .background(ScootersTheme.colorScheme.background)
            .blockClicks(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Section header
        FlowRow(
            modifier = Modifier.padding(
                horizontal = Dimensions.contentMarginHorizontalDefault,
                vertical = 8.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // clearAndSetSemantics with an empty block drops this title from the accessibility
            // tree, because the Box description already states the smile count.
            Text(
                modifier = Modifier
                    .testTag("redeemableRewardsSectionHeader")
                    .clearAndSetSemantics { }
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.smile_rewards_format, sectionHeader.smileCount),
                style = ScootersTheme.typography.titleSmallBold,
                color = ScootersTheme.colorScheme.onBackground,
            )

            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the divider all width left on the FlowRow line after the title and
            // the 12dp spacer, and the locked extras when they are shown.
            HorizontalDivider(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
            )
            // When unlocked, the row ends at the divider with no trailing spacer.
            if (sectionHeader.isLocked) {
                Spacer(modifier = Modifier.width(6.dp))
                // Semantics are cleared here for the same reason as the title: the locked state is
                // already part of the Box description.
                Text(
                    text = stringResource(R.string.locked),
                    modifier = Modifier
                        .testTag(ComposeTestTags.RewardsStore.RewardsTab.RedeemSmiles.LOCKED_SECTION_TEXT.identifier)
                        .clearAndSetSemantics { }
                        .align(Alignment.CenterVertically),

                    style = ScootersTheme.typography.bodyMediumBold,
                    color = ScootersTheme.colorScheme.onBackgroundSecondary,
                )
                Spacer(modifier = Modifier.width(3.dp))
                // A null contentDescription keeps the icon silent, since the lock state is
                // announced by the Box.
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically)
                        .testTag(ComposeTestTags.RewardsStore.RewardsTab.RedeemSmiles.LOCKED_SECTION_ICON.identifier),
                    imageVector = Icons.Default.Lock,
                    contentDescription = null,
                    tint = ScootersTheme.colorScheme.onBackgroundSecondary,
                )
            }
        }
        // The strip is aligned to the Box's bottom and then shifted 12dp down, exactly its own
        // height, so it sits fully below the header's bounds.
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .align(Alignment.BottomCenter)
                .offset(y = 12.dp),
            visible = showDropShadow,
        ) {
        }
    }
}

/**
 * The theme wrapper is needed because the header reads its colors and typography from
 * ScootersTheme.
 */
@Composable
private fun RedeemableRewardsSectionHeaderPreview(
    @PreviewParameter(RedeemableRewardsSectionPreviewProvider::class) sectionHeader: RedeemableRewardListItem.SectionHeader,
) {
    ScootersTheme {
        RedeemableRewardsSectionHeader(
            sectionHeader = sectionHeader,
            showDropShadow = true,
        )
    }
}
