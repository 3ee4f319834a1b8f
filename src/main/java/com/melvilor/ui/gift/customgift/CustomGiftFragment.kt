/*
 * Hosts the custom gift screen inside a Compose view wrapper layout. Once the view is created, it
 * binds that layout and sets themed content showing CustomGiftScreen. Back pops the navigation
 * stack. Confirming an amount first publishes a fragment result holding setCustomAmount applied to
 * the cents value, then pops, so the previous screen receives the chosen amount.
 */
package com.melvilor.ui.gift.customgift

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
class CustomGiftFragment : Hilt_CustomGiftFragment(R.layout.compose_view_wrapper) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding = binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            CustomGiftScreen(
                onBackClick = { findNavController().popBackStack() },
                onConfirmAmountClick = { customGiftValueInCents ->
                    setFragmentResult(
                        CUSTOM_GIFT_ARGUMENT,
                        bundleOf(CUSTOM_GIFT_ARGUMENT to setCustomAmount(customGiftValueInCents))
                    )
                    findNavController().popBackStack()
                }
            )
        }
    }

    companion object {
        /**
         * Serves as both the fragment result key and the bundle key inside that result, so the
         * listener must use this one constant for both.
         */
        const val CUSTOM_GIFT_ARGUMENT = "customGift"
    }
}
