/*
 * Renders the checkout screen from PaymentViewModel's uiState and sends user actions back to it:
 * reward and funds toggles, upsell adds, card choices and place-order clicks. onViewCreated passes
 * the navigation arguments to the view model, binds views and adapters once in initBinding, then
 * starts collection tied to the view's STARTED state, and each Success state redraws the order
 * summary, receipt and payment section. Cards picked on other screens come back through fragment
 * result listeners registered in onCreate. A process id saved in the instance state lets onCreate
 * tell a restore after process death from a same-process recreation and leave the screen in the
 * first case.
 */
package com.melvilor.ui.payment

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.R
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.databinding.FragmentPaymentBinding
import com.melvilor.models.MessageDetails
import com.melvilor.models.SelectedPayment
import com.melvilor.payment.PaymentManager
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.FundsCreditAdapter
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.views.setupErrorLayout
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.orderprocessing.DialogTimes
import com.melvilor.ui.orderprocessing.OrderProcessingDialog
import com.melvilor.ui.payment.adapters.PaymentRewardsAdapter
import com.melvilor.ui.payment.adapters.SummaryItemAdapter
import com.melvilor.ui.payment.adapters.UpsellItemAdapter
import com.melvilor.ui.payment.models.OrderSummaryUiModel
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.ui.payment.models.PaymentReceiptUiModel
import com.melvilor.ui.payment.models.PaymentUiState
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.getActiveButtonBackgroundBrush
import com.melvilor.utils.getParcelableCompat
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import com.melvilor.utils.setToggleAccessibilityDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A [Fragment] representing the checkout screen to place orders.
 */
@AndroidEntryPoint(Fragment::class)
class PaymentFragment : Hilt_PaymentFragment(R.layout.fragment_payment) {
    /**
     * Read lazily from the navigation bundle and handed to the view model on every view creation.
     */
    private val args by navArgs<PaymentFragmentArgs>()

    /**
     * Scoped to this fragment, so it survives view recreation but not removal from the back stack;
     * internal so code outside the class, such as collectPaymentFlows, which receives this
     * fragment, can reach it.
     */
    internal val paymentViewModel: PaymentViewModel by viewModels()
    /**
     * Activity-scoped and shared with the activity's other fragments; here only its appTheme is
     * read, for the place-order button colours.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set by Hilt when the fragment attaches, so it must not be read before onAttach; used only by
     * the add-payment row.
     */
    @Inject
    lateinit var paymentManager: PaymentManager

    /**
     * Supplies the minimum on-screen durations chosen between in showOrderProcessingDialog.
     */
    @Inject
    lateinit var dialogTimes: DialogTimes

    /**
     * Each adapter is created anew in initBinding on every view creation; updateOrderSummary
     * called before initBinding would throw UninitializedPropertyAccessException.
     */
    private lateinit var summaryItemAdapter: SummaryItemAdapter
    private lateinit var upsellItemAdapter: UpsellItemAdapter
    internal lateinit var paymentRewardsAdapter: PaymentRewardsAdapter
    internal lateinit var fundsCreditsAdapter: FundsCreditAdapter

    /**
     * Cached handle to the shown dialog; it is null after a recreation even if the dialog still
     * lives in childFragmentManager, which is why dismissOrderProcessingDialog falls back to a tag
     * lookup.
     */
    private var orderProcessingDialog: OrderProcessingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only restores reach the check. A missing key reads as -1, which no real process has, so
        // it also pops. Example: saved pid 1234, restored in pid 5678, which differ, so the screen
        // is popped; after a rotation both are 1234 and the screen stays.
        if (savedInstanceState != null) {
            // Restored fragment during a process restart not the recreation on same process
            if (savedInstanceState.getInt(KEY_PROCESS_ID, -1) != Process.myPid()) {
                findNavController().popBackStack()
            }
        }

        // Result listener for a selected saved payment card
        setFragmentResultListener("savedPaymentOptionCardResult") { _, bundle ->
            bundle.getParcelableCompat("selectedPaymentOptionCard", PaymentMethodUiModel::class.java)?.let {
                // The let skips the call when getParcelableCompat yields null, so a result without
                // this key changes nothing.
                paymentViewModel.handlePaymentOptionChanged(it)
            }
        }

