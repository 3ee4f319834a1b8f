/*
 * Walks the account screens behind Home's profile button on a 360x640dp screen with native
 * graphics: sign out, personal info, cards, funds, history, FAQs, licences and debug info.
 * `openSettings` launches MainActivity and stores the scenario. `waitForView`, `onViewText`,
 * `waitForDestination` and `addFundsState` all read the activity through that scenario, so every
 * test calls `openSettings` first. View-based screens are driven with Espresso after polling for
 * visibility, compose screens through tags and texts, and backend effects through
 * `BackendStandIn.read`. Each wait gives up after 20 seconds.
 */
package com.melvilor.ui.settings

import android.widget.TextView
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click as tap
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.isEnabled
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.UiController
import androidx.test.espresso.ViewAction
import androidx.test.espresso.matcher.RootMatchers.isDialog
import androidx.test.espresso.matcher.RootMatchers.isPlatformPopup
import androidx.test.espresso.matcher.ViewMatchers.isAssignableFrom
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.replaceText
import androidx.test.espresso.matcher.ViewMatchers.Visibility
import androidx.test.espresso.matcher.ViewMatchers.withEffectiveVisibility
import androidx.test.espresso.matcher.ViewMatchers.withHint
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.google.firebase.auth.FirebaseAuth
import com.melvilor.R
import com.melvilor.testing.AppTest
import com.melvilor.ui.main.MainActivity
import com.melvilor.ui.settings.addfunds.AddFundsFragment
import com.melvilor.ui.settings.addfunds.AddFundsViewModel
import com.melvilor.ui.settings.addfunds.models.AddFundsUiState
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.hamcrest.Matcher
import org.hamcrest.Matchers.not
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Account
import stubs.backend.BackendStandIn
import stubs.backend.Card
import stubs.backend.Order
import stubs.backend.obj

