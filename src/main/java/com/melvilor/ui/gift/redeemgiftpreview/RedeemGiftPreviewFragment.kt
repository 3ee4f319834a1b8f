/*
 * Shows a Compose gift-card preview screen inside a fragment layout and connects its buttons to
 * navigation and to the view model. When the view is created, the navigation arguments go to the
 * view model first, and only then is the screen content set. Close pops the back stack.
 * Add-to-account is passed to the view model. A successful submit moves to the success destination
 * with the model the screen returns, then tells the view model that navigation happened.
 */
package com.melvilor.ui.gift.redeemgiftpreview

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.gift.redeemgiftpreview.composables.RedeemGiftCardPreviewScreen
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RedeemGiftPreviewFragment : Hilt_RedeemGiftPreviewFragment(R.layout.compose_view_wrapper) {

    private val args: RedeemGiftPreviewFragmentArgs by navArgs()

    private val viewModel: RedeemGiftPreviewViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view this fragment already inflated from its layout rather than inflating a
        // new one; the binding is kept only as a local value.
        val viewBinding = ComposeViewWrapperBinding.bind(view)
        // Runs before initBinding, so the view model has the arguments before any screen content
        // is set.
        viewModel.handleFragmentViewCreation(args)
        initBinding(viewBinding)
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            // On submit success, the success destination is navigated to first and the view model
            // is informed only afterwards.
            RedeemGiftCardPreviewScreen(
                onCloseClick = {
                    findNavController().popBackStack()
                },
                onAddToAccountClick = { viewModel.handleAddToAccountClick() },
                onSubmitSuccess = { redeemGiftUiModel ->
                    findNavController().safeNavigate(
                        RedeemGiftPreviewFragmentDirections.toRedeemGiftSuccessFragment(
                            redeemGiftUiModel = redeemGiftUiModel
                        )
                    )
                    viewModel.handleSuccessNavigation()
                }
            )
        }
    }
}
