/*
 * Draws an order-screen banner row with two tap areas: a weighted column on the left showing a
 * pickup-store heading, the store name and a dropdown arrow, and a cart box on the right. A tap
 * anywhere on the row calls onBannerClick, while taps inside the cart box call onCartClick
 * instead. The single flag cartItemCount > 0 switches the whole banner between two looks: a
 * gradient background with light text and a filled cart showing cartText, or a plain surface with
 * darker text and an outline cart. The two previews render one state each.
 */
package com.melvilor.ui.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.Side
import com.melvilor.utils.partialBorder

@Composable
fun PickupStoreBanner(
    storeName: String?,
    cartItemCount: Int,
    cartText: String,
    onBannerClick: () -> Unit,
    onCartClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A count of zero or below counts as an empty cart.
    val isCartContainingItems = cartItemCount > 0
    // The plural form is picked from cartItemCount, while cartText fills the format argument.
    // Callers must keep the two in step, because nothing here ties them together.
    val cartContentDescription = if (isCartContainingItems) {
        pluralStringResource(
            id = R.plurals.cart_content_description,
            count = cartItemCount,
            cartText,
        )
    } else {
        stringResource(id = R.string.empty_cart)
    }
    // With items the top border is dropped, so only the bottom edge is drawn. An empty cart gets
    // both top and bottom edges.
    val borderSides = if (isCartContainingItems) setOf(Side.BOTTOM) else
        setOf(Side.TOP, Side.BOTTOM)
    val backgroundModifier =
        if (isCartContainingItems) {
            Modifier.background(
                Brush.linearGradient(
                    listOf(
                        ScootersTheme.colorScheme.surfaceGradient02_1of2,
                        ScootersTheme.colorScheme.surfaceGradient02_2of2,
                    ),
                ),
            )
        } else {
            Modifier.background(ScootersTheme.colorScheme.surface)
        }

    // IntrinsicSize.Min sizes the row to its tallest child, the text column, so the cart box's
    // fillMaxHeight stretches to the full banner height. Background, border and clickable come
    // before the padding, so they cover the whole row. Only start padding is set because the cart
    // box adds its own horizontal padding at the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .then(backgroundModifier)
            .partialBorder(1.dp, ScootersTheme.colorScheme.backgroundVariant, borderSides)
            .clickable(onClick = onBannerClick)
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives this column whatever width the 10dp spacer and the cart box leave over.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Text and icon colours flip to light tones in the items state so they read against
            // the gradient.
            Text(
                text = stringResource(R.string.pickup_store),
                style = ScootersTheme.typography.bodyMediumBold,
                color = if (isCartContainingItems) {
                    ScootersTheme.colorScheme.surface
                } else {
                    ScootersTheme.colorScheme.onSecondaryContainer
                },
            )
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null storeName shows the select-location prompt. weight(1f, fill = false) lets
                // a long name shrink and ellipsize on one line while keeping the arrow visible. A
                // short name stays at its natural width, so the arrow sits right after it.
                Text(
                    text = storeName ?: stringResource(R.string.select_location),
                    style = ScootersTheme.typography.labelLargeRegular,
                    color = if (isCartContainingItems) {
                        ScootersTheme.colorScheme.surface
                    } else {
                        ScootersTheme.colorScheme.onBackground
                    },
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .testTag(ComposeTestTags.Order.PickupStoreBanner.STORE_NAME.identifier),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The arrow is decorative, so it has no content description.
                Icon(
                    painter = painterResource(id = R.drawable.ic_dropdown_arrow),
                    contentDescription = null,
                    tint = if (isCartContainingItems) {
                        ScootersTheme.colorScheme.secondaryContainer
                    } else {
                        ScootersTheme.colorScheme.outlineVariant
                    },
                    modifier = Modifier.padding(8.dp),
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))

        // This clickable is nested inside the row's clickable, so a tap here triggers the cart
        // action rather than the banner action. The semantics block gives the box one spoken
        // description that covers the icon and the count.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clickable(onClick = onCartClick)
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                )
                .semantics {
                    contentDescription = cartContentDescription
                }
                .testTag(ComposeTestTags.Order.PickupStoreBanner.CART_ICON.identifier),
            contentAlignment = Alignment.Center,
        ) {
            // Both children are centred in the box, so the count text is drawn over the filled
            // cart icon.
            if (isCartContainingItems) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cart_filled_scaleable),
                    contentDescription = null,
                    tint = ScootersTheme.colorScheme.secondaryContainer,
                    modifier = Modifier.size(CartIconSize),
                )

                // Keep the item count at a fixed font scale so it stays inside the cart icon
                CompositionLocalProvider(
                    LocalDensity provides
                            Density(
                                LocalDensity.current.density,
                                1.0f,
                            ),
                ) {
                    // The offset moves the count 2dp right and 9dp up to sit inside the icon. It
                    // is hidden from accessibility because the box description already announces
                    // the count, and its test tag is set through semantics instead.
                    Text(
                        modifier = Modifier
                            .offset(x = 2.dp, y = (-9).dp)
                            .semantics {
                                hideFromAccessibility()
                                testTag = ComposeTestTags.Order.PickupStoreBanner.CART_ITEM_COUNT.identifier
                            },
                        text = cartText,
                        style = ScootersTheme.typography.titleSmallBold.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                        color = ScootersTheme.colorScheme.surface,
                    )
                }
            } else {
                // In the empty state only the outline cart is drawn and cartText is never shown.
                Icon(
                    painter = painterResource(id = R.drawable.ic_cart_scaleable),
                    contentDescription = null,
                    tint = ScootersTheme.colorScheme.onBackgroundSecondary,
                    modifier = Modifier.size(CartIconSize),
                )
            }
        }
    }
}

/**
 * Both cart icons use this one size, so the cart box keeps the same width in either state.
 */
private val CartIconSize = 34.dp

@Preview
@Composable
private fun PickupStoreBannerNoCartItemsPreview() {
    ScootersTheme {
        // With cartItemCount 0, the "4" in cartText is never drawn and the empty-cart string is
        // used as the description.
        PickupStoreBanner(
            storeName = "Default Store",
            cartItemCount = 0,
            cartText = "4",
            {},
            {},
        )
    }
}

@Preview
@Composable
private fun PickupStoreBannerWithCartItemsPreview() {
    ScootersTheme {
        // cartItemCount 1 selects the plural's one-item form, while the badge and format argument
        // show "4".
        PickupStoreBanner(
            storeName = "Default Store",
            cartItemCount = 1,
            cartText = "4",
            {},
            {},
        )
    }
}
