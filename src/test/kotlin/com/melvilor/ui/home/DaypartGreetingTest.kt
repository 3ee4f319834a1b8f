package com.melvilor.ui.home

import com.melvilor.testing.AppTest
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The daypart greeting: from 3 to 11 o'clock morning, from 12 to 16 afternoon, otherwise evening. The app's
 * clock reads the device's time zone when the app starts, so each case starts it in a zone where it is now
 * half past the given hour.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DaypartGreetingTest(private val hour: Int, private val greeting: String) : AppTest() {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}:30 greets {1}")
        fun hours() = listOf(
            arrayOf<Any>(2, "Good evening"), arrayOf<Any>(3, "Good morning"),
            arrayOf<Any>(12, "Good afternoon"), arrayOf<Any>(17, "Good evening"),
        )
    }

    @get:Rule(order = Int.MIN_VALUE)
    val localTime = object : ExternalResource() {
        private val deviceZone = TimeZone.getDefault()
        override fun before() {
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            val minutes = Math.floorMod(hour * 60 + 30 - (now.hour * 60 + now.minute) + 720, 1440) - 720
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60)))
        }
        override fun after() = TimeZone.setDefault(deviceZone)
    }

    @Test
    fun signedInUserIsGreetedForTheDaypart() {
        val account = signedInUser()
        launch()
        waitForText("${account.firstName}!")
        waitForText(greeting)
    }
}
