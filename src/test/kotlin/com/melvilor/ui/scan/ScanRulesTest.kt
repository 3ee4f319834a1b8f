package com.melvilor.ui.scan

import android.os.Looper
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.ComposeTestTags.BottomNav.Tab
import java.time.Duration
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.ViewMatchers.isDescendantOfA
import androidx.test.espresso.matcher.ViewMatchers.withId
import com.melvilor.R
import org.hamcrest.CoreMatchers.allOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.Credit

/** The rules the scan jobs rest on, as the code has them. */
class ScanRulesTest : ScanAppTest() {

    /** A loaded QR code is fetched anew only once ten minutes have passed. */
    @Test
    fun qrCodeIsRefreshedAfterTenMinutes() {
        val account = signedInUserWithCard()
        launch()
        openTab(Tab.SCAN)
        waitForQrCode()
        val loaded = waitForQrRequest { it.scid == account.scid }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        compose.waitForIdle()
        assertSame(loaded, BackendStandIn.lastQrRequest)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1))
        assertEquals(account.scid, waitForQrRequest(after = loaded).scid)
    }

    /** A custom tip goes into the QR request as an amount in cents, with no percentage, and shows on its chip. */
    @Test
    fun customTipIsSentAsCents() {
        signedInUserWithCard()
        launch()
        openTab(Tab.SCAN)
        waitForQrCode()

        val before = BackendStandIn.lastQrRequest
        compose.onNodeWithText("Custom").performClick()
        waitForTag(ComposeTestTags.CustomTip.Text.AMOUNT.identifier)
        compose.onNodeWithTag(ComposeTestTags.CustomTip.Text.AMOUNT.identifier).performTextInput("350")
        compose.onNodeWithTag(ComposeTestTags.CustomTip.Button.CONFIRM_TIP.identifier).performClick()
        val custom = waitForQrRequest(after = before) { it.tipAmount == 350 }
        assertNull(custom.tipPercent)
        waitForText("$3.50")
    }

    /** A credit no longer on the account when it is switched gives the error; Reload lists what the account now holds. */
    @Test
    fun switchingACreditGoneFromTheAccountShowsTheErrorAndReloadListsTheRest() {
        val account = signedInUserWithCard()
        BackendStandIn.read {
            account.credits += Credit(nextId("cr"), "$5 credit", "A thank-you credit.", 500, 500, today().plusDays(60), false, 701)
        }
        launch()
        openTab(Tab.SCAN)
        waitForQrCode()
        scrollTo(ComposeTestTags.Scan.FUNDS_CREDIT_CONTAINER)
        compose.onNodeWithTag(ComposeTestTags.Scan.FUNDS_CREDIT_CONTAINER).performClick()
        waitForText("$5 credit")

        BackendStandIn.read { account.credits.clear() }
        onView(withId(R.id.creditSwitch)).perform(click())
        waitForText("Uh oh")
        onView(allOf(withId(R.id.messageButton), isDescendantOfA(withId(R.id.includedErrorMessage)))).perform(click())
        waitForText("No funds or credit")
    }
}
