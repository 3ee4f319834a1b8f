/*
 * Shows a Compose rewards screen inside a fragment whose view comes from a layout wrapper.
 * onViewCreated binds that view, and initBinding puts the screen into it. The screen's click
 * callbacks are mapped to navigation actions. A view model scoped to the rewards navigation graph
 * is passed to the screen and told about some clicks before navigating.
 */
package com.melvilor.ui.rewards.availablerewards

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.rewards.RewardsViewModel
import com.melvilor.utils.setThemedContent
import com.melvilor.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * The layout id passed to the Hilt_AvailableRewardsFragment base is inflated as this fragment's
 * view, which onViewCreated later binds.
 */
@AndroidEntryPoint(Fragment::class)
class AvailableRewardsFragment :
    Hilt_AvailableRewardsFragment(R.layout.compose_view_wrapper) {
    /**
     * Scoped to the rewardsGraph back stack entry, so every fragment in that graph that uses the
     * same scope gets one shared instance. It is created lazily on first read, which needs the
     * graph to be on the back stack.
     */
    private val rewardsViewModel: RewardsViewModel by hiltNavGraphViewModels(R.id.rewardsGraph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind rather than inflate, because the view already exists from the layout given to the
        // superclass constructor.
        val binding = ComposeViewWrapperBinding.bind(view)

        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        // findNavController is looked up inside each callback, so it runs at click time rather
        // than when the content is set. The shared view model goes to the screen alongside the
        // callbacks, so screen and fragment act on one instance.
        binding.composeView.setThemedContent(AppTheme.DEFAULT) {
            // Each callback that informs rewardsViewModel does so before navigating, while this
            // fragment is still the current destination. The mobile-order and scan callbacks pass
            // null id and type because they are not tied to a single reward. Reward details open
            // with isChallenge = false.
            AvailableRewardsScreen(
                onBackClick = { findNavController().popBackStack() },
                onRewardDetailsClick = {
                    findNavController().safeNavigate(
                        direction = AvailableRewardsFragmentDirections.toRewardDetailsFragment(
                            isChallenge = false,
                            originScreen = AnalyticsScreen.AvailableRewards,
                            rewardId = it,
                        ),
                    )
                },
                onAddPromoClick = {
                    findNavController().safeNavigate(
                        direction = AvailableRewardsFragmentDirections.toAddPromoCodeFragment(),
                    )
                },
                onShowOnboardingRequestSuccess = {
                    rewardsViewModel.onOnboardingNavigation()
                    findNavController().safeNavigate(
                        direction = AvailableRewardsFragmentDirections.toRewardsOnboardingFragment(),
                    )
                },
                onMissingSmilesClick = {
                    findNavController().safeNavigate(
                        direction = AvailableRewardsFragmentDirections.toMissingSmilesFragment(),
                    )
                },
                onMobileOrderClick = {
                    rewardsViewModel.onBottomSheetDialogMobileOrderClick(
                        rewardId = null,
                        rewardType = null,
                        hostScreen = AnalyticsScreen.AvailableRewards,
                    )
                    findNavController().safeNavigate(
                        direction = AvailableRewardsFragmentDirections.toOrderFragment(),
                    )
                },
                onScanInStoreClick = {
                    rewardsViewModel.onBottomSheetDialogScanInStoreClick(
                        rewardId = null,
                        rewardType = null,
                        hostScreen = AnalyticsScreen.AvailableRewards,
                    )
                    findNavController().safeNavigate(
                        direction = AvailableRewardsFragmentDirections.toScanFragment(),
                    )
                },
                rewardsViewModel = rewardsViewModel,
            )
        }
    }
}
