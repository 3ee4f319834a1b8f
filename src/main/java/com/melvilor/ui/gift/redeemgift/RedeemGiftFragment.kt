/*
 * Hosts the redeem-gift Compose screen inside a view-based fragment. It binds the inflated wrapper
 * layout and sets themed Compose content on it. Edits to the gift number and PIN, and Next clicks,
 * are forwarded to the view model. When a submission succeeds, the screen navigates to the preview
 * destination with the resulting UI model, and Close pops the back stack.
 */
package com.melvilor.ui.gift.redeemgift

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.gift.redeemgift.composables.RedeemGiftCardScreen
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RedeemGiftFragment : Hilt_RedeemGiftFragment(R.layout.compose_view_wrapper) {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and is cleared when the fragment is finally destroyed.
     */
    private val viewModel: RedeemGiftViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated through the constructor's layout id, so the binding
        // attaches to the existing view rather than inflating a new one.
        initBinding(ComposeViewWrapperBinding.bind(view))
    }

    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            RedeemGiftCardScreen(
                onSubmitSuccess = { redeemGiftUiModel: RedeemGiftUiModel ->
                    viewModel.handleNavigationToPreviewScreen()
                    val redeemGiftPreviewAction =
                        RedeemGiftFragmentDirections.toRedeemGiftPreviewFragment(
                            redeemGiftUiModel,
                        )
                    findNavController().safeNavigate(redeemGiftPreviewAction)
                },
                onNextClick = {
                    viewModel.handleOnNextClick()
                },
                onCloseClick = { findNavController().popBackStack() },
                onGiftNumberUpdate = { updatedGiftNumber ->
                    viewModel.onGiftNumberUpdate(updatedGiftNumber)
                },
                onPinUpdate = { updatedPin ->
                    viewModel.onPinUpdate(updatedPin)
                },
            )
        }
    }
}
