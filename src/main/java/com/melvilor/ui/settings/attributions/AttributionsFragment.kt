/*
 * Shows the attributions screen in a Compose view inside a wrapper layout, opening license links
 * through a custom tab helper and popping the navigation back stack on back.
 */
package com.melvilor.ui.settings.attributions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.settings.attributions.composables.AttributionsScreen
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AttributionsFragment : Hilt_AttributionsFragment(R.layout.compose_view_wrapper) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Binds to the view inflated from compose_view_wrapper, the layout given to the base
    // constructor.
    initBinding(ComposeViewWrapperBinding.bind(view))
  }

  fun initBinding(binding: ComposeViewWrapperBinding) {
    binding.composeView.setThemedContent {
      // Each license click passes its value to launchCustomTab on the fragment's context, and back
      // pops one entry off the navigation stack.
      AttributionsScreen(
        onLicenseClick = { requireContext().launchCustomTab(it) },
        onBackClick = { findNavController().popBackStack() }
      )
    }
  }
}
