/*
 * Shows the user's payment cards, lets them pick one or add a new card, and hands the result back
 * to the previous screen through fragment results before popping the back stack. The view model
 * drives everything. Its UI state flow switches which view groups are visible and fills the
 * RecyclerView adapter. A Compose view reads the same state, plus event flows, to draw the
 * add-card tile, dialogs and bottom sheet. onViewCreated must call initBinding before
 * initFlowCollections, because the Success branch submits to the adapter that initBinding assigns.
 */
package com.melvilor.ui.paymentoptions

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.melvilor.R
import com.melvilor.databinding.FragmentPaymentOptionsBinding
import com.melvilor.models.CreditCardBottomSheetData
import com.melvilor.models.UiErrorType
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.checkout.composables.ActionTile
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.CreditCardBottomSheet
import com.melvilor.ui.common.composables.dialogs.CheckServiceOrWifiDialog
import com.melvilor.ui.common.composables.dialogs.SaveCreditCardDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.views.configureMessageLayout
import com.melvilor.ui.paymentoptions.adapters.PaymentOptionsAdapter
import com.melvilor.ui.paymentoptions.models.PaymentOptionsUiState
import com.melvilor.utils.applyNavigationBarsPadding
import com.melvilor.utils.applySafeDrawingPaddingTop
import com.melvilor.utils.getThemeColor
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt injects through the generated base class, which receives the layout id, so the Fragment
 * inflates fragment_payment_options itself and onViewCreated only binds the existing view.
 */
@AndroidEntryPoint(Fragment::class)
class PaymentOptionsFragment : Hilt_PaymentOptionsFragment(R.layout.fragment_payment_options) {

    /**
     * Supplies creditCardIdToPreselect from the navigation arguments; it is read each time a view
     * is created.
     */
    private val args: PaymentOptionsFragmentArgs by navArgs()
    private val viewModel: PaymentOptionsViewModel by viewModels()
    /**
     * Assigned in initBinding; reading it earlier throws UninitializedPropertyAccessException, so
     * nothing may submit to it before that call.
     */
    lateinit var paymentOptionsAdapter: PaymentOptionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance with the fragment as lifecycle owner, so the
        // callback runs only while this fragment is started and is removed when it is destroyed.
        // System back and the toolbar button then share one handler.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleGoBackAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the view model
        // is asked to preselect the card each time.
        viewModel.handleFragmentViewCreation(args.creditCardIdToPreselect)

        val binding = FragmentPaymentOptionsBinding.bind(view)

