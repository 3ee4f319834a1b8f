/*
 * Draws the home screen's top bar as a clickable surface with rounded bottom corners. On the left
 * it shows either the selected pickup store or a prompt to find a location; on the right it shows
 * a circular profile button. A tap on the surface calls onBarClick, while the profile circle
 * handles its own taps through onProfileIconClick. The circle shows badge text when that text is
 * neither null nor blank, and a person icon otherwise. Three previews render the store-selected,
 * no-store and guest states.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.safeDrawingPaddingTop

@Composable
fun LocationsBar(
    onBarClick: () -> Unit,
    onProfileIconClick: () -> Unit,
    profileBadgeText: String?,
    selectedStoreName: String?,
    modifier: Modifier = Modifier,
) {
    // The semantics lambda below is not a composable scope, so stringResource cannot be called
    // inside it; the label is resolved here and captured instead.
    val settingsLabel = stringResource(R.string.settings)

    Surface(
        onClick = onBarClick,
        modifier = modifier.testTag(ComposeTestTags.Home.LocationBar.ADDRESS_ROOT.identifier),
        shape = RoundedCornerShape(bottomEnd = 30.dp, bottomStart = 30.dp),
        shadowElevation = 4.dp,
    ) {
        // Modifiers apply in order, so the background is drawn before both the 12dp padding and
        // safeDrawingPaddingTop, and its color fills the area under them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ScootersTheme.colorScheme.onPrimary)
                .padding(
                    start = Dimensions.contentMarginHorizontalDefault,
                    top = 12.dp,
                    end = Dimensions.contentMarginHorizontalDefault,
                    bottom = 12.dp
                )
                .safeDrawingPaddingTop(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this group all the width left after the 16dp spacer and the 48dp
            // circle, so a long store name is cut off rather than pushing the profile button out
            // of the row.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_location_badge),
                    contentDescription = null,
                    modifier = Modifier.size(34.dp)
                )

                Spacer(modifier = Modifier.width(12.dp))

                Column {
                    // Only null selects the prompt branch; any non-null name, even an empty one,
                    // shows the store label.
                    if (selectedStoreName != null) {
                        Text(
                            text = stringResource(R.string.pickup_store),
                            color = ScootersTheme.colorScheme.primary,
                            style = ScootersTheme.typography.bodyMediumRegular,
                        )

                        // One line with an ellipsis keeps the bar's height the same for any store
                        // name length.
                        Text(
                            text = selectedStoreName,
                            modifier = Modifier.testTag(ComposeTestTags.Home.LocationBar.SELECTED_LOCATION_TEXT.identifier),
                            color = ScootersTheme.colorScheme.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ScootersTheme.typography.titleMediumRegular,
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.find_a_location),
                            color = ScootersTheme.colorScheme.onSurfaceSecondary,
                            style = ScootersTheme.typography.titleMediumRegular,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // Clip comes before background, so the fill is circular. The clickable here takes the
            // taps inside the circle, so they call onProfileIconClick rather than the surface's
            // onBarClick. clearAndSetSemantics replaces the semantics of its children, so
            // accessibility services announce only the settings label.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(ScootersTheme.colorScheme.profileBadge)
                    .size(48.dp)
                    .clickable { onProfileIconClick() }
                    .testTag(ComposeTestTags.Home.Button.PROFILE_BUTTON.identifier)
                    .clearAndSetSemantics {
                        contentDescription = settingsLabel
                    },
                contentAlignment = Alignment.Center,
            ) {
                // isNullOrBlank also sends whitespace-only text such as "  " to the icon branch.
                if (!profileBadgeText.isNullOrBlank()) {
                    // Empty semantics keep the initials from being read as separate content.
                    Text(
                        text = profileBadgeText,
                        modifier = Modifier.clearAndSetSemantics { },
                        color = ScootersTheme.colorScheme.onPrimary,
                        style = ScootersTheme.typography.titleLargeRegular,
                    )
                } else {
                    // The 4dp padding is applied inside the 34dp size, so the icon is drawn in a
                    // 26dp square centered in the 48dp circle.
                    Image(
                        painter = painterResource(id = R.drawable.ic_person),
                        contentDescription = null,
                        modifier = Modifier
                            .size(34.dp)
                            .padding(4.dp),
                        alignment = Alignment.Center,
                    )
                }
            }
        }
    }
}

/**
 * Renders the bar with both a store name and badge initials.
 */
@Preview
@Composable
private fun LocationsBarStoreSelectedPreview() {
    LocationsBar(
        onBarClick = {},
        onProfileIconClick = {},
        profileBadgeText = "AB",
        selectedStoreName = "Sample Store",
    )
}

/**
 * Renders the find-a-location prompt, with badge initials still shown.
 */
@Preview
@Composable
private fun LocationsBarNoLocationSelectedPreview() {
    LocationsBar(
        onBarClick = {},
        onProfileIconClick = {},
        profileBadgeText = "AB",
        selectedStoreName = null,
    )
}

/**
 * With both values null, the bar shows the location prompt and the person icon.
 */
@Preview
@Composable
private fun LocationsBarGuestStatePreview() {
    LocationsBar(
        onBarClick = {},
        onProfileIconClick = {},
        profileBadgeText = null,
        selectedStoreName = null,
    )
}
