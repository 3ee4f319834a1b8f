package com.melvilor.ui.startup

import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.ViewMatchers.withId
import com.google.firebase.auth.FirebaseAuth
import com.melvilor.R
import com.melvilor.ui.authentication.AuthenticationTestBase
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartUpTest : AuthenticationTestBase() {

    /**
     * The start-up dialog fetches the app config and user from the backend stand-in and closes; Home sends the
     * signed-out user on to Welcome, whose "guest" button goes on to Home.
     */
    @Test
    fun startUpFinishesASignedOutUserIsSentToWelcomeAndGoesOnAsAGuest() {
        welcome()
        waitForText("Earn, save and smile")
        scenario.onActivity { activity ->
            assertTrue(activity.supportFragmentManager.fragments.none { it is StartUpDialogFragment && it.dialog?.isShowing == true })
        }
        onView(withId(R.id.guestButton)).perform(click())
        waitForDestination(R.id.homeFragment)
        waitForText("Sign up and earn Smiles on every order")
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
