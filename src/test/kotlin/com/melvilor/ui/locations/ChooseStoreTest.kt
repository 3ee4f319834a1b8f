package com.melvilor.ui.locations

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.Root
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.pressImeActionButton
import androidx.test.espresso.action.ViewActions.replaceText
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.RootMatchers.isDialog
import androidx.test.espresso.matcher.ViewMatchers.hasSibling
import androidx.test.espresso.matcher.ViewMatchers.isDescendantOfA
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.melvilor.R
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.main.MainActivity
import org.hamcrest.Matcher
import org.hamcrest.Matchers.allOf
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import stubs.backend.BackendStandIn

/** Choosing a store from Home's store bar: nearby stores, place search, favourites and the choice. */
@Config(qualifiers = "w411dp-h891dp") // A phone's height: the half-open sheet then shows a whole store card.
class ChooseStoreTest : AppTest() {

    @Test
    fun userFindsFavoursAndChoosesAStoreWhichHomeKeeps() {
        val account = signedInUser()
        storeChosenEarlier()
        val scenario = launch()
        waitForText("Main Street")
        compose.onNodeWithText("Main Street").performClick()

        // Asked by the screen, the user allows the location, standing by Riverside Drive.
        var request: ShadowActivity.PermissionsRequest? = null
        waitUntil { scenario.onActivity { request = shadowOf(it).lastRequestedPermission }; request != null }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.2301
            longitude = -97.7195
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        val asked = request!!
        scenario.onActivity {
            it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }

        // NEARBY opens by itself on the stores around the user; a searched place, picked, lists the stores around it.
        waitForView(allOf(withText("Riverside Drive"), isDisplayed()))
        searchPlace("Shelbyville")
        pickPlace("Shelbyville, TN, USA")
        waitForView(allOf(withText("Shelbyville Square"), isDisplayed()))

        // Marked as a favourite, the store shows under FAVORITES and the backend keeps it.
        onView(allOf(withId(R.id.favoriteIcon), hasSibling(withText("Shelbyville Square")), isDisplayed())).perform(click())
        onView(withText(R.string.favorites)).perform(click())
        waitForView(allOf(withText("Shelbyville Square"), isDisplayed()))
        waitUntil { BackendStandIn.account(account.email)!!.favoriteRestaurants == listOf("2001") }

        // Its details open; chosen there, it brings the user back to Home, which shows it, also after a restart.
        onView(allOf(withText("Shelbyville Square"), isDisplayed())).perform(click())
        waitForView(allOf(withId(R.id.locationName), withText("Shelbyville Square")))
        onView(allOf(withId(R.id.selectLocationButton), isDescendantOfA(withId(R.id.selectLocationContainer)))).perform(click())
        waitUntil { destination(scenario) == R.id.homeFragment }
        waitForText("Shelbyville Square")
        scenario.recreate()
        waitForText("Shelbyville Square")
    }

    @Test
    fun aSearchWithoutMatchShowsTheEmptyState() {
        signedInUser()
        storeChosenEarlier()
        launch()
        waitForText("Main Street")
        compose.onNodeWithText("Main Street").performClick()
        searchPlace("Atlantis")
        waitForView(withText(R.string.no_search_result), isDialog())
        onView(withText(R.string.no_locations_found)).inRoot(isDialog()).check(matches(isDisplayed()))
        // Clearing the field brings back the prompt of a search not yet made.
        onView(withId(com.google.android.material.R.id.text_input_end_icon)).inRoot(isDialog()).perform(click())
        waitForView(withText(R.string.pre_search_header), isDialog())
    }

    @Test
    fun changingTheStoreAsksAndThenEmptiesTheCart() {
        signedInUser()
        storeChosenEarlier()
        val scenario = launch()
        waitForText("Main Street")
        // A muffin from the menu: the Order tab's banner counts it.
        tapTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier)
        waitForText("Bakery")
        compose.onNodeWithText("Bakery").performClick()
        waitForText("Blueberry Muffin")
        compose.onNodeWithText("Blueberry Muffin").performClick()
        tapTag(ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON.identifier)
        waitForTag(ComposeTestTags.Order.PickupStoreBanner.CART_ITEM_COUNT.identifier, "1")

        // Another store chosen from Home's store bar first asks; Change empties the cart and takes the store.
        tapTag(ComposeTestTags.BottomNav.Tab.HOME.identifier)
        waitForText("Main Street")
        compose.onNodeWithText("Main Street").performClick()
        searchPlace("Shelbyville")
        pickPlace("Shelbyville, TN, USA")
        waitForView(allOf(withText("Shelbyville Square"), isDisplayed()))
        onView(allOf(withText("Shelbyville Square"), isDisplayed())).perform(click())
        waitForView(allOf(withId(R.id.locationName), withText("Shelbyville Square")))
        onView(allOf(withId(R.id.selectLocationButton), isDescendantOfA(withId(R.id.selectLocationContainer)))).perform(click())
        waitForText(string(R.string.change_your_location))
        compose.onNodeWithText(string(R.string.change_remove)).performClick()
        waitUntil { destination(scenario) == R.id.homeFragment }

        // The Order tab's banner shows the new store with an empty cart.
        tapTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier)
        waitForTag(ComposeTestTags.Order.PickupStoreBanner.STORE_NAME.identifier, "Shelbyville Square")
        compose.onNodeWithTag(ComposeTestTags.Order.PickupStoreBanner.CART_ITEM_COUNT.identifier, useUnmergedTree = true).assertDoesNotExist()
    }

    /** The search dialog's window gets no window focus under Robolectric, so its views are found in the dialog root. */
    private fun searchPlace(text: String) {
        waitForText(string(R.string.location_search_hint))
        compose.onNodeWithText(string(R.string.location_search_hint)).performClick()
        waitForView(withId(R.id.locationSearchEditText), isDialog())
        onView(withId(R.id.locationSearchEditText)).inRoot(isDialog()).perform(replaceText(text), pressImeActionButton())
    }

    private fun pickPlace(text: String) {
        waitForView(withText(text), isDialog())
        onView(withText(text)).inRoot(isDialog()).perform(click())
    }

    /** Buttons stand in the tree, disabled, until their screen has loaded: a click then is lost, so it waits for them enabled. */
    private fun tapTag(tag: String) {
        waitForTag(tag)
        compose.onNodeWithTag(tag).performClick()
    }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(20_000, condition)

    private fun waitForView(matcher: Matcher<View>, root: Matcher<Root>? = null) = waitUntil {
        runCatching { onView(matcher).let { if (root != null) it.inRoot(root) else it }.check(matches(isDisplayed())) }.isSuccess
    }

    private fun destination(scenario: ActivityScenario<MainActivity>): Int? {
        var id: Int? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
            id = host.navController.currentDestination?.id
        }
        return id
    }
}
