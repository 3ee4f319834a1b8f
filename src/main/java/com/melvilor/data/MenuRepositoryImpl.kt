/*
 * Forwards every MenuRepository call unchanged to MenuApiService, adding no caching, mapping or
 * error handling. Each NetworkResponse comes back exactly as the service returns it. Since every
 * parameter is a String, the order of the forwarded arguments must match the service's parameter
 * order. A swapped pair would still compile and would silently request the wrong resource.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.MenuApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.MenuCategoryDto
import com.melvilor.network.models.MenuItemDto
import com.melvilor.network.models.MenuItemPreviewDto
import javax.inject.Inject

class MenuRepositoryImpl @Inject constructor(
    private val menuApiService: MenuApiService,
) : MenuRepository {
    override suspend fun getMenuCategories(
        restaurantId: String,
        menuId: String,
    ): NetworkResponse<List<MenuCategoryDto>, ErrorResponse> =
        menuApiService.getMenuCategories(restaurantId, menuId)

    override suspend fun getCategoryItems(
        restaurantId: String,
        menuId: String,
        categoryId: String,
    ): NetworkResponse<List<MenuItemPreviewDto>, ErrorResponse> =
        menuApiService.getCategoryItems(restaurantId, menuId, categoryId)

    /**
     * Passes universalCategoryId where getCategoryItems passes categoryId. Both share the
     * restaurant and menu arguments in the same leading positions.
     */
    override suspend fun getCategoryItemsByUniversalId(
        restaurantId: String,
        menuId: String,
        universalCategoryId: String,
    ): NetworkResponse<List<MenuItemPreviewDto>, ErrorResponse> =
        menuApiService.getCategoryItemsByUniversalId(restaurantId, menuId, universalCategoryId)

    override suspend fun getItemById(
        restaurantId: String,
        menuId: String,
        categoryId: String,
        itemId: String,
    ): NetworkResponse<MenuItemDto, ErrorResponse> =
        menuApiService.getItemById(restaurantId, menuId, categoryId, itemId)

    /**
     * Arguments stay in restaurant, menu, universal category, universal item order. Swapping the
     * two universal ids would still compile and would fetch the wrong item.
     */
    override suspend fun getItemByUniversalId(
        restaurantId: String,
        menuId: String,
        universalCategoryId: String,
        universalItemId: String,
    ): NetworkResponse<MenuItemDto, ErrorResponse> = menuApiService.getItemByUniversalId(
        restaurantId,
        menuId,
        universalCategoryId,
        universalItemId,
    )
}
