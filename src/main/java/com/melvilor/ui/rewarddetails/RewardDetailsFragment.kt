/*
 * Hosts the reward details Compose screen inside the compose_view_wrapper layout and connects its
 * callbacks to navigation. Once the view is created, it binds the layout and sets themed content.
 * Terms links open in a custom tab, and both revert success and close pop the back stack. A revert
 * click posts refresh results only to the listed destinations that are still on the back stack.
 */
package com.melvilor.ui.rewarddetails

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.utils.containsBackStackEntry
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * The layout id passed to the superclass is the view the Fragment inflates, and onViewCreated
 * binds to that view.
 */
@AndroidEntryPoint(Fragment::class)
class RewardDetailsFragment : Hilt_RewardDetailsFragment(R.layout.compose_view_wrapper) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // bind expects the compose_view_wrapper view, because it looks up composeView in it.
    initBinding(ComposeViewWrapperBinding.bind(view))
  }

  private fun initBinding(binding: ComposeViewWrapperBinding) {
    binding.composeView.setThemedContent(AppTheme.DEFAULT) {
      RewardDetailsScreen(
        onTermsOfUseClick = { url ->
          requireContext().launchCustomTab(url)
        },
        onRevertSuccess = {
          findNavController().popBackStack()
        },
        onRevertClick = {
          // Ask the screens still on the back stack to reload their data.
          if (findNavController().containsBackStackEntry(R.id.rewardsFragment)) {
            // The request key and the bundle key are the same string, and the listener on the
            // rewards screen must register under this exact key. A later result with the same key
            // replaces this one if it has not been delivered yet.
            setFragmentResult("rewardsRefreshData", bundleOf("rewardsRefreshData" to true))
          }
          if (findNavController().containsBackStackEntry(R.id.cartFragment)) {
            setFragmentResult("cartRefreshData", bundleOf("cartRefreshData" to true))
          }
          if (findNavController().containsBackStackEntry(R.id.cartRewardsFragment)) {
            // The three checks are independent, so a single revert can notify all three
            // destinations.
            setFragmentResult("cartRewardsRefreshData", bundleOf("cartRewardsRefreshData" to true))
          }
        },
        onCloseClick = { findNavController().popBackStack() }
      )
    }
  }
}
