package com.melvilor.ui.settings

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click as tap
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.replaceText
import androidx.test.espresso.matcher.ViewMatchers.withHint
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.google.firebase.auth.FirebaseAuth
import com.melvilor.R
import com.melvilor.testing.AppTest
import com.melvilor.ui.main.MainActivity
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.Account
import stubs.backend.BackendStandIn
import stubs.backend.Card
import stubs.backend.Order
import stubs.backend.obj

/** J17 to J24: the account screens a signed-in user reaches from Home's settings button. */
class SettingsTest : AppTest() {

    private lateinit var scenario: ActivityScenario<MainActivity>

    @Test
    fun j17_settingsShowsTheUserAndSignOutLeavesAGuest() {
        val account = signedInUser()
        openSettings()
        waitForText("${account.firstName} ${account.lastName}")
        waitForText(account.email)
        compose.onNodeWithText("Sign out").performClick()
        waitForDestination(R.id.welcomeFragment)
        assertNull(FirebaseAuth.getInstance().currentUser)

        scenario.close()
        scenario = launch()
        waitForDestination(R.id.welcomeFragment)
    }

    @Test
    fun j18_aChangedNameIsSavedAndAnInvalidPhoneIsRefused() {
        val account = signedInUser()
        openSettings()
        compose.onNodeWithText("Personal info").performClick()
        waitForTag("firstNameInput")
        compose.onNodeWithTag("phoneNumberInput").performTextReplacement("123")
        waitForText("Invalid phone number")
        compose.onNodeWithTag("phoneNumberInput").performTextReplacement("5125550123")
        compose.onNodeWithTag("firstNameInput").performTextReplacement("Alex")
        compose.onNodeWithTag("saveChangesButton").performClick()
        waitForText("Saved")
        assertEquals("Alex", BackendStandIn.account(account.email)!!.firstName)

        onView(withId(R.id.backButton)).perform(click())
        waitForText("Alex ${account.lastName}")
    }

    @Test
    fun j19_aCardIsAddedMadeDefaultAndDeleted() {
        val account = signedInUser()
        BackendStandIn.read { account.paymentMethods += Card("pm-saved", "Visa", "1111", "12/2031", null, null, true) }
        openSettings()
        compose.onNodeWithText("Cards and payment").performClick()
        waitForView { it.findViewById<RecyclerView>(R.id.paymentMethodsRecycler)?.adapter?.itemCount == 2 }
        onView(withText(R.string.add_payment_method)).perform(click())
        onView(withHint("Card number")).perform(replaceText("4242 4242 4242 4242"))
        onView(withHint("Expiry date (MM/YY)")).perform(replaceText("03/39"))
        onView(withHint("Security code")).perform(replaceText("737"))
        onView(withText("Confirm")).perform(click())
        waitUntil { account.paymentMethods.size == 2 }
        waitForView { it.findViewById<RecyclerView>(R.id.paymentMethodsRecycler)?.adapter?.itemCount == 3 }

        onView(withText("Visa 4242")).perform(click())
        onView(withText(R.string.layout_btn_set_card_as_default)).perform(click())
        waitUntil { account.paymentMethods.single { it.isDefault }.lastFour == "4242" }

        onView(withText(R.string.layout_btn_remove_card)).perform(click())
        compose.onNodeWithText("Confirm").performClick()
        waitUntil { account.paymentMethods.map { it.lastFour } == listOf("1111") }
    }

    @Test
    fun j20_addedFundsRaiseTheBalanceAndAutoReloadIsSaved() {
        val account = signedInUser()
        BackendStandIn.read { account.paymentMethods += Card("pm-saved", "Visa", "1111", "12/2031", null, null, true) }
        openSettings()
        compose.onNodeWithText("Cards and payment").performClick()
        waitForView { it.findViewById<TextView>(R.id.balanceAmount)?.text == "$0.00" }
        onView(withId(R.id.addFundsButton)).perform(click())
        compose.onNodeWithText("One-time purchase").performClick()
        waitForView { it.findViewById<AutoCompleteTextView>(R.id.amountAutoCompleteTextView) != null }
        scenario.onActivity {
            val amount = it.requireViewById<AutoCompleteTextView>(R.id.amountAutoCompleteTextView)
            amount.showDropDown()
            amount.listSelection = 0
            amount.performCompletion()
        }
        onView(withId(R.id.addFundsButton)).perform(click())
        waitForView { it.findViewById<TextView>(R.id.balanceAmount)?.text == "$25.00" }
        assertEquals(2_500, account.funds.balance)

        onView(withId(R.id.addFundsButton)).perform(click())
        compose.onNodeWithText("Auto reload").performClick()
        onView(withId(R.id.autoReloadSwitch)).perform(click())
        onView(withId(R.id.updatePreferenceButton)).perform(click())
        waitUntil { account.preload }
        waitForView { it.findViewById<TextView>(R.id.autoReloadStatus)?.text == "Auto reload on" }
    }

