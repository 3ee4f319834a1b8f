/*
 * Shows menu item previews as a vertically scrolling lazy list, drawing each row with
 * MenuCategoryDetailItem and passing the tapped row's item back through the caller's callback.
 */
package com.melvilor.ui.order.menucategorydetail.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.order.menucategorydetail.models.MenuDetailPreviewListItem
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun MenuCategoryDetailList(
    menuItemPreviewList: PersistentList<MenuDetailPreviewListItem>,
    onCategoryClick: (MenuDetailPreviewListItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Content padding adds 16dp above the first row and below the last, inside the scrolling
    // content.
    val paddingValues = PaddingValues(
        vertical = 16.dp
    )
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag(ComposeTestTags.Order.MenuCategoryItems.MENU_CATEGORY_DETAILS.identifier),
        contentPadding = paddingValues
    ) {
        // Each row's lambda captures its own item, so a tap reports exactly that row.
        items(menuItemPreviewList) { category ->
            MenuCategoryDetailItem(
                category,
                { onCategoryClick(category) })
        }
    }
}

@Composable
@Preview
private fun MenuCategoryDetailScreenContentPreview() {
    // Range 0..3 yields four items, e.g. index 2 gives "id2" and "Coffee 2".
    val menuItemPreviewList =
        (0..3)
            .map { index ->
                MenuDetailPreviewListItem(
                    index,
                    "",
                    "id$index",
                    null,
                    "Coffee $index"
                )
            }
    // The click handler does nothing here.
    MenuCategoryDetailList(menuItemPreviewList.toPersistentList(), {})
}
