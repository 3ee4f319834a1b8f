/*
 * Shows menu categories as a vertically scrolling list on the theme's surface color and reports
 * taps by category id. Each list entry is drawn by MenuCategoryItem with a lambda that passes its
 * id to onCategoryClick. The preview supplies five sample items.
 */
package com.melvilor.ui.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.order.models.MenuCategoriesListItem

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun MenuCategoriesList(
    menuCategories: PersistentList<MenuCategoriesListItem>,
    onCategoryClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
    ) {
        // weight(1f) makes the list fill the Column's remaining height, and the test tag lets UI
        // tests find it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .testTag(ComposeTestTags.Order.MenuCategoryItems.MENU_CATEGORIES.identifier),
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            // No key is given, so rows are identified by position, and the list keeps the given
            // order without sorting by displayOrder.
            items(menuCategories) { category ->
                MenuCategoryItem(category, {
                    onCategoryClick(category.id)
                })
            }
        }
    }
}

@Preview
@Composable
private fun OrderScreenPreview() {
    // Builds five items, "Coffee 0" to "Coffee 4", with displayOrder 0 to 4.
    MenuCategoriesList(
        menuCategories = List(5) { index ->
            MenuCategoriesListItem(
                id = "",
                name = "Coffee $index",
                displayOrder = index,
                imageUrl = "text.com"
            )
        }.toPersistentList(),
        onCategoryClick = { }
    )
}
