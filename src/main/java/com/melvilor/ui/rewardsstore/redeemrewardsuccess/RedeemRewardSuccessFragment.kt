/*
 * Shows the reward redemption success screen as Compose content inside a view-based layout and
 * turns its button callbacks into navigation. Starting a mobile order first passes the reward id
 * from the view model's UI model back to that view model, then navigates to ordering. Scanning in
 * store navigates to the scan destination. A revert sends a refresh request to the rewards store,
 * and a separate success callback pops this screen.
 */
package com.melvilor.ui.rewardsstore.redeemrewardsuccess

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.rewards.redeemrewardsuccess.RedeemRewardSuccessFragmentDirections
import com.melvilor.ui.rewards.redeemrewardsuccess.RedeemRewardSuccessViewModel
import com.melvilor.utils.containsBackStackEntry
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment displaying success message screen when redeemed reward in rewards store screen.
 */
@AndroidEntryPoint(Fragment::class)
class RedeemRewardSuccessFragment :
    Hilt_RedeemRewardSuccessFragment(R.layout.compose_view_wrapper) {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes while the
     * fragment stays on the back stack.
     */
    private val viewModel: RedeemRewardSuccessViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is used only to reach the compose view and is not kept, so nothing holds the
        // view after it is destroyed.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        // Content is set again on each view creation, rebuilding the screen with fresh callbacks.
        binding.composeView.setThemedContent {
            RedeemRewardSuccessScreen(
                onBackClick = {
                    findNavController().popBackStack()
                },
                onStartMobileOrderClick = {
                    viewModel.onStartMobileOrderClick(viewModel.uiModel.rewardId)
                    findNavController().safeNavigate(
                        RedeemRewardSuccessFragmentDirections.toOrderFragment()
                    )
                },
                onScanInStoreClick = {
                    findNavController().safeNavigate(
                        RedeemRewardSuccessFragmentDirections.toScanFragment()
                    )
                },
                onRevertClick = {
                    // Only ask the rewards store to refresh if it is still on the back stack
                    if (findNavController().containsBackStackEntry(R.id.rewardsStoreFragment)) {
                        // The same string serves as the request key and as the bundle key, so a
                        // listener registered under it reads the boolean true.
                        setFragmentResult(
                            "rewardStoreRefreshData",
                            bundleOf(
                                "rewardStoreRefreshData" to true
                            )
                        )
                    }
                },
                onRevertSuccess = {
                    findNavController().popBackStack()
                }
            )
        }
    }
}
