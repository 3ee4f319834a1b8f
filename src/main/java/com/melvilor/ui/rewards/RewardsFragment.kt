/*
 * Shows the rewards screen in a Compose view inside a fixed wrapper layout and turns each user
 * action on that screen into a navigation call. Two view models are scoped to the rewards
 * navigation graph, so other destinations in that graph can get the same instances while it stays
 * on the back stack. A fragment result listener, registered in onCreate, lets another screen ask
 * for both view models to reload. Once the view exists, onViewCreated binds it and hands the view
 * models and the navigation callbacks to RewardsScreen.
 */
package com.melvilor.ui.rewards

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.RewardsGraphArgs
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.rewards.rewardstab.RewardsTabViewModel
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the rewards screen in a compose view.
 */
@AndroidEntryPoint(Fragment::class)
class RewardsFragment : Hilt_RewardsFragment(R.layout.compose_view_wrapper) {

    companion object {
        /**
         * Used both as the fragment result request key and as the boolean key inside the result
         * bundle; a sender must set the flag under this same name.
         */
        const val REWARDS_REFRESH_DATA_KEY = "rewardsRefreshData"
    }

    /**
     * Holds the data shared across tabs and records the onboarding and bottom-sheet actions;
     * scoping it to rewardsGraph gives every destination in that graph the same instance.
     */
    private val rewardsViewModel: RewardsViewModel by hiltNavGraphViewModels(R.id.rewardsGraph)
    /**
     * Holds the data for the current tab and is scoped to rewardsGraph in the same way, so a
     * refresh updates the instance the screen is showing.
     */
    private val rewardsTabViewModel: RewardsTabViewModel by hiltNavGraphViewModels(R.id.rewardsGraph)
    /**
     * Supplies initialTab, which RewardsScreen uses to pick the tab it opens on.
     */
    private val args: RewardsGraphArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so a result sent while this fragment is on the back stack is
        // delivered when it is started again. A bundle without the flag reads as false and
        // triggers nothing.
        setFragmentResultListener(REWARDS_REFRESH_DATA_KEY) { _, bundle ->
            if (bundle.getBoolean(REWARDS_REFRESH_DATA_KEY)) {
                // The common data is requested before the tab-specific data; both run for every
                // true flag.
                rewardsViewModel.fetchCommonData()
                rewardsTabViewModel.fetchTabSpecificData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the inflated compose_view_wrapper layout instead of inflating a new view.
        ComposeViewWrapperBinding.bind(view).initBinding()
    }

    /**
     * An extension on the binding, so composeView resolves directly; it must run after the view
     * exists, which is why onViewCreated calls it.
     */
    private fun ComposeViewWrapperBinding.initBinding() {
        composeView.setThemedContent(AppTheme.DEFAULT) {
            // Reward and challenge details go to the same destination, and isChallenge tells them
            // apart; a challenge's id is passed as rewardId. Mobile order and scan-in-store clicks
            // are reported to rewardsViewModel with the card's id, reward type and host screen
            // before navigating. After navigating to onboarding, onOnboardingNavigation is called
            // on the view model. The help and learn-more actions open the same levels screen, and
            // view-menu opens the same order screen as mobile order.
            RewardsScreen(
                initialTab = args.initialTab,
                onSignInClick = { findNavController().navigate(R.id.globalToWelcomeFragmentPopToMainNavGraph) },
                onViewHistoryClick = {
                    findNavController().safeNavigate(RewardsFragmentDirections.toSmilesHistoryFragment())
                },
                onViewAllAvailableRewardsClick = {
                    findNavController().safeNavigate(RewardsFragmentDirections.toAvailableRewardsFragment())
                },
                onRedeemableRewardClick = { storeItemCampaignId ->
                    findNavController().safeNavigate(
                        RewardsFragmentDirections.toRedeemableRewardDetailFragment(
                            storeItemCampaignId,
                        ),
                    )
                },
                onAddPromoClick = {
                    findNavController().safeNavigate(RewardsFragmentDirections.toAddPromoCodeFragment())
                },
                onShowOnboardingRequestSuccess = {
                    findNavController().safeNavigate(RewardsFragmentDirections.toRewardsOnboardingFragment())
                    rewardsViewModel.onOnboardingNavigation()
                },
                onRewardDetailsClick = { rewardId, hostScreen ->
                    findNavController().safeNavigate(
                        RewardsFragmentDirections.toRewardDetailsFragment(
                            isChallenge = false,
                            originScreen = hostScreen,
                            rewardId = rewardId,
                        ),
                    )
                },
                onChallengeDetailsClick = { challengeId, hostScreen ->
                    findNavController().safeNavigate(
                        RewardsFragmentDirections.toRewardDetailsFragment(
                            isChallenge = true,
                            originScreen = hostScreen,
                            rewardId = challengeId,
                        ),
                    )
                },
                onMobileOrderClick = { availableRewardCardUiModel, hostScreen ->
                    rewardsViewModel.onBottomSheetDialogMobileOrderClick(
                        availableRewardCardUiModel.id,
                        availableRewardCardUiModel.rewardType,
                        hostScreen,
                    )
                    findNavController().safeNavigate(RewardsFragmentDirections.toOrderFragment())
                },
                onScanInStoreClick = { availableRewardCardUiModel, hostScreen ->
                    rewardsViewModel.onBottomSheetDialogScanInStoreClick(
                        availableRewardCardUiModel.id,
                        availableRewardCardUiModel.rewardType,
                        hostScreen,
                    )
                    findNavController().safeNavigate(RewardsFragmentDirections.toScanFragment())
                },
                onMissingSmilesClick = {
                    findNavController().safeNavigate(RewardsFragmentDirections.toMissingSmilesFragment())
                },
                onViewMenuClick = {
                    findNavController().safeNavigate(RewardsFragmentDirections.toOrderFragment())
                },
                onLevelTrackerHelpClick = {
                    findNavController().safeNavigate(RewardsFragmentDirections.toLevelsBenefitsFragment())
                },
                onBenefitsLearnMoreClick = {
                    findNavController().safeNavigate(RewardsFragmentDirections.toLevelsBenefitsFragment())
                },
                onBadgesViewAllClick = {
                    findNavController().safeNavigate(RewardsFragmentDirections.toStatusBadgesFragment())
                },
                rewardsViewModel = rewardsViewModel,
                rewardsTabViewModel = rewardsTabViewModel,
            )
        }
    }
}
