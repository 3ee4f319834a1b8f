package com.melvilor.ui.rewardsstore

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentRewardsStoreBinding
import com.melvilor.ui.rewardsstore.rewardstab.RewardsTabViewModel
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RewardsStoreFragment : Hilt_RewardsStoreFragment(R.layout.fragment_rewards_store) {

    /**
     * Scoped to rewardsStoreGraph, so every destination in that graph gets this same instance, and
     * it lives as long as the graph stays on the back stack.
     */
    private val rewardsStoreViewModel: RewardsStoreViewModel by hiltNavGraphViewModels(R.id.rewardsStoreGraph)

    /**
     * Shares the same graph scope, so tab state survives moving to a detail screen and back.
     */
    private val rewardsTabViewModel: RewardsTabViewModel by hiltNavGraphViewModels(R.id.rewardsStoreGraph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener is in place before any result arrives. A result
        // posted while another screen is on top is held and delivered once this fragment is
        // started again.
        setFragmentResultListener(REWARD_STORE_REFRESH_DATA_KEY) { _, bundle ->
            if (bundle.getBoolean(REWARD_STORE_REFRESH_DATA_KEY)) {
                // Both view models are refreshed, since the common data and the tab data are
                // fetched separately.
                rewardsStoreViewModel.fetchCommonData()
                rewardsTabViewModel.fetchTabSpecificData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only passed to initBinding and never kept in a field, so nothing holds it
        // after the view is destroyed.
        initBinding(FragmentRewardsStoreBinding.bind(view))
    }

    private fun initBinding(binding: FragmentRewardsStoreBinding) {
        binding.rewardsStoreComposeView.setThemedContent {
            RewardsStoreScreen(
                navigateToSmiles = {
                    safeNavigate(findNavController(), RewardsStoreFragmentDirections.toSmilesHistoryFragment())
                },
                navigateToAvailableReward = {
                    safeNavigate(findNavController(), RewardsStoreFragmentDirections.toAvailableRewardsFragment())
                },
                navigateToRedeemableRewardDetailFragment = { storeItemCampaignId ->
                    safeNavigate(
                        findNavController(),
                        RewardsStoreFragmentDirections.toRedeemableRewardDetailFragment(storeItemCampaignId)
                    )
                },
                navigateToAddPromoCodeFragment = {
                    safeNavigate(findNavController(), RewardsStoreFragmentDirections.toAddPromoCodeFragment())
                },
                navigateToOnboardingFragment = {
                    safeNavigate(findNavController(), RewardsStoreFragmentDirections.toRewardsStoreOnboardingFragment())
                    rewardsStoreViewModel.onOnboardingNavigation()
                },
                navigateToReward = { rewardId, fromScreen ->
                    safeNavigate(
                        findNavController(),
                        RewardsStoreFragmentDirections.toRewardDetailsFragment(
                            rewardId,
                            false,
                            fromScreen
                        )
                    )
                },
                navigateToChallenge = { challengeId, fromScreen ->
                    safeNavigate(
                        findNavController(),
                        RewardsStoreFragmentDirections.toRewardDetailsFragment(
                            challengeId,
                            true,
                            fromScreen
                        )
                    )
                },
                navigateToOrderFragmentFromBottomSheetDialog = { rewardId,
                    fromScreen ->
                    rewardsStoreViewModel.onBottomSheetDialogMobileOrderClick(rewardId, fromScreen)
                    safeNavigate(
                        findNavController(),
                        RewardsStoreFragmentDirections.toOrderFragment()
                    )
                },
                navigateToScanInStoreFragmentFromBottomSheetDialog = { rewardId ->
                    rewardsStoreViewModel.onBottomSheetDialogScanInStoreClick(rewardId)
                    safeNavigate(
                        findNavController(),
                        RewardsStoreFragmentDirections.toScanFragment()
                    )
                },
                navigateToMissingSmiles = {
                    safeNavigate(findNavController(), RewardsStoreFragmentDirections.toMissingSmilesFragment())
                },
                navigateToMobileOrder = {
                    safeNavigate(findNavController(), RewardsStoreFragmentDirections.toOrderFragment())
                },
                rewardsTabViewModel = rewardsTabViewModel,
                viewModel = rewardsStoreViewModel
            )
        }
    }

    companion object {
        /**
         * Used as both the request key and the boolean's bundle key. The screen sending the result
         * must use this exact string for both.
         */
        const val REWARD_STORE_REFRESH_DATA_KEY = "rewardStoreRefreshData"
    }
}
