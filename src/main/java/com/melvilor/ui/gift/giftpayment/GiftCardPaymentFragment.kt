/*
 * Runs the gift card checkout screen. It shows the order summary, the chosen card or an add-card
 * option, and a send button, then drives a processing dialog that leads to a confirmation screen.
 * Flows from the fragment-scoped view model are collected while the view is STARTED, and each
 * emission updates the bound views. Card choices come back in two ways: as fragment results from
 * the payment options screen, and as the payment manager's add-card result, which must be marked
 * consumed once handled. The processing dialog is shared between show and dismiss through a
 * nullable field and a fixed child fragment tag, so a dialog recreated without the field can still
 * be found.
 */
package com.melvilor.ui.gift.giftpayment

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.data.models.AddPaymentResult
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.databinding.FragmentGiftPaymentBinding
import com.melvilor.models.MessageDetails
import com.melvilor.models.SelectedPayment
import com.melvilor.models.UiErrorType
import com.melvilor.payment.PaymentManager
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.views.setupErrorLayout
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.orderprocessing.DialogTimes
import com.melvilor.ui.orderprocessing.OrderProcessingDialog
import com.melvilor.ui.payment.models.PaymentDetailsUiModel
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingMarginTop
import com.melvilor.utils.getActiveButtonBackgroundBrush
import com.melvilor.utils.getParcelableCompat
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class GiftCardPaymentFragment :
    Hilt_GiftCardPaymentFragment(
        R.layout.fragment_gift_payment,
    ) {

    /**
     * Scoped to the host activity, so the theme state is shared with it; here it is only read for
     * the send button's colors.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Fragment-scoped and survives configuration changes; every screen state shown here comes from
     * its flows.
     */
    val paymentViewModel: GiftCardPaymentViewModel by viewModels()
    /**
     * Only giftCardPaymentData is read, and only when the sign-in flow emits true.
     */
    val args: GiftCardPaymentFragmentArgs by navArgs()

    /**
     * Not restored after recreation, so dismissOrderProcessingDialog falls back to a lookup by tag
     * when this is null.
     */
    private var orderProcessingDialog: OrderProcessingDialog? = null

    /**
     * Supplies lessTimeOnScreen as the processing dialog's minimum display time.
     */
    @Inject
    lateinit var dialogTimes: DialogTimes

    /**
     * Starts the add-card flow; each handled add-card result must be reported back through
     * onAddPaymentResultConsumed.
     */
    @Inject
    lateinit var paymentManager: PaymentManager

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The binding is created first, then clicks and collectors are wired, and the result
        // listeners are registered last.
        super.onViewCreated(view, savedInstanceState)
        // Kept local rather than stored, so only the lambdas created below hold it, and each new
        // view gets a fresh binding.
        val binding = FragmentGiftPaymentBinding.bind(view)

        initBinding(binding)
        initFlowCollections(binding)

        // Result from the payment options screen when a saved card is picked; if the parcelable is
        // missing, the null is ignored and the selection stays unchanged.
        setFragmentResultListener("savedPaymentOptionCardResult") { _, bundle ->
            bundle.getParcelableCompat(
                "selectedPaymentOptionCard",
                PaymentMethodUiModel::class.java,
            )?.let(paymentViewModel::handlePaymentOptionChanged)
        }

        // Same pattern for a temporary card entered on another screen.
        setFragmentResultListener("temporaryPaymentOptionCardResult") { _, bundle ->
            bundle.getParcelableCompat(
                "selectedPaymentOptionTemporaryCard",
                EncryptedCreditCardDetails::class.java,
            )?.let(paymentViewModel::handleTemporaryCardAdded)
        }
    }

    /**
     * Each flow gets its own child coroutine so one suspended collect never blocks the others.
     * repeatOnLifecycle cancels all of them when the view drops below STARTED and relaunches them
     * on the next start.
     */
    private fun initFlowCollections(binding: FragmentGiftPaymentBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    // The value is nullable; only an explicit true starts the signed-in load,
                    // while null and false do nothing.
                    paymentViewModel.isUserSignedIn.collect { isSignedIn ->
                        if (isSignedIn == true) {
                            paymentViewModel.onUserLoginSuccess(
                                giftUiModel = args.giftCardPaymentData,
                            )
                        }
                    }
                }
                launch {
                    paymentViewModel.uiModel.collect { uiModel ->
                        uiModel ?: return@collect
                        updateUiView(binding, uiModel)
                    }
                }
                launch {
                    paymentViewModel.uiState.collect { uiState ->
                        uiState ?: return@collect
                        // Exactly one of loading, success or error is visible; PaymentLoading and
                        // PaymentSuccess match none of them, so all three areas are hidden while
                        // the processing dialog is up.
                        val isLoading = uiState is GiftCardPaymentUiState.Loading

                        binding.loadingIndicator.root.isVisible = isLoading

                        val isSuccess = uiState is GiftCardPaymentUiState.Success
                        binding.paymentInfoContainer.isVisible = isSuccess
                        val isError = uiState is GiftCardPaymentUiState.Error
                        binding.includedErrorMessage.root.isVisible = isError

                        // View should not be displayed during loading or if there is an error to display
                        binding.contentContainer.isVisible = isSuccess
                        // During loading, the views above are already hidden, so no dialog or
                        // payment section update is needed.
                        if (isLoading) return@collect

                        if (isError) {
                            // A failed payment closes any open processing dialog without
                            // navigating.
                            dismissOrderProcessingDialog(false, null)
                            // Only a RequestError carries message details; every other error type
                            // passes null to the error layout.
                            updateEmbeddedErrorLayout(
                                binding,
                                ((uiState as GiftCardPaymentUiState.Error).errorType as? UiErrorType.RequestError)?.messageDetails,
                            )
                        } else if (isSuccess) {
                            // Re-renders the payment section on each Success, so switching cards
                            // updates the card row.
                            updatePaymentUi(
                                binding,
                                (uiState as GiftCardPaymentUiState.Success).paymentDetails,
                            )
                        } else if (uiState is GiftCardPaymentUiState.PaymentLoading) {
                            showOrderProcessingDialog()
                        } else if (uiState is GiftCardPaymentUiState.PaymentSuccess) {
                            // Navigation to confirmation happens only here, and only if this state
                            // carries a model.
                            dismissOrderProcessingDialog(
                                isTransactionSuccessful = true,
                                uiModel = uiState.uiModel,
                            )
                        }
                    }
                }

                launch {
                    paymentViewModel.isTemporaryCard.collect {
                        // Checkbox is unchecked for a temporary card
                        binding.addPaymentOption.savePaymentCheckbox.isChecked = !it
                    }
                }

                launch {
                    // Only Success and MissingPaymentInfo are consumed; any other result is left
                    // unconsumed.
                    paymentViewModel.addPaymentResult.collect { paymentResult ->
                        when (paymentResult) {
                            is AddPaymentResult.Success -> {
                                paymentViewModel.handleNewPaymentMethod(
                                    paymentResult.encryptedCreditCardDetails,
                                )
                                // notify payment manager that add card result has been consumed
                                paymentManager.onAddPaymentResultConsumed()
                            }

                            AddPaymentResult.MissingPaymentInfo -> {
                                // Logs the missing card details and fills the error layout with
                                // null details; its visibility is still decided by the uiState
                                // collector.
                                Timber.e(IllegalStateException("AddPaymentResult - MissingEncryptedCreditCardDetails"))
                                updateEmbeddedErrorLayout(binding, null)
                                // notify payment manager that add card result has been consumed
                                paymentManager.onAddPaymentResultConsumed()
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun initBinding(binding: FragmentGiftPaymentBinding) {
        with(binding) {
            backButton.applySafeDrawingMarginTop()
            // Inset padding keeps the back button below the status area and the content above the
            // navigation bars.
            contentContainer.applyNavigationBarsPadding()

            backButton.setOnClickListener { findNavController().popBackStack() }

            addPaymentOption.savePaymentContainer.setOnClickListener {
                // Only notifies the view model; the checkbox's checked state is set solely by the
                // isTemporaryCard collector.
                paymentViewModel.handleSavePaymentCheckBoxToggle()
            }

            addPaymentOption.addPaymentContainer.setOnClickListener {
                // The cast throws if the host activity is not an AppCompatActivity. The outcome
                // arrives later through the addPaymentResult collector.
                paymentManager.collectPaymentMethodInfo(requireActivity() as AppCompatActivity)
            }

            sendGiftButton.setThemedContent {
                val appTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
                val uiState by paymentViewModel.uiState.collectAsStateWithLifecycle()
                // Enabled only in Success with a selected method, so the button is disabled while
                // loading, in error, with no card, and during PaymentLoading, which blocks a
                // second send tap.
                val enabled = (uiState as? GiftCardPaymentUiState.Success)?.paymentDetails?.selectedPaymentMethod != null
                PrimaryButton(
                    onClick = paymentViewModel::handleSendGiftCardClick,
                    text = stringResource(R.string.send_gift_card),
                    modifier = Modifier.testTag(ComposeTestTags.Gift.Button.SEND_GIFT_CARD.identifier),
                    enabled = enabled,
                    colors =
                    PrimaryButtonDefaults.colors(
                        containerBrush =
                        appTheme.getActiveButtonBackgroundBrush(),
                    ),
                )
            }
        }
    }

    private fun updateEmbeddedErrorLayout(
        binding: FragmentGiftPaymentBinding,
        errorDetails: MessageDetails?,
    ) {
        // Tapping reload goes to the view model, which drives the next uiState.
        binding.includedErrorMessage.setupErrorLayout(
            context = requireContext(),
            details = errorDetails,
            onClickListener = { paymentViewModel.handleErrorReloadClick() },
        )
    }

    private fun updateUiView(
        binding: FragmentGiftPaymentBinding,
        uiModel: GiftCardOrderDetailsUiModel,
    ) {
        with(binding) {
            // The same formatted gift value fills the amount, the payment due and the subtotal,
            // since the gift card is the only line item.
            giftCardAmount.text = uiModel.giftValueUiFormat
            giftCardRecipient.text = getString(R.string.to_email_format, uiModel.recipientEmail)
            receiptSection.paymentDueValue.text = uiModel.giftValueUiFormat
            receiptSection.subtotalValue.text = uiModel.giftValueUiFormat
        }
    }

    private fun updatePaymentUi(
        binding: FragmentGiftPaymentBinding,
        paymentDetails: PaymentDetailsUiModel,
    ) {
        with(binding) {
            // With a selected method, the card row replaces the add-card option; otherwise the run
            // branch does the reverse.
            paymentDetails.selectedPaymentMethod?.let { selectedPayment ->
                addPaymentOption.root.visibility = View.GONE
                paymentCreditCard.root.visibility = View.VISIBLE
                paymentCreditCard.autoReloadLabel.isVisible = selectedPayment.showAutoReloadText
                // The manage link follows the same flag as the auto-reload label.
                manageAutoReload.isVisible = selectedPayment.showAutoReloadText
                // Only saved cards have an expiration date to show.
                paymentCreditCard.creditCardExpiration.isVisible =
                    when (selectedPayment) {
                        is SelectedPayment.SavedCreditCard -> true
                        is SelectedPayment.TemporaryCard -> false
                    }
                paymentCreditCard.root.setOnClickListener {
                    // Opens the payment options screen with the current selection, passing the
                    // saved card's id or the fixed "temporaryCardTag" string for a temporary card.
                    findNavController().safeNavigate(
                        GiftCardPaymentFragmentDirections.toPaymentOptionsFragment(
                            when (selectedPayment) {
                                is SelectedPayment.SavedCreditCard -> selectedPayment.cardDetails.id
                                is SelectedPayment.TemporaryCard -> "temporaryCardTag"
                            },
                        ),
                    )
                }
                when (selectedPayment) {
                    is SelectedPayment.SavedCreditCard -> {
                        val creditCard = selectedPayment.cardDetails
                        with(paymentCreditCard) {
                            autoReloadLabel.isVisible =
                                selectedPayment.showAutoReloadText
                            creditCardImage.setImageDrawable(
                                ContextCompat.getDrawable(binding.root.context, creditCard.type.cardIcon),
                            )
                            creditCardNumber.text = getString(
                                R.string.cc_name_digits_format,
                                creditCard.type.displayName,
                                creditCard.lastFour,
                            )
                            // The spoken description includes auto-reload text only when it is
                            // shown; otherwise an empty string fills that slot.
                            creditCardLayout.contentDescription = getString(
                                R.string.cc_exp_with_date_content_description_format,
                                creditCard.type.displayName,
                                creditCard.lastFour,
                                creditCard.expirationMonth,
                                creditCard.expirationYear,
                                if (selectedPayment.showAutoReloadText) {
                                    getString(R.string.auto_reload)
                                } else {
                                    ""
                                },
                            )
                            creditCardExpiration.text =
                                getString(
                                    R.string.cc_exp_with_date_format,
                                    creditCard.expirationMonth,
                                    creditCard.expirationYear,
                                )
                        }
                    }
                    is SelectedPayment.TemporaryCard -> {
                        with(paymentCreditCard) {
                            // A temporary card has no stored brand or digits, so generic text and
                            // an empty card icon are used, and expiration and auto-reload are
                            // hidden.
                            creditCardLayout.contentDescription =
                                getString(R.string.temporary_credit_card)
                            creditCardNumber.text = getString(R.string.credit_card)
                            creditCardExpiration.isVisible = false
                            autoReloadLabel.isVisible = false
                            creditCardImage.setImageDrawable(
                                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_empty_credit_card),
                            )
                        }
                    }
                }
            } ?: run {
                // With no selection, the auto-reload views are hidden as well, so none linger from
                // an earlier card.
                addPaymentOption.root.visibility = View.VISIBLE
                paymentCreditCard.root.visibility = View.GONE
                paymentCreditCard.autoReloadLabel.isVisible = false
                manageAutoReload.isVisible = false
            }
        }
    }

    private fun showOrderProcessingDialog() {
        // The tag check prevents a second dialog when PaymentLoading is emitted again, for example
        // after the collectors restart.
        if (childFragmentManager.findFragmentByTag("OrderProcessingDialog") == null) {
            orderProcessingDialog =
                OrderProcessingDialog.newInstance(
                    mainLabel = getString(R.string.sending_gift_card),
                    minimumTimeOnScreen = dialogTimes.lessTimeOnScreen,
                )
            orderProcessingDialog?.show(childFragmentManager, "OrderProcessingDialog")
        }
    }

    private fun dismissOrderProcessingDialog(
        isTransactionSuccessful: Boolean,
        uiModel: GiftCardOrderDetailsUiModel?,
    ) {
        // After recreation the field is null but the dialog may still be showing, so it is
        // recovered by tag.
        if (orderProcessingDialog == null) {
            orderProcessingDialog =
                childFragmentManager.findFragmentByTag("OrderProcessingDialog") as? OrderProcessingDialog
        }
        if (isTransactionSuccessful && uiModel != null) {
            // Navigation runs in the callback passed to timedDismiss, so it waits on the dialog
            // rather than firing at once.
            orderProcessingDialog?.timedDismiss {
                findNavController().safeNavigate(
                    GiftCardPaymentFragmentDirections.toGiftCardPaymentConfirmationFragment(uiModel),
                )
            }
        } else {
            // If no dialog was found, the null-safe call does nothing.
            orderProcessingDialog?.dismiss()
        }
        // Cleared on every call, so the next PaymentLoading builds a fresh dialog.
        orderProcessingDialog = null
    }
}
