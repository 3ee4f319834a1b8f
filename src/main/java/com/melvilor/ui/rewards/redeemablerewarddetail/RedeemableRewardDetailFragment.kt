/*
 * Shows the details of one redeemable reward by hosting a Compose screen inside a view-based
 * fragment. The screen gets the campaign id from the navigation arguments and two view models
 * shared across the rewards graph. It reports user actions through callbacks, which the fragment
 * turns into navigation: closing, opening the terms in a custom tab, posting a refresh result and
 * moving to the success screen.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.rewards.RewardsViewModel
import com.melvilor.ui.rewards.rewardstab.RewardsTabViewModel
import com.melvilor.utils.containsBackStackEntry
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RedeemableRewardDetailFragment :
    Hilt_RedeemableRewardDetailFragment(R.layout.compose_view_wrapper) {

    val args: RedeemableRewardDetailFragmentArgs by navArgs()
    /**
     * Both view models are scoped to the rewardsGraph navigation graph. Other fragments in that
     * graph get these same instances, and they live as long as the graph stays on the back stack.
     */
    private val rewardsViewModel: RewardsViewModel by hiltNavGraphViewModels(R.id.rewardsGraph)
    private val rewardsTabViewModel: RewardsTabViewModel by hiltNavGraphViewModels(R.id.rewardsGraph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The constructor already inflates R.layout.compose_view_wrapper, so this line only binds
        // the existing view.
        ComposeViewWrapperBinding.bind(view).also { initBinding(it) }
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent(AppTheme.DEFAULT) {
            RedeemableRewardDetailScreen(
                storeItemCampaignId = args.storeItemCampaignId,
                onCloseClick = { findNavController().popBackStack() },
                onTermsOfUseClick = { url -> requireContext().launchCustomTab(url) },
                onRedeemClick = {
                    // Only signal a refresh when the rewards screen is on the back stack to receive it
                    if (findNavController().containsBackStackEntry(R.id.rewardsFragment)) {
                        // The same string is both the request key and the bundle key, and a
                        // listener must register under exactly this key to receive the result.
                        setFragmentResult("rewardsRefreshData", bundleOf("rewardsRefreshData" to true))
                    }
                },
                onRedeemSuccess = {
                    findNavController().safeNavigate(
                        RedeemableRewardDetailFragmentDirections.toRedeemRewardSuccessFragment(
                            it.orderId,
                            it.rewardId,
                            it.smileCost,
                            it.rewardName,
                            it.imageUrl,
                            it.expirationDate,
                            it.remainingSmiles
                        )
                    )
                },
                rewardsViewModel = rewardsViewModel,
                rewardsTabViewModel = rewardsTabViewModel
            )
        }
    }
}
