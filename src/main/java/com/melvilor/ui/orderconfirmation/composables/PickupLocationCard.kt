/*
 * Draws a pickup-location card with a heading, the address, a directions icon button, an optional
 * how-to-pick-up panel and an optional cancel button. It holds no state: the caller passes in all
 * the data and the directions callback. `firstName` decides whether the inner panel appears.
 * `isCancelOrder` both widens the card's corner radius and adds the cancel button. Two previews
 * render the card with that flag off and on.
 */
package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * `firstName` set to null hides the how-to-pick-up panel, while any non-null value, even an empty
 * string, shows it. `isCancelOrder` changes both the shape and the content.
 */
@Composable
fun PickupLocationCard(
    firstName: String?,
    pickupAddress: String,
    isCancelOrder: Boolean,
    onGetDirectionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so anything it sets applies before
    // `fillMaxWidth`. The corner radius depends on the flag: true gives 24.dp and false gives
    // 13.dp.
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.elevatedCardElevation(4.dp),
        shape = RoundedCornerShape(if (isCancelOrder) 24.dp else 13.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = ScootersTheme.colorScheme.surface
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // `weight(1f)` gives this column all the row width left over after the 16.dp
                // spacer and the 48.dp button. A long address therefore wraps instead of pushing
                // the button out of the row. Merging descendants makes the heading and address one
                // accessibility node, read as a single item.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = true) {},
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.order_confirmation_pickup_location),
                        color = ScootersTheme.colorScheme.onSurface,
                        style = ScootersTheme.typography.titleLargeBold
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The test tag lets UI tests find the address text, which is the only
                    // caller-supplied text in this row.
                    Text(
                        text = pickupAddress,
                        modifier = Modifier.testTag(ComposeTestTags.OrderConfirmation.Text.PICKUP_LOCATION_ADDRESS.identifier),
                        color = ScootersTheme.colorScheme.onSurfaceSecondary,
                        style = ScootersTheme.typography.bodyMediumRegular
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // The button keeps a 48.dp touch target. The offset moves it 6.dp right and 6.dp
                // up when drawn, without changing the space the row reserves for it, so the
                // neighbouring layout is unaffected.
                IconButton(
                    onClick = onGetDirectionsClick,
                    modifier = Modifier
                        .size(48.dp)
                        .offset(x = 6.dp, y = (-6).dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.interface_pin_gy),
                        contentDescription = null
                    )
                }
            }
            // Inside this branch `firstName` is smart-cast to non-null, so it can be passed as a
            // format argument below. This branch also adds the 16.dp gap, so there is no stray
            // spacing when the panel is hidden.
            if (firstName != null) {
                Spacer(modifier = Modifier.height(16.dp))
                // The background container colour sets this inner card apart from the
                // surface-coloured outer card. Merging descendants lets its two texts be announced
                // together.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {},
                    shape = RoundedCornerShape(4.dp),
                    colors = CardDefaults.elevatedCardColors(
                        containerColor = ScootersTheme.colorScheme.background
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.order_confirmation_how_to_pick_up),
                            color = ScootersTheme.colorScheme.onBackground,
                            style = ScootersTheme.typography.bodyMediumBold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // `firstName` is inserted into the format string resource, so the wording
                        // and where the name goes come from resources, not code.
                        Text(
                            text = stringResource(R.string.pickup_location_description_format, firstName),
                            color = ScootersTheme.colorScheme.onBackground,
                            style = ScootersTheme.typography.bodySmallBold
                        )
                    }
                }
            }
            // Its top padding provides the 16.dp gap, whether or not the panel above is shown.
            if (isCancelOrder) {
                SecondaryButton(
                    onClick = {},
                    text = stringResource(R.string.cancel_order),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
            }
        }
    }
}

/**
 * Renders the default layout: a panel with a name, 13.dp corners and no cancel button.
 */
@Preview
@Composable
private fun PickupLocationCardPreview() {
    ScootersTheme {
        PickupLocationCard(
            firstName = "Sam",
            pickupAddress = "123 Example Street, Springfield, 00000\nUnited States",
            isCancelOrder = false,
            onGetDirectionsClick = {}
        )
    }
}

/**
 * Same data as the first preview, with the flag on, showing 24.dp corners and the cancel button
 * below the panel.
 */
@Preview
@Composable
private fun PickupLocationCardCancelOrderPreview() {
    ScootersTheme {
        PickupLocationCard(
            firstName = "Sam",
            pickupAddress = "123 Example Street, Springfield, 00000\nUnited States",
            isCancelOrder = true,
            onGetDirectionsClick = {}
        )
    }
}
