/*
 * Hosts a Compose wheel-spin screen inside a fragment whose layout only wraps a ComposeView. Once
 * the view exists, it is bound and given themed content, and the screen gets three callbacks: go
 * back, ask for a home refresh, and open the prize screen.
 */
package com.melvilor.ui.candyland.wheelspin

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.candyland.wheelspin.composables.CandyLandWheelSpinScreen
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CandyLandWheelSpinFragment : Hilt_CandyLandWheelSpinFragment(R.layout.compose_view_wrapper) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeViewWrapperBinding.bind(view)
        initBinding(binding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            CandyLandWheelSpinScreen(
                { findNavController().popBackStack() },
                {
                    // Publishes a fragment result whose key matches the bundle key; any listener
                    // registered under that key receives true.
                    setFragmentResult("candyLandHomeRefreshData",
                        bundleOf("candyLandHomeRefreshData" to true))
                },
                {
                    // Copies the four fields of the lambda's argument into the prize action's
                    // arguments and navigates through the safeNavigate helper rather than calling
                    // navigate directly.
                    findNavController().safeNavigate(CandyLandWheelSpinFragmentDirections.toCandyLandPrizeFragment(
                        spinsAvailable = it.spinsAvailable,
                        prizeImageUrl = it.imageUrl,
                        prizeName = it.prizeName,
                        prizeType = it.prizeType
                    ))
                }
            )
        }
    }
}
