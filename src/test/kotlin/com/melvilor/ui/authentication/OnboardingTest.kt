/*
 * Checks the first-run tutorial on Welcome. The acknowledgement store is cleared, the test pages
 * through the three tutorial pages with Next and Done, and it checks that the acknowledgement was
 * stored. It then relaunches the activity and checks that the first page's text no longer appears.
 */
package com.melvilor.ui.authentication

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.melvilor.R
import com.melvilor.persistence.onboardingAcknowledgedStore
import com.melvilor.ui.common.ComposeTestTags.Onboarding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** The tutorial shows the backend's pages the first time Welcome shows, and not once acknowledged. */
class OnboardingTest : AuthenticationTestBase() {

    @Test
    fun tutorialShowsTheBackendPagesOnceOnWelcome() {
        // Clearing the store is needed because the DataStore outlives each test's application; a
        // stored acknowledgement would hide the tutorial.
        runBlocking { context().onboardingAcknowledgedStore.edit { it.clear() } } // a fresh install
        // skipTutorial = false stops welcome() from pressing Skip, so the tutorial stays up.
        welcome(skipTutorial = false)
        waitForText("Skip the line")
        compose.onNodeWithTag(Onboarding.Button.NEXT.identifier).performClick()
        waitForText("One code for everything")
        compose.onNodeWithTag(Onboarding.Button.NEXT.identifier).performClick()
        waitForText("Smiles add up")
        compose.onNodeWithTag(Onboarding.Button.DONE.identifier).performClick()
        // The last page must be gone before the store is read.
        compose.waitUntil(20_000) { texts("Smiles add up") == 0 }
        assertTrue(tutorialAcknowledged())

        scenario.close()
        scenario = launch()
        waitForDestination(R.id.welcomeFragment)
        // Idling lets Welcome finish composing, so a zero count below means the tutorial stayed
        // away.
        compose.waitForIdle()
        assertTrue(texts("Skip the line") == 0)
    }

    private fun context() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Counts nodes containing text, ignoring case.
     */
    private fun texts(text: String) =
        compose.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().size
}
