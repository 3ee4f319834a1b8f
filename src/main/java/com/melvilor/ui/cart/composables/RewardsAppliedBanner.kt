/*
 * Renders a full-width, clickable banner that reports how many rewards are applied: a leading
 * reward icon, a two-span text of a bold pluralized count phrase and a regular-weight lowercased
 * applied word, then a trailing arrow. Every tap anywhere on the row goes to onClick, and all
 * colors and type styles come from ScootersTheme.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.appendSpace

/**
 * The default modifier only adds the test tag, so a caller who passes its own modifier drops that
 * tag unless it adds one.
 */
@Composable
fun RewardsAppliedBanner(
    rewardsAppliedCount: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
        .testTag("rewardsAppliedBanner"),
) {
    // Order matters: clickable comes before padding, so the padded margin is also tappable, and
    // heightIn keeps the row at least 48dp tall even when the text is short.
    Row(
        modifier = modifier
            .shadow(16.dp)
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .background(color = ScootersTheme.colorScheme.secondaryContainer)
            .clickable { onClick() }
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons have a null content description because the text alone carries the message.
        Icon(
            painter = painterResource(R.drawable.ic_reward),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ScootersTheme.colorScheme.secondary,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1f lets the text take all the width left after the icons and spacers, pushing the
        // arrow to the end.
        Text(
            buildAnnotatedString {
                withStyle(
                    ScootersTheme.typography.bodyMediumBold
                        .copy(color = ScootersTheme.colorScheme.onSecondaryContainer)
                        .toSpanStyle(),
                ) {
                    // The count is passed twice: once to pick the locale's plural form and once as
                    // the format argument, so 1 selects the singular form.
                    append(
                        pluralStringResource(
                            R.plurals.rewards_format, rewardsAppliedCount, rewardsAppliedCount,
                        ),
                    )
                }
                appendSpace()
                withStyle(
                    ScootersTheme.typography.bodyMediumRegular
                        .copy(color = ScootersTheme.colorScheme.onSecondaryContainer)
                        .toSpanStyle(),
                ) {
                    // The word is lowercased so it reads as part of the sentence that follows the
                    // count phrase.
                    append(stringResource(R.string.applied).lowercase())
                }
            },
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(24.dp))
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ScootersTheme.colorScheme.secondary,
        )
    }
}

/**
 * Previews only the singular case, with a count of 1.
 */
@Preview
@Composable
private fun RewardsAppliedBannerPreview() {
    ScootersTheme {
        RewardsAppliedBanner(rewardsAppliedCount = 1, onClick = {})
    }
}
