/*
 * Shows one payment card's details and lets the user remove it or make it the default. It works
 * from the activity-scoped PaymentMethodsViewModel, so the card chosen on an earlier screen is
 * read from there rather than from fragment arguments. onViewCreated binds the inflated view, then
 * wires the buttons and starts two collectors. One collector fills the card fields from
 * selectedCardInfo. The other reacts to paymentMethodsUiState by showing the loader, leaving after
 * a deletion, showing an error dialog, or marking the card as default.
 */
package com.melvilor.ui.settings.paymentmethods.cardinfo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentCardInfoBinding
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.settings.paymentmethods.PaymentMethodsViewModel
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodsUiState
import com.melvilor.utils.applyNavigationBarsMargin
import com.melvilor.utils.applySafeDrawingPaddingTop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class CardInfoFragment : Hilt_CardInfoFragment(R.layout.fragment_card_info) {

    /**
     * activityViewModels returns the instance shared with other fragments in the same activity,
     * which is how selectedCardInfo reaches this screen.
     */
    private val viewModel: PaymentMethodsViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // bind (not inflate) is used because the constructor's layout id already inflated the
        // view; the binding is kept local rather than in a field.
        val binding = FragmentCardInfoBinding.bind(view)
        binding.initBinding()
        binding.initFlowCollections()
    }

    private fun FragmentCardInfoBinding.initFlowCollections() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED: it is cancelled on stop and
            // begins again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each flow gets its own child coroutine, because a collect call suspends for as
                // long as collection runs and would otherwise block the second flow.
                launch {
                    viewModel.selectedCardInfo.collect { info ->
                        info?.let {
                            // A null card info is ignored, so the fields keep whatever they last
                            // showed.
                            cardDescription.text = it.description
                            expirationDate.text = it.expirationDate
                            // The tag and the button are shown exclusively: a default card shows
                            // the tag and hides the button, and a non-default card does the
                            // reverse.
                            defaultTag.isVisible = it.default
                            setCardAsDefaultButton.isGone = it.default
                            cardImage.setImageDrawable(
                                ContextCompat.getDrawable(root.context, it.creditCard.cardIcon)
                            )
                        }
                    }
                }

                launch {
                    // The loader is recalculated on every state, so any state other than Loading
                    // hides it.
                    viewModel.paymentMethodsUiState.collect { state ->
                        loadingIndicator.isVisible = state is PaymentMethodsUiState.Loading
                        when (state) {
                            is PaymentMethodsUiState.PaymentMethodDeleted -> {
                                // After a successful delete this screen no longer has a card to
                                // show, so it returns to the previous destination.
                                findNavController().popBackStack()
                            }
                            is PaymentMethodsUiState.Error -> {
                                // Only the OK button reports the dialog as handled through
                                // handleErrorDialogShown.
                                CustomDialogFragment().showDialog(
                                    fragmentManager = parentFragmentManager,
                                    titleText = getString(R.string.error_editing_payment),
                                    descriptionText = getString(R.string.try_again_later),
                                    primaryButtonText = getString(R.string.okay),
                                    primaryButtonListener = {
                                        viewModel.handleErrorDialogShown()
                                    },
                                )
                                Timber.e("PaymentMethodsUiState.Error - dialog displayed")
                            }
                            is PaymentMethodsUiState.PaymentMethodSetAsDefault -> {
                                // The default tag and button are switched directly from this
                                // result.
                                defaultTag.isVisible = true
                                setCardAsDefaultButton.isGone = true
                            }
                            // These states need no action here; listing them keeps the when
                            // exhaustive.
                            PaymentMethodsUiState.Loading,
                            is PaymentMethodsUiState.Success,
                            null,
                            -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun FragmentCardInfoBinding.initBinding() {
        with(topBar) {
            applySafeDrawingPaddingTop()
        }

        removeCardButton.applyNavigationBarsMargin()

        backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        removeCardButton.setOnClickListener {
            // Cancel is the primary button and has no listener here; only the secondary Confirm
            // starts the delete, whose result arrives as PaymentMethodDeleted.
            CustomDialogFragment().showDialog(
                fragmentManager = parentFragmentManager,
                titleText = getString(R.string.remove_payment_dialog_title),
                descriptionText = getString(R.string.remove_payment_dialog_description),
                primaryButtonText = getString(R.string.cancel),
                secondaryButtonText = getString(R.string.confirm),
                secondaryButtonListener = {
                    viewModel.deletePaymentMethod()
                },
            )
        }

        setCardAsDefaultButton.setOnClickListener {
            viewModel.handleSetDefaultClick()
            cardDescription.requestLayout()
        }
    }
}
