/*
 * Shows a list of funds credits the user can switch on or off, driven by state from
 * FundsCreditViewModel. onViewCreated binds the layout, sets up insets, the adapter callback, the
 * back button and the retry action, tells the view model the view exists, and then starts
 * collecting state. Each toggle goes to the view model and also posts a "scanRefreshData" fragment
 * result so a listener can reload. Each collected state switches between the loading, list and
 * error views.
 */
package com.melvilor.ui.fundscredit

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentFundsCreditBinding
import com.melvilor.ui.common.FundsCreditAdapter
import com.melvilor.ui.common.views.configureMessageLayout
import com.melvilor.ui.fundscredit.models.FundsCreditState
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FundsCreditFragment : Hilt_FundsCreditFragment(R.layout.fragment_funds_credit) {
    private val viewModel: FundsCreditViewModel by viewModels()
    /**
     * Assigned in initBinding, which must run before initFlowCollections because the collector
     * calls submitList on it.
     */
    private lateinit var fundsCreditAdapter: FundsCreditAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = FragmentFundsCreditBinding.bind(view)
        initBinding(views)
        viewModel.handleFragmentViewCreation()
        initFlowCollections(views)
    }

    private fun initBinding(views: FragmentFundsCreditBinding) {
        views.topBar.applySafeDrawingPaddingTop()
        views.scrollView.applyNavigationBarsPadding()
        fundsCreditAdapter = FundsCreditAdapter(object : FundsCreditAdapter.Callbacks {
            override fun onRewardFundToggle(rewardId: String, isChecked: Boolean) {
                viewModel.handleFundsCreditToggle(rewardId, isChecked)
                // The request key and the bundle key are the same string, and a listener
                // registered under that key receives this bundle.
                setFragmentResult("scanRefreshData", bundleOf("scanRefreshData" to true))
            }
        })

        views.fundsCreditRV.adapter = fundsCreditAdapter
        views.backButton.setOnClickListener { findNavController().popBackStack() }

        views.includedErrorMessage.configureMessageLayout(
            requireContext(),
            action = { viewModel.handleRetryClick() }
        )
    }

    private fun initFlowCollections(views: FragmentFundsCreditBinding) {
        // Collection is tied to the view lifecycle: repeatOnLifecycle cancels the collector below
        // STARTED and relaunches it on return, so the latest state is applied again after the view
        // comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.fundsCreditState.collect { state ->
                        views.loadingIndicator.isVisible = state is FundsCreditState.Loading
                        // These lines set the default visibility for each state, and the Success
                        // branch below narrows them by whether the list is empty.
                        views.fundsCreditRV.isVisible = state is FundsCreditState.Success
                        views.scrollView.isVisible = state is FundsCreditState.Success
                        views.includedErrorMessage.root.isVisible = state is FundsCreditState.Error
                        when (state) {
                            is FundsCreditState.Success -> {
                                fundsCreditAdapter.submitList(state.credits)
                                views.availableFundsText.text = getString(R.string.available_balance_format, state.totalAvailableBalance)
                                // For example, an empty credits list shows only noFundsCreditText
                                // and hides the balance, list, separator and scroll view, which
                                // overrides the Success visibility set above.
                                views.noFundsCreditText.isVisible = state.credits.isEmpty()
                                views.availableFundsText.isVisible = state.credits.isNotEmpty()
                                views.fundsCreditRV.isVisible = state.credits.isNotEmpty()
                                views.separatorLineBottom.isVisible = state.credits.isNotEmpty()
                                views.scrollView.isVisible = state.credits.isNotEmpty()
                            }

                            FundsCreditState.Loading -> {
                                // Clears the old rows so they are not kept in the adapter while
                                // loading.
                                fundsCreditAdapter.submitList(emptyList())
                            }

                            FundsCreditState.Error -> {
                                // The error message layout is already made visible above.
                            }
                        }
                    }
                }
            }
        }
    }
}
