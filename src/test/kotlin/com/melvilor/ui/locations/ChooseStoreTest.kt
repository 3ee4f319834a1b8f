package com.melvilor.ui.locations

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.pressImeActionButton
import androidx.test.espresso.action.ViewActions.typeText
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.hasSibling
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.melvilor.R
import com.melvilor.persistence.SelectedLocationPersistenceImpl
import com.melvilor.persistence.models.PersistedSelectedLocation
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.main.MainActivity
import org.hamcrest.Matcher
import org.hamcrest.Matchers.allOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** J4: choosing a store from Home's store bar: nearby stores, place search, favourites and the choice. */
class ChooseStoreTest : AppTest() {

    @Test
    fun userFindsFavoursAndChoosesAStoreWhichHomeKeeps() {
        val account = signedInUser()
        devicePosition(30.2672, -97.7431)
        val scenario = launch()
        waitForText("Find a location")
        compose.onNodeWithText("Find a location").performClick()

        // Nearby stores around the device's position, nearest first.
        waitForView(allOf(withText("Main Street"), isDisplayed()))
        onView(allOf(withText("Riverside Drive"), isDisplayed())).check(matches(isDisplayed()))

        // A place search lists the place; picking it lists the stores near it.
        compose.onNodeWithText(string(R.string.location_search_hint)).performClick()
        onView(withId(R.id.locationSearchEditText)).perform(typeText("Shelbyville"), pressImeActionButton())
        waitForView(withText("Shelbyville, TN, USA"))
        onView(withText("Shelbyville, TN, USA")).perform(click())
        waitForView(allOf(withText("Shelbyville Square"), isDisplayed()))

        // Marked as a favourite, the store shows under FAVORITES and the backend keeps it.
        onView(allOf(withId(R.id.favoriteIcon), hasSibling(withText("Shelbyville Square")), isDisplayed())).perform(click())
        onView(withText(R.string.favorites)).perform(click())
        waitForView(allOf(withText("Shelbyville Square"), isDisplayed()))
        waitUntil { BackendStandIn.account(account.email)!!.favoriteRestaurants == listOf("2001") }

        // Chosen, it brings the user back to Home, which shows it, also after a restart.
        onView(allOf(withId(R.id.selectLocationButton), hasSibling(withText("Shelbyville Square")), isDisplayed())).perform(click())
        waitUntil { destination(scenario) == R.id.homeFragment }
        waitForText("Shelbyville Square")
        scenario.recreate()
        waitForText("Shelbyville Square")
    }

    @Test
    fun aSearchWithoutMatchShowsTheEmptyState() {
        signedInUser()
        launch()
        waitForText("Find a location")
        compose.onNodeWithText("Find a location").performClick()
        waitForText(string(R.string.location_search_hint))
        compose.onNodeWithText(string(R.string.location_search_hint)).performClick()
        onView(withId(R.id.locationSearchEditText)).perform(typeText("Atlantis"), pressImeActionButton())
        waitForView(allOf(withText(R.string.no_search_result), isDisplayed()))
        onView(allOf(withText(R.string.no_locations_found), isDisplayed())).check(matches(isDisplayed()))
    }

    /** The cart holds what one store makes: choosing another store with items in it asks first, then empties it. */
    @Test
    fun changingStoreWithItemsInTheCartAsksAndEmptiesTheCart() {
        signedInUser()
        runBlocking {
            SelectedLocationPersistenceImpl(ApplicationProvider.getApplicationContext())
                .setSelectedLocation(PersistedSelectedLocation(BackendStandIn.stores.first().id))
        }
        launch()
        waitForTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier)
        compose.onNodeWithTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier).performClick()
        waitForText("Bakery")
        compose.onNodeWithText("Bakery").performClick()
        waitForText("Cinnamon Roll")
        compose.onNodeWithText("Cinnamon Roll").performClick()
        waitForTag(ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON.identifier)
        compose.onNodeWithTag(ComposeTestTags.ProductDetails.Button.PRIMARY_ACTION_BUTTON.identifier).performClick()
        waitForTag(ComposeTestTags.Order.PickupStoreBanner.CART_ITEM_COUNT.identifier, "1")

        compose.onNodeWithTag(ComposeTestTags.BottomNav.Tab.HOME.identifier).performClick()
        waitForText("Main Street")
        compose.onNodeWithText("Main Street").performClick()
        waitForText(string(R.string.location_search_hint))
        compose.onNodeWithText(string(R.string.location_search_hint)).performClick()
        onView(withId(R.id.locationSearchEditText)).perform(typeText("Riverside"), pressImeActionButton())
        waitForView(withText("Riverside, TX, USA"))
        onView(withText("Riverside, TX, USA")).perform(click())
        waitForView(allOf(withText("Riverside Drive"), isDisplayed()))
        onView(allOf(withId(R.id.selectLocationButton), hasSibling(withText("Riverside Drive")), isDisplayed())).perform(click())

        waitForText(string(R.string.change_your_location))
        compose.onNodeWithText(string(R.string.change_remove)).performClick()
        waitForText("Riverside Drive")
        compose.onNodeWithTag(ComposeTestTags.BottomNav.Tab.ORDER.identifier).performClick()
        waitForTag(ComposeTestTags.Order.PickupStoreBanner.STORE_NAME.identifier, "Riverside Drive")
        assertTrue(compose.onAllNodes(hasTestTag(ComposeTestTags.Order.PickupStoreBanner.CART_ITEM_COUNT.identifier), useUnmergedTree = true)
            .fetchSemanticsNodes().isEmpty())
    }

    private fun waitForTag(tag: String, text: String? = null) = waitUntil {
        compose.onAllNodes(hasTestTag(tag).let { if (text != null) it and hasText(text) else it }, useUnmergedTree = true)
            .fetchSemanticsNodes().isNotEmpty()
    }

    private fun devicePosition(latitude: Double, longitude: Double) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(20_000, condition)

    private fun waitForView(matcher: Matcher<View>) = waitUntil {
        runCatching { onView(matcher).check(matches(isDisplayed())) }.isSuccess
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
