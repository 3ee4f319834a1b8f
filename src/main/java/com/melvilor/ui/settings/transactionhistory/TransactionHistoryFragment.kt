/*
 * Shows a list of past transactions. On view creation it binds the layout, sets up the adapter and
 * buttons, starts collecting two view-model flows, and then tells the view model the view exists.
 * The UI state flow sets which of the error message, loading indicator, empty state and list are
 * visible. The second flow carries a clicked transaction, which is opened as a receipt screen and
 * then reported back to the view model. Both collectors run only while the view is at least
 * STARTED.
 */
package com.melvilor.ui.settings.transactionhistory

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentTransactionHistoryBinding
import com.melvilor.ui.common.views.configureMessageLayout
import com.melvilor.ui.settings.transactionhistory.models.TransactionHistoryUiState.Error
import com.melvilor.ui.settings.transactionhistory.models.TransactionHistoryUiState.Loading
import com.melvilor.ui.settings.transactionhistory.models.TransactionHistoryUiState.Success
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TransactionHistoryFragment : Hilt_TransactionHistoryFragment(R.layout.fragment_transaction_history) {

    private val viewModel: TransactionHistoryViewModel by viewModels()
    /**
     * Set in initBinding, which runs before the collectors are launched, because the Success
     * branch calls submitList on it.
     */
    internal lateinit var transactionHistoryAdapter: TransactionHistoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: FragmentTransactionHistoryBinding =
            FragmentTransactionHistoryBinding.bind(view)

        initBinding(binding)
        initFlowCollections(binding)
        // Runs last, so the binding, adapter and collectors are already set up before the view
        // model reacts.
        viewModel.handleFragmentViewCreation()
    }

    private fun initFlowCollections(binding: FragmentTransactionHistoryBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns. The two child launches run side by side, so neither flow blocks the other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.transactionHistoryUiState.collect { state ->
                        binding.includedErrorMessage.root.visibility =
                            if (state is Error) View.VISIBLE else View.GONE
                        binding.loadingIndicator.visibility =
                            if (state is Loading) View.VISIBLE else View.GONE

                        when (state) {
                            is Success -> {
                                transactionHistoryAdapter.submitList(state.transactionHistoryRecyclerItems)
                                // The empty state and the list are never shown together: when
                                // showEmptyState is true the list is hidden, otherwise the list is
                                // shown.
                                binding.includeEmptyState.root.visibility =
                                    if (state.showEmptyState) View.VISIBLE else View.GONE
                                binding.transactionHistoryRV.visibility =
                                    if (state.showEmptyState) View.GONE else View.VISIBLE
                            }
                            // Nothing more to do here, because the error and loading views were
                            // already set above.
                            Error, Loading -> Unit
                        }
                    }
                }

                launch {
                    viewModel.transactionHistoryClicked.collect { transaction ->
                        transaction?.let {
                            findNavController().safeNavigate(
                                TransactionHistoryFragmentDirections
                                    .toTransactionReceiptFragment(it)
                            )
                        }
                        // Runs for every emission, including null, after any navigation has been
                        // requested.
                        viewModel.handleTransactionHistoryNavigated()
                    }
                }
            }
        }
    }

    private fun initBinding(binding: FragmentTransactionHistoryBinding) {
        binding.topBar.applySafeDrawingPaddingTop()
        binding.transactionHistoryRV.applyNavigationBarsPadding()

        // A click passes its order id to the view model rather than navigating here. Navigation
        // happens only through the transactionHistoryClicked flow.
        transactionHistoryAdapter = TransactionHistoryAdapter { orderId ->
            viewModel.handleTransactionClicked(orderId)
        }
        binding.transactionHistoryRV.adapter = transactionHistoryAdapter

        binding.backButton.setOnClickListener { findNavController().popBackStack() }

        binding.includedErrorMessage.configureMessageLayout(
            requireContext(),
            action = { viewModel.handleErrorRetryClick() },
        )

        binding.includeEmptyState.startOrderButton.setOnClickListener {
            findNavController().safeNavigate(
                TransactionHistoryFragmentDirections.toOrderFragment()
            )
        }
    }
}
