/*
 * End-to-end flows on AuthenticationTestBase against BackendStandIn. They cover creating an
 * account and opening the mailed link, signing in with a password, and asking for an e-mail link
 * and opening it. They also cover a malformed address that sends nothing, and a password reset.
 * Each test starts at the welcome screen and moves by tapping and waiting on destinations. It
 * checks the outcome both on screen and in FirebaseAuth or the backend's records.
 */
package com.melvilor.ui.authentication

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.ViewMatchers.withId
import com.google.firebase.auth.FirebaseAuth
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags.Auth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.BackendStandIn

/** Create an account, sign in with a password or an e-mail link, reset the password (going on as a guest: StartUpTest). */
class AuthenticationTest : AuthenticationTestBase() {

    @Test
    fun createsAnAccountAndIsSignedInByTheLinkMailedToIt() {
        welcome()
        tapTo(R.id.signUpButton, R.id.createAccountFragment)
        type(Auth.TextField.FIRST_NAME.identifier, "Ada")
        type(Auth.TextField.LAST_NAME.identifier, "Lovelace")
        type(Auth.TextField.EMAIL.identifier, "ada@example.com")
        type(Auth.TextField.CONFIRM_EMAIL.identifier, "ada@example.com")
        type(Auth.TextField.PHONE_NUMBER.identifier, "2015550123")
        // The create button is scrolled into view before the click.
        compose.onNodeWithTag(Auth.Button.CREATE_ACCOUNT.identifier).performScrollTo().performClick()
        waitForText("Check your inbox")
        // The account already exists on the backend before the link is opened, and it carries the
        // last name typed.
        assertEquals("Lovelace", BackendStandIn.account("ada@example.com")?.lastName)

        // lastSignInLink gives the link most recently mailed to the address, and !! fails the test
        // if none was sent.
        openLink(BackendStandIn.lastSignInLink("ada@example.com")!!)
        waitForDestination(R.id.homeFragment)
        // The first name entered in the form must appear on the home screen once the user is
        // signed in.
        waitForText("Ada")
        assertEquals("ada@example.com", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun signsInWithEmailAndPassword() {
        // The account is made directly on the backend with a known password, skipping the
        // create-account screens.
        BackendStandIn.createAccount("sam@example.com", firstName = "Sam", password = "Secret123!")
        welcome()
        tapTo(R.id.signInButton, R.id.emailSignInFragment)
        tapTo(R.id.signInWithPasswordButton, R.id.passwordSignInFragment)
        fill(R.id.emailTextInput, "sam@example.com")
        fill(R.id.passwordTextInput, "Secret123!")
        onView(withId(R.id.signInButton)).perform(click())
        waitForDestination(R.id.homeFragment)
        waitForText("Sam")
        assertEquals("sam@example.com", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun asksForASignInLinkAndIsSignedInWhenItIsOpened() {
        BackendStandIn.createAccount("lee@example.com", firstName = "Lee")
        welcome()
        tapTo(R.id.signInButton, R.id.emailSignInFragment)
        fill(R.id.emailTextInput, "lee@example.com")
        onView(withId(R.id.signInButton)).perform(click())
        waitForText("Check your inbox")

        // Opening the mailed link is all it takes to sign in; no password is involved.
        openLink(BackendStandIn.lastSignInLink("lee@example.com")!!)
        waitForDestination(R.id.homeFragment)
        assertEquals("lee@example.com", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun aMalformedEmailShowsItsErrorAndSendsNothing() {
        welcome()
        tapTo(R.id.signInButton, R.id.emailSignInFragment)
        fill(R.id.emailTextInput, "sam@example")
        waitForText("Invalid email address")
        // The tap is made while the address is still invalid. The screen must not change, and no
        // link may be recorded for that address.
        onView(withId(R.id.signInButton)).perform(click())
        assertEquals(R.id.emailSignInFragment, destination())
        assertNull(BackendStandIn.lastSignInLink("sam@example"))
    }

    @Test
    fun asksForAPasswordResetAndSeesItsSuccessScreen() {
        BackendStandIn.createAccount("sam@example.com", password = "Secret123!")
        welcome()
        tapTo(R.id.signInButton, R.id.emailSignInFragment)
        tapTo(R.id.signInWithPasswordButton, R.id.passwordSignInFragment)
        tapTo(R.id.resetPasswordButton, R.id.resetPasswordFragment)
        fill(R.id.emailTextInput, "sam@example.com")
        onView(withId(R.id.sendInstructionsButton)).perform(click())
        waitForDestination(R.id.resetPasswordSuccessFragment)
        // waitForTag also requires the node to be enabled, so the title tag appearing confirms the
        // success screen has loaded.
        waitForTag(Auth.Text.RESET_EMAIL_SENT_TITLE.identifier)
        // Exactly one reset was recorded, and it was for this address.
        assertEquals(listOf("sam@example.com"), BackendStandIn.passwordResets.map { it.email })
    }

    /**
     * Scrolls the field into view, then appends the text to what it holds.
     */
    private fun type(tag: String, text: String) {
        compose.onNodeWithTag(tag).performScrollTo().performTextInput(text)
    }
}
