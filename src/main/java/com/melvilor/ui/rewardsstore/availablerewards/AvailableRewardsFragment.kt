/*
 * Hosts the available-rewards Compose screen inside a fragment and turns each of the screen's
 * callbacks into navigation to another destination. Setup runs in onViewCreated, which binds the
 * wrapper layout and then sets themed Compose content on its compose view. The rewards store view
 * model is shared across the rewards store navigation graph. Several callbacks notify it before
 * navigating, so its handling runs first, whatever the navigation call then does.
 */
package com.melvilor.ui.rewardsstore.availablerewards

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.rewardsstore.RewardsStoreViewModel
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment through its base class, which also receives the layout id so the
 * fragment inflates compose_view_wrapper itself.
 */
@AndroidEntryPoint(Fragment::class)
class AvailableRewardsFragment : Hilt_AvailableRewardsFragment(R.layout.compose_view_wrapper) {
    
    /**
     * Scoped to the rewardsStoreGraph back stack entry, so destinations in that graph that use the
     * same scope get the same instance. Reading it while that graph is not on the back stack
     * fails.
     */
    private val rewardsStoreViewModel: RewardsStoreViewModel by hiltNavGraphViewModels(R.id.rewardsStoreGraph)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the fragment already inflated from its constructor layout, rather than
        // inflating a new one.
        ComposeViewWrapperBinding.bind(view).initBinding()
    }
    
    private fun ComposeViewWrapperBinding.initBinding() {
        composeView.setThemedContent {
            // Reward details always passes isChallenge false and AvailableRewards as the origin
            // screen. The onboarding, mobile order and scan callbacks call the view model first
            // and then navigate. The mobile order and scan calls pass null as their first
            // argument.
            AvailableRewardsScreen(
                onBackClick = {
                    findNavController().popBackStack()
                },
                onRewardDetailsClick = { rewardId ->
                    findNavController().safeNavigate(
                        AvailableRewardsFragmentDirections.toRewardDetailsFragment(
                            rewardId = rewardId,
                            isChallenge = false,
                            originScreen = AnalyticsScreen.AvailableRewards
                        )
                    )
                },
                onAddPromoClick = {
                    findNavController().safeNavigate(
                        AvailableRewardsFragmentDirections.toAddPromoCodeFragment()
                    )
                },
                onShowOnboardingRequestSuccess = {
                    rewardsStoreViewModel.onOnboardingNavigation()
                    findNavController().safeNavigate(
                        AvailableRewardsFragmentDirections.toRewardsStoreOnboardingFragment()
                    )
                },
                onMissingSmilesClick = {
                    findNavController().safeNavigate(
                        AvailableRewardsFragmentDirections.toMissingSmilesFragment()
                    )
                },
                onMobileOrderClick = {
                    rewardsStoreViewModel.onBottomSheetDialogMobileOrderClick(null, AnalyticsScreen.AvailableRewards)
                    findNavController().safeNavigate(
                        AvailableRewardsFragmentDirections.toOrderFragment()
                    )
                },
                onScanInStoreClick = {
                    rewardsStoreViewModel.onBottomSheetDialogScanInStoreClick(null)
                    findNavController().safeNavigate(
                        AvailableRewardsFragmentDirections.toScanFragment()
                    )
                },
                rewardsStoreViewModel = rewardsStoreViewModel
            )
        }
    }
}
