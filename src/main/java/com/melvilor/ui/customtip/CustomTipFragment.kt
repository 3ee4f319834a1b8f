/*
 * Shows the custom tip screen in a fragment whose layout holds a composeView, which is bound once
 * the view exists and given CustomTipScreen through setThemedContent. Back pops the navigation
 * stack. Confirm turns the cent amount into a selection with setCustomAmount, posts it as a
 * fragment result under CUSTOM_TIP_ARGUMENT, and only then pops, so the result is set before this
 * fragment leaves.
 */
package com.melvilor.ui.customtip

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.common.models.setCustomAmount
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CustomTipFragment : Hilt_CustomTipFragment(R.layout.compose_view_wrapper) {

    companion object {

        /**
         * One string serves as both the fragment result key and the bundle key, so a listener
         * reads the amount with the same value it listens on.
         */
        const val CUSTOM_TIP_ARGUMENT = "customTip"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        with(binding) {
            composeView.setThemedContent {
                CustomTipScreen(
                    onBackClick = { findNavController().popBackStack() },
                    onConfirmTipClick = { amountCents ->
                        val selectionAmount = setCustomAmount(amountCents)
                        setFragmentResult(
                            CUSTOM_TIP_ARGUMENT,
                            bundleOf(CUSTOM_TIP_ARGUMENT to selectionAmount)
                        )
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }
}
