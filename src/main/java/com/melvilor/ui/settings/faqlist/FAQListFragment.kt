/*
 * Shows a list of FAQ entries supplied by FAQListViewModel and opens a detail screen when an entry
 * is tapped. The view binding is created once per view in onViewCreated and passed to both the
 * state collector and the view setup, so no field keeps it past the view's lifetime. The view
 * model's state stream decides whether the loading indicator, the error message or the list is
 * updated. Retry clicks go back to the view model, and taps on list rows go to the navigation
 * controller.
 */
package com.melvilor.ui.settings.faqlist

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentFaqListBinding
import com.melvilor.ui.common.views.configureMessageLayout
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FAQListFragment : Hilt_FAQListFragment(R.layout.fragment_faq_list) {
    private val viewModel: FAQListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFaqListBinding.bind(view)
        // The collector is launched before the adapter exists. This works because
        // repeatOnLifecycle runs its block only once the view reaches STARTED, which is after this
        // method returns and initBinding has assigned the adapter.
        initFlowCollections(binding)
        viewModel.handleFragmentViewCreation()
        initBinding(binding)
    }

    private fun initBinding(binding: FragmentFaqListBinding) {
        binding.apply {
            topBar.applySafeDrawingPaddingTop()
            faqListView.applyNavigationBarsPadding()
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            includedErrorMessage.configureMessageLayout(
                requireContext(),
                action = { viewModel.handleRetryClick() },
            )
            // Rows that carry items navigate to the detail screen with those items passed as an
            // array argument, and the title row ignores taps.
            faqListView.adapter =
                FAQListItemAdapter {
                    when (it) {
                        is FAQListItem.FAQListItemUiModel -> {
                            findNavController().safeNavigate(
                                FAQListFragmentDirections.toFAQDetailFragment(
                                    it.items.toTypedArray(),
                                ),
                            )
                        }
                        FAQListItem.FAQListTitleItem -> Unit
                    }
                }
        }
    }

    private fun initFlowCollections(binding: FragmentFaqListBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so a stopped view gets no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.faqState.collect { uiState ->
                        when (uiState) {
                            is FAQListUiState.Loading -> {
                                // Loading hides any earlier error message, so a retry shows only
                                // the indicator.
                                binding.includedErrorMessage.root.isGone = true
                                binding.loadingIndicator.isVisible = true
                            }
                            is FAQListUiState.Success -> {
                                binding.loadingIndicator.isGone = true
                                (binding.faqListView.adapter as FAQListItemAdapter)
                                    .submitList(uiState.uiModels)
                            }
                            is FAQListUiState.Error -> {
                                binding.loadingIndicator.isGone = true
                                binding.includedErrorMessage.root.isVisible = true
                            }
                        }
                    }
                }
            }
        }
    }
}
