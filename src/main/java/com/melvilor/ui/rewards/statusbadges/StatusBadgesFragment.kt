/*
 * Shows the status badges Compose screen inside a view-based fragment: once the layout's view is
 * created, it is bound and its ComposeView is given themed content.
 */
package com.melvilor.ui.rewards.statusbadges

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.utils.setThemedContent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StatusBadgesFragment : Hilt_StatusBadgesFragment(R.layout.compose_view_wrapper) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the layout already inflated from the constructor's layout id rather than
        // inflating it again.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.apply {
            composeView.setThemedContent(AppTheme.DEFAULT) {
                // A back click pops this fragment off the navigation back stack.
                StatusBadgesScreen(onBackClick = { findNavController().popBackStack() })
            }
        }
    }
}
