/*
 * Shows the confirmation screen of a gift card order, filling the amount, recipient and receipt
 * fields from the view model's state. Once the view exists, the fragment passes the navigation
 * argument's payment data to the view model. It then renders each non-null model the flow emits
 * while the view is at least started. The system back action and the close button both go to the
 * gift screen through one handler.
 */
package com.melvilor.ui.gift.confirmation

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.databinding.FragmentGiftConfirmationBinding
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingMarginTop
import com.melvilor.utils.getThemeColor
import com.melvilor.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_GiftCardConfirmationFragment from this annotation, and the class extends it
 * to get injection, passing the layout id to that base constructor.
 */
@AndroidEntryPoint(Fragment::class)
class GiftCardConfirmationFragment :
    Hilt_GiftCardConfirmationFragment(R.layout.fragment_gift_confirmation) {

    internal val viewModel: GiftCardConfirmationViewModel by viewModels()

    private val args: GiftCardConfirmationFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner ties the callback to the fragment's lifecycle rather than
        // the view's, so back presses route through the same handler as the close button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentGiftConfirmationBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
        // This call comes after collection starts, and it runs again on every view recreation.
        viewModel.handleFragmentViewCreation(args.giftCardPaymentData)
    }

    private fun initFlowCollections(binding: FragmentGiftConfirmationBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiModel.collect { uiModel ->
                        uiModel ?: return@collect
                        updateUiView(binding, uiModel)
                    }
                }
            }
        }
    }

    private fun initBinding(binding: FragmentGiftConfirmationBinding) {
        binding.closeButton.applySafeDrawingMarginTop()
        binding.checkMark.applySafeDrawingMarginTop()
        binding.confirmOrderBackground.applySafeDrawingMarginTop()
        binding.root.applyNavigationBarsPadding()
        binding.closeButton.setOnClickListener { handleBackAction() }
        binding.receiptSection.root.setBackgroundColor(
            binding.root.context.getThemeColor(R.attr.surface)
        )
    }

    internal fun updateUiView(
        binding: FragmentGiftConfirmationBinding,
        uiModel: GiftCardOrderDetailsUiModel
    ) {
        // The same formatted amount fills the headline, payment due and subtotal.
        binding.giftCardAmount.text = uiModel.giftValueUiFormat
        binding.giftCardRecipient.text = getString(R.string.to_email_format, uiModel.recipientEmail)
        binding.receiptSection.paymentDueValue.text = uiModel.giftValueUiFormat
        binding.receiptSection.subtotalValue.text = uiModel.giftValueUiFormat
        binding.emailLabel.text = uiModel.recipientEmail
    }

    private fun handleBackAction() {
        // This navigates forward to the gift screen by its generated direction instead of popping
        // the back stack.
        findNavController().safeNavigate(GiftCardConfirmationFragmentDirections.toGiftFragment())
    }
}
