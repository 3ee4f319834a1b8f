package com.melvilor.ui.scan

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.melvilor.R
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.main.MainActivity
import stubs.backend.Account
import stubs.backend.BackendStandIn
import stubs.backend.Card
import stubs.backend.QrRequest

/** What the scan tests share: the SCAN tab, its member QR code, and a user with a saved card. */
abstract class ScanAppTest : AppTest() {

    protected fun openTab(tab: ComposeTestTags.BottomNav.Tab) {
        waitForTag(tab.identifier)
        compose.onNodeWithTag(tab.identifier).performClick()
    }

    /** A signed-in user whose default card lets Scan and Pay show its tip and balance. */
    protected fun signedInUserWithCard(): Account = signedInUser().also { account ->
        BackendStandIn.read { account.paymentMethods += Card("pm-visa", "Visa", "1111", "12/2030", "Sam Rivera", "78701", true) }
    }

    /** Waits until the QR code image is shown. */
    protected fun waitForQrCode() = waitForTag(ComposeTestTags.Scan.Button.QR_CODE_SMALL.identifier)

    /** Waits for a QR request to the stand-in, made after [after], that [matches]. */
    protected fun waitForQrRequest(after: QrRequest? = null, matches: (QrRequest) -> Boolean = { true }): QrRequest {
        compose.waitUntil(20_000) { BackendStandIn.lastQrRequest.let { it != null && it !== after && matches(it) } }
        return BackendStandIn.lastQrRequest!!
    }

    protected fun waitForTag(tag: String) {
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty() }
    }

    protected fun ActivityScenario<MainActivity>.destination(): Int? {
        var id: Int? = null
        onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
            id = host.navController.currentDestination?.id
        }
        return id
    }
}
