package com.melvilor.ui.cart

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** What the cart and checkout tests share: a store chosen earlier, items added from the menu, the cart. */
// A phone-sized screen: on Robolectric's default 320x470dp the lazy lists compose only their first rows.
@Config(qualifiers = "w411dp-h891dp")
abstract class CartAppTest : AppTest() {

    protected val store = BackendStandIn.stores.first()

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
        // Continue ends the cart's list, which composes only the rows on screen: scroll to it once the cart has loaded.
        compose.waitUntil(20_000) {
            runCatching { compose.onNodeWithTag("cartLazyColumn").performScrollToNode(hasTestTag(ComposeTestTags.Cart.Button.CONTINUE.identifier)) }.isSuccess
        }
        waitForTag(ComposeTestTags.Cart.Button.CONTINUE.identifier)
    }

    protected fun continueToPayment() {
        click(ComposeTestTags.Cart.Button.CONTINUE.identifier)
        waitForTag(ComposeTestTags.PaymentContent.Text.PAYMENT_HEADER.identifier)
    }

    protected fun placeOrder() {
        waitForTag(ComposeTestTags.PaymentContent.Button.PLACE_ORDER.identifier)
        click(ComposeTestTags.PaymentContent.Button.PLACE_ORDER.identifier)
    }

    /** A click lands on the screen only: a node below the fold is scrolled to first. */
    protected fun click(tag: String) = compose.onNodeWithTag(tag).let { node ->
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** Waits until [text] shows: the cart's rows and the payment tiles read as one description, not as texts. */
    protected fun waitForShown(text: String) {
        val matcher = hasText(text, substring = true, ignoreCase = true) or hasContentDescription(text, substring = true, ignoreCase = true)
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
