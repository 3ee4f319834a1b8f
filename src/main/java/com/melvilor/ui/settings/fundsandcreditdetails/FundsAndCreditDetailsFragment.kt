/*
 * Shows the user's funds and credits screen: the credits list, the balance amounts, the
 * auto-reload state and the entry points for adding funds. onViewCreated binds the layout once,
 * and initBinding wires the adapter, back button and a Compose bottom sheet. initFlowCollections
 * then collects the view model's flows while the view is at least STARTED. Each uiState emission
 * chooses whether the loading, error or content views are shown, and a Success re-binds every
 * value and listener through updateUserDetails. Toggling a credit also posts a "scanRefreshData"
 * fragment result, and non-null auto-reload amounts open a confirmation dialog.
 */
package com.melvilor.ui.settings.fundsandcreditdetails

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentFundsAndCreditDetailsBinding
import com.melvilor.models.UiErrorType
import com.melvilor.ui.common.FundsCreditAdapter
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.common.views.configureMessageLayout
import com.melvilor.ui.settings.composables.AddFundsBottomSheet
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The layout id goes to the Hilt_ base constructor, so the Fragment inflates the view itself and
 * onViewCreated only has to bind it.
 */
@AndroidEntryPoint(Fragment::class)
class FundsAndCreditDetailsFragment : Hilt_FundsAndCreditDetailsFragment(R.layout.fragment_funds_and_credit_details) {

    /**
     * Scoped to this fragment and shared by the flow collectors, the adapter callback, the Compose
     * sheet and the click listeners.
     */
    val viewModel: FundsAndCreditDetailsViewModel by viewModels()

