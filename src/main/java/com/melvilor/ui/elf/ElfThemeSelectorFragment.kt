/*
 * Shows the theme selector screen inside the compose_view_wrapper layout. Once the view exists it
 * is bound and given themed Compose content that fills it, and the screen's back action pops this
 * fragment's navigation back stack.
 */
package com.melvilor.ui.elf

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.elf.composables.ElfThemeSelectorScreen
import com.melvilor.utils.setThemedContent

/**
 * A [Fragment] hosting the [ElfThemeSelectorScreen] Composable.
 */
class ElfThemeSelectorFragment : Fragment(R.layout.compose_view_wrapper) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding has to wait until onViewCreated, because bind needs the view that was inflated
        // from the layout passed to the constructor.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    // Populate the binding.
    private fun initBinding(
        binding: ComposeViewWrapperBinding
    ) = binding.composeView.setThemedContent {
        // The back callback is remembered for each fragment instance, so recompositions pass the
        // same lambda to the screen instead of a new one.
        ElfThemeSelectorScreen(
            modifier = Modifier.fillMaxSize(),
            onBackClick = remember(this@ElfThemeSelectorFragment) { { findNavController().popBackStack() } }
        )
    }
}
