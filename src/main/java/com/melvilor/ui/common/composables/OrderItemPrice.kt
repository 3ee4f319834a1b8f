/*
 * Renders an order item's price in one of three forms chosen by the flags: a "free" badge with a
 * check icon, a struck-through original price above an adjusted price, or the plain price. The
 * whole block is hidden from accessibility services, and each text carries its own test tag so UI
 * tests can tell which form was drawn.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun OrderItemPrice(
    price: String,
    adjustedPrice: String?,
    isFree: Boolean,
    isDiscounted: Boolean,
    modifier: Modifier = Modifier,
) {
    // The empty clearAndSetSemantics block drops the semantics of every child, so neither the icon
    // nor any price text is announced. Announcing the price needs semantics set on an ancestor.
    Box(
        modifier = modifier
            .clearAndSetSemantics {},
    ) {
        // isFree is checked first, so isFree=true with isDiscounted=true shows only the badge, and
        // price and adjustedPrice are never displayed.
        if (isFree) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_circle_check_secondary),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = ScootersTheme.colorScheme.secondary,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.free),
                    modifier = Modifier.testTag(ComposeTestTags.Cart.Text.FREE_ITEM_TAG.identifier),
                    color = ScootersTheme.colorScheme.onSecondaryContainer,
                    style = ScootersTheme.typography.bodyMediumBold,
                )
            }
        } else if (isDiscounted && adjustedPrice != null) {
            // Reached only when isDiscounted is true and adjustedPrice is non-null. End alignment
            // keeps both prices flush right with each other.
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = price,
                    modifier = Modifier.testTag(ComposeTestTags.Cart.Text.ITEM_STRIKETHROUGH_PRICE.identifier),
                    color = ScootersTheme.colorScheme.onBackground,
                    textDecoration = TextDecoration.LineThrough,
                    style = ScootersTheme.typography.bodyMediumRegular,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // adjustedPrice is smart-cast to non-null by the branch condition above.
                Text(
                    text = adjustedPrice,
                    modifier = Modifier.testTag(ComposeTestTags.Cart.Text.ITEM_ADJUSTED_PRICE.identifier),
                    color = ScootersTheme.colorScheme.onSecondaryContainer,
                    style = ScootersTheme.typography.bodyMediumBold,
                )
            }
        } else {
            // Also reached when isDiscounted is true but adjustedPrice is null, so a discount
            // without an adjusted value shows only the original price.
            Text(
                text = price,
                modifier = Modifier.testTag(ComposeTestTags.Cart.Text.ITEM_PRICE.identifier),
                color = ScootersTheme.colorScheme.onBackground,
                style = ScootersTheme.typography.bodyMediumBold,
            )
        }
    }
}

@Preview
@Composable
private fun OrderItemPriceFreePreview() {
    // Positional arguments map to price, adjustedPrice, isFree, isDiscounted. "$0.00" is never
    // drawn because the free branch ignores price.
    OrderItemPrice(
        "$0.00",
        null,
        true,
        false,
    )
}

@Preview
@Composable
private fun OrderItemPriceDiscountedPricePreview() {
    // Shows "$1.00" struck through above "$0.50".
    OrderItemPrice(
        "$1.00",
        "$0.50",
        false,
        true,
    )
}

@Preview
@Composable
private fun OrderItemPricePreview() {
    // Both flags are false, so only "$1.00" is drawn, with the ITEM_PRICE tag.
    OrderItemPrice(
        "$1.00",
        null,
        false,
        false,
    )
}
