/*
 * Hosts the rewards store Compose screen and turns its user actions into navigation. Both view
 * models are scoped to the rewardsStoreGraph navigation graph, so destinations inside that graph
 * share the same instances and the data already loaded. A fragment result under
 * REWARD_STORE_REFRESH_DATA_KEY carrying true makes both view models fetch their data again. Some
 * callbacks report the action to RewardsStoreViewModel as well as navigating.
 */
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
     * Shared with every destination in rewardsStoreGraph while that graph stays on the back stack.
     */
    private val rewardsStoreViewModel: RewardsStoreViewModel by hiltNavGraphViewModels(R.id.rewardsStoreGraph)

    private val rewardsTabViewModel: RewardsTabViewModel by hiltNavGraphViewModels(R.id.rewardsStoreGraph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so the listener is tied to the
        // fragment's lifecycle, not the view's. The key is both the request key and the bundle
        // entry. getBoolean returns false when the entry is absent, so a result without it
        // refreshes nothing.
        setFragmentResultListener(REWARD_STORE_REFRESH_DATA_KEY) { _, bundle ->
            if (bundle.getBoolean(REWARD_STORE_REFRESH_DATA_KEY)) {
                // Common data and tab-specific data live in separate view models, so a refresh
                // must call both.
                rewardsStoreViewModel.fetchCommonData()
                rewardsTabViewModel.fetchTabSpecificData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated from the id passed to the base constructor, so this only
        // binds to the existing view.
        initBinding(FragmentRewardsStoreBinding.bind(view))
    }

    private fun initBinding(binding: FragmentRewardsStoreBinding) {
        binding.rewardsStoreComposeView.setThemedContent {
            // Reward and challenge details share one destination and differ only in the boolean
            // argument: false for a reward id, true for a challenge id. Mobile order and
            // scan-in-store pass the reward id to the view model before navigating. Onboarding
            // navigates first and then calls onOnboardingNavigation.
            RewardsStoreScreen(
                onViewHistoryClick = {
                    findNavController().safeNavigate(RewardsStoreFragmentDirections.toSmilesHistoryFragment())
                },
                onViewAllAvailableRewardsClick = {
                    findNavController().safeNavigate(RewardsStoreFragmentDirections.toAvailableRewardsFragment())
                },
                onRedeemableRewardClick = { storeItemCampaignId ->
                    findNavController().safeNavigate(
                        RewardsStoreFragmentDirections.toRedeemableRewardDetailFragment(storeItemCampaignId)
                    )
                },
                onAddPromoClick = {
                    findNavController().safeNavigate(RewardsStoreFragmentDirections.toAddPromoCodeFragment())
                },
                onShowOnboardingRequestSuccess = {
                    findNavController().safeNavigate(RewardsStoreFragmentDirections.toRewardsStoreOnboardingFragment())
                    rewardsStoreViewModel.onOnboardingNavigation()
                },
                onRewardDetailsClick = { rewardId, fromScreen ->
                    findNavController().safeNavigate(
                        RewardsStoreFragmentDirections.toRewardDetailsFragment(
                            rewardId,
                            false,
                            fromScreen
                        )
                    )
                },
                onChallengeDetailsClick = { challengeId, fromScreen ->
                    findNavController().safeNavigate(
                        RewardsStoreFragmentDirections.toRewardDetailsFragment(
                            challengeId,
                            true,
                            fromScreen
                        )
                    )
                },
                onMobileOrderClick = { rewardId,
                    fromScreen ->
                    rewardsStoreViewModel.onBottomSheetDialogMobileOrderClick(rewardId, fromScreen)
                    findNavController().safeNavigate(
                        RewardsStoreFragmentDirections.toOrderFragment()
                    )
                },
                onScanInStoreClick = { rewardId ->
                    rewardsStoreViewModel.onBottomSheetDialogScanInStoreClick(rewardId)
                    findNavController().safeNavigate(
                        RewardsStoreFragmentDirections.toScanFragment()
                    )
                },
                onMissingSmilesClick = {
                    findNavController().safeNavigate(RewardsStoreFragmentDirections.toMissingSmilesFragment())
                },
                onViewMenuClick = {
                    findNavController().safeNavigate(RewardsStoreFragmentDirections.toOrderFragment())
                },
                rewardsTabViewModel = rewardsTabViewModel,
                rewardsStoreViewModel = rewardsStoreViewModel
            )
        }
    }

    companion object {
        /**
         * Other screens request a refresh by setting a fragment result with this value as the
         * request key and as a boolean extra set to true.
         */
        const val REWARD_STORE_REFRESH_DATA_KEY = "rewardStoreRefreshData"
    }
}