        // Result listener for an added temporary payment card
        setFragmentResultListener("temporaryPaymentOptionCardResult") { _, bundle ->
            bundle.getParcelableCompat(
                "selectedPaymentOptionTemporaryCard",
                EncryptedCreditCardDetails::class.java,
            )?.let {
                // As above, a bundle without the temporary card key is ignored.
                paymentViewModel.handleTemporaryCardAdded(it)
            }
        }
    }

    /**
     * Pairs with the check in onCreate: the id written here is compared there against the process
     * doing the restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PROCESS_ID, Process.myPid())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack, not once per
        // fragment instance.
        paymentViewModel.handleFragmentViewCreation(args)
        // initBinding must come before initFlowCollections, because rendering a state uses the
        // adapters that initBinding creates.
        val binding = FragmentPaymentBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
    }

    private fun initFlowCollections(binding: FragmentPaymentBinding) {
        // Uses the view's lifecycle so collection is cancelled when the view is destroyed and
        // never writes into a binding whose views are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. Because uiState exposes a
            // current value, the latest state is rendered again on restart. collectPaymentFlows
            // renders every state and the other flows; the collector below repeats Success only.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collect below starts only after this call returns, so collectPaymentFlows
                // must not suspend indefinitely or Success states would never be drawn here.
                collectPaymentFlows(this@PaymentFragment, binding)
                paymentViewModel.uiState.collect { uiState ->
                    when (uiState) {
                        is PaymentUiState.Success -> {
                            updateOrderSummary(binding, uiState.orderSummary)
                            updatePaymentSection(binding, uiState)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    @Suppress("LongMethod")
    private fun initBinding(binding: FragmentPaymentBinding) {
        // Insets padding keeps the top bar clear of the status bar and the button container clear
        // of the navigation bar.
        binding.topBar.applySafeDrawingPaddingTop()
        binding.placeOrderButtonContainer.applyNavigationBarsPadding()

        summaryItemAdapter = SummaryItemAdapter()
        // A click with a null productItemId is dropped without reaching the view model.
        upsellItemAdapter = UpsellItemAdapter { productItemId ->
            productItemId?.let { paymentViewModel.addUpsellItemToCart(it) }
        }
        // The adapter only reports toggles; checked state and totals change when the view model
        // emits a new Success list.
        paymentRewardsAdapter = PaymentRewardsAdapter(
            object : PaymentRewardsAdapter.Callbacks {
                override fun onRewardFundToggle(
                    rewardId: String,
                    isChecked: Boolean,
                ) {
                    paymentViewModel.handleRewardToggle(rewardId, isChecked)
                }
            },
        )

        // Same callback method name as the rewards adapter, but these toggles go to
        // handleFundsCreditToggle, and the id passed is a funds credit item's id.
        fundsCreditsAdapter = FundsCreditAdapter(
            object : FundsCreditAdapter.Callbacks {
                override fun onRewardFundToggle(
                    rewardId: String,
                    isChecked: Boolean,
                ) {
                    paymentViewModel.handleFundsCreditToggle(rewardId, isChecked)
                }
            },
        )

        binding.orderSummary.orderSummaryItemsRV.adapter = summaryItemAdapter
        binding.orderUpsell.orderUpsellItemsRV.adapter = upsellItemAdapter
        binding.orderRewards.rewardsListRV.adapter = paymentRewardsAdapter
        binding.orderFundsCredits.fundsListRV.adapter = fundsCreditsAdapter

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Rotation is worked out after visibility changes, so it reflects the new state: expanding
        // gives 270 (up), collapsing gives 90 (down). A section that was INVISIBLE counts as
        // collapsed and becomes VISIBLE.
        binding.orderSummary.expandArrowButton.setOnClickListener {
            val summaryExpandableContent = binding.orderSummary.summaryExpandableContent
            summaryExpandableContent.visibility =
                if (summaryExpandableContent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.orderSummary.expandArrowButton.rotation =
                if (summaryExpandableContent.visibility == View.VISIBLE) ROTATION_ARROW_UP else ROTATION_ARROW_DOWN
        }

        // Same toggle pattern as the summary section, applied to the rewards list.
        binding.orderRewards.expandArrowButton.setOnClickListener {
            val rewardsListRV = binding.orderRewards.rewardsListRV
            rewardsListRV.visibility = if (rewardsListRV.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.orderRewards.expandArrowButton.rotation =
                if (rewardsListRV.visibility == View.VISIBLE) ROTATION_ARROW_UP else ROTATION_ARROW_DOWN
        }

        // Same toggle pattern, applied to the funds credit list.
        binding.orderFundsCredits.expandArrowButton.setOnClickListener {
            val fundsListRV = binding.orderFundsCredits.fundsListRV
            fundsListRV.visibility = if (fundsListRV.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.orderFundsCredits.expandArrowButton.rotation =
                if (fundsListRV.visibility == View.VISIBLE) ROTATION_ARROW_UP else ROTATION_ARROW_DOWN
        }

        // Each delegate is given the same view that its button's click listener toggles, so both
        // look at one visibility.
        binding.orderSummary.expandArrowButton.setToggleAccessibilityDelegate(
            binding.orderSummary.summaryExpandableContent,
            expandText = getString(R.string.expand_order_summary),
            collapseText = getString(R.string.collapse_order_summary),
        )

        binding.orderRewards.expandArrowButton.setToggleAccessibilityDelegate(
            binding.orderRewards.rewardsListRV,
            expandText = getString(R.string.expand_rewards_credit),
            collapseText = getString(R.string.collapse_rewards_credit),
        )

        binding.orderFundsCredits.expandArrowButton.setToggleAccessibilityDelegate(
            binding.orderFundsCredits.fundsListRV,
            expandText = getString(R.string.expand_funds_credit),
            collapseText = getString(R.string.collapse_funds_credit),
        )

        // The checkbox state is kept in the view model; the row is redrawn only when a new state
        // arrives.
        binding.addPaymentOption.savePaymentContainer.setOnClickListener {
            paymentViewModel.handleSavePaymentCheckBoxToggle()
        }

        binding.addPaymentOption.addPaymentContainer.setOnClickListener {
            // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
            paymentManager.collectPaymentMethodInfo(requireActivity() as AppCompatActivity)
        }

        // The Compose button reads both flows itself instead of going through the collector above,
        // so it recomposes on every state, not only Success.
        binding.placeOrderButton.setThemedContent {
            val appTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
            val uiState by paymentViewModel.uiState.collectAsStateWithLifecycle()

            // Enabled only for a Success whose canPlaceOrder is true; any other state, such as
            // OrderPlaced, disables the button.
            val canPlaceOrder = uiState.run {
                this is PaymentUiState.Success && canPlaceOrder
            }

            PrimaryButton(
                onClick = paymentViewModel::handlePlaceOrderClick,
                text = stringResource(R.string.place_order),
                modifier = Modifier.testTag(ComposeTestTags.MoaPayment.Button.PLACE_ORDER.identifier),
                enabled = canPlaceOrder,
                colors =
                    PrimaryButtonDefaults.colors(
                        containerBrush = appTheme.getActiveButtonBackgroundBrush(),
                    ),
            )
        }
    }

    /**
     * Redraws every order section from one Success model; internal so tests or helpers outside the
     * class can call it.
     */
    internal fun updateOrderSummary(
        binding: FragmentPaymentBinding,
        uiModel: OrderSummaryUiModel,
    ) {
        // The count is passed twice, once to pick the plural form and once as the format argument:
        // itemsQuantity 1 picks the singular form, 3 the plural.
        binding.orderSummary.orderSummaryItemsCount.text =
            resources.getQuantityString(R.plurals.items_count, uiModel.itemsQuantity, uiModel.itemsQuantity)
        // Only the first address decides visibility; the second is set even when null.
        binding.orderSummary.locationContainer.isVisible = uiModel.pickupAddress1 != null
        binding.orderSummary.pickupStoreAddressFirst.text = uiModel.pickupAddress1
        binding.orderSummary.pickupStoreAddressSecond.text = uiModel.pickupAddress2
        summaryItemAdapter.submitList(uiModel.orderItems)

        // The upsell block hides only when upsellItems is null; an empty list still shows the
        // block with no rows.
        binding.orderUpsell.root.isVisible = uiModel.upsellItems != null
        binding.orderUpsell.orderUpsellLabel.text = uiModel.upsellItems?.prompt.orEmpty()
        upsellItemAdapter.submitList(uiModel.upsellItems?.items.orEmpty())

        // Hidden when there are no reward items; the applied count is still written while hidden.
        binding.orderRewards.root.isVisible = uiModel.rewardItems.isNotEmpty()
        binding.orderRewards.rewardsApplied.text = getString(R.string.applied_format, uiModel.appliedRewardsCount)
        paymentRewardsAdapter.submitList(uiModel.rewardItems)

        // FUNDS CREDITS
        binding.orderFundsCredits.root.isVisible = uiModel.fundsCreditItems.isNotEmpty()
        binding.orderFundsCredits.fundsApplied.text = getString(
            R.string.applied_string_format,
            uiModel.appliedFundsCreditAmount?.dollarsUiFormat(),
        )
        fundsCreditsAdapter.submitList(uiModel.fundsCreditItems)

        // The receipt is drawn after the sections, from the same model.
        updateReceipt(binding, uiModel.receipt)
    }

    /**
     * Rewards and funds rows are hidden when their value is null; the other lines always get their
     * text.
     */
    private fun updateReceipt(
        binding: FragmentPaymentBinding,
        uiModel: PaymentReceiptUiModel,
    ) {
        binding.orderReceipt.apply {
            rewardsLineItem.isVisible = uiModel.rewards != null
            fundsCreditsLineItem.isVisible = uiModel.fundsCredits != null
            subtotalValue.text = uiModel.subtotal
            taxesValue.text = uiModel.taxes
            tipValue.text = uiModel.tip
            rewardsValue.text = uiModel.rewards
            fundsCreditsValue.text = uiModel.fundsCredits
            paymentDueValue.text = uiModel.paymentDue
        }
    }

    /**
     * Branches are checked in order, so showAddPaymentOption wins over a selected card. When
     * payment is required, no method is selected and the add option is off, no branch matches and
     * the section keeps its previous look.
     */
    internal fun updatePaymentSection(
        binding: FragmentPaymentBinding,
        uiState: PaymentUiState.Success,
    ) {
        val showAddPaymentOption = uiState.showAddPaymentOption

        when {
            showAddPaymentOption -> {
                binding.addPaymentOption.root.isVisible = true
                binding.paymentCreditCard.root.isGone = true
                binding.paymentCreditCard.autoReloadLabel.isVisible = false
                binding.manageAutoReload.isVisible = false
            }

            uiState.orderSummary.isPaymentRequired && uiState.paymentDetails.selectedPaymentMethod != null -> {
                val selectedPaymentOptionCard = uiState.paymentDetails.selectedPaymentMethod

                binding.addPaymentOption.root.isGone = true
                binding.paymentCreditCard.root.isVisible = true
                binding.paymentCreditCard.arrow.isVisible = true
                binding.paymentCreditCard.autoReloadLabel.isVisible = selectedPaymentOptionCard.showAutoReloadText
                binding.manageAutoReload.isVisible = selectedPaymentOptionCard.showAutoReloadText

                // Only saved cards show an expiration line; temporary cards hide it.
                binding.paymentCreditCard.creditCardExpiration.isVisible =
                    selectedPaymentOptionCard is SelectedPayment.SavedCreditCard

                // The listener is replaced on every render so it captures the current selection; a
                // temporary card is identified by a fixed tag and a saved card by its id.
                binding.paymentCreditCard.root.setOnClickListener {
                    val directions =
                        PaymentFragmentDirections.toPaymentOptionsFragment(
                            previouslySelectedPaymentOptionId =
                                when (selectedPaymentOptionCard) {
                                    is SelectedPayment.TemporaryCard -> {
                                        "temporaryCardTag"
                                    }

                                    is SelectedPayment.SavedCreditCard -> {
                                        selectedPaymentOptionCard.cardDetails.id
                                    }
                                },
                        )
                    findNavController().safeNavigate(directions)
                }

                when (selectedPaymentOptionCard) {
                    is SelectedPayment.SavedCreditCard -> {
                        val cardDetails = selectedPaymentOptionCard.cardDetails

                        binding.paymentCreditCard.apply {
                            // Auto-reload wording is added only when the card shows the
                            // auto-reload label; otherwise an empty string fills that slot.
                            creditCardLayout.contentDescription = getString(
                                R.string.cc_exp_with_date_content_description_format,
                                cardDetails.type.displayName,
                                cardDetails.lastFour,
                                cardDetails.expirationMonth,
                                cardDetails.expirationYear,
                                if (selectedPaymentOptionCard.showAutoReloadText) {
                                    getString(R.string.auto_reload)
                                } else {
                                    ""
                                },
                            )
                            creditCardImage.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    cardDetails.type.cardIcon,
                                ),
                            )
                            creditCardNumber.text =
                                getString(
                                    R.string.cc_name_digits_format,
                                    cardDetails.type.displayName,
                                    cardDetails.lastFour,
                                )

                            creditCardExpiration.text =
                                getString(
                                    R.string.cc_exp_with_date_format,
                                    cardDetails.expirationMonth,
                                    cardDetails.expirationYear,
                                )
                        }
                    }

                    is SelectedPayment.TemporaryCard -> {
                        // Temporary cards show generic text and an empty card icon in place of
                        // brand and digits.
                        binding.paymentCreditCard.apply {
                            creditCardLayout.contentDescription = getString(R.string.temporary_credit_card)
                            creditCardImage.setImageDrawable(
                                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_empty_credit_card),
                            )
                            creditCardNumber.text = getString(R.string.credit_card)
                        }
                    }
                }
            }

            // No payment needed: the row is shown without an arrow and its click listener is
            // cleared, so it cannot open payment options.
            uiState.orderSummary.isPaymentRequired.not() -> {
                binding.addPaymentOption.root.isGone = true
                binding.paymentCreditCard.root.isVisible = true
                binding.paymentCreditCard.arrow.isGone = true
                binding.paymentCreditCard.autoReloadLabel.isGone = true
                binding.manageAutoReload.isGone = true
                binding.paymentCreditCard.root.setOnClickListener(null)
                binding.paymentCreditCard.apply {
                    creditCardImage.setImageDrawable(
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_empty_credit_card),
                    )

                    creditCardLayout.contentDescription = getString(R.string.order_is_covered)
                    creditCardNumber.text = getString(R.string.transaction_covered)
                    // The expiration view is reused for the covered message, but its visibility is
                    // not set here and stays as the last branch left it.
                    creditCardExpiration.text = getString(R.string.order_is_covered)
                }
            }
        }
    }

    /**
     * The retry action in the error layout calls handleErrorReloadClick; details is passed through
     * as given, null included.
     */
    internal fun updateEmbeddedErrorLayout(
        binding: FragmentPaymentBinding,
        details: MessageDetails?,
    ) {
        binding.includedErrorMessage.setupErrorLayout(
            context = requireContext(),
            details = details,
        ) {
            paymentViewModel.handleErrorReloadClick()
        }
    }

    /**
     * The tag check keeps a second dialog from being added while one is already attached,
     * including one restored after recreation.
     */
    internal fun showOrderProcessingDialog(isProcessingOrder: Boolean) {
        val pair = paymentViewModel.selectedLocationAddressesPair.value

        if (childFragmentManager.findFragmentByTag("OrderProcessingDialog") == null) {
            orderProcessingDialog =
                if (isProcessingOrder) {
                    OrderProcessingDialog.newInstance(
                        mainLabel = getString(R.string.processing_order_ellipsis),
                        addressOne = pair?.first,
                        addressTwo = pair?.second,
                        minimumTimeOnScreen = dialogTimes.defaultMinimumTimeOnScreen,
                    )
                } else {
                    OrderProcessingDialog.newInstance(mainLabel = getString(R.string.processing_order_ellipsis), minimumTimeOnScreen = dialogTimes.lessTimeOnScreen)
                }
            orderProcessingDialog?.show(childFragmentManager, "OrderProcessingDialog")
        }
    }

    /**
     * When the field is null, as after a recreation, the dialog is looked up by tag; the safe cast
     * leaves it null if no dialog is found.
     */
    internal fun dismissOrderProcessingDialog(isOrderPlaced: Boolean) {
        if (orderProcessingDialog == null) {
            orderProcessingDialog =
                childFragmentManager.findFragmentByTag(
                    "OrderProcessingDialog",
                ) as? OrderProcessingDialog
        }

        if (isOrderPlaced) {
            // The callback reads uiState when it runs, not when dismissal starts, and navigates
            // only if the state is still OrderPlaced at that time.
            orderProcessingDialog?.timedDismiss {
                val latestUiState = paymentViewModel.uiState.value
                if (latestUiState is PaymentUiState.OrderPlaced) {
                    handleOrderPlaced(latestUiState)
                }
            }
        } else {
            orderProcessingDialog?.dismiss()
        }
        // Cleared at once, before any timed callback runs; the callback does not use this field.
        orderProcessingDialog = null
    }

    /**
     * The view model is notified before navigation, then the completed order is passed to the
     * confirmation screen.
     */
    internal fun handleOrderPlaced(uiState: PaymentUiState.OrderPlaced) {
        paymentViewModel.handleOrderPlaced()
        findNavController().safeNavigate(
            PaymentFragmentDirections.toOrderConfirmationFragment(
                completedOrder = uiState.completedOrderDto,
            ),
        )
    }

    companion object {
        /**
         * Key under which onSaveInstanceState stores the process id read back in onCreate.
         */
        private const val KEY_PROCESS_ID = "keyProcessId"
        /**
         * Degrees for the expand arrows: 90 shows a collapsed section, 270 an expanded one.
         */
        private const val ROTATION_ARROW_DOWN = 90f
        private const val ROTATION_ARROW_UP = 270f
    }
}
