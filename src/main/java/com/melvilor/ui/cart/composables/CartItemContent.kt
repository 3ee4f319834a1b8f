/*
 * Draws one cart line as a card with an image, size, name, price, optional modifications text, an
 * edit button and a quantity stepper. The outer Column merges its descendants into one
 * accessibility node. That node gets a content description built from the item and three custom
 * actions: edit, decrement and increment. Each visible text, the button and the stepper clear
 * their own semantics, so a screen reader hears only the merged description. Quantity is kept in
 * local state keyed to item.quantity, and every change goes out through onQuantityChange.
 */
package com.melvilor.ui.cart.composables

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.cart.models.CartItemUiModel
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.OrderItemPrice
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.SecondaryButtonDefaults
import com.melvilor.ui.common.composables.ValueStepper
import com.melvilor.ui.common.composables.theme.ScootersTheme

// Spaces out "+$" so screen readers announce the price addition clearly
private fun getModificationContentDescription(modificationText: String): String =
    modificationText.replace(
        "+$",
        "+ $",
    )

/**
 * Renders one item and reports user intent only through the two callbacks, holding no cart state
 * itself beyond the displayed quantity.
 */
@Composable
fun CartItemContent(
    item: CartItemUiModel,
    onEditClick: () -> Unit,
    onQuantityChange:  (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on item.quantity, so the state is recreated whenever the caller passes a new quantity;
    // otherwise local stepper edits survive recomposition. Example: item.quantity 2, user taps
    // plus, local becomes 3 and onQuantityChange(3) fires; if the caller then passes 3, the state
    // is rebuilt at 3.
    var quantity by remember(item.quantity) { mutableIntStateOf(item.quantity) }

    // Labels are resolved here because stringResource is composable and cannot be called inside
    // the semantics lambda below.
    val editItemAction = stringResource(id = R.string.edit_item)
    val incrementQuantityAction = stringResource(id = R.string.increment_quantity)
    val decrementQuantityAction = stringResource(id = R.string.decrement_quantity)
    // isFree is tested before isDiscounted, so an item with both flags set uses the free format.
    // Null size or modifications become empty strings before formatting.
    val contentDesc =
        if (item.isFree) {
            // The free format takes no price argument. Modifications pass through
            // getModificationContentDescription, e.g. "Extra ice (+$2.00)" becomes "Extra ice (+
            // $2.00)".
            stringResource(
                id = R.string.order_item_content_description_free_format,
                item.quantity,
                item.size.orEmpty(),
                item.name,
                getModificationContentDescription(item.modificationsText.orEmpty()),
            )
        } else if (item.isDiscounted) {
            // The discounted format appends adjustedPrice, or an empty string when it is null.
            stringResource(
                R.string.order_item_content_description_discounted_format,
                item.quantity,
                item.size.orEmpty(),
                item.name,
                getModificationContentDescription(item.modificationsText.orEmpty()),
                item.adjustedPrice.orEmpty(),
            )
        } else {
            // The default format appends the regular price string.
            stringResource(
                R.string.order_item_content_description_default_format,
                item.quantity,
                item.size.orEmpty(),
                item.name,
                getModificationContentDescription(item.modificationsText.orEmpty()),
                item.price,
            )
        }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = ScootersTheme.colorScheme.surface)
                .semantics(mergeDescendants = true) {
                    // Replaces whatever descriptions the merged children would contribute, so this
                    // string is the whole spoken summary of the card.
                    this.contentDescription = contentDesc
                    // Quantity actions compute from item.quantity, not the local state. Example:
                    // quantity 3 sends 2 for decrement and 4 for increment. Each lambda returns
                    // true to report the action as handled.
                    this.customActions =
                        listOf(
                            CustomAccessibilityAction(label = editItemAction) {
                                onEditClick()
                                true
                            },
                            CustomAccessibilityAction(label = decrementQuantityAction) {
                                onQuantityChange(item.quantity - 1)
                                true
                            },
                            CustomAccessibilityAction(label = incrementQuantityAction) {
                                onQuantityChange(item.quantity + 1)
                                true
                            },
                        )
                }.padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = 24.dp,
                    bottom = ScootersTheme.dimensions.contentMarginBottomDefault,
                ).testTag("cartItem"),
    ) {
        // Top row: fixed 64dp image, a flexible text column, then the price at the end.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // 64dp square with a light vertical gradient under 12dp rounded corners, drawn behind
            // the image.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier =
                    Modifier
                        .size(64.dp)
                        .background(
                            brush =
                                Brush.verticalGradient(
                                    listOf(
                                        Color(0xFFE6E2DE),
                                        Color(0xFFFDFDFD),
                                    ),
                                ),
                            shape = RoundedCornerShape(12.dp),
                        ),
            ) {
                // The same placeholder drawable is used while loading, on error and when imageUrl
                // is null. contentDescription is null because the merged card description already
                // names the item.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.ic_scooters_place_holder),
                    error = painterResource(R.drawable.ic_scooters_place_holder),
                    fallback = painterResource(R.drawable.ic_scooters_place_holder),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives this column all width left after the image, spacers and price, so a
            // long name wraps instead of pushing the price out.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                // The size label and its 4dp spacer appear only when size is non-null and
                // non-empty.
                item.size?.let { thisSize ->
                    if (thisSize.isNotEmpty()) {
                        // Only the size label is wrapped in ScootersTheme with AppTheme.DEFAULT;
                        // the other texts read the surrounding theme.
                        ScootersTheme(AppTheme.DEFAULT) {
                            // Uppercased for display only; the content description uses the
                            // original size string.
                            Text(
                                text = thisSize.uppercase(),
                                color = ScootersTheme.colorScheme.primary,
                                style = ScootersTheme.typography.labelMediumBold,
                                modifier =
                                    Modifier
                                        .testTag(ComposeTestTags.Cart.Text.ITEM_SIZE.identifier)
                                        .clearAndSetSemantics { },
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                }
                // Semantics are cleared so the name is not read a second time after the merged
                // description.
                Text(
                    text = item.name,
                    color = ScootersTheme.colorScheme.onBackground,
                    style = ScootersTheme.typography.bodyLargeBold,
                    modifier =
                        Modifier
                            .testTag(ComposeTestTags.Cart.Text.ITEM_NAME.identifier)
                            .clearAndSetSemantics { },
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // OrderItemPrice receives all four price fields and chooses between regular, adjusted
            // and free display.
            val testTag = ComposeTestTags.Cart.Text.ITEM_PRICE_CONTAINER.identifier
            OrderItemPrice(
                price = item.price,
                adjustedPrice = item.adjustedPrice,
                isFree = item.isFree,
                isDiscounted = item.isDiscounted,
                modifier = Modifier.testTag(testTag),
            )
        }

        // The 16dp spacer sits inside the check, so no gap is added when there is no modifications
        // text.
        item.modificationsText?.let { modifications ->
            if (modifications.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                // Shown with "+$" unchanged; only the spoken form adds the space.
                Text(
                    text = modifications,
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.bodyMediumRegular,
                    modifier =
                        Modifier
                            .testTag(ComposeTestTags.Cart.Text.ITEM_MODIFICATIONS.identifier)
                            .clearAndSetSemantics { },
                )
            }
        }

        // Bottom row: SpaceBetween pushes the edit button to the start and the stepper to the end.
        Spacer(modifier = Modifier.height(16.dp))
        // Both controls clear their semantics, so screen reader users reach edit and quantity
        // changes through the custom actions on the card instead.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
            modifier =
                Modifier
                    .fillMaxWidth(),
        ) {
            // Edit Button
            SecondaryButton(
                onClick = onEditClick,
                text = stringResource(R.string.edit),
                size = ButtonSize.SMALL,
                colors =
                    SecondaryButtonDefaults.colors(
                        contentColor = ScootersTheme.colorScheme.onSecondaryContainer,
                        borderColor = ScootersTheme.colorScheme.outlineSecondary,
                    ),
                modifier =
                    Modifier
                        .testTag(ComposeTestTags.Cart.Button.EDIT.identifier)
                        .clearAndSetSemantics { },
            )

            // Quantity Stepper
            ValueStepper(
                value = quantity,
                minValue = 0,
                maxValue = 99,
                onValueChange = {
                    if (it > 0) {
                        // Local quantity is updated only for positive values, but the callback
                        // always fires. Example: at 1, tapping minus sends onQuantityChange(0)
                        // while the stepper keeps showing 1 until the caller passes a new
                        // item.quantity.
                        quantity = it
                    }

                    onQuantityChange(it)
                },
                modifier = Modifier.clearAndSetSemantics { },
                testTagPrefix = ComposeTestTags.Cart.QuantitySelector.TEST_TAG_PREFIX.identifier,
            )
        }
    }
}

/**
 * Both isFree and isDiscounted are true, which shows that the free branch wins in the content
 * description.
 */
@Preview
@Composable
private fun CartItemContentFreePreview() {
    CartItemContent(
        item =
            CartItemUiModel(
                localCartItemId = "1",
                productId = "1",
                name = "Item Name",
                size = "Item Size",
                price = "$1.00",
                isDiscounted = true,
                isFree = true,
                adjustedPrice = "$0.00",
                imageUrl = "url.com",
                quantity = 1,
                modificationsText = null,
            ),
        onEditClick = { },
        onQuantityChange = { },
    )
}

/**
 * Uses a long name and a modifications string to check wrapping and the "+$" spacing; isFree is
 * true, so the free description format applies.
 */
@Preview
@Composable
private fun CartItemContentDiscountedPreview() {
    CartItemContent(
        item =
            CartItemUiModel(
                localCartItemId = "1",
                productId = "1",
                name = "Iced Pumpkin Spice Latte (with the cold foam!)",
                size = "Item Size",
                price = "$1.00",
                isDiscounted = false,
                isFree = true,
                adjustedPrice = "$0.50",
                imageUrl = "url.com",
                quantity = 1,
                modificationsText = "Extra ice (+$2.00)",
            ),
        onEditClick = { },
        onQuantityChange = { },
    )
}

/**
 * Neither flag is set and adjustedPrice is null, so the default format with the regular price is
 * used.
 */
@Preview
@Composable
private fun CartItemContentNoDiscountsPreview() {
    CartItemContent(
        item =
            CartItemUiModel(
                localCartItemId = "1",
                productId = "1",
                name = "Item Name",
                size = "Item Size",
                price = "$1.00",
                isDiscounted = false,
                isFree = false,
                adjustedPrice = null,
                imageUrl = "url.com",
                quantity = 1,
                modificationsText = null,
            ),
        onEditClick = { },
        onQuantityChange = { },
    )
}