        initBinding(binding = binding)
        initFlowCollections(binding)
    }

    private fun initFlowCollections(binding: FragmentPaymentOptionsBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // each flow below is collected again after the screen comes back to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.paymentOptionsUiState.collect { uiState ->
                        binding.progressIndicator.isVisible = uiState is PaymentOptionsUiState.Loading
                        // For Loading, Success and Error, exactly one group is visible. For the
                        // two Added states, all four groups are hidden while the screen pops.
                        binding.paymentOptionsRecycle.isVisible = uiState is PaymentOptionsUiState.Success
                        binding.addNewCardComposeView.isVisible = uiState is PaymentOptionsUiState.Success
                        binding.includedErrorMessage.root.isVisible = uiState is PaymentOptionsUiState.Error

                        when (uiState) {
                            is PaymentOptionsUiState.Loading -> Unit
                            is PaymentOptionsUiState.Success -> {
                                paymentOptionsAdapter.submitList(uiState.paymentOptions)
                            }
                            is PaymentOptionsUiState.Error -> {
                                // Only a RequestError carries message details; any other error
                                // type passes null, and retry goes back through the view model.
                                binding.includedErrorMessage.configureMessageLayout(
                                    context = requireContext(),
                                    details = (uiState.errorType as? UiErrorType.RequestError)?.messageDetails,
                                    action = { viewModel.handleErrorRetryClick() }
                                )
                            }
                            is PaymentOptionsUiState.AddedSavedCard -> {
                                setFragmentResult(
                                    KEY_SAVED_PAYMENT_OPTION_CARD_RESULT,
                                    bundleOf(KEY_SAVED_PAYMENT_OPTION_CARD to uiState.savedCard)
                                )
                                // The result is set before the pop so the previous screen can read
                                // it when it resumes. The view model is told first, before this
                                // fragment leaves the back stack.
                                viewModel.handleNavigationCompleted()
                                findNavController().popBackStack()
                            }
                            is PaymentOptionsUiState.AddedTemporaryCard -> {
                                // Uses a separate request key from the saved-card branch so the
                                // receiver can tell a one-off card from a stored one.
                                setFragmentResult(
                                    KEY_TEMPORARY_PAYMENT_OPTION_CARD_RESULT,
                                    bundleOf(KEY_TEMPORARY_PAYMENT_OPTION_CARD to uiState.temporaryCard)
                                )
                                viewModel.handleNavigationCompleted()
                                findNavController().popBackStack()
                            }
                        }
                    }
                }
                launch {
                    // The flow holds a nullable Boolean; both null and false are ignored, and only
                    // true triggers the login follow-up.
                    viewModel.isUserSignedIn.collect { signedIn ->
                        if (signedIn == true) viewModel.onUserLoginSuccess()
                    }
                }
                launch {
                    viewModel.showTransparentProgressIndicator.collect { show ->
                        binding.transparentProgressIndicator.root.isVisible = show
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun initBinding(
        binding: FragmentPaymentOptionsBinding
    ) {
        // Handle edge to edge
        binding.topBar.applySafeDrawingPaddingTop()
        // Keeps the spinners clear of the navigation bar when drawing edge to edge; the top bar
        // gets status-bar padding instead.
        binding.progressIndicator.applyNavigationBarsPadding()
        binding.transparentProgressIndicator.root.applyNavigationBarsPadding()

        binding.backButton.setOnClickListener { handleGoBackAction() }
        binding.paymentOptionsRecycle.addItemDecoration(
            MaterialDividerItemDecoration(
                requireContext(),
                MaterialDividerItemDecoration.VERTICAL
            ).apply {
                // The divider colour comes from the theme attribute, so it follows light and dark
                // themes instead of a fixed colour.
                dividerColor = requireContext().getThemeColor(com.melvilor.R.attr.backgroundVariant)
            }
        )
        // The second callback argument is ignored, and a null card is dropped without calling the
        // view model.
        paymentOptionsAdapter = PaymentOptionsAdapter { selectedCard, _ ->
            selectedCard?.let { viewModel.handleSelectedCard(selectedCard) }
        }
        binding.paymentOptionsRecycle.adapter = paymentOptionsAdapter

        binding.addNewCardComposeView.setThemedContent {
            // Only show if we're in success state
            val uiState by viewModel.paymentOptionsUiState.collectAsStateWithLifecycle()
            // Returning early draws nothing, so the tile, dialogs and sheet all vanish outside
            // Success, matching the View-side visibility toggle.
            if (uiState !is PaymentOptionsUiState.Success) return@setThemedContent

            // The flag lives only in this composition. It is lost if the view is recreated, and it
            // resets once the state leaves Success and the block stops running.
            var showSaveCardDialog by remember { mutableStateOf(false) }
            val showCreditCardBottomSheetEvent by viewModel.showCreditCardBottomSheetEvent
                .collectAsStateWithLifecycle()
            val showErrorDialogEvent by viewModel.showErrorDialogEvent
                .collectAsStateWithLifecycle()
            // The explicit type lets the later Triggered check smart-cast, so data can be read
            // from the event.
            val creditCardBottomSheetEvent: UiEvent<CreditCardBottomSheetData> = showCreditCardBottomSheetEvent

            ActionTile(
                text = stringResource(id = R.string.add_new_card),
                onClick = { showSaveCardDialog = true },
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        vertical = 24.dp
                    )
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.PaymentOptions.Button.ADD_NEW_CARD.identifier),
                icon = painterResource(id = R.drawable.ic_add_payment_method)
            )
            // The primary button stores the card (isTemporaryCard false) and the secondary adds it
            // only for this use; closing the dialog resets the local flag.
            if (showSaveCardDialog) {
                SaveCreditCardDialog(
                    onSecondaryButtonClick = { viewModel.onAddCardClick(isTemporaryCard = true) },
                    onPrimaryButtonClick = { viewModel.onAddCardClick(isTemporaryCard = false) },
                    onDismissRequest = { showSaveCardDialog = false }
                )
            }
            // The sheet stays composed while the event is Triggered. Dismissing it consumes the
            // event, so it is not redrawn on the next recomposition.
            if (creditCardBottomSheetEvent is UiEvent.Triggered) {
                CreditCardBottomSheet(
                    creditCardBottomSheetEvent.data,
                    onAddCardSuccess = { creditCardDetails ->
                        viewModel.handleNewPaymentMethod(paymentMethod = creditCardDetails)
                    },
                    onAddCardError = { viewModel.onAddCardError() },
                    onDismiss = { viewModel.onShowCreditCardBottomSheetEventConsumed() }
                )
            }
            // Both dismiss and OK consume the same event, so the dialog closes either way.
            if (showErrorDialogEvent is UiEvent.Triggered) {
                CheckServiceOrWifiDialog(
                    onDismissRequest = viewModel::onShowErrorDialogEventConsumed,
                    onOkClick = viewModel::onShowErrorDialogEventConsumed
                )
            }
        }
    }

    /**
     * If a card is selected, it is converted and sent under the saved-card key. Otherwise the
     * screen pops without a result, and the previous screen keeps what it had.
     */
    private fun handleGoBackAction() {
        viewModel.getSelectedCard()?.let { selectedCard ->
            setFragmentResult(
                KEY_SAVED_PAYMENT_OPTION_CARD_RESULT,
                bundleOf(
                    KEY_SAVED_PAYMENT_OPTION_CARD to
                        PaymentMethodUiModel.fromPaymentOptionUiModel(selectedCard)
                )
            )
        }
        findNavController().popBackStack()
    }

    /**
     * Each *_RESULT constant is the request key passed to setFragmentResult. The matching
     * non-result key names the value inside that result's Bundle.
     */
    companion object {
        const val KEY_SAVED_PAYMENT_OPTION_CARD = "selectedPaymentOptionCard"
        const val TEMPORARY_CARD_TAG = "temporaryCardTag"

        const val KEY_SAVED_PAYMENT_OPTION_CARD_RESULT = "savedPaymentOptionCardResult"
        const val KEY_TEMPORARY_PAYMENT_OPTION_CARD_RESULT = "temporaryPaymentOptionCardResult"
        const val KEY_TEMPORARY_PAYMENT_OPTION_CARD = "selectedPaymentOptionTemporaryCard"
    }
}
