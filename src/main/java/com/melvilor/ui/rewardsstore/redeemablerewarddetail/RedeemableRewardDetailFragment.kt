/*
 * Hosts the redeemable reward detail screen in Compose and turns its callbacks into navigation,
 * fragment results and custom tab launches. The screen gets the campaign id from the navigation
 * arguments and the two view models scoped to the rewards store graph, so their state lasts as
 * long as that graph stays on the back stack.
 */
package com.melvilor.ui.rewardsstore.redeemablerewarddetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.rewards.redeemablerewarddetail.RedeemableRewardDetailFragmentArgs
import com.melvilor.ui.rewards.redeemablerewarddetail.RedeemableRewardDetailFragmentDirections
import com.melvilor.ui.rewardsstore.RewardsStoreViewModel
import com.melvilor.ui.rewardsstore.rewardstab.RewardsTabViewModel
import com.melvilor.utils.containsBackStackEntry
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RedeemableRewardDetailFragment :
    Hilt_RedeemableRewardDetailFragment(R.layout.compose_view_wrapper) {
    /**
     * Read lazily from the fragment arguments when the Compose content first runs, so the
     * arguments must carry storeItemCampaignId by then.
     */
    val args: RedeemableRewardDetailFragmentArgs by navArgs()

    /**
     * Both view models are tied to the rewardsStoreGraph back stack entry, so this fragment must
     * sit inside that graph or the lookup fails when they are first read.
     */
    private val rewardsStoreViewModel: RewardsStoreViewModel by hiltNavGraphViewModels(R.id.rewardsStoreGraph)
    private val rewardsTabViewModel: RewardsTabViewModel by hiltNavGraphViewModels(R.id.rewardsStoreGraph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout passed to the constructor is already inflated, so the binding only binds the
        // existing view.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            RedeemableRewardDetailScreen(
                storeItemCampaignId = args.storeItemCampaignId,
                onCloseClick = {
                    findNavController().popBackStack()
                },
                onTermsConditionsClick = { url -> requireContext().launchCustomTab(url) },
                onRedeemClick = {
                    // Only tell the rewards store to refresh if it is still on the back stack
                    if (findNavController().containsBackStackEntry(R.id.rewardsStoreFragment)) {
                        // The same string is the request key and the bundle key, so a listener
                        // registered under it reads true from its own key.
                        setFragmentResult("rewardStoreRefreshData", bundleOf("rewardStoreRefreshData" to true))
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
                rewardsStoreViewModel = rewardsStoreViewModel,
                rewardsTabViewModel = rewardsTabViewModel
            )
        }
    }
}
