/*
 * Launches the app under Robolectric with native graphics against BackendStandIn, then reports
 * what its first screen shows. The class-level setup runs before any test method, so the
 * application finds the key store and the backend when Robolectric creates it. start() waits for
 * the start-up dialog to close and reads the navigation destination. It then gathers texts from
 * both the view tree and the Compose semantics tree and draws the decor view into a PNG.
 * startUpDialog is the probe that start() polls, and collectTexts is the walk it runs once.
 */
package com.melvilor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ActivityScenario
import com.melvilor.testing.DeviceRunner
import com.melvilor.ui.main.MainActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/**
 * The start command (README), not a test: starts the backend stand-in on 127.0.0.1, launches MainActivity under
 * MelviLorApplication with native graphics as a phone would, prints what the screen shows and writes it to
 * target/start.png. Run by `mvn -q test -Dtest=StartApp`; its name keeps it out of the test run.
 */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * An empty rule launches no activity of its own, so waitUntil, waitForIdle and the semantics
     * queries attach to the one ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        /** Before Robolectric makes the application, whose Hilt graph reads the key store and the backend URL. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            // start() returns the base address the backend serves on, printed so the run shows
            // where the app points.
            println("Backend stand-in: " + BackendStandIn.start())
        }
    }

    @Test
    fun start() {
        // use closes the scenario, and with it the activity, when the block ends, including when a
        // wait times out and throws.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { println("Start-up dialog: " + startUpDialog(it)) }
            // Polls for up to 30 seconds. Each check re-enters the activity on its thread to read
            // fragment state, and the wait ends once no DialogFragment is showing. If that never
            // happens, waitUntil throws and nothing is captured.
            compose.waitUntil(30_000) {
                var done = false
                scenario.onActivity { done = startUpDialog(it) == null }
                done
            }
            // Lets Compose settle after the dialog closes, so the texts and the screenshot come
            // from a laid-out screen.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
                println("Screen: " + host.navController.currentDestination?.displayName)
                val texts = mutableListOf<String>()
                collectTexts(activity.window.decorView, texts)
                // Compose text lives in semantics rather than in TextViews, so the view walk alone
                // misses it. A node's Text property is a list, and every entry is added.
                compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
                    .forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text } }
                // Blank strings and repeats, such as a text found in both trees, are dropped;
                // distinct keeps the first-seen order.
                println("Shows: " + texts.filter { it.isNotBlank() }.distinct().joinToString(" | "))
                val root = activity.window.decorView
                // createBitmap throws on a zero width or height, so the decor view must be laid
                // out by this point.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the working directory Maven runs in; mkdirs creates
                // target when it is missing.
                val file = File("target/start.png").apply { parentFile.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: " + file.absolutePath)
            }
        }
    }

    /**
     * Gives the class name of the first DialogFragment whose dialog is showing, or null when there
     * is none. A fragment that is added but whose dialog is hidden or not yet created does not
     * count.
     */
    private fun startUpDialog(activity: MainActivity): String? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it.dialog?.isShowing == true }?.javaClass?.simpleName

    /**
     * Depth-first walk that stops at any view that is not VISIBLE, so texts under a hidden parent
     * are left out. Buttons and EditTexts are TextViews and are collected too.
     */
    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
