/*
 * Declares menu lookups scoped to a restaurant and menu: the category list, a category's item
 * previews and one full item. Previews and full items can be fetched either by category and item
 * ids or by universal ids. Every call returns NetworkResponse, so callers handle both success and
 * ErrorResponse failures themselves.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.MenuCategoryDto
import com.melvilor.network.models.MenuItemDto
import com.melvilor.network.models.MenuItemPreviewDto

interface MenuRepository {
    suspend fun getMenuCategories(
        restaurantId: String,
        menuId: String
    ): NetworkResponse<List<MenuCategoryDto>, ErrorResponse>

    suspend fun getCategoryItems(
        restaurantId: String,
        menuId: String,
        categoryId: String,
    ): NetworkResponse<List<MenuItemPreviewDto>, ErrorResponse>

    /**
     * Same result type as getCategoryItems, but the category is found by its universal id instead
     * of categoryId.
     */
    suspend fun getCategoryItemsByUniversalId(
        restaurantId: String,
        menuId: String,
        universalCategoryId: String,
    ): NetworkResponse<List<MenuItemPreviewDto>, ErrorResponse>

    suspend fun getItemById(
        restaurantId: String,
        menuId: String,
        categoryId: String,
        itemId: String,
    ): NetworkResponse<MenuItemDto, ErrorResponse>

    /**
     * Universal variant of getItemById, which needs both a universal category id and a universal
     * item id.
     */
    suspend fun getItemByUniversalId(
        restaurantId: String,
        menuId: String,
        universalCategoryId: String,
        universalItemId: String,
    ): NetworkResponse<MenuItemDto, ErrorResponse>
}
