package com.melvilor.ui.home

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.ViewMatchers.withId
import com.melvilor.R
import com.melvilor.ui.authentication.AuthenticationTestBase
import kotlinx.serialization.json.JsonArray
import org.junit.Test
import stubs.backend.Account
import stubs.backend.BackendStandIn
import stubs.backend.Order
import stubs.backend.obj

/** Home greets the user, shows the chosen store and the Smiles balance, and leads on. */
class HomeTest : AuthenticationTestBase() {

    private val store = BackendStandIn.stores.first()

    @Test
    fun signedInUserSeesNameStoreAndSmilesFromAnEarlierOrder() {
        val account = signedInUser()
        earlierOrders(account, 1)
        val balance = BackendStandIn.read { availablePoints(account) }
        storeChosenEarlier()
        launch()
        // Only the greeting's opening word is matched; the rest of the greeting is not checked.
        waitForText("Good ")
        waitForText("${account.firstName}!")
        waitForText(store.name)
        waitForText("$balance Smiles")
    }

    @Test
    fun guestSeesTheSignInCardWhichOpensWelcome() {
        welcome()
        onView(withId(R.id.guestButton)).perform(click())
        waitForText("Sign up and earn Smiles on every order")
        compose.onNodeWithText("Sign in").performClick()
        waitForDestination(R.id.welcomeFragment)
    }

    @Test
    fun tappingTheStoreOpensLocations() {
        signedInUser()
        storeChosenEarlier()
        scenario = launch()
        waitForText(store.name)
        compose.onNodeWithText(store.name).performClick()
        waitForDestination(R.id.locationsFragment)
    }

    /** Level progress: the status card names the level the user's visits reach and what the next one needs. */
    @Test
    fun statusCardShowsTheLevelReachedByVisits() {
        val account = signedInUser()
        // Five completed orders give five visits, which the status card is expected to turn into
        // the Bestie level.
        earlierOrders(account, 5)
        launch()
        waitForText("Bestie")
        waitForText("10 visits to Ride or Die")
    }

    /** Orders the user completed before, paid from funds: each adds Smiles and a visit. */
    private fun earlierOrders(account: Account, count: Int) = BackendStandIn.read {
        // The orders use the first enabled item on the store's menu. The test fails here if the
        // menu is missing or has no enabled item.
        val item = catalog.menu(store.menuId)!!.items.first { it.enabled }
        repeat(count) {
            // Funds are added inside the loop, 5_000 before each order, so each order gets its own
            // top-up.
            addFunds(account, 5_000)
            val order = Order(
                newOrderId(), account, store, JsonArray(listOf(obj("id" to item.id, "priceLevelId" to item.defaultSizeId))), 0, now(),
            )
            orders += order
            complete(order, null)
        }
    }
}
