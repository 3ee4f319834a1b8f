/*
 * Shows the smiles history screen, built in Compose, inside a fragment that uses the
 * compose_view_wrapper layout. Once the view exists, the fragment binds that layout and sets
 * themed content. The screen's back and forgot-to-scan callbacks drive this fragment's navigation
 * controller.
 */
package com.melvilor.ui.rewards.smileshistory

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.rewards.smileshistory.composables.SmilesHistoryScreen
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SmilesHistoryFragment : Hilt_SmilesHistoryFragment(R.layout.compose_view_wrapper) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already-inflated view rather than inflating a new one, so the ComposeView
        // comes from the layout passed to the constructor.
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent(AppTheme.DEFAULT) {
            // Back pops the current destination. Forgot-to-scan follows the missing-smiles action
            // through safeNavigate. Both lambdas look up the NavController only when they are
            // invoked.
            SmilesHistoryScreen(
                onBackClick = { findNavController().popBackStack() },
                onForgotToScanClick = { findNavController().safeNavigate(SmilesHistoryFragmentDirections.toMissingSmilesFragment()) }
            )
        }
    }
}
