/*
 * Previews the pickup location card and, separately, a circular location icon built inline from
 * Compose primitives. The icon preview stacks two children in a centered 36 dp Box: a circle
 * filled with the theme's success button color, then a 24 dp icon tinted with the surface color
 * drawn over it. The two card previews pass the same store name, address and no-op directions
 * handler.
 */
package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Preview
@Composable
private fun PickupLocationIconPreview() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(36.dp)
    ) {
        // Declared before the Icon so it is drawn underneath it. Because of fillMaxSize the circle
        // matches the 36 dp parent, which leaves (36 - 24) / 2 = 6 dp of colored ring around the
        // 24 dp icon on each side.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(ScootersTheme.colorScheme.buttonBackgroundSuccess),
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_location_secondary),
            contentDescription = stringResource(id = R.string.get_directions),
            modifier = Modifier
                .size(24.dp),
            tint = ScootersTheme.colorScheme.surface
        )
    }
}

@Preview
@Composable
private fun PickupLocationCardPreview() {
    PickupLocationCard(
        firstName = "Sample Store",
        pickupAddress = "123 Example St\nAnytown, ST 00000",
        isCancelOrder = false,
        onGetDirectionsClick = {}
    )
}

@Preview
@Composable
private fun PickupLocationCardSelectedPreview() {
    // Differs from the previous card preview only in isCancelOrder.
    PickupLocationCard(
        firstName = "Sample Store",
        pickupAddress = "123 Example St\nAnytown, ST 00000",
        isCancelOrder = true,
        onGetDirectionsClick = {}
    )
}
