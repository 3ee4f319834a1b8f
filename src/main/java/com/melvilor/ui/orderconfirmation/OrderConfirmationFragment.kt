/*
 * Shows the confirmation screen for a completed order, built from navigation arguments and from
 * the state of OrderConfirmationViewModel. onViewCreated hands the arguments to the view model,
 * then sets up the static views and the Compose header, then collects uiState while the view is at
 * least STARTED. Each Success state fills in the summary list, the receipt totals, the action
 * buttons, an optional dialog and an optional survey sheet. The cancelOrder feature flag decides
 * which button container and which backgrounds are used throughout. A saved process id lets
 * onCreate tell a restore after process death from a plain recreation.
 */
package com.melvilor.ui.orderconfirmation

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvilor.FeatureFlags
import com.melvilor.PhotoPickerFragment
import com.melvilor.R
import com.melvilor.databinding.FragmentOrderConfirmationBinding
import com.melvilor.models.LatLong
import com.melvilor.ui.common.composables.WebViewModal
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.orderconfirmation.adapters.CompletedOrderSummaryItemAdapter
import com.melvilor.ui.orderconfirmation.composables.OrderConfirmationHeader
import com.melvilor.ui.orderconfirmation.composables.ReceiptActionButtons
import com.melvilor.ui.orderconfirmation.models.CompletedOrderUiModel
import com.melvilor.ui.orderconfirmation.models.CompletedOrderUiState
import com.melvilor.utils.applyNavigationBarsMargin
import com.melvilor.utils.applySafeDrawingMarginTop
import com.melvilor.utils.getMapUriString
import com.melvilor.utils.isLocationAddressVisible
import com.melvilor.utils.launchCustomTab
import com.melvilor.utils.safeStartActivity
import com.melvilor.utils.safeUriParse
import com.melvilor.utils.setThemedContent
import com.melvilor.utils.setToggleAccessibilityDelegate
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects featureFlags through Hilt_OrderConfirmationFragment, which sits on
 * PhotoPickerFragment; launchPhotoPicker, used by the survey sheet, is inherited from that chain.
 */
@AndroidEntryPoint(PhotoPickerFragment::class)
class OrderConfirmationFragment : Hilt_OrderConfirmationFragment(R.layout.fragment_order_confirmation) {
    /**
     * lateinit, assigned in initBinding; updateOrderSummary reads it, so initBinding must run
     * before any Success state is handled.
     */
    private lateinit var summaryItemAdapter: CompletedOrderSummaryItemAdapter
    private val args: OrderConfirmationFragmentArgs by navArgs()
    private val confirmationViewModel: OrderConfirmationViewModel by viewModels()

    @Inject lateinit var featureFlags: FeatureFlags
    /**
     * Reads the view model's current value on each access, and a null URL becomes an empty string,
     * which the isNotBlank check on the survey sheet filters out.
     */
    private val surveyUrl: String get() = confirmationViewModel.surveyUrl.value ?: ""