    @Test
    fun j21_historyListsTheOrdersAndAReceiptIsEmailed() {
        val account = signedInUser()
        val store = BackendStandIn.stores.first()
        val order = earlierOrder(account)
        openSettings()
        compose.onNodeWithText("Transaction history").performClick()
        onViewText(store.address1)
        onView(withText(store.address1)).perform(click())
        waitForText("Request email receipt")
        compose.onNodeWithText("Request email receipt").performClick()
        waitForText("Your order receipt is on the way.")
        assertEquals(listOf(order.id), BackendStandIn.receipts.map { it.orderId })
    }

    @Test
    fun j22_anFaqOpensWithItsAnswer() {
        signedInUser()
        openSettings()
        compose.onNodeWithText("FAQs").performClick()
        onViewText("Ordering")
        onView(withText("Ordering")).perform(click())
        onViewText("How do I order ahead?")
        onViewText("Pick a store, add drinks to your cart and pay at checkout.", substring = true)
    }

    @Test
    fun j23_theLicencesShowSortedByName() {
        signedInUser()
        openSettings()
        versionLine().performTouchInput { tap(Offset(right - 10f, centerY)) }
        waitForText("Activity Compose")
        val tops = listOf("Activity Compose", "AppCompat", "Browser").map {
            compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top
        }
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun j24_threeTapsOnTheVersionOpenDebugInfo() {
        signedInUser()
        openSettings()
        versionLine().performTouchInput { repeat(3) { tap(Offset(left + 10f, centerY)) } }
        onViewText("6.1.17 (1780367292)")
    }

    @Test
    fun anEmptyHistoryOffersToStartAnOrder() {
        signedInUser()
        openSettings()
        compose.onNodeWithText("Transaction history").performClick()
        waitForView { it.findViewById<android.view.View>(R.id.startOrderButton)?.isShown == true }
        onView(withId(R.id.startOrderButton)).perform(click())
        waitForDestination(R.id.orderFragment)
    }

    @Test
    fun addingFundsNeedsASavedCard() {
        signedInUser()
        openSettings()
        compose.onNodeWithText("Cards and payment").performClick()
        waitForView { it.findViewById<TextView>(R.id.balanceAmount)?.text == "$0.00" }
        onView(withId(R.id.addFundsButton)).perform(click())
        waitForText("Please add a payment method.")
    }

    private fun openSettings() {
        scenario = launch()
        waitForTag("profileButton")
        compose.onNodeWithTag("profileButton").performClick()
        waitForText("Account")
    }

    private fun versionLine() = compose.onNodeWithTag("appVersionText").also { waitForTag("appVersionText") }

    /** An order the user completed earlier at the first store, paid from funds. */
    private fun earlierOrder(account: Account): Order = BackendStandIn.read {
        val store = catalog.stores.first()
        val item = catalog.menu(store.menuId)!!.items.first { it.enabled }
        addFunds(account, 5_000)
        Order(newOrderId(), account, store, JsonArray(listOf(obj("id" to item.id, "priceLevelId" to item.defaultSizeId))), 0, now())
            .also { orders += it; complete(it, null) }
    }

    private fun waitForTag(tag: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(20_000) { BackendStandIn.read { condition() } }

    private fun waitForView(condition: (MainActivity) -> Boolean) = compose.waitUntil(20_000) {
        var met = false
        scenario.onActivity { met = condition(it) }
        met
    }

    private fun onViewText(text: String, substring: Boolean = false) = waitForView { activity ->
        val views = ArrayList<android.view.View>()
        activity.window.decorView.findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        views.any { v -> (v as? TextView)?.text?.toString()?.let { if (substring) text in it else it == text } == true }
    }

    private fun waitForDestination(id: Int) {
        waitForView { destination(it) == id }
        scenario.onActivity { assertTrue(destination(it) == id) }
    }

    private fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment)
            .navController.currentDestination?.id
}
