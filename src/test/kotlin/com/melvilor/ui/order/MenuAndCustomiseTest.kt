package com.melvilor.ui.order

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.scrollTo
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isChecked
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.isEnabled
import androidx.test.espresso.matcher.BoundedMatcher
import androidx.test.espresso.matcher.RootMatchers.isDialog
import androidx.test.espresso.matcher.ViewMatchers.isDescendantOfA
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.google.android.material.textfield.TextInputLayout
import com.melvilor.R
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.getChipTag
import com.melvilor.ui.common.getValueStepperTags
import com.melvilor.ui.main.MainActivity
import com.melvilor.ui.order.productdetails.ProductDetailsFragment
import com.melvilor.ui.order.productdetails.modification.ProductModificationFragment
import org.hamcrest.Description
import org.hamcrest.Matcher
import org.hamcrest.Matchers.allOf
import org.hamcrest.Matchers.not
import org.hamcrest.Matchers.startsWith
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** The menu of the chosen store, a customised item added to the cart, and the menu deep links. */
// A phone-sized screen: on Robolectric's default 320x470dp the lazy lists compose only their first rows.
@Config(qualifiers = "w411dp-h891dp")
class MenuAndCustomiseTest : AppTest() {

    private val store = BackendStandIn.stores.first()

    @Test
    fun userCustomisesAnItemAndAddsTwoToTheCart() {
        signedInUser()
        storeChosenEarlier()
        launch()
        waitForTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier)
        compose.onNodeWithTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier).performClick()
        listOf("Hot Coffee", "Iced Coffee", "Energy", "Bakery").forEach { waitForText(it) }

        compose.onNodeWithText("Hot Coffee").performClick()
        listOf("Caramelizer", "House Drip", "Latte").forEach { waitForText(it) }
        compose.onNodeWithText("Caramelizer").performClick()

        // Large, oat milk and a caramel drizzle beside the default whipped cream.
        waitForTag(getChipTag(ComposeTestTags.ProductDetails.Chip.SIZE_CHIP_PREFIX.identifier, "Large"))
        compose.onNodeWithTag(getChipTag(ComposeTestTags.ProductDetails.Chip.SIZE_CHIP_PREFIX.identifier, "Large")).performClick()
        openModification("Milk")
        waitForView(withText(startsWith("Oat milk")), inDialog = true)
        onView(withText(startsWith("Oat milk"))).inRoot(isDialog()).perform(click())
        saveModification()
        openModification("Topping")
        waitForView(withText(startsWith("Caramel drizzle")), inDialog = true)
        onView(withText(startsWith("Whipped cream"))).inRoot(isDialog()).check(matches(isChecked()))
        onView(withText(startsWith("Caramel drizzle"))).inRoot(isDialog()).perform(click())
        // Two toppings is the most this modifier takes: the third is refused.
        onView(withText(startsWith("Cold foam"))).inRoot(isDialog()).check(matches(not(isEnabled())))
        saveModification()

        // Two of them: (5.35 + 0.70 + 0.40) x 2 at the menu's prices.
        compose.onNodeWithTag(getValueStepperTags(ComposeTestTags.ProductDetails.QuantitySelector.TEST_TAG_PREFIX.identifier).incrementButton).performClick()
        waitForText("$12.90")
        compose.onNodeWithTag(ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON.identifier).performClick()

        waitForTag(ComposeTestTags.Order.PickupStoreBanner.CART_ITEM_COUNT.identifier, "2")
        compose.onNodeWithTag(ComposeTestTags.Order.PickupStoreBanner.CART_ICON.identifier).performClick()
        // A cart row reads as one description: quantity, size, name, modifications and price.
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasTestTag(ComposeTestTags.Cart.CART_ITEM) and hasContentDescription("Caramelizer", substring = true) and
                hasContentDescription("$12.90", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aMenuDeepLinkOpensItsItem() {
        signedInUser()
        storeChosenEarlier()
        val latte = BackendStandIn.read { catalog.menu(store.menuId)!!.items.first { it.name == "Latte" } }
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("scooters://menu/category/${latte.category.universalId}/item/${latte.universalId}"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
        waitForTag(ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON.identifier)
        waitForView(allOf(withText("Latte"), isDisplayed()))
    }

    /** The size chosen stays when the screen is built again, as when the phone turns. */
    @Test
    fun theChosenSizeStaysWhenTheScreenIsRebuilt() {
        signedInUser()
        storeChosenEarlier()
        val scenario = launch()
        openCaramelizer()
        compose.onNodeWithTag(getChipTag(ComposeTestTags.ProductDetails.Chip.SIZE_CHIP_PREFIX.identifier, "Large")).performClick()
        waitForPrice("$5.35")
        scenario.recreate()
        waitForPrice("$5.35")
    }

    /** Back on a changed modification asks before it closes, as the screen's back button does. */
    @Test
    fun backOnAChangedModificationAsksFirst() {
        signedInUser()
        storeChosenEarlier()
        val scenario = launch()
        openCaramelizer()
        openModification("Topping")
        waitForView(withText(startsWith("Caramel drizzle")), inDialog = true)
        onView(withText(startsWith("Caramel drizzle"))).inRoot(isDialog()).perform(click())
        // The system's back key goes to the dialog's window, which has the focus.
        scenario.onActivity { activity ->
            val details = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it is ProductDetailsFragment }
            val dialog = details.childFragmentManager.fragments.filterIsInstance<ProductModificationFragment>().single().requireDialog()
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        }
        waitForText("Close this page")
        waitForText("Keep editing")
    }

    private fun openCaramelizer() {
        waitForTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier)
        compose.onNodeWithTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier).performClick()
        waitForText("Hot Coffee")
        compose.onNodeWithText("Hot Coffee").performClick()
        waitForText("Caramelizer")
        compose.onNodeWithText("Caramelizer").performClick()
        waitForTag(getChipTag(ComposeTestTags.ProductDetails.Chip.SIZE_CHIP_PREFIX.identifier, "Large"))
    }

    /** The primary button shows the item's price beside "Add to order". */
    private fun waitForPrice(price: String) = compose.waitUntil(20_000) {
        compose.onAllNodes(hasTestTag(ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON.identifier) and hasText(price, substring = true))
            .fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens the modification dialog from the product's row for [name]. */
    private fun openModification(name: String) {
        val row = object : BoundedMatcher<View, TextInputLayout>(TextInputLayout::class.java) {
            override fun describeTo(description: Description) { description.appendText("modification row $name") }
            override fun matchesSafely(item: TextInputLayout) = item.hint?.toString() == name
        }
        onView(allOf(withId(R.id.modificationEditText), isDescendantOfA(row))).perform(scrollTo(), click())
    }

    private fun saveModification() {
        waitForTag(ComposeTestTags.ProductDetailsModification.Button.SAVE_CHANGES.identifier)
        compose.onNodeWithTag(ComposeTestTags.ProductDetailsModification.Button.SAVE_CHANGES.identifier).performClick()
        compose.waitUntil(20_000) { !hasNode(ComposeTestTags.ProductDetailsModification.Button.SAVE_CHANGES.identifier) }
    }

    private fun hasNode(tag: String, text: String? = null) =
        // Enabled too: the buttons stand in the tree, disabled, until their screen has loaded, and a click then is lost.
        compose.onAllNodes((hasTestTag(tag) and androidx.compose.ui.test.isEnabled()).let { if (text != null) it and hasText(text) else it }, useUnmergedTree = true)
            .fetchSemanticsNodes().isNotEmpty()

    // The modification screen is a dialog, a window of its own that Espresso is pointed at.
    private fun waitForView(matcher: Matcher<View>, inDialog: Boolean = false) =
        compose.waitUntil(20_000) {
            runCatching { onView(matcher).let { if (inDialog) it.inRoot(isDialog()) else it }.check(matches(isDisplayed())) }.isSuccess
        }
}
