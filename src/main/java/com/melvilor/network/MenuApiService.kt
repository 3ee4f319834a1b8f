/*
 * Declares menu reads that walk a path hierarchy of restaurant, menu, category and item ids, and
 * every call needs the restaurant and menu ids. Besides the category list, two calls reach items
 * through ordinary category and item ids. Two more mirror them through universal-categories and
 * universal-items segments. Retrofit URL-encodes each path value before it substitutes it into the
 * template.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.MenuCategoryDto
import com.melvilor.network.models.MenuItemDto
import com.melvilor.network.models.MenuItemPreviewDto
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * [Retrofit] definition of the menu API.
 */
interface MenuApiService {

    @GET("v2/restaurants/{restaurantId}/menus/{menuId}/categories")
    suspend fun getMenuCategories(
        @Path("restaurantId") restaurantId: String,
        @Path("menuId") menuId: String,
    ): NetworkResponse<List<MenuCategoryDto>, ErrorResponse>

    /**
     * Returns previews only; the full item comes from getItemById with these three ids plus the
     * item id.
     */
    @GET("v2/restaurants/{restaurantId}/menus/{menuId}/categories/{categoryId}/items")
    suspend fun getCategoryItems(
        @Path("restaurantId") restaurantId: String,
        @Path("menuId") menuId: String,
        @Path("categoryId") categoryId: String,
    ): NetworkResponse<List<MenuItemPreviewDto>, ErrorResponse>

    @GET("v2/restaurants/{restaurantId}/menus/{menuId}/categories/{categoryId}/items/{itemId}")
    suspend fun getItemById(
        @Path("restaurantId") restaurantId: String,
        @Path("menuId") menuId: String,
        @Path("categoryId") categoryId: String,
        @Path("itemId") itemId: String,
    ): NetworkResponse<MenuItemDto, ErrorResponse>

    @GET("v2/restaurants/{restaurantId}/menus/{menuId}/universal-categories/{categoryUniversalId}/items")
    suspend fun getCategoryItemsByUniversalId(
        @Path("restaurantId") restaurantId: String,
        @Path("menuId") menuId: String,
        @Path("categoryUniversalId") universalCategoryId: String,
    ): NetworkResponse<List<MenuItemPreviewDto>, ErrorResponse>

    /**
     * Both ids here are universal ones, and the result decodes into the same MenuItemDto that
     * getItemById returns.
     */
    @GET("v2/restaurants/{restaurantId}/menus/{menuId}/universal-categories/{categoryUniversalId}/universal-items/{itemUniversalId}")
    suspend fun getItemByUniversalId(
        @Path("restaurantId") restaurantId: String,
        @Path("menuId") menuId: String,
        @Path("categoryUniversalId") universalCategoryId: String,
        @Path("itemUniversalId") universalItemId: String,
    ): NetworkResponse<MenuItemDto, ErrorResponse>
}
