/*
 * Shows a list of rewards from ScanRewardsViewModel, lets the user toggle each one, and offers a
 * retry after an error. onViewCreated binds the views, sends reward toggles and retry clicks to
 * the view model, tells the view model the view exists, then collects two flows while the view is
 * started. The UI state flow drives the loading, error and list-or-empty visibility. The rewards
 * flow feeds the adapter.
 */
package com.melvilor.ui.scanrewards

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentScanRewardsBinding
import com.melvilor.ui.common.views.setupErrorLayout
import com.melvilor.ui.payment.adapters.PaymentRewardsAdapter
import com.melvilor.ui.scanrewards.models.ScanRewardState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ScanRewardsFragment : Hilt_ScanRewardsFragment(R.layout.fragment_scan_rewards) {

    private val viewModel by viewModels<ScanRewardsViewModel>()

    lateinit var rewardsAdapter: PaymentRewardsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentScanRewardsBinding.bind(view)

        // Must run before initFlowCollections, because both collectors use the lateinit
        // rewardsAdapter and would throw if it were unset.
        initBinding(binding)

        viewModel.handleFragmentViewCreation()

        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentScanRewardsBinding) {
        binding.apply {
            rewardsAdapter = PaymentRewardsAdapter(object : PaymentRewardsAdapter.Callbacks {
                override fun onRewardFundToggle(rewardId: String, isChecked: Boolean) {
                    viewModel.handleRewardToggle(rewardId, isChecked)
                }
            })
            rewardsRV.adapter = rewardsAdapter

            backButton.setOnClickListener { findNavController().popBackStack() }

            includedErrorMessage.setupErrorLayout(requireContext()) {
                viewModel.handleRetryClick()
            }
        }
    }

    private fun initFlowCollections(binding: FragmentScanRewardsBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched on return,
            // so the UI is not touched while hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.scanRewardUiState.collect { state ->
                        binding.apply {
                            loadingIndicator.isVisible = state is ScanRewardState.Loading
                            includedErrorMessage.root.isVisible = state is ScanRewardState.Error
                        }

                        // Loading clears the old rewards during a reload, while Error leaves the
                        // list and its visibility as they were.
                        if (state == ScanRewardState.Loading) {
                            rewardsAdapter.submitList(listOf())
                        } else if (state == ScanRewardState.Success) {
                            binding.apply {
                                // The text and the list are exclusive: 0 rewards shows only the
                                // text, 3 rewards shows only the list. This check runs only on
                                // Success, not on later rewards emissions.
                                noRewardsText.isVisible = viewModel.rewards.value.isEmpty()
                                rewardsRV.isVisible = viewModel.rewards.value.isNotEmpty()
                            }
                        }
                    }
                }

                launch {
                    // Each emission replaces the adapter's list whatever the current UI state is.
                    viewModel.rewards.collect { rewards ->
                        rewardsAdapter.submitList(rewards)
                    }
                }
            }
        }
    }
}
