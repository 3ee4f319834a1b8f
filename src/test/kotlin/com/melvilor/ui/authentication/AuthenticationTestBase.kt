package com.melvilor.ui.authentication

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melvilor.R
import com.melvilor.testing.AppTest
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.main.MainActivity
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.assertion.ViewAssertions.matches
import androidx.test.espresso.matcher.ViewMatchers.isDisplayed
import androidx.test.espresso.matcher.ViewMatchers.withText
import org.junit.Assert.assertEquals

/** Starts signed out, as a new user does: Welcome, after the tutorial that shows there the first time. */
abstract class AuthenticationTestBase : AppTest() {

    protected lateinit var scenario: ActivityScenario<MainActivity>

    protected fun welcome(skipTutorial: Boolean = true) {
        scenario = launch()
        waitForDestination(R.id.welcomeFragment)
        if (skipTutorial) {
            waitForTag(ComposeTestTags.Onboarding.Button.SKIP.identifier)
            compose.onNodeWithTag(ComposeTestTags.Onboarding.Button.SKIP.identifier).performClick()
            compose.waitUntil(20_000) {
                compose.onAllNodesWithTagCount(ComposeTestTags.Onboarding.Button.SKIP.identifier) == 0
            }
        }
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
        compose.waitUntil(20_000) { compose.onAllNodesWithTagCount(tag) > 0 }
    }

    /** Text a View shows (an input's error, a dialog), as Espresso finds it. */
    protected fun waitForViewText(text: String) {
        compose.waitUntil(20_000) {
            runCatching { onView(withText(text)).check(matches(isDisplayed())) }.isSuccess
        }
    }

    protected fun destination(): Int? {
        var id: Int? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
            id = host.navController.currentDestination?.id
        }
        return id
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTagCount(tag: String) =
        onAllNodes(androidx.compose.ui.test.hasTestTag(tag)).fetchSemanticsNodes().size
}
