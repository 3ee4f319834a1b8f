/*
 * Puts the smiles-submitted Compose screen inside a fragment. Once the view is created, it binds
 * the wrapper layout and gives the compose view the screen with two callbacks: one pops the
 * navigation back stack, the other opens a custom tab for the value the screen passes.
 */
package com.melvilor.ui.missingsmiles.smilessubmitted

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SmilesSubmittedFragment : Hilt_SmilesSubmittedFragment(R.layout.compose_view_wrapper) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            // Both lambdas look up the nav controller and context only when they run, not when the
            // content is set.
            SmilesSubmittedScreen(
                { findNavController().popBackStack() },
                { requireContext().launchCustomTab(it) }
            )
        }
    }
}
