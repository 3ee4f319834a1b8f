/*
 * Renders a tappable elevated card with a title row and an arrow icon, and shows a description
 * below it when expanded. The caller owns the expanded state: ExpandableBox only reads isExpanded
 * and reports taps through onClick, so nothing changes on screen until the caller flips its own
 * state and recomposes. The arrow's angle is animated from isExpanded, and the column animates its
 * height as the description enters or leaves. Two private previews render the box for each boolean
 * supplied by BooleanPreviewParameterProvider.
 */
package com.melvilor.ui.elf.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider

/**
 * Angles in degrees applied to the up-arrow drawable: 0 shows it as drawn, 180 turns it upside
 * down.
 */
private const val COLLAPSABLE_BOX_ROTATION_ARROW_DOWN = 0f
private const val COLLAPSABLE_BOX_ROTATION_ARROW_UP = 180f

/**
 * A reusable collapsable box.
 *
 * @param title Box title
 * @param description Box description
 * @param isExpanded State of the box
 * @param onClick Lambda for the toggle action
 * @param modifier Modifier
 */
@Composable
fun ExpandableBox(
    title: String,
    description: String,
    isExpanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Whenever isExpanded changes, the angle animates to the new target instead of jumping. For
    // example, collapsing moves it from 0 to 180, so the up arrow ends up pointing down.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpanded) COLLAPSABLE_BOX_ROTATION_ARROW_DOWN else COLLAPSABLE_BOX_ROTATION_ARROW_UP,
    )

    // The card is clipped to the same 16.dp rounded shape it draws, so the click ripple stays
    // inside the corners. The click label follows the state, so accessibility services announce
    // what the tap will do.
    ElevatedCard(
        modifier = modifier
            .clip(
                shape = RoundedCornerShape(16.dp),
            )
            .clickable(
                enabled = true,
                onClickLabel = if (isExpanded) stringResource(id = R.string.collapse) else stringResource(id = R.string.expand),
                onClick = { onClick() },
            ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = ScootersTheme.colorScheme.surface,
            contentColor = ScootersTheme.colorScheme.onSurface,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
        ),
    ) {
        // animateContentSize comes after the padding, so the height change when the description is
        // added or removed is animated rather than snapping.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                    vertical = 16.dp,
                )
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // weight(1f) gives the title all width left after the spacer and icon, so a long
                // title wraps onto more lines instead of pushing the icon out.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = ScootersTheme.typography.titleLargeBold,
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The icon has no content description. The expand or collapse meaning is carried
                // by the card's click label instead.
                Icon(
                    painter = painterResource(id = R.drawable.ic_keyboard_arrow_up),
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer { rotationZ = arrowRotation },
                    tint = ScootersTheme.colorScheme.onSurface,
                )
            }

            // The spacer and description are composed only while expanded. When collapsed, they
            // are absent from the layout entirely.
            if (isExpanded) {
                Spacer(modifier = Modifier.height(8.dp))
                // The description has its own clickable with the collapse label, because it only
                // exists in the expanded state. It calls the same onClick the card uses.
                Text(
                    text = description,
                    modifier = Modifier.clickable(
                        onClickLabel = stringResource(id = R.string.collapse),
                        onClick = onClick,
                    ),
                    style = ScootersTheme.typography.bodyMediumRegular,
                )
            }
        }
    }
}

/**
 * Renders a short-title box at full width, once for each boolean from the provider, so both
 * collapsed and expanded layouts can be inspected.
 */
@Suppress("UnusedPrivateMember")
@Composable
private fun CollapsableBoxPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isExpanded: Boolean,
) {
    ScootersTheme {
        ExpandableBox(
            title = "Earn Holiday Badges",
            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            isExpanded = isExpanded,
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Uses a title long enough to wrap, to check that the weighted title and the arrow icon share the
 * row in both states.
 */
@Suppress("UnusedPrivateMember")
@Composable
private fun CollapsableBoxLongTitlePreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isExpanded: Boolean,
) {
    ScootersTheme {
        ExpandableBox(
            title = "This is a Very Long Title to See How the Text Behaves With Multiple Lines",
            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            isExpanded = isExpanded,
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
