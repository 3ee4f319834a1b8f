/*
 * Hosts the gift card checkout screen in a Compose view and links it to GiftCardCheckoutViewModel
 * in both directions. Card choices returned by other screens through fragment results are passed
 * into the ViewModel, and its uiState flow drives a single order-processing dialog. PaymentLoading
 * shows the dialog, Error closes it at once, and PaymentSuccess closes it after a timed display
 * and then navigates to the confirmation screen. The dialog is kept in a field but is also looked
 * up by its tag, because the field can be null while the dialog is still attached to
 * childFragmentManager.
 */
package com.melvilor.ui.gift.giftcheckout

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.databinding.ComposeViewWrapperBinding
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.ui.orderprocessing.DialogTimes
import com.melvilor.ui.orderprocessing.OrderProcessingDialog
import com.melvilor.utils.getParcelableCompat
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class GiftCardCheckoutFragment :
    Hilt_GiftCardCheckoutFragment(R.layout.compose_view_wrapper) {
    private val checkoutViewModel: GiftCardCheckoutViewModel by viewModels()

    @Inject
    lateinit var dialogTimes: DialogTimes

    /**
     * Cleared after every dismiss, so it can be null while a dialog is still showing, for example
     * after the view is recreated; the dismiss path then finds the dialog by its tag.
     */
    private var orderProcessingDialog: OrderProcessingDialog? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ComposeViewWrapperBinding.bind(view)

        initBinding(binding)
        initFlowCollections()

        // The request and bundle keys must match the ones used by the screen that sets this
        // result; a missing or null card is ignored and the current selection stays as it is.
        setFragmentResultListener("savedPaymentOptionCardResult") { _, result ->
            result.getParcelableCompat(
                "selectedPaymentOptionCard",
                PaymentMethodUiModel::class.java,
            )?.let {
                checkoutViewModel.handleCreditCardChanged(it)
            }
        }

        // A newly entered card comes back as encrypted details rather than a saved payment method,
        // so it goes to a separate handler.
        setFragmentResultListener("temporaryPaymentOptionCardResult") { _, result ->
            result.getParcelableCompat(
                "selectedPaymentOptionTemporaryCard",
                EncryptedCreditCardDetails::class.java,
            )?.let {
                checkoutViewModel.handleTemporaryCardAdded(it)
            }
        }
    }

    /**
     * Initialize all the ViewState by using a [GiftCardCheckoutViewModel.uiState].
     */
    private fun initFlowCollections() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there, so dialog transactions are not attempted while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    checkoutViewModel.uiState.collect { checkoutUiState ->
                        checkoutUiState ?: return@collect
                        checkoutUiState.initUI()
                    }
                }
            }
        }
    }

    /**
     * Init compose view and call [GiftCardCheckoutScreen] passing ViewModel.
     */
    private fun initBinding(binding: ComposeViewWrapperBinding) {
        binding.composeView.setThemedContent {
            GiftCardCheckoutScreen(
                checkoutViewModel = checkoutViewModel,
                onViewMoreOptionsTileClick = {
                    findNavController().safeNavigate(
                        GiftCardCheckoutFragmentDirections.toPaymentOptionsFragment(
                            it,
                        ),
                    )
                },
                onBackClick = {
                    findNavController().popBackStack()
                },
            )
        }
    }

    /**
     * To compute each state of the user interface according to the checkoutUiState.
     *
     * @receiver [GiftCardCheckoutUiState] To get the current state.
     */
    private fun GiftCardCheckoutUiState.initUI() {
        when (this) {
            is GiftCardCheckoutUiState.Error -> {
                // Error passes no model, so the dialog closes immediately and no navigation
                // happens.
                dismissOrderProcessingDialog(isTransactionSuccessful = false, null)
            }

            is GiftCardCheckoutUiState.Loading -> {
                // IGNORE
            }

            is GiftCardCheckoutUiState.Success -> {
                // nothing to do here
            }

            is GiftCardCheckoutUiState.PaymentLoading -> {
                showOrderProcessingDialog()
            }

            is GiftCardCheckoutUiState.PaymentSuccess -> {
                dismissOrderProcessingDialog(isTransactionSuccessful = true, uiModel)
            }
        }
    }

    /**
     * To show [OrderProcessingDialog].
     */
    private fun showOrderProcessingDialog() {
        // The tag check keeps a second dialog from opening when PaymentLoading is delivered again,
        // for example when collection restarts. The same tag is used by show and by the lookup in
        // dismissOrderProcessingDialog.
        if (childFragmentManager.findFragmentByTag("OrderProcessingDialog") == null) {
            val message = getString(R.string.sending_gift_card)
            orderProcessingDialog = OrderProcessingDialog.newInstance(
                message,
                minimumTimeOnScreen = dialogTimes.lessTimeOnScreen,
            )
            orderProcessingDialog?.show(
                childFragmentManager,
                "OrderProcessingDialog",
            )
        }
    }

    /**
     * To dismiss [OrderProcessingDialog].
     *
     * @param isTransactionSuccessful [Boolean] To know if this function must dismiss [OrderProcessingDialog] after its display time and navigate to the confirmation screen.
     * @param uiModel The last uiModel information, necessary for send to `PaymentConfirmation` screen for gift card.
     */
    private fun dismissOrderProcessingDialog(
        isTransactionSuccessful: Boolean,
        uiModel: GiftCardOrderDetailsUiModel?,
    ) {
        // Uses the cached dialog if there is one, otherwise the one found by tag; if neither
        // exists, both dismiss calls below do nothing.
        orderProcessingDialog = orderProcessingDialog
            ?: (
                childFragmentManager.findFragmentByTag(
                    "OrderProcessingDialog",
                ) as? OrderProcessingDialog
            )

        // Navigation needs both a success and a model, so a success with a null model only closes
        // the dialog.
        if (isTransactionSuccessful && uiModel != null) {
            // Navigation runs in the callback given to timedDismiss, so the confirmation screen
            // opens only after the dialog has finished its timed dismissal.
            orderProcessingDialog?.timedDismiss {
                findNavController().safeNavigate(
                    GiftCardCheckoutFragmentDirections.toGiftCardPaymentConfirmationFragment(
                        uiModel,
                    ),
                )
            }
        } else {
            orderProcessingDialog?.dismiss()
        }

        // Clearing the reference makes the next PaymentLoading create a new dialog instead of
        // reusing one that was dismissed.
        orderProcessingDialog = null
    }
}