    companion object {
        private const val KEY_PROCESS_ID = "keyProcessId"
        /**
         * Rotation in degrees for the expand arrow: DOWN while the summary is collapsed, UP while
         * it is expanded.
         */
        private const val ROTATION_ARROW_DOWN = 90F
        private const val ROTATION_ARROW_UP = 270F
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A different process id means the state was restored after process death.
        val pid = Process.myPid()
        // oldPid is null when there is no saved bundle, and -1 when the bundle lacks the key.
        // Example: saved 1234 and now 5678 calls hideSurvey, while a rotation within the same
        // process keeps the pid and the survey stays.
        val oldPid = savedInstanceState?.getInt(KEY_PROCESS_ID, -1)
        if (savedInstanceState != null && oldPid != pid) {
            confirmationViewModel.hideSurvey()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current pid for the check in onCreate on the next creation.
        outState.putInt(KEY_PROCESS_ID, Process.myPid())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentOrderConfirmationBinding.bind(view)

        // Runs before the collectors in initFlowCollections are started.
        confirmationViewModel.handleFragmentViewCreation(args)

        // This order matters, because initBinding creates summaryItemAdapter, which the Success
        // branch of initFlowCollections uses.
        initBinding(binding)
        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentOrderConfirmationBinding): Unit = with(binding) {
        backButton.applySafeDrawingMarginTop()

        // With cancelOrder off, the bottom separator is shown and kept clear of the navigation
        // bar.
        if (!featureFlags.cancelOrder) {
            separatorLineBottom.isVisible = true
            separatorLineBottom.applyNavigationBarsMargin()
        }

        receiptActionButtonsCancelOrder.isVisible = featureFlags.cancelOrder
        receiptActionButtons.isVisible = !featureFlags.cancelOrder

        summaryItemAdapter = CompletedOrderSummaryItemAdapter()
        orderSummary.orderSummaryItemsRV.adapter = summaryItemAdapter

        // Both uiState and firstName are collected as Compose state, so the header recomposes on
        // either change and renders nothing until the state is Success.
        confirmOrderHeader.setThemedContent {
            val uiState by confirmationViewModel.uiState.collectAsStateWithLifecycle()
            val firstName by confirmationViewModel.firstName.collectAsStateWithLifecycle()

            if (uiState is CompletedOrderUiState.Success) {
                val uiModel = (uiState as CompletedOrderUiState.Success).uiModel
                // The formatted address is passed only when isLocationAddressVisible accepts the
                // two lines; otherwise the header receives null.
                val locationText =
                    if (isLocationAddressVisible(uiModel.address1, uiModel.address2)) {
                        getString(
                            R.string.location_format,
                            uiModel.address1,
                            uiModel.address2,
                        )
                    } else {
                        null
                    }
                OrderConfirmationHeader(
                    firstName = firstName,
                    orderNumber = args.completedOrder.orderNumber,
                    pickupAddress = locationText,
                    isCancelOrder = featureFlags.cancelOrder,
                    smilesEarned = args.completedOrder.earnedPoints,
                    onGetDirectionsClick = remember(this@OrderConfirmationFragment) {
                        {
                            // The destination comes from the navigation arguments, not from the ui
                            // model.
                            val destination = LatLong(args.completedOrder.latitude, args.completedOrder.longitude)
                            val mapsIntent =
                                Intent(Intent.ACTION_VIEW,
                                    getMapUriString(destination, args.completedOrder.address1, args.completedOrder.address2)
                                    .safeUriParse())

                            safeStartActivity(mapsIntent)
                        }
                    },
                )
            }
        }

        backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        orderSummary.expandArrowButton.setOnClickListener {
            // Toggles the content first, then picks the rotation from the new visibility:
            // expanding gives 270, collapsing gives 90.
            orderSummary.summaryExpandableContent.isVisible = !orderSummary.summaryExpandableContent.isVisible
            orderSummary.expandArrowButton.rotation =
                if (orderSummary.summaryExpandableContent.isVisible) ROTATION_ARROW_UP else ROTATION_ARROW_DOWN
        }

        // Given the expandable content as reference, with both the expand and collapse texts.
        orderSummary.expandArrowButton.setToggleAccessibilityDelegate(
            viewUsedAsReference = orderSummary.summaryExpandableContent,
            expandText = getString(R.string.expand_order_details),
            collapseText = getString(R.string.collapse_order_details),
        )
    }

    private fun initFlowCollections(binding: FragmentOrderConfirmationBinding): Unit = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return. Because
            // uiState is a StateFlow, it then re-emits its current value.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    confirmationViewModel.uiState.collect { uiState ->
                        loadingIndicator.root.isVisible = uiState == CompletedOrderUiState.Loading

                        when (uiState) {
                            CompletedOrderUiState.Loading -> Unit
                            CompletedOrderUiState.SurveyError -> {
                                openContactUsWebView()
                                // resetStateAfterDialog follows every web view or dialog opened
                                // here, because a state left unchanged would reopen it each time
                                // collection restarts.
                                confirmationViewModel.resetStateAfterDialog()
                            }
                            CompletedOrderUiState.GenericError -> {
                                CustomDialogFragment.showErrorDialog(requireContext(), parentFragmentManager)
                                confirmationViewModel.resetStateAfterDialog()
                            }
                            is CompletedOrderUiState.Success -> {
                                val uiModel = uiState.uiModel
                                updateOrderSummary(binding, uiModel)
                                updateReceipt(binding, uiModel)

                                (if (featureFlags.cancelOrder) receiptActionButtonsCancelOrder else receiptActionButtons).setThemedContent {
                                    ReceiptActionButtons(
                                        onFeedbackButtonClick = remember(this@OrderConfirmationFragment) {
                                            { confirmationViewModel.onFeedbackButtonClick() }
                                        },
                                        onRequestReceiptClick = remember(this@OrderConfirmationFragment) {
                                            { confirmationViewModel.onRequestReceiptClick() }
                                        },
                                        receiptRequestEnabled = uiModel.requestReceiptButtonState.enabled,
                                        receiptRequestButtonText = getString(uiModel.requestReceiptButtonState.buttonTextRes),
                                        isCancelOrder = featureFlags.cancelOrder,
                                        isFeedbackButtonVisible = uiModel.isFeedbackButtonVisible,
                                    )
                                }

                                // A dialog is shown only when the model carries one; its title and
                                // message are string resource ids resolved here, with an OK
                                // button.
                                uiModel.showDialog?.let { dialogUiModel ->
                                    val dialog = CustomDialogFragment()
                                    dialog.showDialog(
                                        parentFragmentManager,
                                        getString(dialogUiModel.title),
                                        getString(dialogUiModel.message),
                                        getString(R.string.okay),
                                    )

                                    confirmationViewModel.resetStateAfterDialog()
                                }

                                bottomSheetComposeView.setThemedContent {
                                    // The sheet appears only when the model says the survey is
                                    // visible and a non-blank URL exists.
                                    if (uiModel.isSurveyVisible && surveyUrl.isNotBlank()) {
                                        WebViewModal(
                                            url = surveyUrl,
                                            onClose = remember(confirmationViewModel) {
                                                // Closing the modal calls hideSurvey, the same call
                                                // onCreate makes after process death.
                                                confirmationViewModel::hideSurvey
                                            },
                                            onShowPhotoPicker = remember(this@OrderConfirmationFragment) {
                                                this@OrderConfirmationFragment::launchPhotoPicker
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateOrderSummary(binding: FragmentOrderConfirmationBinding, uiModel: CompletedOrderUiModel) {
        val context = binding.root.context

        // With cancelOrder off, the item list gets a white background.
        if (!featureFlags.cancelOrder) {
            binding.orderSummary.orderSummaryItemsRV.setBackgroundColor(
                ContextCompat.getColor(context, R.color.background_white),
            )
        }

        // itemsQuantity is passed twice: once to choose the plural form and once as the format
        // argument. For example, 1 picks the singular string and 3 the plural with "3" inserted.
        binding.orderSummary.orderSummaryItemsCount.text = resources.getQuantityString(
            R.plurals.items_count,
            uiModel.itemsQuantity,
            uiModel.itemsQuantity,
        )
        // submitList hands the new items to the adapter each time a Success state arrives.
        summaryItemAdapter.submitList(uiModel.items)
    }

    private fun updateReceipt(binding: FragmentOrderConfirmationBinding, uiModel: CompletedOrderUiModel) = with(binding.receiptSection) {
        val context = binding.root.context
        if (!featureFlags.cancelOrder) {
            binding.receiptSection.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        // The rewards row is hidden when the discount is null or blank, yet its value is still
        // assigned below.
        rewardsLineItem.isVisible = !uiModel.discountAmount.isNullOrBlank()
        subtotalValue.text = uiModel.subtotal
        taxesValue.text = uiModel.taxes
        tipValue.text = uiModel.tip
        rewardsValue.text = uiModel.discountAmount
        paymentDueValue.text = uiModel.paymentDue
    }

    private fun openContactUsWebView() {
        // Opens the contact-us form URL from the view model in a custom tab; reached on
        // SurveyError.
        requireContext().launchCustomTab(confirmationViewModel.contactUsFormUrl.value as String)
    }
}
