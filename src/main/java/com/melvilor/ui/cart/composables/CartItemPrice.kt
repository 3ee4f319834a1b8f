/*
 * Shows a cart item's price in one of two forms. When cart and isFree are both true, it shows a
 * small check icon, a 4 dp gap and the localized free label in a row. Otherwise it shows the price
 * string exactly as passed in. The two previews render one branch each.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun CartItemPrice(
    price: String,
    isFree: Boolean,
    cart: Boolean,
    modifier: Modifier = Modifier,
) {
    // Both flags must be true, so an item with isFree true and cart false still shows its price
    // text, such as "$0.00".
    if (cart && isFree) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text beside it.
            Icon(
                painter = painterResource(id = R.drawable.ic_circle_check_secondary),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ScootersTheme.colorScheme.secondary,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.free),
                color = ScootersTheme.colorScheme.onSecondaryContainer,
                style = ScootersTheme.typography.bodyMediumBold,
            )
        }
    } else {
        // Only this branch carries the ITEM_PRICE test tag, so UI tests searching by that tag will
        // not find a free cart item.
        Text(
            text = price,
            modifier = modifier.testTag(ComposeTestTags.Cart.Text.ITEM_PRICE.identifier),
            color = ScootersTheme.colorScheme.onSurfaceSecondary,
            style = ScootersTheme.typography.bodyMediumBold,
        )
    }
}

@Preview
@Composable
private fun CartItemPricePreview() {
    CartItemPrice("$1.00", false, cart = false)
}

@Preview
@Composable
private fun CartItemPriceFreePreview() {
    // Previews the free branch; the "$0.00" price is ignored there.
    CartItemPrice("$0.00", true, cart = true)
}
