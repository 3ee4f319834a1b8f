package com.melvilor.ui.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.melvilor.testing.AppTest
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The daypart greeting: from 3 to 11 o'clock morning, from 12 to 16 afternoon, otherwise evening. The app's
 * clock takes the device's time zone when the app starts, so each case starts it in a zone where it is now
 * half past the hour the case names.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class DaypartGreetingTest : AppTest() {

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class At(val hour: Int)

    @get:Rule(order = Int.MIN_VALUE)
    val localTime = TestRule { base, description ->
        object : Statement() {
            override fun evaluate() {
                val deviceZone = TimeZone.getDefault()
                val hour = description.getAnnotation(At::class.java).hour
                val now = ZonedDateTime.now(ZoneOffset.UTC)
                val minutes = Math.floorMod(hour * 60 + 30 - (now.hour * 60 + now.minute) + 720, 1440) - 720
                TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60)))
                try {
                    ApplicationProvider.getApplicationContext<Context>() // the app starts here, in that zone
                    base.evaluate()
                } finally {
                    TimeZone.setDefault(deviceZone)
                }
            }
        }
    }

    @Test @At(3)
    fun halfPastThreeIsMorning() = greets("Good morning")

    @Test @At(12)
    fun halfPastTwelveIsAfternoon() = greets("Good afternoon")

    @Test @At(17)
    fun halfPastFiveIsEvening() = greets("Good evening")

    private fun greets(greeting: String) {
        val account = signedInUser()
        launch()
        waitForText("${account.firstName}!")
        waitForText(greeting)
    }
}
