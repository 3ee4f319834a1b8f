package com.melvilor.ui.startup

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.melvilor.R
import com.melvilor.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartUpTest : AppTest() {

    /**
     * J0: the start-up dialog fetches the app config and user from the backend stand-in and closes; Home sends the
     * signed-out user on to Welcome.
     */
    @Test
    fun startUpFinishesAndASignedOutUserIsSentToWelcome() {
        val scenario = launch()
        waitForText("Earn, save and smile")
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
            assertEquals(R.id.welcomeFragment, host.navController.currentDestination?.id)
            assertTrue(activity.supportFragmentManager.fragments.none { it is StartUpDialogFragment && (it as DialogFragment).dialog?.isShowing == true })
        }
    }
}
