package com.melvilor.ui.locations

import android.app.Application
import android.view.View
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.pressImeActionButton
import androidx.test.espresso.action.ViewActions.typeText
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.melvilor.R
import com.melvilor.testing.AppTest
import org.hamcrest.Matcher
import org.hamcrest.Matchers.allOf
import org.junit.Test

class ProbeLocTmpTest : AppTest() {
    @Test
    fun probe() {
        launch()
        waitForView(withText(R.string.layout_btn_guest))
        onView(withText(R.string.layout_btn_guest)).perform(click())
        waitForText("Find a location")
        compose.onNodeWithText("Find a location").performClick()
        val hint = ApplicationProvider.getApplicationContext<Application>().getString(R.string.location_search_hint)
        waitForText(hint)
        println("PROBE: locations shown")
        compose.onNodeWithText(hint).performClick()
        onView(withId(R.id.locationSearchEditText)).perform(typeText("Riverside"), pressImeActionButton())
        waitForView(withText("Riverside, TX, USA"))
        println("PROBE: search result shown")
        onView(withText("Riverside, TX, USA")).perform(click())
        waitForView(allOf(withText("Riverside Drive"), isDisplayed()))
        println("PROBE: nearby shown")
        onView(allOf(withId(R.id.selectLocationButton), androidx.test.espresso.matcher.ViewMatchers.hasSibling(withText("Riverside Drive")), isDisplayed())).perform(click())
        waitForText("Riverside Drive")
        println("PROBE: back home with store")
    }

    private fun waitForView(matcher: Matcher<View>) =
        compose.waitUntil(20_000) { runCatching { onView(matcher).check(matches(isDisplayed())) }.isSuccess }
}
