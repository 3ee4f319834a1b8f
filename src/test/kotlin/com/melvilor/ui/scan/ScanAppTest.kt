package com.melvilor.ui.scan

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melvilor.R
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.network.models.ScanPreference
import com.melvilor.persistence.ScanPreferencePersistenceImpl
import com.melvilor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import stubs.backend.Account
import stubs.backend.BackendStandIn
import stubs.backend.Card
import stubs.backend.QrRequest

/** What the scan tests share: the SCAN tab, its member QR code, and a user with a saved card. */
abstract class ScanAppTest : AppTest() {

    /** The DataStore outlives each test in this JVM; a fresh install has no preference stored, which reads as Scan and Pay. */
    @Before
    fun scanAndPayAsOnAFreshInstall() = runBlocking {
        ScanPreferencePersistenceImpl(ApplicationProvider.getApplicationContext()).setScanPreference(ScanPreference.SCAN_AND_PAY)
    }

    protected fun openTab(tab: ComposeTestTags.BottomNav.Tab) {
        waitForTag(tab.identifier)
        compose.onNodeWithTag(tab.identifier).performClick()
    }

    /** A signed-in user whose default card lets Scan and Pay show its tip and balance. */
    protected fun signedInUserWithCard(): Account = signedInUser().also { account ->
        BackendStandIn.read { account.paymentMethods += Card("pm-visa", "Visa", "1111", "12/2030", "Sam Rivera", "78701", true) }
    }

    /** Scrolls the Scan tab's list (the screen is small) until the row tagged [tag] is composed. */
    protected fun scrollTo(tag: String) {
        compose.onNodeWithTag(ComposeTestTags.Scan.SCAN_TAB_LAZY_COLUMN).performScrollToNode(hasTestTag(tag))
    }

    /** Waits until the QR code image is shown. */
    protected fun waitForQrCode() = waitForTag(ComposeTestTags.Scan.Button.QR_CODE_SMALL.identifier)

    /** Waits for a QR request to the stand-in, made after [after], that [matches]. */
    protected fun waitForQrRequest(after: QrRequest? = null, matches: (QrRequest) -> Boolean = { true }): QrRequest {
        waitFor { BackendStandIn.lastQrRequest.let { it != null && it !== after && matches(it) } }
        return BackendStandIn.lastQrRequest!!
    }

    /**
     * Waits for a condition outside the screen (the stand-in, DataStore). Unlike a query of the compose tree, such a
     * condition runs nothing on the main looper, so each check first lets the app's main-thread work run.
     */
    protected fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        compose.waitForIdle()
        condition()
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
