package com.melvilor.ui.rewards.availablerewards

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

@AndroidEntryPoint
class AvailableRewardsFragment :
    Hilt_AvailableRewardsFragment(R.layout.compose_view_wrapper) {
    /**
     * Scoped to the rewardsGraph back stack entry, so fragments in that graph share one instance.
     * This fragment must be reached through rewardsGraph, or the lookup fails.
     */
    private val rewardsViewModel: RewardsViewModel by hiltNavGraphViewModels(R.id.rewardsGraph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated from the layout passed to the constructor. The binding
        // is not kept as a field, so nothing needs clearing when the view is destroyed.
        val binding = ComposeViewWrapperBinding.bind(view)

        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent(AppTheme.DEFAULT) {
            // Each callback that informs rewardsViewModel does so before navigating, while this
            // fragment is still the current destination. The mobile-order and scan callbacks pass
            // null id and type because they are not tied to a single reward. Reward details open
            // with isRewardPurchasable = false.
            AvailableRewardsScreen(
                onNavigateBack = { findNavController().popBackStack() },
                navigateToRewardDetails = {
                    findNavController().safeNavigate(
                        directions = AvailableRewardsFragmentDirections.toRewardDetailsFragment(
                            isRewardPurchasable = false,
                            screen = AnalyticsScreen.AvailableRewards,
                            id = it,
                        ),
                    )
                },
                navigateToPromoCodeFlow = {
                    findNavController().safeNavigate(
                        directions = AvailableRewardsFragmentDirections.toAddPromoCodeFragment(),
                    )
                },
                navigateToOnboarding = {
                    rewardsViewModel.onOnboardingNavigation()
                    findNavController().safeNavigate(
                        directions = AvailableRewardsFragmentDirections.toRewardsOnboardingFragment(),
                    )
                },
                navigateToMissingSmiles = {
                    findNavController().safeNavigate(
                        directions = AvailableRewardsFragmentDirections.toMissingSmilesFragment(),
                    )
                },
                navigateToMobileOrdering = {
                    rewardsViewModel.onBottomSheetDialogMobileOrderClick(
                        id = null,
                        type = null,
                        screen = AnalyticsScreen.AvailableRewards,
                    )
                    findNavController().safeNavigate(
                        directions = AvailableRewardsFragmentDirections.toOrderFragment(),
                    )
                },
                navigateToScanRewards = {
                    rewardsViewModel.onBottomSheetDialogScanInStoreClick(
                        id = null,
                        type = null,
                        fragment = AnalyticsScreen.AvailableRewards,
                    )
                    findNavController().safeNavigate(
                        directions = AvailableRewardsFragmentDirections.toScanFragment(),
                    )
                },
                rewardsViewModel = rewardsViewModel,
            )
        }
    }
}
