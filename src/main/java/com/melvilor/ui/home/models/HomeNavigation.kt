/*
 * Defines every destination the home screen can ask to open, as a closed set. Destinations that
 * need no data are singleton objects, and those that need arguments are data classes. Because the
 * class is sealed, a when over it can cover every case without an else branch.
 */
package com.melvilor.ui.home.models

import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

sealed class HomeNavigation {

    data object Order : HomeNavigation()

    data object LevelsBenefits : HomeNavigation()

    data object Scan : HomeNavigation()

    data object Rewards : HomeNavigation()

    data object RewardsMyStatus : HomeNavigation()

    data object Settings : HomeNavigation()

    data object Welcome : HomeNavigation()

    data class UserRewardDetail(
        val campaignId: Int,
        val isChallenge: Boolean,
    ) : HomeNavigation()

    /**
     * Both fetch arguments default to null, so a caller can pass either one, both or neither
     * alongside the origin string.
     */
    data class Locations(
        val locationSelectionOrigin: String,
        val productDetailsFetch: ProductDetailsFetchArgs? = null,
        val menuCategoryDetailsFetch: MenuCategoryDetailFetchArgs? = null,
    ) : HomeNavigation()

    data class MenuCategory(
        val menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
    ) : HomeNavigation()

    data class MenuItem(
        val productDetailsFetchArgs: ProductDetailsFetchArgs,
    ) : HomeNavigation()
}
