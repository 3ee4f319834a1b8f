/*
 * Draws a full-width cart banner with a location name, an optional address and a small edit
 * button, and presents the whole row to accessibility services as one merged node. The row gets a
 * spoken description built from a resource label, the name and the address. It also gets two
 * custom actions that call the same view and edit callbacks as the visible controls. The inner
 * column and the button clear their own semantics, so assistive tools see only the row's
 * description and actions while taps still reach the controls.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.SecondaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun LocationBanner(
    locationName: String,
    locationAddress: String?,
    editLocationButtonEnabled: Boolean,
    onViewLocationClick: () -> Unit,
    onEditLocationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val stringSelectedLocation = stringResource(R.string.selected_store_location)
    // A null address becomes an empty string, so the template below never prints the text "null"
    // in the description.
    val stringSelectedAddress = locationAddress ?: ""
    // trimIndent drops the blank first and last lines of the raw string and its shared
    // indentation, leaving the label, name and address each on its own comma-ended line.
    val bannerDescription = "" +
        """
        $stringSelectedLocation,
        $locationName,
        $stringSelectedAddress 
    """.trimIndent()
    // These two strings label the custom accessibility actions, so screen reader users can pick
    // view or edit without focusing the child controls.
    val customAccessibilityContentViewLocation = stringResource(R.string.view_selected_location)
    val customAccessibilityContentEditLocation = stringResource(R.string.edit_selected_location)

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(ScootersTheme.colorScheme.onSecondaryContainer)
                .semantics(mergeDescendants = true) {
                    // The description is set by hand because the children clear their own
                    // semantics, so mergeDescendants has no child text left to merge.
                    contentDescription = bannerDescription
                    // The view action always runs its callback and returns true. The edit action
                    // runs only when editing is enabled and returns that flag, so the
                    // accessibility service is told the action was not handled when editing is
                    // disabled.
                    customActions =
                        listOf(
                            CustomAccessibilityAction(
                                customAccessibilityContentViewLocation,
                                action = {
                                    onViewLocationClick()
                                    true
                                },
                            ),
                            CustomAccessibilityAction(
                                customAccessibilityContentEditLocation,
                                action = {
                                    if (editLocationButtonEnabled) onEditLocationClick()
                                    editLocationButtonEnabled
                                },
                            ),
                        )
                }.testTag("locationBanner")
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    vertical = 16.dp,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the column all the width left after the spacer and button.
        // clearAndSetSemantics removes its text and click from the accessibility tree so they are
        // not announced twice, while clickable still handles touch taps as a view request.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .clearAndSetSemantics { }
                    .clickable { onViewLocationClick() },
        ) {
            Text(
                text = locationName,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag(ComposeTestTags.Cart.LocationBanner.LOCATION_NAME.identifier),
                color = ScootersTheme.colorScheme.surface,
                style = ScootersTheme.typography.headlineSmallRegular,
            )

            // The address line and its 2dp gap are drawn only for a non-null address; with null,
            // only the name is shown.
            if (locationAddress != null) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = locationAddress,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag(ComposeTestTags.Cart.LocationBanner.LOCATION_ADDRESS.identifier),
                    color = ScootersTheme.colorScheme.surface,
                    style = ScootersTheme.typography.bodyMediumRegular,
                )
            }
        }
        // This fixed 16dp gap keeps long names or addresses from touching the button, since the
        // weighted column wraps its text instead.
        Spacer(modifier = Modifier.width(16.dp))
        SecondaryButton(
            onClick = onEditLocationClick,
            text = stringResource(R.string.edit),
            modifier =
                Modifier
                    .clearAndSetSemantics {
                        // Clearing the button's semantics through its modifier leaves only this
                        // test tag, so tests can still find the button while screen readers reach
                        // editing through the row's custom action.
                        testTag = ComposeTestTags.Cart.LocationBanner.EDIT_LOCATION_BUTTON.identifier
                    },
            enabled = editLocationButtonEnabled,
            size = ButtonSize.SMALL,
            colors =
                SecondaryButtonDefaults.colors(
                    borderColor = ScootersTheme.colorScheme.onSecondary,
                    contentColor = ScootersTheme.colorScheme.onSecondaryContainer,
                    disabledBorderColor = ScootersTheme.colorScheme.outlineSecondary,
                    disabledContentColor = ScootersTheme.colorScheme.onSecondary,
                ),
            contentDescription = stringResource(R.string.edit_selected_store),
        )
    }
}

/**
 * Preview of the [LocationBanner].
 */
@Preview
@Composable
private fun LocationBannerPreview() {
    @Suppress("ktlint:standard:function-naming")
    ScootersTheme {
        // The preview passes a null address, so it shows the name-only layout with the edit button
        // enabled.
        LocationBanner(
            locationName = "Carrollton",
            locationAddress = null,
            editLocationButtonEnabled = true,
            onViewLocationClick = {},
            onEditLocationClick = {},
        )
    }
}