    /**
     * Assigned in initBinding, which onViewCreated calls before initFlowCollections, so the
     * Loading branch can call submitList; reversing those calls would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var fundsCreditAdapter: FundsCreditAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is a local that listeners and collectors capture, so no fragment field keeps
        // a destroyed view alive.
        val binding = FragmentFundsAndCreditDetailsBinding.bind(view)
        initBinding(binding)
        initFlowCollections(binding)
    }

    private fun initBinding(binding: FragmentFundsAndCreditDetailsBinding) {
        binding.topBar.applySafeDrawingPaddingTop()
        binding.fundsDetailsScrollView.applyNavigationBarsPadding()
        fundsCreditAdapter =
            FundsCreditAdapter(
                object : FundsCreditAdapter.Callbacks {
                    // The toggle is first sent to the view model, then a result is posted under
                    // "scanRefreshData" with the value true, so a listener registered for that key
                    // in the same FragmentManager can refresh its data.
                    override fun onRewardFundToggle(
                        rewardId: String,
                        isChecked: Boolean,
                    ) {
                        viewModel.handleFundsCreditToggle(rewardId, isChecked)
                        setFragmentResult(
                            "scanRefreshData",
                            bundleOf("scanRefreshData" to true),
                        )
                    }
                },
            )
        binding.fundsCreditRV.adapter = fundsCreditAdapter
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // The sheet is composed only while showAddFundsSheet is true. Dismiss goes to the view
        // model because visibility comes only from that flow.
        binding.addFundsBottomSheetComposeView.setThemedContent {
            val isAddFundsSheetVisible by viewModel.showAddFundsSheet.collectAsStateWithLifecycle()
            if (isAddFundsSheetVisible) {
                // For the auto-reload option, a null from getAutoReloadArgs makes the click do
                // nothing instead of navigating without arguments.
                AddFundsBottomSheet(
                    onDismiss = viewModel::onAddFundsSheetDismiss,
                    onOneTimePurchaseClick = { findNavController().safeNavigate(FundsAndCreditDetailsFragmentDirections.toAddFundsFragment()) },
                    onAutoReloadClick = {
                        viewModel.getAutoReloadArgs()?.let { autoReloadArgs ->
                            findNavController().safeNavigate(
                                FundsAndCreditDetailsFragmentDirections
                                    .toAutoReloadFragment(autoReloadArgs),
                            )
                        }
                    },
                    onAddGiftCardClick = { findNavController().safeNavigate(FundsAndCreditDetailsFragmentDirections.toRedeemGiftFragment()) },
                )
            }
        }
    }

    private fun initFlowCollections(binding: FragmentFundsAndCreditDetailsBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the three child collectors when the view drops below
            // STARTED and relaunches them on the next start, so the view is re-bound from the
            // flows each time it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // isUserSignedIn is nullable, and only true triggers onUserLoginSuccess; false
                    // and null are ignored.
                    viewModel.isUserSignedIn.collect { isUserSignedIn ->
                        if (isUserSignedIn == true) {
                            viewModel.onUserLoginSuccess()
                        }
                    }
                }

                launch {
                    // The visibility flags are set from the state type before the when, so Loading
                    // shows only the spinner, Error only the message, and Success the scroll view
                    // and list.
                    viewModel.uiState.collect { uiState ->
                        binding.loadingIndicator.root.isVisible = uiState is FundsAndCreditDetailsUiState.Loading
                        binding.includedErrorMessage.root.isVisible = uiState is FundsAndCreditDetailsUiState.Error
                        val visible = uiState is FundsAndCreditDetailsUiState.Success
                        binding.fundsDetailsScrollView.isVisible = visible
                        binding.fundsCreditRV.isVisible = visible
                        when (uiState) {
                            is FundsAndCreditDetailsUiState.Error -> {
                                // Only a RequestError supplies message details, and other error
                                // types pass null. The retry action goes back to the view model.
                                binding.includedErrorMessage.configureMessageLayout(
                                    context = requireContext(),
                                    details = (uiState.errorType as? UiErrorType.RequestError)?.messageDetails,
                                    action = {
                                        viewModel.handleErrorRetryClick()
                                    },
                                )
                            }

                            is FundsAndCreditDetailsUiState.Success -> {
                                binding.fundsDetailsScrollView.isVisible = true
                                updateUserDetails(binding = binding, uiState = uiState)
                            }

                            FundsAndCreditDetailsUiState.Loading -> {
                                // Loading empties the adapter, so the previous credits are not
                                // shown when content appears again.
                                fundsCreditAdapter.submitList(emptyList())
                            }
                        }
                    }
                }

                launch {
                    // Null means no confirmation is pending. Cancel and the cancel listener only
                    // uncheck the switch locally. That runs the switch listener with false, which
                    // calls handleAutoReloadToggle(false). Only Confirm calls
                    // handleAutoReloadDialogConfirmed.
                    viewModel.autoReloadConfirmationAmounts.collect { amounts ->
                        if (amounts != null) {
                            viewModel.handleAutoReloadDialogShown()
                            CustomDialogFragment().showDialog(
                                parentFragmentManager,
                                titleText = getString(R.string.auto_reload_confirmation_title),
                                descriptionText =
                                    getString(
                                        R.string.auto_reload_confirmation_description,
                                        amounts.reloadAmount,
                                        amounts.thresholdAmount,
                                    ),
                                primaryButtonText = getString(R.string.confirm),
                                secondaryButtonText = getString(R.string.cancel),
                                primaryButtonListener = {
                                    viewModel.handleAutoReloadDialogConfirmed()
                                },
                                secondaryButtonListener = {
                                    binding.autoReloadSwitch.isChecked = false
                                },
                                onCancelListener = {
                                    binding.autoReloadSwitch.isChecked = false
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every Success emission and replaces each listener, so hasDefaultCard and the other
     * captured values always come from the latest state.
     */
    private fun updateUserDetails(
        binding: FragmentFundsAndCreditDetailsBinding,
        uiState: FundsAndCreditDetailsUiState.Success,
    ) {
        with(binding) {
            // The list is submitted even when the container is hidden, so the adapter never keeps
            // credits from an earlier state.
            allCreditsContainer.isVisible = uiState.credits.isNotEmpty()
            fundsCreditAdapter.submitList(uiState.credits)
            allCreditsAmount.text = uiState.totalAvailableBalance
            addFundsButton.setOnClickListener {
                // With a default card the view model handles the click. Without one, only an
                // informational dialog is shown.
                if (uiState.hasDefaultCard) {
                    viewModel.onAddFundsClick()
                } else {
                    CustomDialogFragment().showDialog(
                        parentFragmentManager,
                        getString(R.string.no_method_on_file),
                        getString(R.string.please_add_method),
                        getString(R.string.okay),
                    )
                }
            }
            availableBalanceAmount.text = uiState.allCredits
            autoReloadStatus.text =
                if (uiState.autoReloadEnabled) {
                    getString(R.string.auto_reload_on)
                } else {
                    getString(R.string.auto_reload_off)
                }
            autoReloadSwitch.setOnCheckedChangeListener(null) // Remove previous listener
            // The state is applied while no listener is attached, so a programmatic change cannot
            // call handleAutoReloadToggle and echo the value back to the view model.
            autoReloadSwitch.isChecked = uiState.autoReloadEnabled
            // Example: hasDefaultCard is false and the user switches on. The listener gets true
            // and sets the switch back to false. That re-enters the listener with false, which
            // calls handleAutoReloadToggle(false), and then the no-method dialog is shown.
            autoReloadSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (!uiState.hasDefaultCard && isChecked) {
                    binding.autoReloadSwitch.isChecked = false
                    CustomDialogFragment().showDialog(
                        parentFragmentManager,
                        getString(R.string.no_method_on_file),
                        getString(R.string.add_method_to_auto_reload),
                        getString(R.string.okay),
                    )
                } else {
                    viewModel.handleAutoReloadToggle(isChecked)
                }
            }
            // The reload amounts and the edit button exist only while auto-reload is enabled. Edit
            // navigates the same way as the sheet's auto-reload option.
            if (uiState.autoReloadEnabled) {
                reloadGroup.isVisible = true
                reloadAmount.text = uiState.reloadAmount
                reloadThresholdAmount.text = uiState.reloadThreshold
                reloadEditButton.setOnClickListener {
                    viewModel.getAutoReloadArgs()?.let { autoReloadArgs ->
                        findNavController().safeNavigate(
                            FundsAndCreditDetailsFragmentDirections.toAutoReloadFragment(autoReloadArgs),
                        )
                    }
                }
                // The delegate reads isChecked when the accessibility service queries the node.
                // The click action is therefore labelled turn off or turn on to match the switch
                // at that moment.
                autoReloadSwitch.accessibilityDelegate =
                    object : View.AccessibilityDelegate() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfo,
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            if (autoReloadSwitch.isChecked) {
                                info.addAction(
                                    AccessibilityNodeInfo.AccessibilityAction(
                                        AccessibilityNodeInfo.ACTION_CLICK,
                                        root.context.getString(R.string.turn_off_auto_reload),
                                    ),
                                )
                            } else {
                                info.addAction(
                                    AccessibilityNodeInfo.AccessibilityAction(
                                        AccessibilityNodeInfo.ACTION_CLICK,
                                        root.context.getString(R.string.turn_on_auto_reload),
                                    ),
                                )
                            }
                        }
                    }
            } else {
                // When auto-reload is disabled, the group is hidden and its amounts and edit
                // listener are left as they were.
                reloadGroup.isVisible = false
            }
        }
    }
}
