/*
 * Covers the Scan tab end to end through MainActivity. The QR code is fetched for the signed-in
 * account, and the Scan Only / Scan and Pay choice is written to DataStore. Tips, rewards and
 * credits change the next QR request or the account held by BackendStandIn. Each test records
 * `BackendStandIn.lastQrRequest` before an action and then waits for a newer request, so a request
 * made before the action cannot satisfy the check. Conditions outside the compose tree are polled
 * with `waitFor`, and navigation is checked through `destination()` on the scenario.
 */
package com.melvilor.ui.scan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.withId
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.melvilor.R
import com.melvilor.network.models.ScanPreference
import com.melvilor.persistence.ScanPreferencePersistenceImpl
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.ComposeTestTags.BottomNav.Tab
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendStandIn
import stubs.backend.Credit

/** The member QR code at the till, tips and rewards; funds and credits. */
class ScanTest : ScanAppTest() {

    @Test
    fun signedInUserSeesTheQrCodeOfTheirAccount() {
        val account = signedInUserWithCard()
        launch()
        openTab(Tab.SCAN)
        // The QR request must carry this account's scid, which ties the shown code to the
        // signed-in user.
        waitForQrRequest { it.scid == account.scid }
        waitForQrCode()
        scrollTo(ComposeTestTags.Scan.FUNDS_CREDIT_CONTAINER)
        // The added card holds no funds, so the funds row reads zero.
        waitForText("$0.00 available")
    }

    @Test
    fun scanAndPayWithATipChangesTheRequestAndIsKeptAfterLeavingTheTab() {
        signedInUserWithCard()
        launch()
        openTab(Tab.SCAN)
        waitForQrCode()
        compose.onNodeWithTag("scanOnlyTab").performClick()
        // Each tab switch must reach DataStore before the next one. Otherwise a late write of
        // SCAN_ONLY could land after SCAN_AND_PAY.
        waitFor { storedPreference() == ScanPreference.SCAN_ONLY }
        compose.onNodeWithTag("scanAndPayTab").performClick()
        waitFor { storedPreference() == ScanPreference.SCAN_AND_PAY }
        waitForText("15%")
        // Only a request made after this one can count as the tip's.
        val before = BackendStandIn.lastQrRequest
        compose.onNodeWithText("15%").performClick()
        assertEquals(15, waitForQrRequest(after = before) { it.tipPercent == 15 }.tipPercent)

        // Switching away and back rebuilds the Scan tab, which tests what outlives leaving it.
        openTab(Tab.HOME)
        openTab(Tab.SCAN)
        waitForQrCode()
        // The preference is kept in DataStore; the tip lives in the screen's saved state, which leaving the tab drops.
        compose.onNodeWithTag("scanAndPayTab").assertIsSelected()
    }

    @Test
    fun rewardSwitchedOnIsHeldByTheBackend() {
        val account = signedInUserWithCard()
        launch()
        openTab(Tab.SCAN)
        waitForQrCode()
        val card = ComposeTestTags.Scan.REWARD_CARD
        scrollTo(card)
        // The reward is enabled through its semantics custom action labelled "Enable reward". The
        // action's lambda is then run on the UI thread because it changes compose state.
        val enable = compose.onNodeWithTag(card).fetchSemanticsNode().config[SemanticsActions.CustomActions]
            .first { it.label == "Enable reward" }
        compose.runOnUiThread { enable.action() }
        // The account has one reward, and `single()` fails if there are more.
        waitFor { BackendStandIn.read { account.rewards.single().enabled } }
    }

    @Test
    fun userWithNoCardIsAskedForOneAndOpensCardsAndPayment() {
        // No card is added, so Scan and Pay has no payment method to show.
        signedInUser()
        val scenario = launch()
        openTab(Tab.SCAN)
        waitForText("No payment method")
        compose.onNodeWithText("Go to cards and payment").performScrollTo().performClick()
        waitFor { scenario.destination() == R.id.paymentMethodsFragment }
        // `check` throws until the view is displayed, so `runCatching` turns each attempt into
        // true or false for polling.
        waitFor { runCatching { onView(withText(R.string.add_payment_method)).check(matches(isDisplayed())) }.isSuccess }
    }

    @Test
    fun guestSeesTheWayToSignIn() {
        // No user is signed in, so the app opens on the welcome screen.
        val scenario = launch()
        waitFor { scenario.destination() == R.id.welcomeFragment }
        onView(withText(R.string.layout_btn_guest)).perform(click())
        openTab(Tab.SCAN)
        waitForText("Sign in to earn Smiles")
        compose.onNodeWithTag(ComposeTestTags.Scan.Button.SIGN_IN.identifier).performScrollTo().performClick()
        // Signing in from Scan leads back to the welcome screen.
        waitFor { scenario.destination() == R.id.welcomeFragment }
    }

    @Test
    fun creditSwitchedOffIsHeldByTheBackendAndScanRefreshes() {
        val account = signedInUserWithCard()
        // The credit is put on the account before launch, so the first funds load already lists
        // it.
        val credit = BackendStandIn.read {
            Credit(nextId("cr"), "$5 credit", "A thank-you credit.", 500, 500, today().plusDays(60), false, 701)
                .also { account.credits += it }
        }
        val scenario = launch()
        openTab(Tab.SCAN)
        waitForQrCode()
        scrollTo(ComposeTestTags.Scan.FUNDS_CREDIT_CONTAINER)
        compose.onNodeWithTag(ComposeTestTags.Scan.FUNDS_CREDIT_CONTAINER).performClick()
        waitFor { scenario.destination() == R.id.fundsCreditFragment }
        waitForText("$5 credit")
        val before = BackendStandIn.lastQrRequest
        onView(withId(R.id.creditSwitch)).perform(click())
        // Switching the credit must mark that same Credit object disabled in BackendStandIn.
        waitFor { BackendStandIn.read { credit.disabled } }

        onView(withId(R.id.backButton)).perform(click())
        // Returning to Scan must send a fresh QR request after the switch.
        waitForQrRequest(after = before)
        waitForQrCode()
    }

    /**
     * Reads the stored preference through a new persistence instance, taking the flow's first
     * value.
     */
    private fun storedPreference() = runBlocking {
        ScanPreferencePersistenceImpl(ApplicationProvider.getApplicationContext()).scanPreference.first()
    }
}
