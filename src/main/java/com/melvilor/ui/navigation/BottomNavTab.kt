/*
 * Defines the bottom navigation tabs in bar order. Each tab bundles a destination id, a label
 * string, active and default icons, and a test tag. BottomNavBar compares destinationId with the
 * current destination and with that destination's direct parent to decide which tab is selected.
 */
package com.melvilor.ui.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags

/**
 * A top-level bottom-navigation tab, keyed off the nav-graph destination id that the bar
 * compares against the current back stack entry to decide which tab is selected.
 */
enum class BottomNavTab(
    @IdRes val destinationId: Int,
    @StringRes val label: Int,
    @DrawableRes val activeIcon: Int,
    @DrawableRes val defaultIcon: Int,
    val testTag: ComposeTestTags.BottomNav.Tab,
) {
    HOME(
        R.id.homeFragment,
        R.string.home,
        R.drawable.ic_home_state_active,
        R.drawable.ic_home_state_default,
        ComposeTestTags.BottomNav.Tab.HOME,
    ),
    SCAN(
        R.id.scanFragment,
        R.string.scan,
        R.drawable.ic_scan_state_active,
        R.drawable.ic_scan_state_default,
        ComposeTestTags.BottomNav.Tab.SCAN,
    ),
    /**
     * BottomNavBar also keeps ORDER selected while orderFragment is anywhere on the back stack,
     * not just when it is current.
     */
    ORDER(
        R.id.orderFragment,
        R.string.order,
        R.drawable.ic_order_state_active,
        R.drawable.ic_order_state_default,
        ComposeTestTags.BottomNav.Tab.ORDER,
    ),
    GIFT(
        R.id.giftFragment,
        R.string.gift,
        R.drawable.ic_gift_state_active,
        R.drawable.ic_gift_state_default,
        ComposeTestTags.BottomNav.Tab.GIFT,
    ),
    /**
     * The id here is a graph id rather than a fragment id. It matches through the bar's parent
     * check when any destination directly inside rewardsGraph is current, but not for destinations
     * nested one graph deeper.
     */
    REWARDS(
        R.id.rewardsGraph,
        R.string.reward,
        R.drawable.ic_rewards_state_active,
        R.drawable.ic_rewards_state_default,
        ComposeTestTags.BottomNav.Tab.REWARD,
    ),
}
