package com.melvilor.testing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidkeystore.AndroidKeyStoreStandIn
import com.google.firebase.auth.FirebaseAuth
import com.melvilor.persistence.SelectedLocationPersistenceImpl
import com.melvilor.persistence.models.PersistedSelectedLocation
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.main.MainActivity
import com.melvilor.ui.startup.StartUpDialogFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * Base of the job tests: the backend stand-in answers on this machine, and MainActivity starts under
 * MelviLorApplication (the manifest's) as a user starts the app.
 */
@RunWith(DeviceRunner::class)
abstract class AppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun resetBackend() {
        BackendStandIn.reset()
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun closeActivity() {
        scenario?.close()
    }

    protected fun launch(
        intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java),
    ): ActivityScenario<MainActivity> = ActivityScenario.launch<MainActivity>(intent).also { scenario = it; waitForStartUp() }

    /**
     * Waits until start-up has ended, as a user does: its dialog covers the screen until it closes, and a tap meant
     * for the screen below is lost. An error dialog over it (a bad sign-in link) ends the wait too.
     */
    private fun waitForStartUp() = compose.waitUntil(20_000) {
        var ended = false
        scenario?.onActivity { activity ->
            val shown = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
            ended = shown.none { it is StartUpDialogFragment } || shown.any { it is CustomDialogFragment }
        }
        ended
    }

    /** A backend account, signed in as after an e-mail and password sign-in. */
    protected fun signedInUser(email: String = "sam@example.com", password: String = "Secret123!") =
        BackendStandIn.createAccount(email, password = password).also {
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        }

    /** The first store, chosen in an earlier session, as the app keeps it. */
    protected fun storeChosenEarlier() = runBlocking {
        SelectedLocationPersistenceImpl(ApplicationProvider.getApplicationContext())
            .setSelectedLocation(PersistedSelectedLocation(BackendStandIn.stores.first().id))
    }

    companion object {
        /** Before Robolectric makes the application, whose Hilt graph reads the key store and the backend URL. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            // Robolectric gives a test class with other sandbox settings (e.g. its own GraphicsMode) its own copy of
            // the stand-in, while the URL properties are the JVM's: point them at this class's copy.
            val url = BackendStandIn.start()
            System.setProperty("melvilor.api.baseUrl", url)
            System.setProperty("melvilor.qr.baseUrl", url)
        }
    }

    /** Waits until [text] shows, in a Compose screen or in a view of the activity. */
    protected fun waitForText(text: String, timeoutMillis: Long = 20_000) {
        compose.waitUntil(timeoutMillis) {
            compose.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() ||
                viewShows(text)
        }
    }

    protected open fun waitForTag(tag: String, text: String? = null) {
        // Enabled too: the buttons stand in the tree, disabled, until their screen has loaded, and a click then is lost.
        val matcher = (hasTestTag(tag) and isEnabled()).let { if (text != null) it and hasText(text) else it }
        // The looper's clock moves on too: the dialogs stay a minimum time and the polls wait between asks.
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun viewShows(text: String): Boolean {
        var found = false
        scenario?.onActivity { activity ->
            fun search(view: View): Boolean = when {
                view.visibility != View.VISIBLE -> false
                view is TextView && view.text.contains(text, ignoreCase = true) -> true
                view is ViewGroup -> (0 until view.childCount).any { search(view.getChildAt(it)) }
                else -> false
            }
            found = search(activity.window.decorView)
        }
        return found
    }
}
