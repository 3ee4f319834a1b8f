/*
 * Hosts the missing-smiles Compose screen in a fragment whose layout wraps one ComposeView, and
 * turns the screen's callbacks into navigation. Back pops the stack, the questions link opens the
 * FAQ destination, and a successful submit moves on to the submitted destination.
 */
package com.melvilor.ui.missingsmiles

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.missingsmiles.composables.MissingSmilesScreen
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_MissingSmilesFragment superclass this class extends, and that superclass
 * performs the injection.
 */
@AndroidEntryPoint(Fragment::class)
class MissingSmilesFragment : Hilt_MissingSmilesFragment(R.layout.compose_view_wrapper) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from compose_view_wrapper instead of inflating a
        // second copy.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        // Each lambda looks up the NavController only when the screen invokes it, not while the
        // content is composed.
        binding.composeView.setThemedContent {
            MissingSmilesScreen(
                onBackClick = { findNavController().popBackStack() },
                onHaveQuestionsClick = {
                    findNavController().safeNavigate(
                        MissingSmilesFragmentDirections.toMissingSmilesFaqFragment()
                    )
                },
                onSubmitSuccess = {
                    findNavController().safeNavigate(
                        MissingSmilesFragmentDirections.toSmilesSubmittedFragment()
                    )
                }
            )
        }
    }
}
