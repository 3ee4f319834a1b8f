package com.melvilor.ui.cart

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.melvilor.persistence.SelectedLocationPersistenceImpl
import com.melvilor.persistence.models.PersistedSelectedLocation
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** What the cart and checkout tests share: a store chosen earlier, items added from the menu, the cart. */
// A phone-sized screen: on Robolectric's default 320x470dp the lazy lists compose only their first rows.
@Config(qualifiers = "w411dp-h891dp")
abstract class CartAppTest : AppTest() {

    protected val store = BackendStandIn.stores.first()

    /** The store chosen in an earlier session, as the app keeps it. */
    protected fun storeChosenEarlier() = runBlocking {
        SelectedLocationPersistenceImpl(ApplicationProvider.getApplicationContext())
            .setSelectedLocation(PersistedSelectedLocation(store.id))
    }

    /** From the Order tab: the category, the item, "Add to order", and back to the menu. */
    protected fun addToOrder(category: String, item: String) {
        waitForTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier)
        compose.onNodeWithTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier).performClick()
        waitForText(category)
        compose.onNodeWithText(category).performClick()
        waitForText(item)
        compose.onNodeWithText(item).performClick()
        waitForTag(ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON.identifier)
        compose.onNodeWithTag(ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON.identifier).performClick()
        waitForTag(ComposeTestTags.Order.PickupStoreBanner.CART_ICON.identifier)
    }

    protected fun openCart() {
        compose.onNodeWithTag(ComposeTestTags.Order.PickupStoreBanner.CART_ICON.identifier).performClick()
        waitForTag(ComposeTestTags.Cart.Button.CONTINUE.identifier)
    }

    protected fun continueToPayment() {
        compose.onNodeWithTag(ComposeTestTags.Cart.Button.CONTINUE.identifier).performClick()
        waitForTag(ComposeTestTags.PaymentContent.Text.PAYMENT_HEADER.identifier)
    }

    protected fun placeOrder() {
        waitForTag(ComposeTestTags.PaymentContent.Button.PLACE_ORDER.identifier)
        compose.onNodeWithTag(ComposeTestTags.PaymentContent.Button.PLACE_ORDER.identifier).performClick()
    }

    protected fun waitForTag(tag: String, text: String? = null) {
        // Enabled too: the buttons stand in the tree, disabled, until their screen has loaded, and a click then is lost.
        val matcher = (hasTestTag(tag) and isEnabled()).let { if (text != null) it and hasText(text) else it }
        try {
            compose.waitUntil(20_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEachIndexed { i, _ ->
                println("DIAG root $i:\n" + compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true)[i].printToString())
            }
            throw e
        }
    }
}
