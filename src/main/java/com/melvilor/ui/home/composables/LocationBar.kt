/*
 * Draws the home screen's top bar as a clickable surface with rounded bottom corners: a location
 * badge with the selected store name, or a prompt, on the left, and a circular profile button on
 * the right. A tap on the bar goes to onBarClick. The profile box has its own clickable, so taps
 * inside it are handled there and call onProfileIconClick instead. The theme read from
 * LocalAppliedAppTheme chooses the profile circle's color, while the store label is forced into
 * the default theme. Five previews render the bar with different store, badge and theme inputs.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.utils.safeDrawingPaddingTop
import com.melvilor.utils.toColor

/**
 * A Composable function that displays an interactive location bar at the top of the screen. This provides access
 * to location and profile features for the user.
 *
 * @param onBarClick A lambda function to be invoked when the entire location bar is clicked.
 * @param onProfileIconClick A lambda function to be invoked when the profile icon/button is specifically clicked.
 * @param profileBadgeText Text shown inside the profile button; when null or blank, a person icon is shown instead.
 * @param selectedStoreName The name of the currently selected store, or null to show a prompt to find a location.
 * @param modifier The [Modifier] to be applied to the bar's layout.
 */
@Composable
fun LocationBar(
    onBarClick: () -> Unit,
    onProfileIconClick: () -> Unit,
    profileBadgeText: String?,
    selectedStoreName: String?,
    modifier: Modifier = Modifier,
) {
    // Read here, outside the nested ScootersTheme(DEFAULT) below, so it reflects the caller's
    // theme; it later picks the profile circle's background.
    val appliedTheme = LocalAppliedAppTheme.current

    // Resolved here because the clearAndSetSemantics lambda is not composable and cannot call
    // stringResource itself.
    val settings = stringResource(R.string.settings)

    // Only the bottom corners use this size, so the top edge stays square.
    val locationBarRoundedCornerShapeSize =
        ScootersTheme.dimensions.locationBarRoundedCornerShapeSize
    // The caller's modifier comes first in the chain and the root test tag is appended after it,
    // so callers cannot drop the tag.
    Surface(
        onClick = onBarClick,
        shape =
            RoundedCornerShape(
                bottomStart = locationBarRoundedCornerShapeSize,
                bottomEnd = locationBarRoundedCornerShapeSize,
            ),
        shadowElevation = 4.dp,
        modifier =
            modifier
                .testTag(ComposeTestTags.Home.LocationBar.ADDRESS_ROOT.identifier),
    ) {
        // The background comes before the padding in the modifier chain, so the onPrimary color
        // also fills the start margin and any area added by safeDrawingPaddingTop.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(ScootersTheme.colorScheme.onPrimary)
                    .padding(
                        start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    ).safeDrawingPaddingTop(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this group only the width left after the 16dp spacer and the
            // profile box. A long store name therefore ellipsizes instead of pushing the button
            // off screen.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge is decorative, so it has a null content description and adds nothing
                // for screen readers.
                Image(
                    painter = painterResource(id = R.drawable.ic_location_badge),
                    contentDescription = null,
                    modifier = Modifier.size(34.dp),
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Shows the selected store name, or a prompt to find a location when no store is selected.
                    if (selectedStoreName != null) {
                        // Inside this nested theme, primary and bodyMediumRegular come from
                        // AppTheme.DEFAULT whatever theme the caller applied. The store name below
                        // still uses the outer theme.
                        ScootersTheme(appliedAppTheme = AppTheme.DEFAULT) {
                            val label = stringResource(R.string.pickup_store)
                            val bodyMediumRegular = ScootersTheme.typography.bodyMediumRegular
                            Text(
                                text = label,
                                color = ScootersTheme.colorScheme.primary,
                                style = bodyMediumRegular,
                            )
                        }
                        // The name is limited to one ellipsized line. This tag exists only when a
                        // store is selected, so tests can use its presence to tell the two states
                        // apart.
                        Text(
                            text = selectedStoreName,
                            style = ScootersTheme.typography.titleMediumRegular,
                            color = ScootersTheme.colorScheme.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier =
                                Modifier.testTag(ComposeTestTags.Home.LocationBar.SELECTED_LOCATION_TEXT.identifier),
                        )
                    } else {
                        // The prompt uses onSurfaceSecondary and has no test tag, unlike the store
                        // name.
                        Text(
                            text = stringResource(R.string.find_a_location),
                            style = ScootersTheme.typography.titleMediumRegular,
                            color = ScootersTheme.colorScheme.onSurfaceSecondary,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // With AppTheme.DEFAULT the circle is onSurface. With any other theme it is the
            // loyalty details' textSecondary, converted through toColor.
            val backgroundColor =
                if (appliedTheme == AppTheme.DEFAULT) {
                    ScootersTheme.colorScheme.onSurface
                } else {
                    ScootersTheme.loyaltyLevelThemingDetails.textSecondary.toColor()
                }
            // clickable comes before padding, so the tap area includes the 12dp start margin, 20dp
            // top and bottom, and the end margin. That makes it 48 + 40 = 88dp tall. clip and
            // background come later, so they paint only the 48dp circle. clearAndSetSemantics
            // replaces all child semantics with the single settings description.
            Box(
                modifier =
                    Modifier
                        .clickable { onProfileIconClick() }
                        .padding(
                            start = 12.dp,
                            top = 20.dp,
                            end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            bottom = 20.dp,
                        )
                        .clip(shape = CircleShape)
                        .background(backgroundColor)
                        .size(48.dp)
                        .testTag(ComposeTestTags.Home.Button.PROFILE_BUTTON.identifier)
                        .clearAndSetSemantics { contentDescription = settings },
                contentAlignment = Alignment.Center,
            ) {
                // isNullOrBlank treats null, "" and whitespace-only text alike, so "  " shows the
                // person icon. The negated check smart-casts profileBadgeText to String for the
                // Text below.
                if (!profileBadgeText.isNullOrBlank()) {
                    // The surface color is drawn on the filled circle. The semantics on this Text
                    // are cleared as well, so the text is not read in addition to the parent's
                    // settings description.
                    Text(
                        text = profileBadgeText,
                        style =
                            ScootersTheme.typography.titleLargeRegular,
                        color = ScootersTheme.colorScheme.surface,
                        modifier =
                            Modifier
                                .clearAndSetSemantics { },
                    )
                } else {
                    // A 34dp image with 4dp inner padding sits centred in the 48dp circle.
                    Image(
                        painter = painterResource(id = R.drawable.ic_person),
                        contentDescription = null,
                        modifier = Modifier.size(34.dp).padding(4.dp),
                        alignment = Alignment.Center,
                    )
                }
            }
        }
    }
}

/**
 * Store name and badge text are both set, using ScootersTheme's default arguments.
 */
@Composable
@Preview
private fun LocationBarStoreSelectedPreview() {
    ScootersTheme {
        LocationBar(
            onBarClick = {},
            onProfileIconClick = {},
            profileBadgeText = "San Francisco 1",
            selectedStoreName = "San Francisco 1",
        )
    }
}

/**
 * A null store name exercises the find-a-location prompt branch.
 */
@Composable
@Preview
private fun LocationBarNoLocationSelectedPreview() {
    ScootersTheme {
        LocationBar(
            onBarClick = {},
            profileBadgeText = "San Francisco 1",
            onProfileIconClick = {},
            selectedStoreName = null,
        )
    }
}

/**
 * Only loyalty details are passed, so the applied theme is whatever ScootersTheme defaults to. The
 * circle color follows the DEFAULT rule only if that default is AppTheme.DEFAULT.
 */
@Composable
@Preview
private fun LocationBarDefaultThemePreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class)
    loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails,
) {
    ScootersTheme(loyaltyLevelThemingDetails = loyaltyLevelThemingDetails) {
        LocationBar(
            onBarClick = {},
            onProfileIconClick = {},
            profileBadgeText = "San Francisco 1",
            selectedStoreName = "San Francisco 1",
        )
    }
}

/**
 * AppTheme.DEFAULT is set explicitly here, so the circle uses onSurface whatever the loyalty
 * details contain. Those details can still affect any colors that read them.
 */
@Composable
@Preview
private fun LocationBarHolidayThemePreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class)
    loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails,
) {
    ScootersTheme(appliedAppTheme = AppTheme.DEFAULT, loyaltyLevelThemingDetails = loyaltyLevelThemingDetails) {
        LocationBar(
            onBarClick = {},
            onProfileIconClick = {},
            profileBadgeText = "San Francisco 1",
            selectedStoreName = "San Francisco 1",
        )
    }
}

/**
 * A null badge text exercises the person-icon branch of the profile button.
 */
@Composable
@Preview
private fun LocationBarGuestUserPreview() {
    ScootersTheme {
        LocationBar(
            onBarClick = {},
            onProfileIconClick = {},
            profileBadgeText = null,
            selectedStoreName = "San Francisco 1",
        )
    }
}
