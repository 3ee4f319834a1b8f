/*
 * Runs the checkout screen: view-based order summary, upsell and funds-credit sections and a
 * receipt, plus a Compose area for choosing a payment method and placing the order. Taps in both
 * parts go to CheckoutViewModel. The Compose part reads uiState and one-shot events from it
 * directly, while collectCheckoutFlows runs only while the view is started. Cards picked on the
 * payment-options screen come back as fragment results and are passed to the view model. A saved
 * process id detects restore after process death and sends the user back to the cart, and leaving
 * checkout asks the cart to refresh when the cart is on the back stack.
 */
package com.melvilor.ui.checkout

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.activity.addCallback
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.FeatureFlags
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.databinding.FragmentCheckoutBinding
import com.melvilor.models.MessageDetails
import com.melvilor.models.PlaceOrderRequest
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.checkout.adapters.SummaryItemAdapter
import com.melvilor.ui.checkout.adapters.UpsellItemAdapter
import com.melvilor.ui.checkout.composables.PaymentContent
import com.melvilor.ui.checkout.models.CheckoutUiState
import com.melvilor.ui.checkout.models.OrderSummaryUiModel
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.ui.checkout.models.PaymentReceiptUiModel
import com.melvilor.ui.common.FundsCreditAdapter
import com.melvilor.ui.common.composables.CreditCardBottomSheet
import com.melvilor.ui.common.composables.dialogs.CheckServiceOrWifiDialog
import com.melvilor.ui.common.composables.dialogs.SaveCreditCardDialog
import com.melvilor.ui.common.views.configureMessageLayout
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.orderprocessing.DialogTimes
import com.melvilor.ui.orderprocessing.OrderProcessingDialog
import com.melvilor.utils.getParcelableCompat
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.containsBackStackEntry
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import com.melvilor.utils.setToggleAccessibilityDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CheckoutFragment : Hilt_CheckoutFragment(R.layout.fragment_checkout) {
    /**
     * Fragment-scoped, so checkout state lives as long as this screen; mainViewModel is shared
     * with the host activity and supplies the Google Pay result event read in the Compose content.
     */
    internal val checkoutViewModel: CheckoutViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Both adapters are created again in initBinding on every view creation; updateOrderSummary
     * reads them, so it must not run before initBinding or lateinit throws.
     */
    private lateinit var summaryItemAdapter: SummaryItemAdapter
    private lateinit var upsellItemAdapter: UpsellItemAdapter
    /**
     * Held only between show and dismiss; after recreation it starts as null, and
     * dismissOrderProcessingDialog then finds the surviving dialog by its tag.
     */
    private var orderProcessingDialog: OrderProcessingDialog? = null

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var dialogTimes: DialogTimes
    /**
     * Set in initBinding; each toggle in the list forwards the reward id and its new checked state
     * to the view model.
     */
    lateinit var fundsCreditsAdapter: FundsCreditAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A different process id means the app was restored after process death
        if (savedInstanceState != null && savedInstanceState.getInt(KEY_PROCESS_ID, -1) != Process.myPid()) {
            // An absent key reads as -1, which is never a real pid, so a state without it is also
            // treated as restored; popping to cartFragment with inclusive false leaves the cart on
            // top and drops checkout.
            findNavController().popBackStack(R.id.cartFragment, false)
        }

        // Registered in onCreate so that it survives view recreation; results are delivered once
        // this fragment is at least STARTED, and a bundle without a parcelable under the expected
        // key is ignored through ?.let.
        setFragmentResultListener("savedPaymentOptionCardResult") { _, bundle ->
            bundle.getParcelableCompat(
                "selectedPaymentOptionCard",
                PaymentMethodUiModel::class.java,
            )?.let {
                checkoutViewModel.handleCreditCardChanged(it)
            }
        }
        // Same as above for a card entered only for this order, which arrives as encrypted card
        // details rather than a saved payment method.
        setFragmentResultListener("temporaryPaymentOptionCardResult") { _, bundle ->
            bundle.getParcelableCompat(
                "selectedPaymentOptionTemporaryCard",
                EncryptedCreditCardDetails::class.java,
            )?.let {
                checkoutViewModel.handleTemporaryCardAdded(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the check in onCreate: after a configuration change the pid still matches,
        // but after process death the new process has a different pid.
        outState.putInt(KEY_PROCESS_ID, Process.myPid())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is not kept in a field; it is passed into each helper, so no reference to
        // the views outlives this view.
        val binding = FragmentCheckoutBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
    }

    private fun initFlowCollections(binding: FragmentCheckoutBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops at onStop and restarts at onStart, and the view lifecycle scope
            // cancels it at onDestroyView, so no collector touches a destroyed binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCheckoutFlows(this@CheckoutFragment, binding)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun initBinding(binding: FragmentCheckoutBinding) {
        // Insets padding keeps the top bar below the status bar, and the progress and error
        // containers above the navigation bar.
        binding.topBar.applySafeDrawingPaddingTop()

        binding.transparentProgressIndicator.root.applyNavigationBarsPadding()
        binding.includedErrorMessageScrollContainer.applyNavigationBarsPadding()
        summaryItemAdapter = SummaryItemAdapter()
        // Each upsell row's add action goes straight to the view model with the tapped item.
        upsellItemAdapter =
            UpsellItemAdapter(
                addUpsellToCart = { checkoutViewModel.addUpsellItemToCart(it) },
            )
        fundsCreditsAdapter =
            FundsCreditAdapter(
                callbacks =
                    object : FundsCreditAdapter.Callbacks {
                        override fun onRewardFundToggle(
                            rewardId: String,
                            isChecked: Boolean,
                        ) {
                            checkoutViewModel.handleFundsCreditToggle(rewardId, isChecked)
                        }
                    },
            )

        binding.orderSummary.orderSummaryItemsRV.adapter = summaryItemAdapter
        binding.orderUpsell.orderUpsellItemsRV.adapter = upsellItemAdapter
        binding.orderFundsCredits.fundsListRV.adapter = fundsCreditsAdapter

        // The toolbar back button and system back both use the same refresh-and-pop path.
        binding.backButton.setOnClickListener { refreshCartDataAndPopBackStack() }

        // Bound to the view's lifecycle, so system back goes through the same refresh as the
        // toolbar button only while this screen is active, and the callback goes with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { refreshCartDataAndPopBackStack() }
        // Visibility is flipped first and the rotation is then read from the new visibility, so
        // the two steps must stay in this order; for example VISIBLE becomes GONE and the arrow
        // turns to 90 (down).
        binding.orderSummary.expandArrowButton.setOnClickListener {
            binding.orderSummary.summaryExpandableContent.visibility =
                if (binding.orderSummary.summaryExpandableContent.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            binding.orderSummary.expandArrowButton.rotation =
                if (binding.orderSummary.summaryExpandableContent.visibility == View.VISIBLE) {
                    ROTATION_ARROW_UP
                } else {
                    ROTATION_ARROW_DOWN
                }
        }

        // Same toggle for the funds list: GONE becomes VISIBLE and the arrow turns to 270 (up).
        binding.orderFundsCredits.expandArrowButton.setOnClickListener {
            binding.orderFundsCredits.fundsListRV.visibility =
                if (binding.orderFundsCredits.fundsListRV.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            binding.orderFundsCredits.expandArrowButton.rotation =
                if (binding.orderFundsCredits.fundsListRV.visibility == View.VISIBLE) {
                    ROTATION_ARROW_UP
                } else {
                    ROTATION_ARROW_DOWN
                }
        }

        // The delegate gets the same view that the click toggles, plus the expand and collapse
        // texts.
        binding.orderSummary.expandArrowButton.setToggleAccessibilityDelegate(
            viewUsedAsReference = binding.orderSummary.summaryExpandableContent,
            expandText = getString(R.string.expand_order_details),
            collapseText = getString(R.string.collapse_order_details),
        )

        binding.orderFundsCredits.expandArrowButton.setToggleAccessibilityDelegate(
            viewUsedAsReference = binding.orderFundsCredits.fundsListRV,
            expandText = getString(R.string.expand_funds_credit),
            collapseText = getString(R.string.collapse_funds_credit),

        )

        val composeView = binding.paymentComposeView
        // Both flows are collected with the lifecycle, so collection pauses while the view is
        // stopped; only the Success state draws payment content.
        composeView.setThemedContent {
            val googlePayResultEvent by mainViewModel.googlePayActivityResultEvent.collectAsStateWithLifecycle()
            val uiState by checkoutViewModel.uiState.collectAsStateWithLifecycle()

            when (uiState) {
                is CheckoutUiState.Success -> {
                    // The delegated uiState is not smart cast by the when branch, so it is cast
                    // again here.
                    val state = uiState as CheckoutUiState.Success
                    // Plain remember, not rememberSaveable, so this flag resets to false when the
                    // composition is recreated, such as after rotation.
                    var showSaveCardDialog by remember { mutableStateOf(false) }
                    val showCreditCardBottomSheetEvent by checkoutViewModel.showCreditCardBottomSheetEvent.collectAsStateWithLifecycle()
                    val showErrorDialogEvent by checkoutViewModel.showErrorDialogEvent.collectAsStateWithLifecycle()

                    // Card checkout wraps the chosen payment method in
                    // PlaceOrderRequest.CreditCard, and Google Pay wraps its token in
                    // PlaceOrderRequest.GooglePay; both go through handlePlaceOrderRequest.
                    PaymentContent(
                        uiState = state,
                        googlePayActivityResultEvent = googlePayResultEvent,
                        onPlaceOrderClick = { paymentMethod ->
                            checkoutViewModel.handlePlaceOrderRequest(
                                PlaceOrderRequest.CreditCard(paymentMethod),
                            )
                        },
                        onPaymentMethodTileClick = checkoutViewModel::setSelectedPaymentMethod,
                        onViewMoreOptionsTileClick = { findNavController().safeNavigate(CheckoutFragmentDirections.toPaymentOptionsFragment(it)) },
                        onGooglePaySubmit = { googlePayToken -> checkoutViewModel.handlePlaceOrderRequest(PlaceOrderRequest.GooglePay(googlePayToken)) },
                        onGooglePayActivityResultEventConsume = mainViewModel::onGooglePayActivityResultEventConsumed,
                        onAddNewCardTileClick = {
                            showSaveCardDialog = true
                        },
                        onGooglePayError = checkoutViewModel::handleGooglePayError,
                    )

                    if (showSaveCardDialog) {
                        // The secondary button passes true and the primary button passes false to
                        // onAddCardClick; the flag is cleared only through onDismissRequest.
                        SaveCreditCardDialog(
                            onSecondaryButtonClick = {
                                checkoutViewModel.onAddCardClick(true)
                            },
                            onPrimaryButtonClick = {
                                checkoutViewModel.onAddCardClick(false)
                            },
                            onDismissRequest = {
                                showSaveCardDialog = false
                            },
                        )
                    }

                    if (showCreditCardBottomSheetEvent is UiEvent.Triggered) {
                        // A delegated local is not smart cast, so the Triggered check above is
                        // repeated as a cast.
                        val data = (showCreditCardBottomSheetEvent as UiEvent.Triggered).data
                        // The sheet stays shown while the event is Triggered; onDismiss consumes
                        // the event, which removes the sheet on the next recomposition.
                        CreditCardBottomSheet(
                            data = data,
                            onAddCardSuccess = { encryptedCreditCardDetails ->
                                checkoutViewModel.handleNewPaymentMethod(encryptedCreditCardDetails)
                            },
                            onAddCardError = {
                                checkoutViewModel.onAddCardError()
                            },
                            onDismiss = { checkoutViewModel.onShowCreditCardBottomSheetEventConsumed() },
                        )
                    }

                    if (showErrorDialogEvent is UiEvent.Triggered) {
                        // Dismissing and pressing OK both consume the event, so the dialog cannot
                        // come back until the view model triggers it again.
                        CheckServiceOrWifiDialog(
                            onDismissRequest = checkoutViewModel::onShowErrorDialogEventConsumed,
                            onOkClick = checkoutViewModel::onShowErrorDialogEventConsumed,
                        )
                    }
                }
                else -> { }
            }
        }
    }

    internal fun refreshCartDataAndPopBackStack() {
        // The refresh flag is sent only when the cart is on the back stack to receive it; the pop
        // that follows happens either way.
        if (findNavController().containsBackStackEntry(R.id.cartFragment)) {
            setFragmentResult("cartRefreshData", bundleOf("cartRefreshData" to true))
        }
        findNavController().popBackStack()
    }

    internal fun updateOrderSummary(
        binding: FragmentCheckoutBinding,
        uiModel: OrderSummaryUiModel,
    ) {
        // The count is passed twice, once to choose the plural form and once as the format
        // argument, so 1 chooses the singular entry with 1 filled in.
        binding.orderSummary.orderSummaryItemsCount.text =
            resources.getQuantityString(
                R.plurals.items_count,
                uiModel.itemsQuantity,
                uiModel.itemsQuantity,
            )

        // Only the first address line decides visibility; both text lines are set even when the
        // container is hidden.
        binding.orderSummary.locationContainer.visibility =
            if (uiModel.pickupAddress1 != null) View.VISIBLE else View.GONE
        binding.orderSummary.pickupStoreAddressFirst.text = uiModel.pickupAddress1
        binding.orderSummary.pickupStoreAddressSecond.text = uiModel.pickupAddress2

        summaryItemAdapter.submitList(uiModel.orderItems)

        // A null upsell group hides the section, and the label and list are reset to empty so
        // items from an earlier state are not kept.
        binding.orderUpsell.root.visibility = if (uiModel.upsellItems == null) View.GONE else View.VISIBLE
        binding.orderUpsell.orderUpsellLabel.text = uiModel.upsellItems?.prompt ?: ""
        upsellItemAdapter.submitList(uiModel.upsellItems?.items ?: emptyList())

        // The section hides when there are no credits; noneApplied and fundsApplied always show
        // opposite states based on hasAppliedFunds.
        binding.orderFundsCredits.root.visibility =
            if (uiModel.fundsCreditItems.isEmpty()) View.GONE else View.VISIBLE
        binding.orderFundsCredits.noneApplied.visibility =
            if (uiModel.hasAppliedFunds) View.GONE else View.VISIBLE
        binding.orderFundsCredits.fundsApplied.visibility =
            if (uiModel.hasAppliedFunds) View.VISIBLE else View.GONE

        // The applied amount text is set even while fundsApplied is hidden.
        binding.orderFundsCredits.fundsApplied.text =
            getString(R.string.applied_string_format, uiModel.appliedFundsCreditAmount.dollarsUiFormat())
        fundsCreditsAdapter.submitList(uiModel.fundsCreditItems)

        updateReceipt(binding, uiModel.receipt)
    }

    private fun updateReceipt(
        binding: FragmentCheckoutBinding,
        uiModel: PaymentReceiptUiModel,
    ) {
        val receipt = binding.orderReceipt

        // Rewards and funds-credit lines hide on null; their text is still set, to null in that
        // case.
        receipt.rewardsLineItem.visibility = if (uiModel.rewards != null) View.VISIBLE else View.GONE
        receipt.fundsCreditsLineItem.visibility = if (uiModel.fundsCredits == null) View.GONE else View.VISIBLE

        receipt.subtotalValue.text = uiModel.subtotal
        receipt.taxesValue.text = uiModel.taxes
        receipt.tipValue.text = uiModel.tip
        receipt.rewardsValue.text = uiModel.rewards
        receipt.fundsCreditsValue.text = uiModel.fundsCredits
        receipt.paymentDueValue.text = uiModel.paymentDue
    }

    internal fun updateEmbeddedErrorLayout(
        binding: FragmentCheckoutBinding,
        details: MessageDetails?,
    ) {
        // The message layout's action reloads through the view model.
        binding.includedErrorMessage.configureMessageLayout(
            requireContext(),
            details = details,
            action = { checkoutViewModel.handleErrorReloadClick() },
        )
    }

    internal fun showOrderProcessingDialog(isProcessingOrder: Boolean) {
        // When the pair is null, both address arguments below become null.
        val addresses = checkoutViewModel.selectedLocationAddressesPair.value
        val dialogFragmentTag = "OrderProcessingDialog"
        // The tag lookup stops a second dialog when one already exists, whether from a repeated
        // call or one kept across recreation.
        if (childFragmentManager.findFragmentByTag(dialogFragmentTag) == null) {
            // show new one
            val title = getString(R.string.processing_order_ellipsis)
            // While an order is being processed, the dialog shows the two pickup addresses, uses
            // the default minimum time and gets true as its last argument; otherwise it shows no
            // addresses and uses the shorter time.
            orderProcessingDialog =
                if (isProcessingOrder) {
                    // Processing the order
                    OrderProcessingDialog.newInstance(title, addresses?.first, addresses?.second, dialogTimes.defaultMinimumTimeOnScreen, true)
                } else {
                    // No addresses and a shorter time on screen
                    OrderProcessingDialog.newInstance(title, null, null, dialogTimes.lessTimeOnScreen)
                }

            orderProcessingDialog?.show(childFragmentManager, dialogFragmentTag)
        }
    }

    internal fun dismissOrderProcessingDialog(isOrderPlaced: Boolean) {
        // After recreation the field is null, so the dialog is looked up by the same tag used in
        // showOrderProcessingDialog.
        if (orderProcessingDialog == null) {
            orderProcessingDialog = childFragmentManager.findFragmentByTag("OrderProcessingDialog") as? OrderProcessingDialog
        }

        if (isOrderPlaced) {
            // State is read again when the timed dismiss finishes, and navigation happens only if
            // it is still OrderPlaced at that moment.
            orderProcessingDialog?.timedDismiss {
                val uiState = checkoutViewModel.uiState.value
                if (uiState is CheckoutUiState.OrderPlaced) {
                    handleOrderPlaced(uiState)
                }
            }
        } else {
            orderProcessingDialog?.dismiss()
        }
        // Cleared in both branches so the next showOrderProcessingDialog call builds a fresh
        // dialog.
        orderProcessingDialog = null
    }

    internal fun handleOrderPlaced(uiState: CheckoutUiState.OrderPlaced) {
        // The completed order is passed as the navigation argument to the confirmation screen.
        findNavController().safeNavigate(CheckoutFragmentDirections.toOrderConfirmationFragment(uiState.completedOrderDto))
    }

    companion object {
        /**
         * Arrow angles in degrees: 90 points down for collapsed and 270 points up for expanded.
         */
        private const val ROTATION_ARROW_DOWN = 90F
        private const val ROTATION_ARROW_UP = 270F
        private const val KEY_PROCESS_ID = "keyProcessId"
    }
}
