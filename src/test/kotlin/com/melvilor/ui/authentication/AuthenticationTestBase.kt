package com.melvilor.ui.authentication

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.action.ViewActions.replaceText
import androidx.test.espresso.action.ViewActions.scrollTo
import androidx.test.espresso.matcher.ViewMatchers.withId
import com.melvilor.R
import com.melvilor.persistence.OnboardingAcknowledgedPersistenceImpl
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals

/** Starts signed out, as a new user does: Welcome, after the tutorial that shows there the first time. */
abstract class AuthenticationTestBase : AppTest() {

    protected lateinit var scenario: ActivityScenario<MainActivity>

    protected fun welcome(skipTutorial: Boolean = true) {
        scenario = launch()
        waitForDestination(R.id.welcomeFragment)
        if (skipTutorial && !tutorialAcknowledged()) {
            waitForTag(ComposeTestTags.Onboarding.Button.SKIP.identifier)
            compose.onNodeWithTag(ComposeTestTags.Onboarding.Button.SKIP.identifier).performClick()
            compose.waitUntil(20_000) {
                onAllNodesWithTagCount(ComposeTestTags.Onboarding.Button.SKIP.identifier) == 0
            }
        }
    }

    /** Whether the app keeps the tutorial as acknowledged (the DataStore outlives a test's application). */
    protected fun tutorialAcknowledged(): Boolean = runBlocking {
        OnboardingAcknowledgedPersistenceImpl(ApplicationProvider.getApplicationContext()).hasAcknowledgedAppOnboarding.first()
    }

    /** The mail app opens the link: MainActivity starts with it as its VIEW intent. */
    protected fun openLink(link: String) {
        scenario.close()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        scenario = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), context, MainActivity::class.java))
    }

    protected fun waitForDestination(id: Int) {
        compose.waitUntil(20_000) { destination() == id }
        assertEquals(id, destination())
    }

    protected fun waitForTag(tag: String) {
        compose.waitUntil(20_000) { onAllNodesWithTagCount(tag) > 0 }
    }

    /** Taps the button [id] of a View screen and waits for the screen it opens, [destination]. */
    protected fun tapTo(id: Int, destination: Int) {
        onView(withId(id)).perform(click())
        waitForDestination(destination)
    }

    /** Types into an input of a View screen, scrolled into sight as a user would. */
    protected fun fill(id: Int, text: String) {
        onView(withId(id)).perform(scrollTo(), replaceText(text))
    }

    protected fun destination(): Int? {
        var id: Int? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
            id = host.navController.currentDestination?.id
        }
        return id
    }

    private fun onAllNodesWithTagCount(tag: String) = compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().size
}