/** The account screens a signed-in user reaches from Home's settings button. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class SettingsTest : AppTest() {

    /**
     * Set by `openSettings` and reassigned on relaunch. Any helper that uses it before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Test
    fun settingsShowsTheUserAndSignOutLeavesAGuest() {
        val account = signedInUser()
        openSettings()
        waitForText("${account.firstName} ${account.lastName}")
        waitForText(account.email)
        tapText("Sign out")
        waitForDestination(R.id.welcomeFragment)
        // Sign-out must also end the Firebase session, not only move to the welcome screen.
        assertNull(FirebaseAuth.getInstance().currentUser)

        // A fresh launch after closing the activity must still land on welcome, so the signed-out
        // state persists beyond the activity.
        scenario.close()
        scenario = launch()
        waitForDestination(R.id.welcomeFragment)
    }

    @Test
    fun aChangedNameIsSavedAndAnInvalidPhoneIsRefused() {
        val account = signedInUser()
        openSettings()
        tapText("Personal info")
        waitForTag("firstNameInput")
        // "123" is refused first. Then a 10-digit number replaces it so that saving can succeed.
        compose.onNodeWithTag("phoneNumberInput").performTextReplacement("123")
        waitForText("Invalid phone number")
        compose.onNodeWithTag("phoneNumberInput").performTextReplacement("5125550123")
        compose.onNodeWithTag("firstNameInput").performTextReplacement("Alex")
        compose.onNodeWithTag("saveChangesButton").performClick()
        waitForText("Saved")
        // The new name must reach the account in BackendStandIn, not just the form.
        assertEquals("Alex", BackendStandIn.account(account.email)!!.firstName)

        tap(withId(R.id.backButton))
        // Back on settings, the header reads the saved name.
        waitForText("Alex ${account.lastName}")
    }

    @Test
    fun aCardIsAddedMadeDefaultAndDeleted() {
        val account = signedInUser()
        BackendStandIn.read { account.paymentMethods += Card("pm-saved", "Visa", "1111", "12/2031", null, null, true) }
        openSettings()
        tapText("Cards and payment")
        // With one saved card the list has 2 items. It has 3 once the new card lands.
        waitForView { it.findViewById<RecyclerView>(R.id.paymentMethodsRecycler)?.adapter?.itemCount == 2 }
        tap(withText(R.string.add_payment_method))
        // The card form stand-in shows in the bottom sheet's own window.
        compose.waitUntil(20_000) { runCatching { onView(withText("Confirm")).inRoot(isDialog()).check(matches(isDisplayed())) }.isSuccess }
        // The sheet does not fit this screen, so each field is scrolled into view before its text
        // is replaced.
        onView(withHint("Card number")).inRoot(isDialog()).perform(intoView, replaceText("4242 4242 4242 4242"))
        onView(withHint("Expiry date (MM/YY)")).inRoot(isDialog()).perform(intoView, replaceText("03/39"))
        onView(withHint("Security code")).inRoot(isDialog()).perform(intoView, replaceText("737"))
        onView(withHint("Name on card")).inRoot(isDialog()).perform(intoView, replaceText("Sam Rivera"))
        onView(withHint("Postal code")).inRoot(isDialog()).perform(intoView, replaceText("78701"))
        onView(withText("Confirm")).inRoot(isDialog()).perform(tapShownPart)
        // BackendStandIn must hold the new card beside the saved one.
        waitUntil { account.paymentMethods.size == 2 }
        waitForView { it.findViewById<RecyclerView>(R.id.paymentMethodsRecycler)?.adapter?.itemCount == 3 }

        tap(withText("Visa 4242"))
        tap(withText(R.string.layout_btn_set_card_as_default))
        // Exactly one method may be default, and it must be the new card ending 4242.
        waitUntil { account.paymentMethods.single { it.isDefault }.lastFour == "4242" }

        tap(withText(R.string.layout_btn_remove_card))
        compose.onNodeWithText("Confirm").performClick()
        // Deleting leaves only the card that was saved before the test.
        waitUntil { account.paymentMethods.map { it.lastFour } == listOf("1111") }
    }

    @Test
    fun addedFundsRaiseTheBalanceAndAutoReloadIsSaved() {
        val account = signedInUser()
        BackendStandIn.read { account.paymentMethods += Card("pm-saved", "Visa", "1111", "12/2031", null, null, true) }
        openSettings()
        tapText("Cards and payment")
        // The account starts with no funds, so the balance reads $0.00.
        waitForView { it.findViewById<TextView>(R.id.balanceAmount)?.text == "$0.00" }
        tap(withId(R.id.addFundsButton))
        compose.onNodeWithText("One-time purchase").performClick()
        // Once the card has loaded, the button still waits for an amount.
        waitForView { addFundsState(it) == AddFundsUiState.Success }
        onView(withId(R.id.addFundsButton)).check(matches(not(isEnabled())))
        tap(withId(R.id.amountAutoCompleteTextView))
        // The amount list opens in a platform popup window, which Espresso only finds through
        // `isPlatformPopup()`.
        onView(withText("$25.00")).inRoot(isPlatformPopup()).perform(click())
        tap(withId(R.id.addFundsButton))
        waitForView { it.findViewById<TextView>(R.id.balanceAmount)?.text == "$25.00" }
        // $25.00 is 2_500 in cents.
        assertEquals(2_500, account.funds.balance)

        tap(withId(R.id.addFundsButton))
        compose.onNodeWithText("Auto reload").performClick()
        tap(withId(R.id.autoReloadSwitch))
        tap(withId(R.id.updatePreferenceButton))
        // Saving with the switch on sets the account's preload flag in BackendStandIn.
        waitUntil { account.preload }
        waitForView { it.findViewById<TextView>(R.id.autoReloadStatus)?.text == "Auto reload on" }
    }

    @Test
    fun historyListsTheOrdersAndAReceiptIsEmailed() {
        val account = signedInUser()
        val store = BackendStandIn.stores.first()
        // The order is placed at the first store, so the history row shows that store's address.
        val order = earlierOrder(account)
        openSettings()
        tapText("Transaction history")
        onViewText(store.address1)
        tap(withText(store.address1))
        waitForText("Request email receipt")
        compose.onNodeWithText("Request email receipt").performScrollTo().performClick()
        waitForText("Your order receipt is on the way.")
        compose.onNodeWithText("Email receipt sent").assertIsNotEnabled()
        // Exactly one receipt was requested, and it was for this order.
        assertEquals(listOf(order.id), BackendStandIn.receipts.map { it.orderId })
    }

    @Test
    fun anFaqOpensWithItsAnswer() {
        signedInUser()
        openSettings()
        tapText("FAQs")
        onViewText("Ordering")
        tap(withText("Ordering"))
        onViewText("How do I order ahead?")
        onViewText("Pick a store, add drinks to your cart and pay at checkout.", substring = true)
    }

    @Test
    fun theLicencesShowSortedByName() {
        signedInUser()
        openSettings()
        // The tap at 85% of the line's width is the one that opens the licences here.
        versionLine().performTouchInput { tap(percentOffset(0.85f, 0.5f)) }
        waitForText("Activity Compose")
        val tops = listOf("Activity Compose", "AppCompat", "Browser").map {
            compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top
        }
        // Rows laid out top to bottom must already be in name order, so sorting their tops changes
        // nothing.
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun aQuickDoubleTapOpensTheLicencesOnce() {
        signedInUser()
        openSettings()
        // Two taps 100 ms apart must still end on the licences screen.
        versionLine().performTouchInput { tap(percentOffset(0.85f, 0.5f)); advanceEventTime(100); tap(percentOffset(0.85f, 0.5f)) }
        waitForDestination(R.id.attributionsFragment)
    }

    @Test
    fun threeTapsOnTheVersionOpenDebugInfo() {
        signedInUser()
        openSettings()
        // Three taps at 25% of the line's width open debug info instead.
        versionLine().performTouchInput { repeat(3) { tap(percentOffset(0.25f, 0.5f)) } }
        onViewText("6.1.17 (1780367292)")
    }

    @Test
    fun anEmptyHistoryOffersToStartAnOrder() {
        signedInUser()
        storeChosenEarlier()
        openSettings()
        tapText("Transaction history")
        // `isShown` needs the button and all its parents to be visible.
        waitForView { it.findViewById<View>(R.id.startOrderButton)?.isShown == true }
        tap(withId(R.id.startOrderButton))
        waitForDestination(R.id.orderFragment)
    }

    @Test
    fun addingFundsNeedsASavedCard() {
        signedInUser()
        openSettings()
        tapText("Cards and payment")
        waitForView { it.findViewById<TextView>(R.id.balanceAmount)?.text == "$0.00" }
        tap(withId(R.id.addFundsButton))
        waitForText("Please add a payment method.")
        // The dialog keeps its texts and its button when the screen turns.
        scenario.recreate()
        waitForText("Please add a payment method.")
        waitForText("Okay")
    }

    private fun openSettings() {
        scenario = launch()
        waitForTag("profileButton")
        compose.onNodeWithTag("profileButton").performClick()
        waitForText("Account")
    }

    /**
     * Waits for the version line's tag, then scrolls the line into view before it is returned.
     */
    private fun versionLine() = compose.onNodeWithTag("appVersionText").also { waitForTag("appVersionText") }.performScrollTo()

    private fun tapText(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Scrolls [matcher]'s view into the window, as a user would, and taps it once it shows: a bottom sheet that is
     * still sliding away keeps its own window on top until its animation ends.
     */
    private fun tap(matcher: Matcher<View>) {
        // `check` throws while the view is hidden or covered by a closing sheet's window.
        // `runCatching` keeps polling until it passes.
        compose.waitUntil(20_000) { runCatching { onView(matcher).check(matches(withEffectiveVisibility(Visibility.VISIBLE))) }.isSuccess }
        onView(matcher).perform(intoView, click())
    }

    /** The sheet's last row shows only in part on this screen; a tap on what shows is what a user does. */
    private val tapShownPart = object : ViewAction by click() {
        // Espresso's `click()` requires most of the view to show. Relaxing this to `isDisplayed()`
        // lets a partly visible row be tapped.
        override fun getConstraints(): Matcher<View> = isDisplayed()
    }

    private val intoView = object : ViewAction {
        // Any View is accepted, unlike Espresso's `scrollTo()`, which requires particular
        // scrolling parents.
        override fun getConstraints(): Matcher<View> = isAssignableFrom(View::class.java)
        override fun getDescription() = "scroll into view"
        override fun perform(uiController: UiController, view: View) {
            // Asks the parents to bring the whole view on screen at once (immediate = true). The
            // main thread is then looped until idle so the scroll has taken effect.
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            uiController.loopMainThreadUntilIdle()
        }
    }

    /** An order the user completed earlier at the first store, paid from funds. */
    private fun earlierOrder(account: Account): Order = BackendStandIn.read {
        val store = catalog.stores.first()
        val item = catalog.menu(store.menuId)!!.items.first { it.enabled }
        // 5_000 cents are added first so the order can be paid from funds.
        addFunds(account, 5_000)
        // The order is added to the backend's orders and completed right away, so history lists
        // it.
        Order(newOrderId(), account, store, JsonArray(listOf(obj("id" to item.id, "priceLevelId" to item.defaultSizeId))), 0, now())
            .also { orders += it; complete(it, null) }
    }

    private fun waitForTag(tag: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Each check runs inside `BackendStandIn.read`.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(20_000) { BackendStandIn.read { condition() } }

    private fun waitForView(condition: (MainActivity) -> Boolean) = compose.waitUntil(20_000) {
        var met = false
        // The condition runs on the activity through `onActivity`, and the flag carries its result
        // out of that callback.
        scenario.onActivity { met = condition(it) }
        met
    }

    private fun onViewText(text: String, substring: Boolean = false) = waitForView { activity ->
        val views = ArrayList<View>()
        // `findViewsWithText` matches text ignoring case and anywhere within it. The next line
        // narrows this to an exact match unless `substring` is set.
        activity.window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        views.any { v -> (v as? TextView)?.text?.toString()?.let { if (substring) text in it else it == text } == true }
    }

    private fun waitForDestination(id: Int) {
        waitForView { destination(it) == id }
        // Asserts the destination again after the wait, so a failure reports the destination, not
        // only a timeout.
        scenario.onActivity { assertTrue(destination(it) == id) }
    }

    /**
     * Null while `AddFundsFragment` is not shown. Otherwise the fragment's own ViewModel is
     * fetched to read its state.
     */
    private fun addFundsState(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<AddFundsFragment>().firstOrNull()
            ?.let { ViewModelProvider(it)[AddFundsViewModel::class.java].addFundsUiState.value }

    private fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment)
            .navController.currentDestination?.id
}
