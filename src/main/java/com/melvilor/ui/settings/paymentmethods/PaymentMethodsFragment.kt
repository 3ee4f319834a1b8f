/*
 * Shows the signed-in user's saved payment methods, balance and auto-reload status, and routes
 * taps either to the shared view model or to navigation destinations. onViewCreated wires the
 * static views and the adapter first, then starts collecting the view model's flows, which drive
 * which container is visible. Compose views hosted in the layout read the same view model to show
 * the add-funds sheet, the add-card sheet and a connection error dialog. Each sheet or dialog
 * stays up until its dismiss callback tells the view model the event was consumed.
 */
package com.melvilor.ui.settings.paymentmethods

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.databinding.FragmentPaymentMethodsBinding
import com.melvilor.models.CreditCardBottomSheetData
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.common.composables.CreditCardBottomSheet
import com.melvilor.ui.common.composables.RedeemGiftCard
import com.melvilor.ui.common.composables.dialogs.CheckServiceOrWifiDialog
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.common.views.configureMessageLayout
import com.melvilor.ui.settings.composables.AddFundsBottomSheet
import com.melvilor.ui.settings.paymentmethods.adapters.PaymentMethodsAdapter
import com.melvilor.ui.settings.paymentmethods.adapters.PaymentMethodsAdapter.PaymentMethodViewType.ADD_PAYMENT_METHOD
import com.melvilor.ui.settings.paymentmethods.adapters.PaymentMethodsAdapter.PaymentMethodViewType.PAYMENT_METHOD
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodsUiState
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.containsBackStackEntry
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PaymentMethodsFragment : Hilt_PaymentMethodsFragment(R.layout.fragment_payment_methods) {
    /**
     * Scoped to the activity, so the selected card, sheet flags and pending events outlive this
     * fragment's view and are seen by any fragment that requests this view model from the same
     * activity.
     */
    private val viewModel by activityViewModels<PaymentMethodsViewModel>()
    /**
     * Assigned in initBinding; the Success branch of the state collector calls submitList on it,
     * so initBinding must run before initFlowCollections.
     */
    private lateinit var paymentMethodsAdapter: PaymentMethodsAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPaymentMethodsBinding.bind(view)
        initBinding(binding)
        // Order matters: the collectors can deliver a Success state immediately, which needs the
        // adapter to exist.
        initFlowCollections(binding)
    }

    private fun initFlowCollections(binding: FragmentPaymentMethodsBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so whatever a flow delivers to a new collector is handled again after every return
            // to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isUserSignedIn.collect { isSignedIn ->
                        if (isSignedIn == true) {
                            viewModel.onUserLoginSuccess()
                        }
                    }
                }

                launch {
                    viewModel.paymentMethodsUiState.collect { uiState ->
                        with(binding) {
                            // Exactly one of the three containers is visible for Loading, Error or
                            // Success. For PaymentMethodDeleted, PaymentMethodSetAsDefault or
                            // null, all three are hidden.
                            loadingIndicator.isVisible = uiState is PaymentMethodsUiState.Loading
                            includedErrorMessage.root.isVisible = uiState is PaymentMethodsUiState.Error
                            paymentInfoContainer.isVisible = uiState is PaymentMethodsUiState.Success
                        }
                        when (uiState) {
                            PaymentMethodsUiState.Loading -> Unit
                            is PaymentMethodsUiState.Success -> {
                                // A null list leaves the adapter showing its previous contents
                                // rather than clearing it.
                                uiState.paymentMethods?.let { paymentMethods ->
                                    paymentMethodsAdapter.submitList(paymentMethods)
                                }
                                uiState.paymentDetails?.let { paymentDetails ->
                                    binding.balanceAmount.text =
                                        paymentDetails.availableBalance.centsToDollars().dollarsUiFormat()
                                    binding.autoReloadStatus.text =
                                        if (paymentDetails.preload) {
                                            getString(R.string.auto_reload_on)
                                        } else {
                                            getString(R.string.auto_reload_off)
                                        }
                                    // The listener is replaced on every Success emission carrying
                                    // details, so it always reads the latest uiState.
                                    binding.addFundsButton.setOnClickListener {
                                        // Only a list of exactly one entry shows the dialog. A
                                        // null list makes the comparison null == 1, which is
                                        // false, so it goes to onAddFundsClick, as do lists of
                                        // zero or two or more entries.
                                        if (uiState.paymentMethods?.size == 1) {
                                            CustomDialogFragment().showDialog(
                                                parentFragmentManager,
                                                getString(R.string.no_method_on_file),
                                                getString(R.string.please_add_method),
                                                getString(R.string.okay),
                                            )
                                        } else {
                                            viewModel.onAddFundsClick()
                                        }
                                    }
                                }
                            }

                            // Only logged here; the user recovers through the retry action on the
                            // error layout set up in initBinding.
                            PaymentMethodsUiState.Error -> {
                                Timber.e("PaymentMethodsUiState.Error")
                            }

                            // These states need no work beyond the visibility update above, which
                            // hides every container.
                            PaymentMethodsUiState.PaymentMethodDeleted -> Unit
                            PaymentMethodsUiState.PaymentMethodSetAsDefault -> Unit
                            null -> Unit
                        }
                    }
                }

                launch {
                    // Overlay shown over the content while the view model reports work in
                    // progress.
                    viewModel.showTransparentProgressIndicator.collect { shouldShow ->
                        binding.transparentProgressIndicator.root.isVisible = shouldShow
                    }
                }
            }
        }
    }

    private fun initBinding(binding: FragmentPaymentMethodsBinding) {
        with(binding) {
            // Insets are applied to the top bar and to the bottom of both the scroll view and the
            // overlay, so content clears the system bars.
            topBar.applySafeDrawingPaddingTop()
            scrollView.applyNavigationBarsPadding()
            transparentProgressIndicator.root.applyNavigationBarsPadding()
            // The adapter reports which kind of row was tapped along with that row's model.
            paymentMethodsAdapter =
                PaymentMethodsAdapter { paymentMethodViewType, model ->
                    when (paymentMethodViewType) {
                        PAYMENT_METHOD -> {
                            // The selection is updated even when the model is null, but navigation
                            // to the card info screen happens only for a non-null model.
                            viewModel.setSelectedCardInfo(model)
                            model?.let {
                                val action = PaymentMethodsFragmentDirections.toCardInfoFragment()
                                root.findNavController().safeNavigate(action)
                            }
                        }

                        ADD_PAYMENT_METHOD -> {
                            // Leads to the add-card sheet through showCreditCardBottomSheetEvent,
                            // which the compose view below observes.
                            viewModel.onAddCardClick()
                        }
                    }
                }
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            paymentMethodsRecycler.adapter = paymentMethodsAdapter
            // The retry button in the error layout hands control back to the view model to reload.
            includedErrorMessage.configureMessageLayout(
                requireContext(),
                action = {
                    viewModel.handleErrorRetryClick()
                },
            )
            detailsButton.setOnClickListener {
                findNavController().safeNavigate(
                    PaymentMethodsFragmentDirections.toFundsAndCreditDetailsFragment(),
                )
            }
            includeRedeemGiftCard.setThemedContent {
                RedeemGiftCard(
                    onClick = {
                        findNavController().safeNavigate(
                            PaymentMethodsFragmentDirections.toRedeemGiftFragment(),
                        )
                    },
                )
            }
            addFundsBottomSheetComposeView.setThemedContent {
                // The sheet is in composition only while this flag is true; onDismiss asks the
                // view model to turn it off.
                val showSheet = viewModel.showAddFundsSheet.collectAsStateWithLifecycle()

                if (showSheet.value) {
                    AddFundsBottomSheet(
                        onDismiss = viewModel::onAddFundsSheetDismiss,
                        onOneTimePurchaseClick = {
                            findNavController().safeNavigate(
                                PaymentMethodsFragmentDirections.toAddFundsFragment(),
                            )
                        },
                        onAutoReloadClick = {
                            viewModel.autoReloadArgs?.let {
                                // When autoReloadArgs is null, the tap does nothing and the sheet
                                // stays open.
                                findNavController().safeNavigate(
                                    PaymentMethodsFragmentDirections.toAutoReloadFragment(autoReloadArgs = it),
                                )
                            }
                        },
                        onAddGiftCardClick = {
                            findNavController().safeNavigate(
                                PaymentMethodsFragmentDirections.toRedeemGiftFragment(),
                            )
                        },
                    )
                }
            }
            addCreditCardComposeView.setThemedContent {
                val uiState = viewModel.paymentMethodsUiState.collectAsStateWithLifecycle()
                // Nothing in this view is composed unless the state is Success. A triggered
                // card-sheet or error event is not consumed meanwhile, so it appears once Success
                // returns.
                if (uiState.value !is PaymentMethodsUiState.Success) return@setThemedContent

                val showCreditCardSheetEvent = viewModel.showCreditCardBottomSheetEvent.collectAsStateWithLifecycle()
                val showErrorDialogEvent = viewModel.showErrorDialogEvent.collectAsStateWithLifecycle()

                val creditCardSheetEvent = showCreditCardSheetEvent.value
                // The event carries the sheet's data; the sheet stays in composition until
                // onDismiss marks the event consumed.
                if (creditCardSheetEvent is UiEvent.Triggered) {
                    val data: CreditCardBottomSheetData = creditCardSheetEvent.data
                    CreditCardBottomSheet(
                        data,
                        onAddCardSuccess = { creditCardDetails: EncryptedCreditCardDetails ->
                            viewModel.handleNewPaymentMethod(creditCardDetails) {
                                // Tell the scan screen to refresh when it is on the back stack
                                if (findNavController().containsBackStackEntry(R.id.scanFragment)) {
                                    // The result is posted through this fragment's parent
                                    // FragmentManager under the key "scanRefreshData", so the scan
                                    // screen sees it only if it listens on that same manager with
                                    // that key.
                                    setFragmentResult(
                                        "scanRefreshData",
                                        bundleOf("scanRefreshData" to true),
                                    )
                                }
                            }
                        },
                        onAddCardError = {
                            viewModel.onAddCardError()
                        },
                        onDismiss = { viewModel.onShowCreditCardBottomSheetEventConsumed() },
                    )
                }

                // Both dismissing the dialog and pressing OK consume the event, so the dialog
                // closes either way and does not come back on recomposition.
                if (showErrorDialogEvent.value is UiEvent.Triggered) {
                    CheckServiceOrWifiDialog(
                        onDismissRequest = viewModel::onShowErrorDialogEventConsumed,
                        onOkClick = viewModel::onShowErrorDialogEventConsumed,
                    )
                }
            }
        }
    }
}
