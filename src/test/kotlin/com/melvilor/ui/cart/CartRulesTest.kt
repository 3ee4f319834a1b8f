package com.melvilor.ui.cart

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.lifecycle.SavedStateHandle
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.customtip.CustomTipViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendStandIn

/** The rules the cart rests on: tip presets and custom limits, a reward applied, orders the backend holds back. */
class CartRulesTest : CartAppTest() {

    @Test
    fun aCustomTipKeepsItsDigitsUpToSixAndIgnoresLongerInput() {
        val tip = CustomTipViewModel(SavedStateHandle(mapOf("customTipCents" to 300)))
        assertEquals(300, tip.customTipCents.value)
        tip.onTipValueChange("$12.5a0")
        assertEquals(1250, tip.customTipCents.value)
        tip.onTipValueChange("9999999")
        assertEquals(1250, tip.customTipCents.value)
        tip.onTipValueChange("")
        assertEquals(0, tip.customTipCents.value)
    }

    /** 20% of the backend's subtotal, in whole cents, is the tip the cart shows and the order carries. */
    @Test
    fun aPresetTipIsAPercentOfTheSubtotal() {
        val account = signedInUser()
        BackendStandIn.read { addFunds(account, 5_000) }
        storeChosenEarlier()
        launch()
        addToOrder("Hot Coffee", "Caramelizer")
        openCart()
        compose.onNodeWithText("20%").performScrollTo().performClick()
        val price = BackendStandIn.read { catalog.menu(store.menuId)!!.items.first { it.name == "Caramelizer" }.let { i -> i.sizes.first { it.id == i.defaultSizeId }.price } }
        val tip = price * 20 / 100
        waitForTag(ComposeTestTags.Cart.Text.TIP.identifier, "$%d.%02d".format(tip / 100, tip % 100))
        continueToPayment()
        placeOrder()
        waitForTag(ComposeTestTags.OrderConfirmation.Text.ORDER_NUMBER.identifier)
        assertEquals(tip, BackendStandIn.orders.single().tipAmount)
    }

    /** Switching the reward on in the cart applies it to the summary and to the order, which uses it up. */
    @Test
    fun aRewardSwitchedOnInTheCartLowersTheOrder() {
        val account = signedInUser()
        BackendStandIn.read { addFunds(account, 5_000) }
        storeChosenEarlier()
        launch()
        addToOrder("Hot Coffee", "Latte")
        openCart()
        waitForText("Welcome drink")
        // The rewards head the cart's list, which openCart scrolled down to Continue: a click lands on the screen only.
        compose.onNodeWithTag("cartLazyColumn").performScrollToIndex(0)
        compose.onNodeWithTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Button.REWARD_SWITCH.identifier, useUnmergedTree = true).performClick()
        // The free latte leaves only the tip, which is none.
        waitForTag(ComposeTestTags.Cart.Text.TOTAL.identifier, "$0.00")
        continueToPayment()
        placeOrder()
        waitForTag(ComposeTestTags.OrderConfirmation.Text.ORDER_NUMBER.identifier)
        val paid = BackendStandIn.orders.single().completed!!
        assertEquals("Welcome drink", paid.reward?.name)
        assertEquals(paid.subtotal, paid.rewardAmount)
        assertEquals(emptyList<String>(), BackendStandIn.read { account.rewards.map { it.name } })
    }

    /** The backend answers "still processing" (202) a few times; the app asks again until the order is there. */
    @Test
    fun anOrderStillProcessingIsAskedForUntilItIsReady() {
        BackendStandIn.pendingPolls = 3
        try {
            val account = signedInUser()
            BackendStandIn.read { addFunds(account, 5_000) }
            storeChosenEarlier()
            launch()
            addToOrder("Bakery", "Blueberry Muffin")
            openCart()
            continueToPayment()
            placeOrder()
            waitForTag(ComposeTestTags.OrderConfirmation.Text.ORDER_NUMBER.identifier, "Order #101")
            val order = BackendStandIn.orders.single()
            assertEquals(listOf(0, 0), listOf(order.validationPolls, order.completionPolls))
        } finally {
            BackendStandIn.pendingPolls = 2
        }
    }
}
