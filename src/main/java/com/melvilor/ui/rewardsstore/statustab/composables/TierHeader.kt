/*
 * Draws the header row for one status tier: a 72dp tier image that may carry a small corner icon,
 * followed by a text column with an optional "current status" badge, the tier name and an optional
 * subtext. The `active` flag does three things: it picks the tier's active or inactive image,
 * shows the badge, and switches the name to the stronger onSurface color. `isLocked` only affects
 * the corner icon. The three previews cover the active, inactive, and locked-with-subtext cases.
 */
package com.melvilor.ui.rewardsstore.statustab.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewardsstore.statustab.models.StatusTier

@Composable
fun TierHeader(
    active: Boolean,
    tier: StatusTier,
    tierName: String,
    isLocked: Boolean,
    modifier: Modifier = Modifier,
    tierNameSubText: String? = null,
) {
    // Lock wins over sparkle, so a tier that is both locked and active shows the lock. When
    // neither flag is set, no overlay is drawn.
    val overlayIcon =
        when {
            isLocked -> R.drawable.ic_lock
            active -> R.drawable.ic_sparkle
            else -> null
        }

    // Merging descendants with an empty semantics block turns the whole row into one accessibility
    // node. Both images have null content descriptions, so only the texts are announced.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .semantics(
                    mergeDescendants = true,
                ) { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // BottomEnd alignment places the overlay icon in the bottom-right corner. The tier image
        // fills the whole box, so it is unaffected by the alignment.
        Box(
            modifier =
                Modifier.size(
                    size = 72.dp,
                ),
            contentAlignment = Alignment.BottomEnd,
        ) {
            Image(
                painter =
                    painterResource(
                        id =
                            if (active) {
                                tier.activeImageResId
                            } else {
                                tier.inactiveImageResId
                            },
                    ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // The overlay is declared after the tier image inside the Box, so it draws on top of
            // it.
            if (overlayIcon != null) {
                Image(
                    painter = painterResource(id = overlayIcon),
                    contentDescription = null,
                    modifier = Modifier.width(24.dp),
                )
            }
        }

        Spacer(modifier = Modifier.width(24.dp))

        // Weight 1f gives the column all the row width left after the 72dp image and the 24dp
        // spacer. Long names therefore wrap inside that space instead of pushing past the row's
        // end.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            // Brush.linearGradient replaces Float.POSITIVE_INFINITY with the drawn width or
            // height. The start and end points therefore land on the badge's corners whatever size
            // the text gives it.
            if (active) {
                // Diagonal gradient badge, running from bottom-left to top-right.
                Text(
                    text = stringResource(R.string.current_status),
                    modifier =
                        Modifier
                            .clip(shape = RoundedCornerShape(4.dp))
                            .background(
                                brush =
                                    Brush.linearGradient(
                                        0f to Color(0xFFFAF9F9),
                                        1f to Color(0xFFE6E2DE),
                                        start = Offset(0f, Float.POSITIVE_INFINITY),
                                        end = Offset(Float.POSITIVE_INFINITY, 0f),
                                    ),
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    style = ScootersTheme.typography.bodySmallBold,
                )
                // This gap sits inside the active branch, so inactive headers start directly with
                // the tier name.
                Spacer(modifier = Modifier.height(6.dp))
            }
            Text(
                text = tierName,
                color =
                    if (active) {
                        ScootersTheme.colorScheme.onSurface
                    } else {
                        ScootersTheme.colorScheme.onSurfaceSecondary
                    },
                style = ScootersTheme.typography.displaySmallBold,
            )
            // The 4dp spacer is also gated on null. An empty string still passes this check and
            // adds the gap plus an empty line of text.
            if (tierNameSubText != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = tierNameSubText,
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.bodyMediumBold,
                )
            }
        }
    }
}

/**
 * Active, unlocked case: shows the active image with the sparkle overlay, the badge and the
 * onSurface name.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun TierHeaderActivePreview() {
    ScootersTheme {
        TierHeader(
            active = true,
            tier = StatusTier.CARAMELICIOUS,
            tierName = stringResource(R.string.head_brew_honchas),
            isLocked = false,
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun TierHeaderInactivePreview() {
    // Inactive, unlocked case: no overlay icon, no badge, and the name uses the secondary color.
    ScootersTheme {
        TierHeader(
            active = false,
            tier = StatusTier.SCOOTER_DOODLE,
            tierName = stringResource(R.string.build_your_status_crew),
            isLocked = false,
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun TierHeaderInactiveLockedPreview() {
    // Locked case: the lock overlay appears on the inactive image, and the subtext appears below
    // the name.
    ScootersTheme {
        TierHeader(
            active = false,
            tier = StatusTier.CARAMELICIOUS,
            tierName = stringResource(R.string.senior_squad),
            isLocked = true,
            tierNameSubText = "$30!/year",
        )
    }
}
