package com.melvilor.ui.scan

import android.os.Looper
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.ComposeTestTags.BottomNav.Tab
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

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

    /** A preset tip goes into the QR request as a percentage, a custom tip as an amount in cents. */
    @Test
    fun presetTipIsSentAsPercentAndCustomTipAsCents() {
        signedInUserWithCard()
        launch()
        openTab(Tab.SCAN)
        waitForQrCode()

        var before = BackendStandIn.lastQrRequest
        compose.onNodeWithText("20%").performClick()
        val preset = waitForQrRequest(after = before) { it.tipPercent == 20 }
        assertNull(preset.tipAmount)

        before = BackendStandIn.lastQrRequest
        compose.onNodeWithText("Custom").performClick()
        waitForTag(ComposeTestTags.CustomTip.Text.AMOUNT.identifier)
        compose.onNodeWithTag(ComposeTestTags.CustomTip.Text.AMOUNT.identifier).performTextInput("350")
        compose.onNodeWithTag(ComposeTestTags.CustomTip.Button.CONFIRM_TIP.identifier).performClick()
        val custom = waitForQrRequest(after = before) { it.tipAmount == 350 }
        assertNull(custom.tipPercent)
        waitForText("$3.50")
    }
}
