/*
 * Shows the Missing Smiles FAQ screen inside a fragment whose layout wraps a compose view. Once
 * the view exists, it is bound and the screen is set as its themed content. The screen's back
 * action pops the navigation back stack, and its link action opens the given URL as a custom tab.
 */
package com.melvilor.ui.missingsmiles.faq

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment that shows the Missing Smiles FAQ screen.
 */
@AndroidEntryPoint(Fragment::class)
class MissingSmilesFaqFragment : Hilt_MissingSmilesFaqFragment(R.layout.compose_view_wrapper) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view this fragment has already inflated from compose_view_wrapper instead of
        // inflating a new one.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            // requireContext throws if the fragment is no longer attached when a link is launched.
            MissingSmilesFaqScreen(
                { findNavController().popBackStack() },
                { urlToLaunch -> requireContext().launchCustomTab(urlToLaunch) },
            )
        }
    }
}
