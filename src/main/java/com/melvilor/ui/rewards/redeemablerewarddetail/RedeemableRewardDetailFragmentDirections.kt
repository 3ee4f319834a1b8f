/*
 * Builds the navigation actions that leave the reward detail screen. One action is local:
 * toRedeemRewardSuccessFragment wraps its seven values in a private data class, which reports
 * R.id.toRedeemRewardSuccessFragment as its action and packs the values into a Bundle under fixed
 * keys. Each of the other six functions forwards every argument it receives, unchanged and in the
 * same order, to the matching RewardsGraphDirections function, so this screen reaches the
 * graph-wide destinations through one entry point. The private constructor leaves the companion as
 * the only way in.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvilor.R
import com.melvilor.RewardsGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class RedeemableRewardDetailFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same seven values are equal, which makes repeated
     * requests for the same success screen compare equal.
     */
    private data class ToRedeemRewardSuccessFragment(
        val orderId: String,
        val rewardId: String,
        val smileCost: Int,
        val rewardName: String,
        val imageUrl: String?,
        val expirationDate: String?,
        val remainingSmiles: Int
    ) : NavDirections {
        override val actionId: Int = R.id.toRedeemRewardSuccessFragment

        /**
         * Builds a fresh Bundle on every read, so changes made to a returned bundle do not reach
         * later reads. Each key must match the name the destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("rewardId", this.rewardId)
                // smileCost and remainingSmiles are stored as ints. A reader asking for them with
                // another type would not get these values back.
                result.putInt("smileCost", this.smileCost)
                result.putString("rewardName", this.rewardName)
                // When imageUrl or expirationDate is null, the key is still written with a null
                // value, so the destination sees the key as present and must accept null.
                result.putString("imageUrl", this.imageUrl)
                result.putString("expirationDate", this.expirationDate)
                result.putInt("remainingSmiles", this.remainingSmiles)
                return result
            }
    }

    companion object {
        fun toRedeemRewardSuccessFragment(
            orderId: String,
            rewardId: String,
            smileCost: Int,
            rewardName: String,
            imageUrl: String?,
            expirationDate: String?,
            remainingSmiles: Int
        ): NavDirections = ToRedeemRewardSuccessFragment(
            orderId,
            rewardId,
            smileCost,
            rewardName,
            imageUrl,
            expirationDate,
            remainingSmiles
        )

        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
                RewardsGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
                RewardsGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * With no arguments this passes null for both fetch args, shouldNavigateBackAfterLocations
         * as true and shouldShowMenuToastMessage as false.
         */
        fun globalToLocationsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
            shouldNavigateBackAfterLocations: Boolean = true,
            shouldShowMenuToastMessage: Boolean = false,
            locationChanged: LocationChanged? = null,
            locationSelectionOrigin: String? = null
        ): NavDirections =
                RewardsGraphDirections.globalToLocationsFragment(
                    productDetailsFetchArgs,
                    menuCategoryDetailsFetchArgs,
                    shouldNavigateBackAfterLocations,
                    shouldShowMenuToastMessage,
                    locationChanged,
                    locationSelectionOrigin
                )

        fun globalToOrderFragment(): NavDirections =
                RewardsGraphDirections.globalToOrderFragment()

        /**
         * A menu category fetch argument is required here, while the product details variant below
         * lets every argument default.
         */
        fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false
        ): NavDirections =
                RewardsGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
                        fromHomeFragment)

        fun globalToProductDetailsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            cartItemId: String? = null,
            fromHomeFragment: Boolean = false
        ): NavDirections =
                RewardsGraphDirections.globalToProductDetailsFragment(
                        productDetailsFetchArgs, cartItemId,
                        fromHomeFragment)
    }
}
