/*
 * Hosts the reward-redemption success Compose screen in a fragment that inflates a compose view
 * wrapper layout. onViewCreated binds that layout, and initBinding fills its compose view with
 * themed content whose callbacks drive navigation, fragment results and view model calls.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.utils.containsBackStackEntry
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * With the Hilt Gradle plugin this annotation generates the Hilt_RedeemRewardSuccessFragment base
 * class, which injects the fragment's dependencies.
 */
@AndroidEntryPoint(Fragment::class)
internal class RedeemRewardSuccessFragment : Hilt_RedeemRewardSuccessFragment(R.layout.compose_view_wrapper) {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    private val viewModel: RedeemRewardSuccessViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(ComposeViewWrapperBinding.bind(view)) {
            initBinding(binding = this)
        }
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent(AppTheme.DEFAULT) {
            // Back and revert success both pop this screen. Mobile order and scan in store each
            // pass the reward id to the view model first, then navigate with safeNavigate.
            RedeemRewardSuccessScreen(
                onBackClick = {
                    findNavController().popBackStack()
                },
                onRevertClick = {
                    if (findNavController().containsBackStackEntry(R.id.rewardsFragment)) {
                        // A result flagged true under "rewardsRefreshData" is set only when the
                        // rewards fragment is on the back stack. Otherwise nothing is sent, and
                        // this callback never navigates.
                        setFragmentResult(
                            requestKey = "rewardsRefreshData",
                            result = bundleOf("rewardsRefreshData" to true),
                        )
                    }
                },
                onStartMobileOrderClick = { rewardId ->
                    viewModel.onStartMobileOrderClick(rewardId)
                    findNavController().safeNavigate(
                        direction = RedeemRewardSuccessFragmentDirections.toOrderFragment(),
                    )
                },
                onScanInStoreClick = { rewardId ->
                    viewModel.onScanInStoreClick(rewardId)
                    findNavController().safeNavigate(
                        direction = RedeemRewardSuccessFragmentDirections.toScanFragment(),
                    )
                },
                onRevertSuccess = {
                    findNavController().popBackStack()
                },
            )
        }
    }
}
