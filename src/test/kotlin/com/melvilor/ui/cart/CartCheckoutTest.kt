package com.melvilor.ui.cart

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.melvilor.ui.common.ComposeTestTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.BackendStandIn
import stubs.backend.Card

/** The cart, a tip, checkout and the confirmation, as a user does them. */
class CartCheckoutTest : CartAppTest() {

    /** Two items and a custom tip, paid from the balance; the stand-in holds the order and the lowered balance. */
    @Test
    fun paysTwoItemsAndACustomTipFromTheBalance() {
        val account = signedInUser()
        // The balance check at the end subtracts the order total from this same 5_000.
        BackendStandIn.read { addFunds(account, 5_000) }
        storeChosenEarlier()
        launch()
        addToOrder("Hot Coffee", "Latte")
        addToOrder("Bakery", "Blueberry Muffin")
        openCart()
        waitForShown("Blueberry Muffin")

        // Custom sits below the fold in the cart's list, so it is scrolled to before the click.
        compose.onNodeWithText("Custom").performScrollTo().performClick()
        waitForTag(ComposeTestTags.CustomTip.Text.AMOUNT.identifier)
        // The amount is typed as cents: "250" shows as $2.50, and the order carries a tip of 250.
        compose.onNodeWithTag(ComposeTestTags.CustomTip.Text.AMOUNT.identifier).performTextInput("250")
        click(ComposeTestTags.CustomTip.Button.CONFIRM_TIP.identifier)
        waitForTag(ComposeTestTags.Cart.Text.TIP.identifier, "$2.50")

        continueToPayment()
        waitForShown("Transaction covered")
        placeOrder()
        waitForTag(ComposeTestTags.OrderConfirmation.Text.ORDER_NUMBER.identifier, "Order #101")

        val order = BackendStandIn.orders.single()
        val paid = order.completed!!
        assertEquals(listOf("Latte", "Blueberry Muffin"), paid.lines.map { it.item.name })
        assertEquals(250, paid.tip)
        // No card on the order means the balance paid it.
        assertNull(order.card)
        assertEquals(5_000 - paid.total, BackendStandIn.read { account.funds.balance })
        assertEquals(listOf("101"), BackendStandIn.read { account.transactions.map { it.orderNumber } })
    }

    /** With no funds, the saved default card pays the order. */
    @Test
    fun paysWithTheSavedCard() {
        val account = signedInUser()
        // Only a card is added, no funds, so the whole total must fall on the card.
        BackendStandIn.read { account.paymentMethods += Card("pm-1", "Visa", "4242", "12/2030", "Sam Rivera", "78701", true) }
        storeChosenEarlier()
        launch()
        addToOrder("Bakery", "Cinnamon Roll")
        openCart()
        continueToPayment()
        waitForShown("Visa *4242")
        placeOrder()
        waitForTag(ComposeTestTags.OrderConfirmation.Text.ORDER_NUMBER.identifier, "Order #101")

        val order = BackendStandIn.orders.single()
        assertEquals("pm-1", order.card?.id)
        // With no funds, the single transaction carries the full total as its card payment.
        assertEquals(order.completed!!.total, BackendStandIn.read { account.transactions.single().paymentOnCard })
    }

    /** The card is gone from the account when the order is placed: the stand-in refuses it and checkout shows why. */
    @Test
    fun anOrderTheStandInRefusesShowsItsError() {
        val account = signedInUser()
        BackendStandIn.read { account.paymentMethods += Card("pm-1", "Visa", "4242", "12/2030", "Sam Rivera", "78701", true) }
        storeChosenEarlier()
        launch()
        addToOrder("Bakery", "Cinnamon Roll")
        openCart()
        continueToPayment()
        waitForShown("Visa *4242")
        BackendStandIn.read { account.paymentMethods.clear() }
        placeOrder()

        waitForText("Card not found")
        assertNull(BackendStandIn.orders.single().completedAt)
    }
}
