/*
 * Hosts the app's single navigation host and ties it to the theme, the startup dialog, the alert
 * dialogs, the bottom bar and deep links. onCreate applies the stored theme, shows the startup
 * dialog once, wires the bottom bar and collectors, then passes the launch intent to handleIntent.
 * A deep link goes from handleIntent to the ViewModel and comes back as navigateToDeepLinkEvent,
 * which navigateToDeepLink turns into a back stack rooted at home. The deepLinkConsumed flag is
 * kept in the saved bundle across recreation and cleared by onNewIntent for each new VIEW intent,
 * so one link is handled only once. Each handled ViewModel event is reported back as consumed.
 */
package com.melvilor.ui.main

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.MelviLorApplication
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.auth.AuthManager
import com.melvilor.auth.AuthProvider
import com.melvilor.data.PaymentRepository
import com.melvilor.databinding.ActivityMainBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.navigation.BottomNavBar
import com.melvilor.ui.navigation.BottomNavTab
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import com.melvilor.ui.startup.StartUpDialogFragment
import com.melvilor.utils.ScootersDeepLink
import com.melvilor.utils.applyImePadding
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Hilt injects the lateinit fields below, and the ViewModel comes from viewModels(), so neither
 * may be read before super.onCreate runs.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var authProvider: AuthProvider

    @Inject
    lateinit var idlingResource: ScootersCountingIdlingResource

    @Inject
    lateinit var paymentRepository: PaymentRepository

    private val viewModel: MainViewModel by viewModels()

    /**
     * The theme currently applied to this activity
     */
    private lateinit var appTheme: AppTheme

    /**
     * Record whether the current activity lifecycle has already consumed a VIEW deep link intent.
     * Used to prevent replaying the same link.
     */
    private var deepLinkConsumed = false

    /**
     * Assigned in onCreate before initBinding and initFlowCollections, which both read its
     * navController.
     */
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated, for example after recreate() on
        // a theme change or after a rotation.
        if (savedInstanceState != null) {
            // On Android 15 (API 35), if MainActivity is recreated, enable edge to edge explicitly.
            if (Build.VERSION.SDK_INT == 35) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
        }
        // Apply the stored AppTheme before the activity is created.
        initAppTheme()

        // handle the splash screen transition.
        installSplashScreen()
        enableEdgeToEdge()
        // initAppTheme and installSplashScreen run before this call so the theme is already set
        // when the activity's views are created.
        super.onCreate(savedInstanceState)
        // Restoring the flag means that after a rotation the handleIntent call at the end of
        // onCreate returns early instead of navigating to the same link again.
        deepLinkConsumed = savedInstanceState?.getBoolean(KEY_DEEP_LINK_CONSUMED) ?: false
        // An intent relaunched from history carries its original deep link; don't replay it.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            // The system reuses the original intent when the app is reopened from recents, so its
            // data would otherwise be treated as a fresh link.
            deepLinkConsumed = true
        }
        initStatusAndNavBars()

        authManager.init()

        // The cast below throws a ClassCastException if the container holds a fragment of another
        // type.
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyImePadding()

        /*
         * navHostFragment is statically declared in the activity layout.
         */
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment

        // The flag is set right after the dialog is shown, so a later onCreate against the same
        // ViewModel skips it.
        if (!viewModel.getStartupDialogShown()) {
            // Only an email sign-in link is passed to the dialog; any other URI, or no data at
            // all, gives null.
            val launchUri = intent.data?.toString()?.takeIf { authProvider.isSignInEmailLink(it) }
            StartUpDialogFragment.newInstance(launchUri)
                .show(supportFragmentManager, "startUpDialog")
            viewModel.setStartupDialogShown(true)
        }

        // Both init calls read navHostFragment, so they must come after the assignment above.
        initBinding(binding)
        initFlowCollections(binding)
        analyticsManager.handleActivityCreate(this)
        // Runs last, so a link found here is reported to the ViewModel only after the collectors
        // are set up; they begin collecting once the activity reaches STARTED.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        analyticsManager.handleActivityResumed(this)
    }

    /**
     * Called when an intent arrives while this activity is still alive, so onCreate and its
     * consumed-flag restore do not run again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Allow a new incoming deep link to be consumed while this activity remains alive.
        if (intent.action == Intent.ACTION_VIEW) {
            deepLinkConsumed = false
        }

        intent.data?.toString()?.also { uri ->
            // only start the dialog if the intent corresponds to a Sign in with Email Auth link
            if (authProvider.isSignInEmailLink(uri)) {
                // Shown here without checking the startup flag; handleIntent then returns early
                // for the same link because it is a sign-in link.
                StartUpDialogFragment.newInstance(uri).show(supportFragmentManager, "startUpDialog")
            }
        }
        handleIntent(intent)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are passed to super and otherwise ignored.
        when (requestCode) {
            // Google Pay load payment data request
            1 -> {
                viewModel.onGooglePayActivityResult(resultCode, data)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        analyticsManager.handleActivityPaused(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate under the same key.
        outState.putBoolean(KEY_DEEP_LINK_CONSUMED, deepLinkConsumed)
    }

    /**
     * Leaves appTheme initialized; the theme collector in initFlowCollections compares against it.
     */
    private fun initAppTheme() {
        val appThemePersistence =
            (application as? MelviLorApplication)?.appThemePersistence
        // Blocks until the stored theme is read, falling back to the default after one second.
        appTheme = runBlocking {
            try {
                withTimeout(1_000) {
                    appThemePersistence?.getAppTheme()?.first() ?: AppTheme.DEFAULT
                }
            } catch (e: TimeoutCancellationException) {
                Timber.e(e, "Timed out reading app theme from data store")
                AppTheme.DEFAULT
            }
        }
        // setTheme has to come before the views are inflated, which is why onCreate calls this
        // first.
        setTheme(appTheme.themeResId)
    }

    private fun initStatusAndNavBars() {
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

        // Dark status bar icons for a light background
        windowInsetsController.setAppearanceLightStatusBars(true)

        // Dark navigation bar icons for a light background
        windowInsetsController.setAppearanceLightNavigationBars(true)
    }

    private fun initBinding(binding: ActivityMainBinding) {
        val navController = navHostFragment.navController
        binding.bottomNavBar.setThemedContent {
            // The tap handler returns early when the nav controller has no current destination
            // yet.
            BottomNavBar(navController, { selectedTab ->
                val currentDestination = navController.currentDestination ?: return@BottomNavBar
                // Also matching the parent's id covers screens nested in a tab's graph. For
                // example, when the tab's destinationId is the id of the graph holding the current
                // screen, the tap is ignored and no analytics event is sent.
                val isClickingOwnTab = selectedTab.destinationId == currentDestination.id ||
                    selectedTab.destinationId == currentDestination.parent?.id
                if (isClickingOwnTab) return@BottomNavBar
                navController.navigate(
                    selectedTab.destinationId,
                    null,
                    navOptions {
                        // Popping to home without removing it leaves a back stack of home then the
                        // chosen tab, so Back from any tab returns home; launchSingleTop avoids
                        // stacking a duplicate of the destination already on top.
                        popUpTo(R.id.homeFragment)
                        launchSingleTop = true
                    }
                )
                // Uses the label of the screen being left, captured before navigate changed the
                // destination.
                handleBottomNavClickAnalytics(selectedTab, currentDestination.label)
            })
        }

        // The increment and decrement bracket the listener body, so the counting idling resource
        // stays busy until visibility and the ViewModel are updated.
        navHostFragment.navController.addOnDestinationChangedListener { _, navDestination, _ ->
            idlingResource.increment()

            Timber.i("Destination changed: ${navDestination.label}")

            // Any destination not in SHOW_BOTTOM_NAV_DESTINATIONS hides the bar with GONE, so the
            // bar takes up no layout space there.
            val shouldShowBottomNavBar = navDestination.id in SHOW_BOTTOM_NAV_DESTINATIONS
            binding.bottomNavBar.visibility =
                if (shouldShowBottomNavBar) View.VISIBLE else View.GONE

            viewModel.onNavDestinationChanged(navDestination.id)

            idlingResource.decrement()
        }
    }

    private fun initFlowCollections(binding: ActivityMainBinding) {
        lifecycleScope.launch {
            // The block below is cancelled when the activity drops below STARTED and runs again,
            // re-subscribing every flow, when the activity is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // observe AppTheme changes for changes made anywhere
                launch {
                    viewModel.appTheme.collect { newTheme ->
                        if (newTheme !== appTheme) {
                            appTheme = newTheme
                            recreate()
                        }
                    }
                }
                // observe events that trigger a general alert dialog
                launch {
                    viewModel.showDialogEvent.collect {
                        if (it !is UiEvent.Triggered) return@collect

                        // The tag check keeps a second dialog from stacking on top of one already
                        // showing. The event is still consumed, so a duplicate is dropped rather
                        // than shown later.
                        if (supportFragmentManager.findFragmentByTag(TAG_GENERAL_ALERT_DIALOG) == null) {
                            val (title, message) = it.data
                            CustomDialogFragment().showDialog(
                                fragmentManager = supportFragmentManager,
                                titleText = title,
                                descriptionText = message,
                                primaryButtonText = getString(R.string.okay),
                                isDialogCancelable = false,
                                tag = TAG_GENERAL_ALERT_DIALOG
                            )
                        }
                        viewModel.onShowDialogEventConsumed()
                    }
                }
                // observe events that trigger an alert dialog explaining an
                // authentication-related error and the next action the user should take
                launch {
                    viewModel.showAuthErrorDialogEvent.collect {
                        if (it !is UiEvent.Triggered) return@collect

                        if (supportFragmentManager.findFragmentByTag(
                                TAG_AUTH_ERROR_ALERT_DIALOG
                            ) == null
                        ) {
                            // The OK button calls viewModel.onAuthErrorDialogDismiss, and the
                            // dialog cannot be cancelled, so that button is the only way to close
                            // it.
                            CustomDialogFragment().showDialog(
                                fragmentManager = supportFragmentManager,
                                titleText = getString(R.string.uh_oh),
                                descriptionText = getString(R.string.session_ended_sign_in_again),
                                primaryButtonText = getString(R.string.okay),
                                isDialogCancelable = false,
                                primaryButtonListener = viewModel::onAuthErrorDialogDismiss,
                                tag = TAG_AUTH_ERROR_ALERT_DIALOG
                            )
                        }
                        viewModel.onShowAuthErrorDialogEventConsumed()
                    }
                }

                // observe events that trigger navigation to the Welcome Screen
                launch {
                    viewModel.redirectToWelcomeScreen.collect {
                        // This flow carries a Boolean, and it is reported as consumed only after a
                        // true value has caused navigation.
                        if (it) {
                            navHostFragment.navController
                                .navigate(R.id.globalToWelcomeFragmentPopToMainNavGraph)
                            viewModel.onRedirectToWelcomeScreenConsumed()
                        }
                    }
                }
                // observe events that trigger navigation past the Home Screen into
                // the LocationFragment
                launch {
                    viewModel.navigateToLocationSelectionEvent.collect {
                        if (it is UiEvent.Triggered) {
                            navHostFragment.navController.apply {
                                // Resetting to home first makes Back from the locations screen
                                // return to home.
                                safeNavigate(MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph())
                                safeNavigate(MainNavGraphDirections.globalToLocationsFragment())
                            }
                            viewModel.onNavigateToLocationSelectionEventConsumed()
                        }
                    }
                }
                // observe events that trigger navigation to a specific screen based on a
                // received deep link
                launch {
                    viewModel.navigateToDeepLinkEvent.collect {
                        if (it is UiEvent.Triggered) {
                            // Posting to the root view runs navigation in a later main-thread
                            // message instead of inside the collector; the event is still consumed
                            // immediately below.
                            binding.root.post {
                                navigateToDeepLink(it.data)
                            }

                            viewModel.onNavigateToDeepLinkEventConsumed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Kotlin's toString() on a null label gives the string "null", which is what gets passed to
     * fromBottomNavLabel in that case.
     */
    private fun handleBottomNavClickAnalytics(selectedTab: BottomNavTab, previousScreenLabel: CharSequence?) {
        analyticsManager.trackNavigation(
            AnalyticsAction.Navigation.BottomNav(
                hostScreen = AnalyticsScreen.fromBottomNavLabel(previousScreenLabel.toString()),
                destinationScreen = AnalyticsScreen.fromBottomNavLabel(
                    selectedTab.label.toString()
                ),
                componentText = selectedTab.label.toString()
            )
        )
    }

    /**
     * Returns without effect for non-VIEW intents, intents with no data, email sign-in links,
     * links already handled and URIs that ScootersDeepLink.parse cannot read. Only a link that
     * parses sets deepLinkConsumed.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.action != Intent.ACTION_VIEW) return
        if (deepLinkConsumed) return

        val data = intent.data ?: return

        // Don't treat magic sign-in links as deep links.
        if (authProvider.isSignInEmailLink(data.toString())) return

        val deepLink: ScootersDeepLink = ScootersDeepLink.parse(data) ?: return
        viewModel.handleDeepLink(deepLink)
        deepLinkConsumed = true
    }

    /**
     * Builds a back stack so that Back walks up from the target. For a ProductDetail with category
     * c and item i, the stack becomes home, order, category c, then product (c, i).
     */
    private fun navigateToDeepLink(deepLink: ScootersDeepLink) {
        val navController = navHostFragment.navController

        // Every deep link first resets to home, popping back to the main graph, so screens from
        // before the link do not stay under it.
        navController.safeNavigate(MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph())

        when (deepLink) {
            is ScootersDeepLink.MenuCategoryDetail -> {
                navController.apply {
                    safeNavigate(MainNavGraphDirections.globalToOrderFragment())
                    safeNavigate(
                        MainNavGraphDirections.globalToMenuCategoryDetailFragment(
                            MenuCategoryDetailFetchArgs.Universal(
                                categoryId = deepLink.universalCategoryId
                            )
                        )
                    )
                }
            }
            is ScootersDeepLink.ProductDetail -> {
                navController.apply {
                    safeNavigate(MainNavGraphDirections.globalToOrderFragment())
                    safeNavigate(
                        MainNavGraphDirections.globalToMenuCategoryDetailFragment(
                            MenuCategoryDetailFetchArgs.Universal(
                                categoryId = deepLink.universalCategoryId
                            )
                        )
                    )
                    safeNavigate(
                        MainNavGraphDirections.globalToProductDetailsFragment(
                            ProductDetailsFetchArgs.Universal(
                                categoryId = deepLink.universalCategoryId,
                                itemId = deepLink.universalItemId
                            )
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Key in the saved-state bundle under which deepLinkConsumed survives recreation.
         */
        private const val KEY_DEEP_LINK_CONSUMED = "deep_link_consumed"
        /**
         * The two tags below let findFragmentByTag tell whether each kind of alert dialog is
         * already showing.
         */
        private const val TAG_GENERAL_ALERT_DIALOG = "general_alert_dialog"
        private const val TAG_AUTH_ERROR_ALERT_DIALOG = "auth_error_alert_dialog"

        /**
         * The bottom nav bar is only shown on the destinations declared here.
         */
        private val SHOW_BOTTOM_NAV_DESTINATIONS = intArrayOf(
            R.id.homeFragment,
            R.id.scanFragment,
            R.id.orderFragment,
            R.id.giftFragment,
            R.id.rewardsFragment,
            R.id.menuCategoryDetailFragment,
            R.id.cartFragment
        )
    }
}
