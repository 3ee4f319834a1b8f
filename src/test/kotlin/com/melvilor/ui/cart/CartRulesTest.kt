package com.melvilor.ui.cart

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.customtip.CustomTipViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendStandIn

/** The rules the cart rests on: tip presets and custom limits, orders the backend holds back. */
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
