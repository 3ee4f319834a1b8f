/*
 * Hosts the home screen as Compose content inside a wrapper layout and turns view-model state into
 * navigation. onViewCreated binds the layout, hands the fragment-scoped HomeViewModel to the
 * screen, and starts two collectors that run only while the view is at least STARTED. One
 * collector reads the activity-scoped MainViewModel's redirect flag. It either sends the user to
 * the welcome screen or starts the one home data fetch allowed per created view. The other
 * collector maps each pending HomeNavigation value to a destination and then reports it to
 * HomeViewModel as handled.
 */
package com.melvilor.ui.home

import androidx.fragment.app.Fragment
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.melvilor.FeatureFlags
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.home.models.HomeNavigation
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.rewards.models.RewardsTab
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.compose_view_wrapper) {

    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * Scoped to this fragment, so the Compose screen and the navigation collector below work with
     * the same instance.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Scoped to the host activity, so the redirect flag is shared with whatever else in that
     * activity uses MainViewModel.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Collection restarts each time the view returns to STARTED, so this flag keeps those restarts
     * from triggering another fetch.
     */
    private var fetchHomeData = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: ComposeViewWrapperBinding = ComposeViewWrapperBinding.bind(view)

        // The fragment object can outlive its view, for example while on the back stack, so each
        // new view re-arms the flag and gets one fetch.
        fetchHomeData = true

        initBinding(binding)
        initFlowCollections()
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        // The lambda passes the same homeViewModel whose homeNavigation flow is collected in
        // initFlowCollections.
        binding.composeView.setThemedContent {
            HomeScreen(homeViewModel = homeViewModel)
        }
    }

    private fun initFlowCollections() {
        // Tied to the view's lifecycle, so both collectors are cancelled when the view is
        // destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on stop and relaunched on start, so navigation is only
            // attempted while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // MainViewModel's values
                launch {
                    mainViewModel.homeScreenRedirectsToWelcomeScreen.collect { shouldRedirect ->
                        if (shouldRedirect) {
                            findNavController().navigate(R.id.globalToWelcomeFragmentPopToMainNavGraph)
                        } else if (fetchHomeData) {
                            homeViewModel.fetchHomeData()
                        }

                        // Cleared after the first value whatever the branch. For example, if the
                        // first value is true and redirects, a later false value in the same view
                        // does not fetch.
                        fetchHomeData = false

                        // Reported after each value, including the ones that neither redirect nor
                        // fetch.
                        mainViewModel.onHomeScreenRedirectsToWelcomeScreenConsumed()
                    }
                }

                // HomeViewModel's values
                launch {
                    homeViewModel.homeNavigation.collect { homeNavigation ->
                        // No pending navigation
                        if (homeNavigation == null) return@collect

                        when (homeNavigation) {
                            is HomeNavigation.Locations -> {
                                // The three location arguments are forwarded unchanged from the
                                // navigation value.
                                findNavController().safeNavigate(
                                    HomeFragmentDirections.toLocationsFragment(
                                        productDetailsFetchArgs = homeNavigation.productDetailsFetch,
                                        menuCategoryDetailsFetchArgs = homeNavigation.menuCategoryDetailsFetch,
                                        locationSelectionOrigin = homeNavigation.locationSelectionOrigin
                                    )
                                )
                            }
                            is HomeNavigation.MenuItem -> {
                                findNavController().safeNavigate(
                                    HomeFragmentDirections.toProductDetailsFragment(
                                        homeNavigation.productDetailsFetchArgs,
                                        fromHomeFragment = true
                                    )
                                )
                            }
                            is HomeNavigation.MenuCategory -> {
                                findNavController().safeNavigate(
                                    HomeFragmentDirections.toMenuCategoryDetailFragment(
                                        homeNavigation.menuCategoryDetailFetchArgs,
                                        true
                                    )
                                )
                            }
                            HomeNavigation.Rewards -> {
                                findNavController().safeNavigate(HomeFragmentDirections.toRewardsGraph())
                            }
                            HomeNavigation.RewardsMyStatus -> {
                                findNavController().safeNavigate(
                                    HomeFragmentDirections.toRewardsGraph(
                                        initialTab = RewardsTab.MY_STATUS
                                    )
                                )
                            }
                            HomeNavigation.LevelsBenefits -> {
                                // Navigates by deep-link URI with plain navigate rather than
                                // safeNavigate. The NavOptions here supply the slide animations
                                // for this transition and its pop.
                                findNavController().navigate(
                                    Uri.parse("scooters://levelsBenefits"),
                                    navOptions {
                                        anim {
                                            enter = R.anim.slide_in_right
                                            exit = R.anim.slide_out_left
                                            popEnter = R.anim.slide_in_left
                                            popExit = R.anim.slide_out_right
                                        }
                                    }
                                )
                            }
                            HomeNavigation.Settings -> {
                                findNavController().safeNavigate(HomeFragmentDirections.toSettings())
                            }
                            HomeNavigation.Welcome -> {
                                findNavController().safeNavigate(HomeFragmentDirections.toWelcomeFragment())
                            }
                            HomeNavigation.Order -> {
                                findNavController().safeNavigate(HomeFragmentDirections.toOrderFragment())
                            }
                            HomeNavigation.Scan -> {
                                findNavController().safeNavigate(HomeFragmentDirections.toScanFragment())
                            }
                            is HomeNavigation.UserRewardDetail -> {
                                // The origin screen is fixed to Home, while the challenge flag and
                                // campaign id come from the navigation value.
                                findNavController().safeNavigate(
                                    HomeFragmentDirections.toRewardDetailsFragment(
                                        isChallenge = homeNavigation.isChallenge,
                                        originScreen = AnalyticsScreen.Home,
                                        campaignId = homeNavigation.campaignId
                                    )
                                )
                            }
                        }

                        // Runs after every non-null value once its destination has been requested.
                        // Null values return earlier and never reach this call.
                        homeViewModel.onHomeNavigation()
                    }
                }
            }
        }
    }
}
