/*
 * Screen tests on AuthenticationTestBase that run against BackendStandIn. They cover
 * create-account field validation, the hold on a second e-mail link, the message shown for a wrong
 * password, and a sign-in link whose code was altered. The last test checks only how Firebase
 * error codes map to AuthProviderSignInErrorType. welcome, tapTo, fill, openLink,
 * waitForDestination and destination are inherited from the base class.
 */
package com.melvilor.ui.authentication

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.Espresso.pressBack
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.ViewMatchers.withId
import com.google.firebase.auth.FirebaseAuth
import com.melvilor.R
import com.melvilor.auth.AuthProviderSignInErrorType
import com.melvilor.ui.common.ComposeTestTags.Auth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.BackendStandIn

/** The rules AuthenticationTest rests on: the create-account form checks, the e-mail link rate limit, sign-in failures as messages. */
class AuthenticationRulesTest : AuthenticationTestBase() {

    @Test
    fun createAccountFormChecksEachFieldBeforeItCanBeSent() {
        welcome()
        tapTo(R.id.signUpButton, R.id.createAccountFragment)
        val createAccount = compose.onNodeWithTag(Auth.Button.CREATE_ACCOUNT.identifier)
        type(Auth.TextField.FIRST_NAME.identifier, "Ada")
        // Typing a first name and then emptying it is what must bring up the required-field
        // message.
        compose.onNodeWithTag(Auth.TextField.FIRST_NAME.identifier).performTextReplacement("")
        waitForText("This field is required")
        type(Auth.TextField.LAST_NAME.identifier, "Lovelace")
        // An address without a top-level domain must be flagged.
        type(Auth.TextField.EMAIL.identifier, "ada@example")
        waitForText("Invalid email address")
        // The confirmation differs from the e-mail typed above, so the mismatch message must show.
        type(Auth.TextField.CONFIRM_EMAIL.identifier, "ada@example.org")
        waitForText("Emails do not match")
        // Three digits must be rejected as a phone number.
        type(Auth.TextField.PHONE_NUMBER.identifier, "555")
        waitForText("Invalid phone number")
        // While any field is in error, the create button stays disabled.
        createAccount.performScrollTo().assertIsNotEnabled()

        // type appends text, so the emptied first name is typed again, while e-mail and phone are
        // replaced whole with performTextReplacement.
        type(Auth.TextField.FIRST_NAME.identifier, "Ada")
        compose.onNodeWithTag(Auth.TextField.EMAIL.identifier).performTextReplacement("ada@example.org")
        // Once all fields are valid, the button enables.
        compose.onNodeWithTag(Auth.TextField.PHONE_NUMBER.identifier).performTextReplacement("2015550123")
        createAccount.performScrollTo().assertIsEnabled()
    }

    @Test
    fun aSecondLinkForTheSameEmailWithinAMinuteIsHeldBack() {
        BackendStandIn.createAccount("kim@example.com")
        welcome()
        tapTo(R.id.signInButton, R.id.emailSignInFragment)
        fill(R.id.emailTextInput, "kim@example.com")
        onView(withId(R.id.signInButton)).perform(click())
        waitForText("Check your inbox")
        // Going back returns to the e-mail sign-in screen, and the second tap sends again without
        // refilling the address.
        pressBack()
        waitForDestination(R.id.emailSignInFragment)
        onView(withId(R.id.signInButton)).perform(click())
        waitForText("Hang tight")
        // The backend recorded only one sign-in e-mail, so the second request never reached it.
        assertEquals(1, BackendStandIn.read { signInEmails.size })
    }

    @Test
    fun aWrongPasswordShowsSignInFailed() {
        BackendStandIn.createAccount("sam@example.com", password = "Secret123!")
        welcome()
        tapTo(R.id.signInButton, R.id.emailSignInFragment)
        tapTo(R.id.signInWithPasswordButton, R.id.passwordSignInFragment)
        fill(R.id.emailTextInput, "sam@example.com")
        fill(R.id.passwordTextInput, "wrong")
        onView(withId(R.id.signInButton)).perform(click())
        waitForText("We couldn't sign you in")
        // A failed sign-in leaves the user on the password screen and signed out.
        assertEquals(R.id.passwordSignInFragment, destination())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aLinkWithAChangedCodeIsReportedAsInvalidOrExpired() {
        BackendStandIn.createAccount("ray@example.com")
        welcome()
        tapTo(R.id.signInButton, R.id.emailSignInFragment)
        fill(R.id.emailTextInput, "ray@example.com")
        onView(withId(R.id.signInButton)).perform(click())
        waitForText("Check your inbox")
        val link = BackendStandIn.lastSignInLink("ray@example.com")!!
        // Replaces only the oobCode query value, so the rest of the link is intact and only the
        // code is wrong.
        openLink(link.replace(Regex("oobCode=[^&]+"), "oobCode=changed"))
        waitForText("This sign-in link is invalid or has expired")
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun providerErrorCodesMapToTheirKinds() {
        assertEquals(AuthProviderSignInErrorType.InvalidOrExpiredLink, AuthProviderSignInErrorType.fromSdkErrorCode("ERROR_INVALID_ACTION_CODE"))
        assertEquals(AuthProviderSignInErrorType.InvalidOrExpiredLink, AuthProviderSignInErrorType.fromSdkErrorCode("ERROR_EXPIRED_ACTION_CODE"))
        // Codes other than the invalid and expired action codes fall to GenericError, a wrong
        // password among them.
        assertEquals(AuthProviderSignInErrorType.GenericError, AuthProviderSignInErrorType.fromSdkErrorCode("ERROR_WRONG_PASSWORD"))
    }

    /**
     * Scrolls the field into view, then appends the text to whatever it already holds.
     */
    private fun type(tag: String, text: String) {
        compose.onNodeWithTag(tag).performScrollTo().performTextInput(text)
    }
}
